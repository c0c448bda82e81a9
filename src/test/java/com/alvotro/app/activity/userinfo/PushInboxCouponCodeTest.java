package com.alvotro.app.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.entity.NewQuerySysMails;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Push settings, inbox and coupon codes, against the server stand-in. */
public class PushInboxCouponCodeTest extends AppTestBase {

	@Before
	public void setUp() {
		login();
	}

	/** isReceive of the coupon push (type 8) that the server holds */
	private String couponPush() throws Exception {
		JSONObject data = post("/user/getSendType", "{\"customerId\":\"10001\"}").getJSONObject("returnData");
		for (Object type : data.getJSONArray("type")) {
			if ("8".equals(((JSONObject) type).getString("id"))) {
				return ((JSONObject) type).getString("isReceive");
			}
		}
		return null;
	}

	@Test
	public void switchingCouponPushOffReachesTheServer() throws Exception {
		final AccountPushActivity activity = Robolectric.buildActivity(AccountPushActivity.class).setup().get();
		waitFor(() -> activity.pending);
		activity.push_coupon_one.performClick();
		waitFor(() -> "1".equals(couponPush()));

		assertEquals("1", couponPush());
	}

	@Test
	public void inboxListsUnreadMailsAndMarksThemAllRead() throws Exception {
		final MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
		waitFor(() -> activity.mails.size() == 2);
		final TextView readAll = activity.getTopNavigation().getRightTxt();
		assertTrue(readAll.isEnabled());

		readAll.performClick();
		waitFor(() -> "3".equals(((NewQuerySysMails) activity.mails.get(0)).getStatus()));
		assertEquals("3", ((NewQuerySysMails) activity.mails.get(1)).getStatus());
		assertEquals("您的新手礼包<288元>已发放到账户", ((NewQuerySysMails) activity.mails.get(0)).getContent());
	}

	@Test
	public void couponCodeIsExchangedOnce() throws Exception {
		final CouponCodeActivity activity = Robolectric.buildActivity(CouponCodeActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.coupon_enter_redeem)).setText("pig888");
		activity.findViewById(R.id.coupon_redeem_now).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.tv_text) != null);
		TextView tip = (TextView) ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.tv_text);
		assertEquals("您本次兑换10元现金券", tip.getText().toString());

		activity.findViewById(R.id.coupon_redeem_now).performClick();
		waitFor(() -> activity.messageView.getText().length() > 0);
		assertEquals("该兑换码已使用", activity.messageView.getText().toString());
	}
}
