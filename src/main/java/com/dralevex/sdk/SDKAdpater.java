/*
 * Bridges the game's MultiSDK layer to the WsdkManger channel SDK through one lazily created
 * instance. init reads the channel config, registers listeners for init, logout and account
 * switching, then starts the channel SDK. Login, pay and exit each register their listener just
 * before making the matching WsdkManger call. Login and switch results go through sdkLogin, which
 * has MultiSdkChannel verify them and then reports login or switch success to MultiSDK. Order and
 * role data are copied field by field into the channel's own beans, with defaults for missing
 * values.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.dralevex.sdk.beans.FcmInfo;
import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;
import com.dralevex.sdk.interfaces.IApiCallback;
import com.dralevex.sdk.interfaces.IFcmCallback;
import com.dralevex.sdk.utils.ChannelConfigInfo;
import com.dralevex.sdk.utils.SDKUtils;
import com.sum.wsdk.WsdkManger;
import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 渠道对接
 *
 */
@SuppressWarnings("unused")
public class SDKAdpater
{
	/**
	 * Used by most log calls here; showLog writes under the same text as a literal, so all output
	 * shares one log tag.
	 */
	private String tag = "MultiSDK";
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static SDKAdpater adpater;
	private ChannelConfigInfo configInfo;
	/**
	 * Read from the channel config in init and only logged in this class.
	 */
	private String gid;

	/**
	 * Set by init; the other methods use the Activity passed to them instead.
	 */
	Activity mContext;

	public static SDKAdpater getInstance()
	{
		if (adpater == null)
		{
			adpater = new SDKAdpater();
		}
		return adpater;
	}
    /**
     * Overwritten by every pay call; the pay success listener reads ext from this field when it
     * fires, so it reports the value from the latest pay call.
     */
    private String orderId,cporderId,ext;
	/**
	 * 初始化操作
	 * @param activity
	 */
	public void init(final Activity activity)
	{
		Log.i(tag, "外部调用初始化====");
		mContext = activity;
		// Tells MultiSDK that this channel provides its own exit dialog, which exit shows.
		MultiSDK.getInstance().setIsSupportExitDialog(true);
		configInfo=SDKUtils.getChannelConfigInfo(activity);
		gid=configInfo.getString("gid");
		Log.i(tag,"gid="+gid);

        // Registered before init is called, so the result of that call can reach MultiSDK.
        WsdkManger.getInstance(activity).setInitLinstener(new WsdkManger.InitLinstener() {
            @Override
            public void onSuccess() {
                showLog("初始化成功");
                MultiSDK.getInstance().onInitSuccess();
            }

            @Override
            public void onFailed() {
                showLog("初始化失败");
                MultiSDK.getInstance().onInitFailed("初始化失败");
            }
        });
        WsdkManger.getInstance(activity).init(activity);
		// The logout and switch listeners are set only here, so they exist only after init has
		// run.
		WsdkManger.getInstance(activity).setLoginOutLinstener(new WsdkManger.LoginOutLinstener() {
			@Override
			public void onSuccess() {
				Log.i(tag, "注销登录：onSuccess");
				MultiSDK.getInstance().onLogoutSuccess();

			}

			@Override
			public void onFailed() {
				Log.i(tag, "注销登录：onFailed");
				MultiSDK.getInstance().onLogoutFailed("注销登录失败！");
			}
		});
		WsdkManger.getInstance(activity).setSwitchUserLinstener(new WsdkManger.SwitchUserLinstener() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				Log.i(tag, "切换：onSuccess");
				String username = userInfo.getUsername();
				String logintime = userInfo.getLogin_time();
				String token = userInfo.getToken();
				Map<String, String> userMap = new HashMap<String, String>();
				userMap.put("username", username);
				userMap.put("token", token);
				userMap.put("logintime", logintime);
				showLog("username===" + username);
				showLog("logintime===" + logintime);
				// Type 1 makes sdkLogin report a switch success instead of a login success.
				sdkLogin(userMap, activity, 1);
				showLog("切换成功");

			}

			@Override
			public void onFailed() {
				Log.i(tag, "切换onFailed");
				MultiSDK.getInstance().onSwitchAccountFailed("切换账号失败！");

			}


		});
	}

	/**
	 * 登陆
	 * @param activity
	 */
	public void login(final Activity activity)
	{
		Log.i(tag, "外部调用登录====");
		// A new listener replaces the old one on each login call.
		WsdkManger.getInstance(activity).setLoginLinstener(new WsdkManger.LoginLinstener() {
			@Override
			public void onSuccess(UserInfo user) {
				String username=user.getUsername();
				String logintime=user.getLogin_time();
				String token=user.getToken();
				Map<String, String> userMap = new HashMap<String, String>();
				userMap.put("username", username);
				userMap.put("token", token);
				userMap.put("logintime", logintime);
				showLog("username===" + username);
				showLog("logintime===" + logintime);
				// Type 0 reports a normal login success once the map has been verified.
				sdkLogin(userMap,activity,0);
				showLog("登陆成功");

			}

			@Override
			public void onFailed(String message) {
				Log.i(tag,"message:"+message);
				MultiSDK.getInstance().onLoginFailed(message);

			}
		});
		 WsdkManger.getInstance(activity).login(activity);
	}

	public void pay(final OrderInfo orderInfo, final Activity activity)
	{
		// Rounds to two decimals: "9.999" becomes 999.9, rounds to 1000, then 10.0. A null money
		// throws NullPointerException and a non-numeric one throws NumberFormatException.
		float money=Math.round(Float.parseFloat(orderInfo.getMoney())*100)/100.0F;//精确到小数点后两位
		String productName=orderInfo.getProductName();
		// Stays 0 when count is null or empty; a non-numeric count throws NumberFormatException.
		int amount=0;
		if(orderInfo.getCount()!=null&&orderInfo.getCount().length()>0)
			amount=Integer.parseInt(orderInfo.getCount());//购买数量
		String serverId=orderInfo.getServerId();//游戏serverId
		String serverName=orderInfo.getServerName();//游戏serverName
		String roleId=orderInfo.getRoleId();//游戏roleId
		orderId=orderInfo.getOrderId();//平台订单号
		String productId=orderInfo.getProductId();//商品编号，即商品ID
		// Missing description and level fall back to "无" and "0".
		String productDes=(orderInfo.getProductDesc()!=null)?orderInfo.getProductDesc():"无";
		String roleName=orderInfo.getRoleName();//游戏roleName
		String roleLevel=(orderInfo.getRoleLevel()!=null)?orderInfo.getRoleLevel():"0";//游戏role等级
		// VIP level, balance and party name are always sent as empty strings.
		String vipLevel="";//vip等级
		String balance="";//用户余额
		String partyName="";//公会名
		cporderId=orderInfo.getCpOrderId();//CP订单ID
		ext=orderInfo.getExtString();//自定义参数

		PayInfor payInfor = new PayInfor();
		payInfor.setAmount(money);
		payInfor.setServerId(serverId);
		payInfor.setRoleId(roleId);
		payInfor.setGoodsID(productId);
		payInfor.setGoodsName(productName);
		// The CP order field is filled from getOrderId, not from getCpOrderId.
		payInfor.setCpOrderID(orderId);
        payInfor.setCount(amount);
        payInfor.setGoodsdesc(productDes);
        payInfor.setExtrasParams(ext);
        payInfor.setServerName(serverName);
        payInfor.setRoleName(roleName);
        payInfor.setUserLevel(roleLevel);
        payInfor.setVipLevel(vipLevel);
        payInfor.setGameRoleBalance(balance);
        payInfor.setPartyName(partyName);

		// Set before pay is called, so the result of that call reaches this listener.
		WsdkManger.getInstance(activity).setPayLinstener(new WsdkManger.PayLinstener() {
			@Override
			public void onSuccess(String message) {
				Log.i(tag,"充值成功：money："+orderInfo.getMoney()+",cpOrderId:"+message);
				// The order ids are read again from orderInfo, but ext comes from the shared
				// field.
				MultiSDK.getInstance().onPaySuccess(orderInfo.getOrderId(), orderInfo.getCpOrderId(), ext);

			}

			@Override
			public void onCancel(String message) {
				showLog("支付取消:"+message);
				// Cancel and failure report only the CP order id to MultiSDK.
				MultiSDK.getInstance().onPayCancel(orderInfo.getCpOrderId());

			}

			@Override
			public void onFailed(String message) {
				showLog("支付失败:"+message);
				MultiSDK.getInstance().onPayFailed(orderInfo.getCpOrderId(), "支付失败！");
			}
		});
        WsdkManger.getInstance(activity).pay(activity,payInfor);

    }
			
	/**
	 * 上报角色信息
	 * 
	 * @param roleInfo
	 * @param type
	 * @param activity
	 */
	public void setRoleInfo(final RoleInfo roleInfo, int type, final Activity activity)
	{
		String serverId=roleInfo.getServerId();
		String serverName=roleInfo.getServerName();
		String roleId=roleInfo.getRoleId();
		String roleName=roleInfo.getRoleName();
		// Each missing optional field gets a default: "0" for ids and numbers, "无" for names.
		String roleLevel= roleInfo.getRoleLevel()!=null?roleInfo.getRoleLevel():"0";
		String vip= roleInfo.getVip()!=null?roleInfo.getVip():"0";
		String gender= roleInfo.getGender()!=null?roleInfo.getGender():"0";
		String professionId= roleInfo.getProfessionId()!=null?roleInfo.getProfessionId():"0";
		String profession= roleInfo.getProfession()!=null?roleInfo.getProfession():"无";
		String partyId= roleInfo.getPartyId()!=null?roleInfo.getPartyId():"0";
		String partyName= roleInfo.getPartyName()!=null?roleInfo.getPartyName():"无";
		String partyRoleId= roleInfo.getPartyRoleId()!=null?roleInfo.getPartyRoleId():"0";
		String partyRoleName= roleInfo.getPartyRoleName()!=null?roleInfo.getPartyRoleName():"无";
		String moneyNum="";
		if(roleInfo.getMoneyNum()!=null)
			moneyNum=roleInfo.getMoneyNum();
		// With no create time given, the current time in epoch seconds is used.
		String roleCreateTime= roleInfo.getRoleCreateTime()!=null?roleInfo.getRoleCreateTime():String.valueOf(System.currentTimeMillis()/1000);
		String roleLevelUpTime= roleInfo.getRoleLevelTime()!=null?roleInfo.getRoleLevelTime():String.valueOf(System.currentTimeMillis()/1000);
		String gameRolePower= roleInfo.getFightValue()!=null?roleInfo.getFightValue():"0";
		String friendlist= roleInfo.getFriendList()!=null?roleInfo.getFriendList():"无";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = sdf.format(new Date());
		if(roleCreateTime!=null)
		{
			// Parses seconds and converts them to milliseconds, so "60" becomes 60000 ms and is
			// formatted in the device's default time zone. Non-numeric input prints the stack
			// trace and keeps the current time already in date.
			try {
				// 创建时间以秒为单位
				long createTime = Long.parseLong(roleCreateTime);
				date = sdf.format(new Date(createTime * 1000L));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		com.sum.wsdk.domain.RoleInfo myroleInfo=new com.sum.wsdk.domain.RoleInfo();
		myroleInfo.setServerId(serverId);
        myroleInfo.setServerName(serverName);
        myroleInfo.setRoleName(roleName);
        myroleInfo.setRoleId(roleId);
        myroleInfo.setRoleLevel(roleLevel);
        myroleInfo.setRoleCreateTime(date);
        myroleInfo.setProfession(profession);
        myroleInfo.setProfessionId(professionId);
        // "1" maps to the male label; any other value, including the default "0", maps to the
        // female label.
        myroleInfo.setGameRoleGender(gender.equals("1")?"男":"女");
        myroleInfo.setGameRolePower(gameRolePower);
        myroleInfo.setVipLevel(vip);
        myroleInfo.setGameRoleBalance(moneyNum);
        myroleInfo. setPartyName(partyName);
        myroleInfo.setPartyId(partyId);
        myroleInfo.setPartyRoleName(partyRoleName);
        myroleInfo.setPartyRoleId(partyRoleId);
        myroleInfo.setFriendlist(friendlist);
		// The type argument plays no part in what is sent.
		WsdkManger.getInstance(activity).setRoleInfo(myroleInfo);
	}

	public void logout(final Activity activity)
	{
		Log.i(tag, "外部调用登出====");
		WsdkManger.getInstance(activity).LoginOut(activity);
	}

	public void switchAccount(final Activity activity)
	{
		// Uses the same LoginOut call as logout.
		WsdkManger.getInstance(activity).LoginOut(activity);
	}
	public void showFloatWindow(final Activity activity)
	{

    }
	public void hideFloatWindow(final Activity activity)
	{

    }

	public void exit(final Activity activity)
	{
		Log.i(tag, "调用退出接口====");
		// The listener is replaced on each exit call and set before the dialog is shown.
		WsdkManger.getInstance(activity).setExitLinstener(new WsdkManger.ExitLinstener() {
			@Override
			public void onSuccess() {
				MultiSDK.getInstance().onExitSuccess();
			}

			@Override
			public void onFailed() {
				MultiSDK.getInstance().onExitFailed("退出失败！");
			}
		});
		WsdkManger.getInstance(activity).showExitDialod(activity);
	}

	public void fcm(IFcmCallback fcmCallback, Activity activity)
	{

		// Fills fixed values (age 20, real name and resume both true) with the uid of MultiSDK's
		// current user, then reports success right away on the calling thread.
		FcmInfo fcmInfo = new FcmInfo();
		fcmInfo.setAge(20);
		fcmInfo.setExt("");
		fcmInfo.setRealName(true);
		fcmInfo.setResumeGame(true);
		fcmInfo.setUid(MultiSDK.getInstance().getUserInfo().getUid());
		fcmCallback.onSuccess(fcmInfo);//成功传FcmInfo，
	}



	/**
	 * 通用接口扩展页面调用
	 * 
	 * @param activity
	 * @param funcType
	 * @param data
	 */
	protected void extendFunction(Activity activity, int funcType, Object data, Object callback)
	{
		// Ignores every argument and only shows a "not supported" toast.
		Toast.makeText(activity, "不支持该功能", Toast.LENGTH_SHORT).show();
	}

	public void sdkLogin(Map<String, String> loginMap, final Activity activity, final int type)
	{
		// Only the success callback is handled here; the result object is cast to the dralevex
		// UserInfo bean before it reaches MultiSDK.
		MultiSdkChannel.getInstance().sdkLogin(loginMap, activity, new IApiCallback() {
			@Override
			public void doSucess(Object obj) {

				// Any type other than 1 is treated as a first login. The result is cast to
				// com.dralevex.sdk.beans.UserInfo.
				if(type==1){
					MultiSDK.getInstance().onSwitchAccountSuccess((com.dralevex.sdk.beans.UserInfo) obj);
				}else{
					MultiSDK.getInstance().onLoginSuccess((com.dralevex.sdk.beans.UserInfo) obj);
				}
			}
		});
	}

	/**
	 * Static, so it can log before any instance exists.
	 */
	public static void showLog(String text){
		Log.i("MultiSDK", text);
	}
}
