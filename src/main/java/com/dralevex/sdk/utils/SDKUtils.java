/*
 * Reads channel_config.properties from the activity's assets into a new ChannelConfigInfo on each
 * call.
 */
package com.dralevex.sdk.utils;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;

public class SDKUtils
{
	/**
	 * 读取 assets 中的渠道配置
	 */
	public static ChannelConfigInfo getChannelConfigInfo(Activity activity)
	{
		ChannelConfigInfo configInfo = new ChannelConfigInfo();
		try (InputStream in = activity.getAssets().open("channel_config.properties"))
		{
			configInfo.load(in);
		}
		catch (IOException e)
		{
			// A missing or unreadable file becomes an unchecked IllegalStateException that keeps
			// the IOException as its cause.
			throw new IllegalStateException("读取渠道配置失败", e);
		}
		return configInfo;
	}
}
