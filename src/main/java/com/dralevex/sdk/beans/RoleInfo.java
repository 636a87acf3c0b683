/*
 * Carries role data as unvalidated Strings, including numeric and time values such as roleLevel
 * and roleCreateTime, with Lombok accessors.
 */
package com.dralevex.sdk.beans;

import lombok.Getter;
import lombok.Setter;

/**
 * 角色信息
 */
@Getter
@Setter
public class RoleInfo
{
	private String serverId, serverName, roleId, roleName, roleLevel, vip, gender, professionId, profession, partyId, partyName, partyRoleId, partyRoleName, moneyNum, roleCreateTime, roleLevelTime, fightValue, friendList;
}
