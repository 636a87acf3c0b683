// 渠道 SDK 的替身（stand-in）：渠道用户
package com.sum.wsdk.domain;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class UserInfo
{
	private final String username, login_time, token;
}
