package com.alvotro.app.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.NewQuerySysMails;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.server.AppServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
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
import org.robolectric.shadows.ShadowAlertDialog;

/** Push settings, inbox and coupon codes, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class W2D1AccountScreensTest {
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
		System.setProperty("app.server", server.address());
		AppServer.User user = new AppServer.User();
		user.id = "8";
		user.username = "13800000008";
		user.sessionId = "s8";
		server.users.put(user.username, user);
		server.sessions.put(user.sessionId, user);
		UserInfo info = new UserInfo();
		info.setId("8");
		info.setSessionId("s8");
		UserInfoDao.getInstance(RuntimeEnvironment.getApplication()).insertUser(info);
	}

	@After
	public void tearDown() {
		UserInfoDao.getInstance(RuntimeEnvironment.getApplication()).clearUsers();
		System.clearProperty("app.server");
		server.stop();
	}

	private JSONObject post(String path, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.address() + path).openConnection();
		c.setDoOutput(true);
		OutputStream out = c.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		InputStream in = c.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int b; (b = in.read()) >= 0; ) {
			bytes.write(b);
		}
		return JSON.parseObject(bytes.toString("UTF-8"));
	}

	/** isReceive of the coupon push (type 8) that the server holds */
	private String couponPush() throws Exception {
		JSONObject data = post("/user/getSendType", "{\"customerId\":\"8\"}").getJSONObject("returnData");
		for (Object type : data.getJSONArray("type")) {
			if ("8".equals(((JSONObject) type).getString("id"))) {
				return ((JSONObject) type).getString("isReceive");
			}
		}
		return null;
	}

	private interface Condition {
		boolean met() throws Exception;
	}

	private static void waitUntil(Condition condition) throws Exception {
		for (int i = 0; i < 500 && !condition.met(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void switchingCouponPushOffReachesTheServer() throws Exception {
		final AccountPushActivity activity = Robolectric.buildActivity(AccountPushActivity.class).setup().get();
		waitUntil(new Condition() {
			public boolean met() {
				return activity.pending;
			}
		});
		activity.push_coupon_one.performClick();
		waitUntil(new Condition() {
			public boolean met() throws Exception {
				return "1".equals(couponPush());
			}
		});

		assertEquals("1", couponPush());
	}

	@Test
	public void inboxListsUnreadMailsAndMarksThemAllRead() throws Exception {
		final MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
		waitUntil(new Condition() {
			public boolean met() {
				return activity.mails.size() == 2;
			}
		});
		final TextView readAll = activity.getTopNavigation().getRightTxt();
		assertTrue(readAll.isEnabled());

		readAll.performClick();
		waitUntil(new Condition() {
			public boolean met() {
				return "3".equals(((NewQuerySysMails) activity.mails.get(0)).getStatus());
			}
		});
		assertEquals("3", ((NewQuerySysMails) activity.mails.get(1)).getStatus());
		assertEquals("您的新手礼包<288元>已发放到账户", ((NewQuerySysMails) activity.mails.get(0)).getContent());
	}

	@Test
	public void couponCodeIsExchangedOnce() throws Exception {
		final CouponCodeActivity activity = Robolectric.buildActivity(CouponCodeActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.coupon_enter_redeem)).setText("pig888");
		activity.findViewById(R.id.coupon_redeem_now).performClick();
		waitUntil(new Condition() {
			public boolean met() {
				return ShadowAlertDialog.getLatestAlertDialog() != null
						&& ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.tv_text) != null;
			}
		});
		TextView tip = (TextView) ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.tv_text);
		assertEquals("您本次兑换10元现金券", tip.getText().toString());

		activity.findViewById(R.id.coupon_redeem_now).performClick();
		waitUntil(new Condition() {
			public boolean met() {
				return activity.messageView.getText().length() > 0;
			}
		});
		assertEquals("该兑换码已使用", activity.messageView.getText().toString());
	}

}
