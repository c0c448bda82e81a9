package com.alvotro.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.alvotro.app.activity.main.money.NewMoneyDetailActivity;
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
public class NewFragmentMainTest {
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

	/** A guest's home: totals, the newcomer card and the notices; the featured loan opens its detail. */
	@Test
	public void homeShowsTotalsAndTheFeaturedLoanOpensItsDetail() throws Exception {
		final NewFragmentMain fragment = new NewFragmentMain();
		FragmentActivity activity = MainTestSupport.host(fragment);
		MainTestSupport.waitFor(() -> fragment.newListItems.size() == 2);

		// 2,340,000 yuan raised in all: 0 亿 234 万 0 元
		assertEquals("234", fragment.main_tv_cumulative_turnover_wan.getText().toString());
		assertEquals("12.00", fragment.main_interest_rate_new.getText().toString());
		assertEquals("30天", fragment.main_tv_time_new.getText().toString());
		assertEquals("9.60", fragment.main_interest_rate.getText().toString());
		assertEquals("2个月", fragment.main_tv_time.getText().toString());

		MainTestSupport.click(fragment.hot_choose);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewMoneyDetailActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(MainTestSupport.hasExtra(next, "b1"));
	}
}
