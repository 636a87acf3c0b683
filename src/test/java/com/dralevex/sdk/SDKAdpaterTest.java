/*
 * Robolectric tests that drive SDKAdpater against the WsdkManger stub and check what reaches the
 * game. A proxy ISDKCallback logs each call as a string in events. The tests answer the stub's
 * dialogs through the latest AlertDialog, either by typing a name or by pressing a button. Most
 * flows need init first, and login() calls it each time.
 */
package com.dralevex.sdk;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.Activity;
import android.widget.EditText;

import com.dralevex.sdk.beans.FcmInfo;
import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;
import com.dralevex.sdk.interfaces.ISDKCallback;
import com.sum.wsdk.WsdkManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SDKAdpaterTest
{
	private final List<String> events = new ArrayList<>();
	private final SDKAdpater adpater = SDKAdpater.getInstance();
	private Activity activity;

	@Before
	public void setUp() throws Exception
	{
		// 单例跨测试保存状态：每个测试用新的平台和渠道
		setField(MultiSDK.class, null, "multiSDK", null);
		// Clearing the stub's instance also drops its logged-in user and sets paid back to false.
		setField(WsdkManger.class, null, "manger", null);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// For example, onPayFailed("C1", "支付失败！") is recorded as onPayFailed[C1, 支付失败！]. Methods
		// without arguments arrive with null args and are logged by name alone, such as
		// onLogoutSuccess.
		MultiSDK.getInstance().setCallback((ISDKCallback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ISDKCallback.class },
				(proxy, method, args) -> events.add(method.getName() + (args == null ? "" : Arrays.toString(args)))));
	}

	/**
	 * Passing null as target sets a static field, which is how setUp clears the singletons.
	 */
	private static void setField(Class<?> type, Object target, String name, Object value) throws Exception
	{
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	private String last()
	{
		return events.get(events.size() - 1);
	}

	private void click(int button)
	{
		getLatestAlertDialog().getButton(button).performClick();
		// The dialog delivers the click as a message on the main looper, so idling the looper
		// makes the listener run before the caller checks events.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Assumes the latest dialog's view is an EditText, as in the stub's login and switch dialogs;
	 * it sets the text and then confirms.
	 */
	private void typeName(String name)
	{
		((EditText) shadowOf(getLatestAlertDialog()).getView()).setText(name);
		click(BUTTON_POSITIVE);
	}

	private void login(String name)
	{
		adpater.init(activity);
		adpater.login(activity);
		typeName(name);
	}

	@Test
	public void init()
	{
		adpater.init(activity);
		assertEquals(Arrays.asList("onInitSuccess"), events);
		assertTrue(MultiSDK.getInstance().isSupportExitDialog());
		assertTrue(ShadowLog.getLogsForTag("MultiSDK").stream().anyMatch(log -> log.msg.equals("gid=10001")));
	}

	@Test
	public void loginWithNameOrEmpty()
	{
		login("");
		assertEquals("onLoginFailed[用户名不能为空]", last());
		login("player1");
		assertTrue(last().startsWith("onLoginSuccess"));
		assertEquals("player1", MultiSDK.getInstance().getUserInfo().getUid());
		// The stub's token is a random UUID string, so the test checks only that it is not empty.
		assertFalse(MultiSDK.getInstance().getUserInfo().getToken().isEmpty());
	}

	@Test
	public void channelSwitchWithNameOrEmpty()
	{
		login("player1");
		WsdkManger.getInstance(activity).switchUser(activity);
		typeName("player2");
		assertTrue(last().startsWith("onSwitchAccountSuccess"));
		assertEquals("player2", MultiSDK.getInstance().getUserInfo().getUid());
		WsdkManger.getInstance(activity).switchUser(activity);
		typeName("");
		// The stub's switch failure carries no message, so the text 切换账号失败！ has to come from the
		// adapter.
		assertEquals("onSwitchAccountFailed[切换账号失败！]", last());
	}

	@Test
	public void payCancelUnpaidPaidAndBadMoney() throws Exception
	{
		OrderInfo order = new OrderInfo();
		// 6.005 must be shown as 6.01, rounded to two places, and the unset count must be shown as
		// 0.
		order.setMoney("6.005");
		order.setProductName("元宝");
		order.setOrderId("P1");
		order.setCpOrderId("C1");
		order.setExtString("ext");
		adpater.pay(order, activity);
		// The order-number line prints the stub's cpOrderID. Because it shows P1, the platform
		// orderId is passed in that slot, not C1.
		assertEquals("商品：元宝\n数量：0\n金额：6.01\n订单号：P1", shadowOf(getLatestAlertDialog()).getMessage().toString());
		click(BUTTON_NEGATIVE);
		assertEquals("onPayCancel[C1]", last());
		adpater.pay(order, activity);
		click(BUTTON_POSITIVE);
		// The stub fails with 未支付, but the game must see 支付失败！ together with its own cpOrderId.
		assertEquals("onPayFailed[C1, 支付失败！]", last());
		// Flips the stub's billing answer so the next confirm takes the success path.
		setField(WsdkManger.class, WsdkManger.getInstance(activity), "paid", true);
		adpater.pay(order, activity);
		click(BUTTON_POSITIVE);
		assertEquals("onPaySuccess[P1, C1, ext]", last());

		// Clears the remembered latest dialog, so the null check below sees only what the bad
		// amount produced.
		ShadowAlertDialog.reset();
		order.setMoney("六元");
		assertThrows(NumberFormatException.class, () -> adpater.pay(order, activity));
		assertNull(getLatestAlertDialog());
	}

	@Test
	public void setRoleInfoMapsGenderTimeAndDefaults()
	{
		RoleInfo role = new RoleInfo();
		role.setGender("1");
		role.setRoleCreateTime("1600000000");
		role.setMoneyNum("88");
		adpater.setRoleInfo(role, 1, activity);
		adpater.setRoleInfo(new RoleInfo(), 2, activity);
		String given = ShadowLog.getLogsForTag("WsdkManger").get(0).msg, missing = ShadowLog.getLogsForTag("WsdkManger").get(1).msg;
		// 1600000000 seconds becomes 1600000000000 ms, formatted in the default time zone on both
		// sides, so the check holds in any zone.
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1600000000000L));
		assertTrue(given, given.contains("gameRoleGender=男") && given.contains("roleCreateTime=" + time) && given.contains("gameRoleBalance=88"));
		assertTrue(missing, missing.contains("gameRoleGender=女") && missing.contains("roleLevel=0"));
	}

	@Test
	public void logoutBeforeAndAfterLogin()
	{
		adpater.init(activity);
		adpater.logout(activity);
		assertEquals("onLogoutFailed[注销登录失败！]", last());
		login("player1");
		adpater.logout(activity);
		assertEquals("onLogoutSuccess", last());
		assertNull(MultiSDK.getInstance().getUserInfo());
	}

	@Test
	public void switchAccount()
	{
		login("player1");
		adpater.switchAccount(activity);
		// Switching accounts through the adapter is expected to end as a logout, not as
		// onSwitchAccountSuccess.
		assertEquals("onLogoutSuccess", last());
	}

	@Test
	public void exitConfirmOrCancel()
	{
		adpater.exit(activity);
		click(BUTTON_POSITIVE);
		adpater.exit(activity);
		click(BUTTON_NEGATIVE);
		// Exit works without init, and the exact list proves that no other callback fired.
		assertEquals(Arrays.asList("onExitSuccess", "onExitFailed[退出失败！]"), events);
	}

	@Test
	public void fcm()
	{
		login("player1");
		// A one-element array lets the lambda store its result. The checks right after the call
		// show that fcm answers before it returns.
		FcmInfo[] got = new FcmInfo[1];
		adpater.fcm(fcmInfo -> got[0] = fcmInfo, activity);
		assertEquals(20, got[0].getAge());
		assertTrue(got[0].isRealName() && got[0].isResumeGame());
		assertEquals("player1", got[0].getUid());
	}

	@Test
	public void extendFunction()
	{
		adpater.extendFunction(activity, 1, null, null);
		// An unsupported type such as 1 produces only a toast.
		assertEquals("不支持该功能", ShadowToast.getTextOfLatestToast());
	}
}
