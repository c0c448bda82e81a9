package com.alvotro.app.activity.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alvotro.app.activity.main.MainTestSupport;
import com.alvotro.app.activity.main.money.NewClaimsDetalsActivity;
import com.alvotro.app.activity.main.money.NewMoneyDetailActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.NewBorrowList;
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
public class ProductListsTest {
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
		System.setProperty("app.server", server.address());
		UserInfoDao.getInstance(RuntimeEnvironment.getApplication()).clearUsers();
		MainTestSupport.login(server, "13900000002", "123456");
	}

	@After
	public void tearDown() {
		System.clearProperty("app.server");
		server.stop();
		// the store outlives the test
		UserInfoDao.getInstance(RuntimeEnvironment.getApplication()).clearUsers();
	}

	/** 散标: loans above 15% are left out; a row opens its loan. */
	@Test
	public void loanListLeavesOutRatesAbove15AndARowOpensItsLoan() throws Exception {
		final BorrowListFragment fragment = new BorrowListFragment();
		FragmentActivity activity = MainTestSupport.host(fragment);
		MainTestSupport.waitFor(() -> fragment.borrowList.size() >= 9);

		for (NewBorrowList loan : fragment.borrowList) {
			assertTrue(Double.parseDouble(loan.getAnnualRate()) <= 15);
		}
		View row = fragment.adapter.getView(0, null, fragment.listView);
		fragment.listView.performItemClick(row, 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewMoneyDetailActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(MainTestSupport.hasExtra(next, "b1"));
	}

	/** 新手 and 债转 rows carry their item under the key their click listeners read. */
	@Test
	public void newcomerAndTransferRowsOpenTheirDetails() throws Exception {
		final BorrowForNewerFragment newer = new BorrowForNewerFragment();
		FragmentActivity activity = MainTestSupport.host(newer);
		MainTestSupport.waitFor(() -> newer.newers.size() == 2);
		new RecordItemClickListener(newer).onItemClick(null, newer.adapter.getView(0, null, null), 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewMoneyDetailActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(MainTestSupport.hasExtra(next, "n1"));

		final CreditListFragment credits = new CreditListFragment();
		activity = MainTestSupport.host(credits);
		MainTestSupport.waitFor(() -> credits.rows.size() == 3);
		new CreditItemClickListener(credits).onItemClick(credits.listView, credits.adapter.getView(0, null, null), 0, 0);
		next = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewClaimsDetalsActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(MainTestSupport.hasExtra(next, "1"));
	}
}
