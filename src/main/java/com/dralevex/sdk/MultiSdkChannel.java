/*
 * Turns a channel login map into a platform UserInfo, with uid taken from the "username" key and
 * token from "token", and passes it to callback.doSucess before returning. An absent key leaves
 * that field null.
 */
package com.dralevex.sdk;

import android.app.Activity;

import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.IApiCallback;

import java.util.Map;

/**
 * 把渠道的登录信息转成平台用户
 */
public class MultiSdkChannel
{
	private static MultiSdkChannel channel;

	public static MultiSdkChannel getInstance()
	{
		if (channel == null)
		{
			channel = new MultiSdkChannel();
		}
		return channel;
	}

	public void sdkLogin(Map<String, String> loginMap, Activity activity, IApiCallback callback)
	{
		UserInfo userInfo = new UserInfo();
		userInfo.setUid(loginMap.get("username"));
		userInfo.setToken(loginMap.get("token"));
		callback.doSucess(userInfo);
	}
}
