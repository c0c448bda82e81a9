package com.alvotro.app.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alvotro.app.R;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.server.AppServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** My bank card, unbinding it and the add-card page, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class W2D1BankCardTest {
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
		System.setProperty("app.server", server.address());
		AppServer.User user = new AppServer.User();
		user.id = "7";
		user.username = "13800000007";
		user.password = "pwd123";
		user.sessionId = "s7";
		server.users.put(user.username, user);
		server.sessions.put(user.sessionId, user);
		UserInfo info = new UserInfo();
		info.setId("7");
		info.setSessionId("s7");
		UserInfoDao.getInstance(RuntimeEnvironment.getApplication()).insertUser(info);
	}

	@After
	public void tearDown() {
		UserInfoDao.getInstance(RuntimeEnvironment.getApplication()).clearUsers();
		System.clearProperty("app.server");
		server.stop();
	}

	/** As the depository's bind-card form would. */
	private void bindCard(String cardNo, String bankCode) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/hf/bindCard").openConnection();
		c.setDoOutput(true);
		OutputStream out = c.getOutputStream();
		out.write(("{\"customerId\":\"7\",\"cardNo\":\"" + cardNo + "\",\"bankCode\":\"" + bankCode + "\"}").getBytes("UTF-8"));
		out.close();
		c.getInputStream().close();
	}

	private static void waitFor(View view, int visibility) throws InterruptedException {
		for (int i = 0; i < 500 && view.getVisibility() != visibility; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void boundCardIsShownMaskedWithItsLimitsAndBankIcon() throws Exception {
		bindCard("6222020200001234", "ICBC");
		MyBankActivity activity = Robolectric.buildActivity(MyBankActivity.class).setup().get();
		waitFor(activity.bank_xiane, View.VISIBLE);

		assertEquals("**** **** ****1234", activity.tv_cardno.getText().toString());
		assertEquals("单笔限额50000 单日限额200000", activity.tv_xe.getText().toString());
		assertEquals(View.GONE, activity.iv_nodata.getVisibility());
		assertEquals(R.drawable.ic_bankicbc, shadowOf(activity.iv_bank.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void unbindingNeedsTheRightPassword() throws Exception {
		bindCard("6222020200001234", "ICBC");
		ChangeBankActivity activity = Robolectric.buildActivity(ChangeBankActivity.class).setup().get();
		EditText pwd = (EditText) activity.findViewById(R.id.et_yuanpwd);

		pwd.setText("wrong");
		activity.findViewById(R.id.btn_next).performClick();
		for (int i = 0; i < 500 && !"密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(activity.isFinishing());

		pwd.setText("pwd123");
		activity.findViewById(R.id.btn_next).performClick();
		for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

}
