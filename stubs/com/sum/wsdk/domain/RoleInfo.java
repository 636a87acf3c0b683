// 渠道 SDK 的替身（stand-in）：角色信息，只保存传入的值，toString() 供日志查看
package com.sum.wsdk.domain;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class RoleInfo
{
	private String serverId, serverName, roleName, roleId, roleLevel, roleCreateTime, profession, professionId, gameRoleGender, gameRolePower, vipLevel, gameRoleBalance, partyName, partyId, partyRoleName, partyRoleId, friendlist;
}
