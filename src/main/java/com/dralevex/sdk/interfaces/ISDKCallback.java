/*
 * Each method is called by the MultiSDK method of the same name. Login and switch successes
 * deliver the UserInfo that MultiSDK has just stored, and failures carry a message and leave the
 * stored user untouched.
 */
package com.dralevex.sdk.interfaces;

import com.dralevex.sdk.beans.UserInfo;

/**
 * 游戏接收平台结果的回调，用 MultiSDK.getInstance().setCallback() 注册
 */
public interface ISDKCallback
{
	void onInitSuccess();
	void onInitFailed(String msg);
	void onLoginSuccess(UserInfo userInfo);
	void onLoginFailed(String msg);
	void onSwitchAccountSuccess(UserInfo userInfo);
	void onSwitchAccountFailed(String msg);
	void onLogoutSuccess();
	void onLogoutFailed(String msg);
	/**
	 * orderId is the platform order and cpOrderId is the game's own order, so the game can match
	 * the result.
	 */
	void onPaySuccess(String orderId, String cpOrderId, String ext);
	void onPayCancel(String cpOrderId);
	void onPayFailed(String cpOrderId, String msg);
	void onExitSuccess();
	void onExitFailed(String msg);
}
