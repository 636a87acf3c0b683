/*
 * Relays channel results to the game's ISDKCallback through one lazily created shared instance,
 * and keeps the current platform user. Login and switch successes store the user before forwarding
 * it, logout success clears it, and every other method only forwards. setCallback must run before
 * any on method, because each one uses callback without a null check.
 */
package com.dralevex.sdk;

import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.ISDKCallback;

/**
 * 平台入口：把渠道结果交给游戏的回调，并保存当前用户
 */
public class MultiSDK
{
	private static MultiSDK multiSDK;
	/**
	 * Stays null until setCallback is called, and every forwarding method depends on it.
	 */
	private ISDKCallback callback;
	private UserInfo userInfo;
	private boolean isSupportExitDialog;

	public static MultiSDK getInstance()
	{
		if (multiSDK == null)
		{
			multiSDK = new MultiSDK();
		}
		return multiSDK;
	}

	public void setCallback(ISDKCallback callback) { this.callback = callback; }
	public UserInfo getUserInfo() { return userInfo; }
	public boolean isSupportExitDialog() { return isSupportExitDialog; }
	public void setIsSupportExitDialog(boolean isSupportExitDialog) { this.isSupportExitDialog = isSupportExitDialog; }

	public void onInitSuccess() { callback.onInitSuccess(); }
	public void onInitFailed(String msg) { callback.onInitFailed(msg); }

	public void onLoginSuccess(UserInfo userInfo)
	{
		// The user is stored before the callback fires, so the game can already read getUserInfo
		// inside onLoginSuccess.
		this.userInfo = userInfo;
		callback.onLoginSuccess(userInfo);
	}

	public void onLoginFailed(String msg) { callback.onLoginFailed(msg); }

	public void onSwitchAccountSuccess(UserInfo userInfo)
	{
		this.userInfo = userInfo;
		callback.onSwitchAccountSuccess(userInfo);
	}

	public void onSwitchAccountFailed(String msg) { callback.onSwitchAccountFailed(msg); }

	public void onLogoutSuccess()
	{
		// The user is cleared only on success; onLogoutFailed keeps the old user.
		userInfo = null;
		callback.onLogoutSuccess();
	}

	public void onLogoutFailed(String msg) { callback.onLogoutFailed(msg); }
	public void onPaySuccess(String orderId, String cpOrderId, String ext) { callback.onPaySuccess(orderId, cpOrderId, ext); }
	public void onPayCancel(String cpOrderId) { callback.onPayCancel(cpOrderId); }
	public void onPayFailed(String cpOrderId, String msg) { callback.onPayFailed(cpOrderId, msg); }
	public void onExitSuccess() { callback.onExitSuccess(); }
	public void onExitFailed(String msg) { callback.onExitFailed(msg); }
}
