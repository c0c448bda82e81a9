/*
 * Runs the push-settings, inbox, coupon-code and reward screens for a logged-in user and checks
 * each change by reading the server back. couponPush and the days test post to /user/getSendType
 * and read its returnData, so the asserted values are what the server holds rather than what the
 * screen shows. The coupon-code tests exchange codes on CouponCodeActivity; the reward test then
 * lists all rewards in MyRewardFragment and reads rows by position.
 */
package com.alvotro.app.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.activity.userinfo.fragment.MyRewardFragment;
import com.alvotro.app.entity.NewQuerySysMails;
import com.alvotro.app.widget.zrclistview.ZrcListView;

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
		// Scans returnData.type for the entry with id "8" and returns its isReceive; with no such
		// entry it returns null, so a missing type fails the "1" checks instead of throwing.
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
		// pending is waited on before the switch is touched, so the click acts on the loaded
		// settings.
		waitFor(() -> activity.pending);
		activity.push_coupon_one.performClick();
		// The server's isReceive turns "1" once the switch-off request lands.
		waitFor(() -> "1".equals(couponPush()));

		assertEquals("1", couponPush());
	}

	/** 天数 above the cap becomes 360, and 360 is what the server gets. */
	@Test
	public void pushDaysAboveTheCapAreClampedTo360() throws Exception {
		final AccountPushActivity activity = Robolectric.buildActivity(AccountPushActivity.class).setup().get();
		waitFor(() -> activity.pending);
		// 3600 is typed into the days field; after idle() the screen has rewritten it.
		activity.tv_type_per.setText("3600");
		idle();
		assertEquals("360", activity.tv_type_per.getText().toString());
		final String customer = "{\"customerId\":\"10001\"}";
		// The server is polled because the clamped value is sent asynchronously; num may be absent
		// before the first save, hence the null check.
		waitFor(() -> {
			JSONObject num = post("/user/getSendType", customer).getJSONObject("returnData").getJSONObject("num");
			return num != null && "360".equals(num.getString("days"));
		});
	}

	@Test
	public void inboxListsUnreadMailsAndMarksThemAllRead() throws Exception {
		final MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
		// Two unread mails come from the server for this user, and read-all must be enabled while
		// they are unread.
		waitFor(() -> activity.mails.size() == 2);
		final TextView readAll = activity.getTopNavigation().getRightTxt();
		assertTrue(readAll.isEnabled());

		readAll.performClick();
		// Status "3" is the state the read-all request sets; the first mail is waited on, then the
		// second is checked.
		waitFor(() -> "3".equals(((NewQuerySysMails) activity.mails.get(0)).getStatus()));
		assertEquals("3", ((NewQuerySysMails) activity.mails.get(1)).getStatus());
		// The mail's content must be unchanged after the update.
		assertEquals("您的新手礼包<288元>已发放到账户", ((NewQuerySysMails) activity.mails.get(0)).getContent());
	}

	@Test
	public void couponCodeIsExchangedOnce() throws Exception {
		final CouponCodeActivity activity = Robolectric.buildActivity(CouponCodeActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.coupon_enter_redeem)).setText("pig888");
		activity.findViewById(R.id.coupon_redeem_now).performClick();
		// The dialog may exist before its window holds tv_text, so both are checked.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.tv_text) != null);
		TextView tip = (TextView) ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.tv_text);
		assertEquals("您本次兑换10元现金券", tip.getText().toString());

		// The same code sent again is refused, and the reply's message goes to messageView rather
		// than a dialog.
		activity.findViewById(R.id.coupon_redeem_now).performClick();
		waitFor(() -> activity.messageView.getText().length() > 0);
		assertEquals("该兑换码已使用", activity.messageView.getText().toString());
	}

	/** An exchanged code is a usable reward (a 加息券 as "1%", tagged with its end day); a used one shows 已使用, one past its end 已过期. */
	@Test
	public void rewardsShowTheirStates() throws Exception {
		// r1 is marked used and r2 (type 2) ended in the past; the exchanged code adds a third
		// reward.
		user.rewards.add(JSON.parseObject("{id:'r1',type:'3',amount:'20',minreqinvamt:'100',productterm:'30',endtime:'2030-12-31',used:true}"));
		user.rewards.add(JSON.parseObject("{id:'r2',type:'2',amount:'5',minreqinvamt:'100',productterm:'30',endtime:'2020-01-01'}"));
		final CouponCodeActivity exchange = Robolectric.buildActivity(CouponCodeActivity.class).setup().get();
		((EditText) exchange.findViewById(R.id.coupon_enter_redeem)).setText("pig666");
		exchange.findViewById(R.id.coupon_redeem_now).performClick();
		// The rewards list reaching three entries shows that the exchange was stored.
		waitFor(() -> user.rewards.size() == 3);

		// An empty argument lists all rewards, and the rows below follow the order of
		// user.rewards.
		MyRewardFragment all = host(MyRewardFragment.newInstance(""));
		final ZrcListView list = (ZrcListView) all.getView().findViewById(R.id.zListView);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
		assertEquals("已使用", row(list, 0, R.id.ftypes));
		assertEquals("已过期", row(list, 1, R.id.ftypes));
		assertEquals("1%", row(list, 2, R.id.famount));
		assertEquals("加息券", row(list, 2, R.id.fdesc));
		// The usable reward's ftypes shows its end day, which must equal the stored endtime.
		assertEquals(user.rewards.get(2).getString("endtime"), row(list, 2, R.id.ftypes));
	}

	/**
	 * Inflates a fresh row view for position and returns the text of the view with id.
	 */
	private static String row(ZrcListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}
}
