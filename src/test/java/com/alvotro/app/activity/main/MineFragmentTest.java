package com.alvotro.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alvotro.app.R;
import com.alvotro.app.activity.userinfo.GoToGrantAuthorizationActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MineFragmentTest {
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
		System.setProperty("app.server", server.address());
		UserInfoDao.getInstance(RuntimeEnvironment.getApplication()).clearUsers();
	}

	@After
	public void tearDown() {
		System.clearProperty("app.server");
		server.stop();
		// the store outlives the test
		UserInfoDao.getInstance(RuntimeEnvironment.getApplication()).clearUsers();
	}

	/** The first refresh loads the user and the counters; the eye hides the amounts and shows them again. */
	@Test
	public void refreshShowsTheBalanceAndTheEyeHidesIt() throws Exception {
		MainTestSupport.login(server, "13900000001", "123456");
		final MineFragment fragment = new MineFragment();
		MainTestSupport.host(fragment);
		MainTestSupport.waitFor(() -> "1200.50".equals(fragment.new_mine_account_balance.getText().toString()));

		assertEquals("1200.50", fragment.new_mine_account_balance.getText().toString());
		// no unread messages
		assertEquals(View.GONE, fragment.new_mine_dot.getVisibility());

		MainTestSupport.click(fragment.new_mine_open_is_close);
		assertEquals("****", fragment.new_mine_account_balance.getText().toString());
		MainTestSupport.click(fragment.new_mine_open_is_close);
		assertEquals("1200.50", fragment.new_mine_account_balance.getText().toString());
	}

	/** 开通自动投标: a wrong trade password stays in the dialog with the server's message; the right one goes on to authorization. */
	@Test
	public void tradePasswordIsCheckedBeforeAuthorization() throws Exception {
		MainTestSupport.login(server, "13900000004", "123456");
		final MineFragment fragment = new MineFragment();
		FragmentActivity activity = MainTestSupport.host(fragment);
		MainTestSupport.waitFor(() -> "1200.50".equals(fragment.new_mine_account_balance.getText().toString()));
		fragment.showNoticeDialog();
		MainTestSupport.click(fragment.dialog.findViewById(R.id.btn_app_notice));
		View confirm = fragment.inputDialog.findViewById(R.id.bt_app_delete);

		fragment.dialogEditText.setText("000000");
		MainTestSupport.click(confirm);
		MainTestSupport.waitFor(() -> fragment.dialogTextView.getVisibility() == View.VISIBLE);
		assertEquals("交易密码错误", fragment.dialogTextView.getText().toString());

		fragment.dialogEditText.setText("123456");
		MainTestSupport.click(confirm);
		MainTestSupport.waitFor(() -> !fragment.inputDialog.isShowing());
		assertEquals(GoToGrantAuthorizationActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
