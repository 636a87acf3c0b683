/*
 * Platform user with uid and token; Lombok generates its getters and setters.
 */
package com.dralevex.sdk.beans;

import lombok.Getter;
import lombok.Setter;

/**
 * 平台用户
 */
@Getter
@Setter
public class UserInfo
{
	private String uid;
	private String token;
}
