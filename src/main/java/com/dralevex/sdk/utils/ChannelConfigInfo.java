/*
 * A Properties whose getString simply calls getProperty, so a missing key gives null.
 */
package com.dralevex.sdk.utils;

import java.util.Properties;

/**
 * 渠道配置
 */
public class ChannelConfigInfo extends Properties
{
	public String getString(String key)
	{
		return getProperty(key);
	}
}
