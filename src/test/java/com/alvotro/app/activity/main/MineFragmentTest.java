package com.alvotro.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.activity.userinfo.GoToGrantAuthorizationActivity;

import org.junit.Before;
import org.junit.Test;

public class MineFragmentTest extends AppTestBase {
	private MineFragment fragment;

	/** The first refresh loads the user and the counters. */
	@Before
	public void setUp() throws Exception {
		user.tradePassword = "123456";
		user.usableSum = "1200.50";
		login();
		post("/user/updateUserReadAllMsg", "{\"customerId\":\"10001\"}");
		fragment = host(new MineFragment());
		waitFor(() -> "1200.50".equals(fragment.new_mine_account_balance.getText().toString()));
	}

	/** The eye hides the amounts and shows them again. */
	@Test
	public void refreshShowsTheBalanceAndTheEyeHidesIt() throws Exception {
		assertEquals("1200.50", fragment.new_mine_account_balance.getText().toString());
		// no unread messages
		assertEquals(View.GONE, fragment.new_mine_dot.getVisibility());

		click(fragment.new_mine_open_is_close);
		assertEquals("****", fragment.new_mine_account_balance.getText().toString());
		click(fragment.new_mine_open_is_close);
		assertEquals("1200.50", fragment.new_mine_account_balance.getText().toString());
	}

	/** 开通自动投标: a wrong trade password stays in the dialog with the server's message; the right one goes on to authorization. */
	@Test
	public void tradePasswordIsCheckedBeforeAuthorization() throws Exception {
		fragment.showNoticeDialog();
		click(fragment.dialog.findViewById(R.id.btn_app_notice));
		View confirm = fragment.inputDialog.findViewById(R.id.bt_app_delete);

		fragment.dialogEditText.setText("000000");
		click(confirm);
		waitFor(() -> fragment.dialogTextView.getVisibility() == View.VISIBLE);
		assertEquals("交易密码错误", fragment.dialogTextView.getText().toString());

		fragment.dialogEditText.setText("123456");
		click(confirm);
		waitFor(() -> !fragment.inputDialog.isShowing());
		assertEquals(GoToGrantAuthorizationActivity.class.getName(),
				shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
	}
}
