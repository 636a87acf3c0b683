// 渠道 SDK 的替身（stand-in）：支付信息，只保存传入的值
package com.sum.wsdk.domain;

import lombok.Getter;
import lombok.Setter;

@Setter
public class PayInfor
{
	@Getter
	private float amount;
	@Getter
	private int count;
	@Getter
	private String goodsName, cpOrderID;
	private String serverId, roleId, goodsID, goodsdesc, extrasParams, serverName, roleName, userLevel, vipLevel, gameRoleBalance, partyName;
}
