/*
 * Holds one order as fourteen unchecked Strings, money included, with accessors generated by
 * Lombok.
 */
package com.dralevex.sdk.beans;

import lombok.Getter;
import lombok.Setter;

/**
 * 订单信息
 */
@Getter
@Setter
public class OrderInfo
{
	private String money, productName, count, serverId, serverName, roleId, uid, orderId, productId, productDesc, roleName, roleLevel, cpOrderId, extString;
}
