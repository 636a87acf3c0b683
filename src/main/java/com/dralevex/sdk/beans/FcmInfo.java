/*
 * Holds age, realName, resumeGame, uid and ext, with accessors generated by Lombok.
 */
package com.dralevex.sdk.beans;

import lombok.Getter;
import lombok.Setter;

/**
 * 防沉迷信息
 */
@Getter
@Setter
public class FcmInfo
{
	private int age;
	private String ext;
	private boolean realName;
	private boolean resumeGame;
	private String uid;
}
