// 渠道 SDK 的替身（stand-in）：只实现 SDKAdpater 调用的成员，不连接任何服务器。
package com.sum.wsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.EditText;

import com.sum.wsdk.domain.PayInfor;
import com.sum.wsdk.domain.RoleInfo;
import com.sum.wsdk.domain.UserInfo;

import java.util.UUID;

public class WsdkManger
{
	public interface InitLinstener { void onSuccess(); void onFailed(); }
	public interface LoginLinstener { void onSuccess(UserInfo user); void onFailed(String message); }
	public interface LoginOutLinstener { void onSuccess(); void onFailed(); }
	public interface SwitchUserLinstener { void onSuccess(UserInfo userInfo); void onFailed(); }
	public interface PayLinstener { void onSuccess(String message); void onCancel(String message); void onFailed(String message); }
	public interface ExitLinstener { void onSuccess(); void onFailed(); }

	private static WsdkManger manger;
	private InitLinstener initLinstener;
	private LoginLinstener loginLinstener;
	private LoginOutLinstener loginOutLinstener;
	private SwitchUserLinstener switchUserLinstener;
	private PayLinstener payLinstener;
	private ExitLinstener exitLinstener;
	private UserInfo user;
	// 计费替身只回答未支付；只有测试代码能改它
	private boolean paid;

	public static WsdkManger getInstance(Context context)
	{
		if (manger == null)
		{
			manger = new WsdkManger();
		}
		return manger;
	}

	public void setInitLinstener(InitLinstener l) { initLinstener = l; }
	public void setLoginLinstener(LoginLinstener l) { loginLinstener = l; }
	public void setLoginOutLinstener(LoginOutLinstener l) { loginOutLinstener = l; }
	public void setSwitchUserLinstener(SwitchUserLinstener l) { switchUserLinstener = l; }
	public void setPayLinstener(PayLinstener l) { payLinstener = l; }
	public void setExitLinstener(ExitLinstener l) { exitLinstener = l; }

	public void init(Activity activity)
	{
		initLinstener.onSuccess();
	}

	public void login(Activity activity)
	{
		showLoginDialog(activity, false);
	}

	/**
	 * 渠道界面里玩家自己点的“切换账号”
	 */
	public void switchUser(Activity activity)
	{
		showLoginDialog(activity, true);
	}

	private void showLoginDialog(Activity activity, final boolean isSwitch)
	{
		final EditText name = new EditText(activity);
		new AlertDialog.Builder(activity).setTitle(isSwitch ? "切换账号" : "登录").setView(name)
				.setPositiveButton("确定", (dialog, which) -> {
					String username = name.getText().toString().trim();
					if (username.isEmpty())
					{
						if (isSwitch)
							switchUserLinstener.onFailed();
						else
							loginLinstener.onFailed("用户名不能为空");
						return;
					}
					user = new UserInfo(username, String.valueOf(System.currentTimeMillis() / 1000), UUID.randomUUID().toString());
					if (isSwitch)
						switchUserLinstener.onSuccess(user);
					else
						loginLinstener.onSuccess(user);
				}).show();
	}

	public void LoginOut(Activity activity)
	{
		if (user == null)
		{
			loginOutLinstener.onFailed();
			return;
		}
		user = null;
		loginOutLinstener.onSuccess();
	}

	public void pay(Activity activity, final PayInfor payInfor)
	{
		new AlertDialog.Builder(activity).setTitle("支付")
				.setMessage("商品：" + payInfor.getGoodsName() + "\n数量：" + payInfor.getCount() + "\n金额：" + payInfor.getAmount() + "\n订单号：" + payInfor.getCpOrderID())
				.setPositiveButton("确定", (dialog, which) -> {
					if (paid)
						payLinstener.onSuccess(payInfor.getCpOrderID());
					else
						payLinstener.onFailed("未支付");
				})
				.setNegativeButton("取消", (dialog, which) -> payLinstener.onCancel(payInfor.getCpOrderID())).show();
	}

	public void setRoleInfo(RoleInfo roleInfo)
	{
		Log.i("WsdkManger", "setRoleInfo " + roleInfo);
	}

	public void showExitDialod(Activity activity)
	{
		new AlertDialog.Builder(activity).setTitle("退出游戏？")
				.setPositiveButton("确定", (dialog, which) -> exitLinstener.onSuccess())
				.setNegativeButton("取消", (dialog, which) -> exitLinstener.onFailed()).show();
	}
}
