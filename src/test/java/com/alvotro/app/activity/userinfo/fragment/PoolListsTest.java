package com.alvotro.app.activity.userinfo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.activity.userinfo.CliamInvesterRecordActivity;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PoolListsTest extends AppTestBase {

	@Before
	public void setUp() {
		login();
		// Twelve p1 investments of 100 to 1200; at ten per page that makes two pages, the second
		// holding two.
		for (int i = 1; i <= 12; i++) {
			server.investments.add(JSON.parseObject("{customerId:'10001',kind:'pool',productId:'p1',investTime:'2024-01-01 10:00:00',channel:'4',investStatus:'5'}")
					.fluentPut("investId", "I" + i).fluentPut("amount", i * 100));
		}
	}

	@Test
	public void poolInvestorsLoadPageByPageAndStopAtTheLast() throws Exception {
		final PoolInvestListFragment fragment = host(PoolInvestListFragment.newInstance("p1"));
		final ZrcListView list = (ZrcListView) fragment.getView().findViewById(R.id.list);
		// The same condition is checked before and after the extra refresh.
		Callable<Boolean> firstPage = () -> list.getAdapter() != null && fragment.records.size() == 10;
		waitFor(firstPage);
		// attaching the adapter starts one more refresh of page 1
		Thread.sleep(300);
		// Passing again with exactly ten records shows that the refresh replaced page 1 instead of
		// appending to it.
		waitFor(firstPage);
		assertEquals(1, fragment.currentPage);
		assertEquals(2, fragment.totalPage);

		// onStart asks for the page after currentPage.
		PoolInvestLoadMoreListener more = new PoolInvestLoadMoreListener(fragment);
		more.onStart();
		waitFor(() -> fragment.records.size() == 12);
		assertEquals(12, list.getAdapter().getCount());
		assertEquals(2, fragment.currentPage);

		// the last page: no request
		more.onStart();
		// Gives a request that should not have been sent time to arrive before the counts are
		// checked.
		Thread.sleep(200);
		idle();
		assertEquals(12, fragment.records.size());
		assertEquals(2, fragment.currentPage);
	}

	/** building the list of another pool does not change the pool this list asks for */
	@Test
	public void poolInvestorListAsksForItsOwnPool() throws Exception {
		PoolInvestListFragment p1 = PoolInvestListFragment.newInstance("p1");
		// p2 has none of the investments, so if the pool id were shared between instances, shown
		// would stay empty and the wait would fail.
		PoolInvestListFragment.newInstance("p2");
		final PoolInvestListFragment shown = host(p1);
		waitFor(() -> shown.records.size() == 10);
	}

	@Test
	public void leavePoolExplanationClosesOnItsButton() {
		LeavePoolActivity activity = Robolectric.buildActivity(LeavePoolActivity.class).setup().get();
		// the title comes from @ActivityConfig's pinned string id
		assertEquals("退出说明", ((TextView) activity.getTopNavigation().findViewById(R.id.title_tv)).getText().toString());
		activity.findViewById(R.id.leave_pool_ensure).performClick();
		assertTrue(activity.isFinishing());
	}

	/** 债权投资记录: a tab per status; a holding record's detail (no coupon used) lists the pool's loans and offers 申请退团, which leaves the pool */
	@Test
	public void poolRecordTabsAndAHoldingRecordIsLeft() throws Exception {
		// invested today: still in its closed period, so 申请退团 asks the server at once
		server.investments.get(0).fluentPut("investStatus", "1").put("investTime", new Date());
		// Only this record has status "1", so the holding tab lists exactly one.
		CliamInvesterRecordActivity records = Robolectric.buildActivity(CliamInvesterRecordActivity.class).setup().get();
		FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) records.findViewById(R.id.viewPager)).getAdapter();
		assertEquals(3, tabs.getCount());
		assertEquals("持有中", tabs.getPageTitle(0));
		final PoolRecordStatusOneFragment holding = (PoolRecordStatusOneFragment) tabs.getItem(0);
		waitFor(() -> holding.records.size() == 1);

		View row = holding.adapter.getView(0, null, holding.listView);
		holding.listView.performItemClick(row, 0, 0);
		Intent next = nextStarted();
		final GroupRecordQianDetailActivity detail = Robolectric.buildActivity(GroupRecordQianDetailActivity.class, next).setup().get();
		waitFor(() -> "申请退团".equals(detail.nav_right_text.getText().toString()));
		assertEquals("无", detail.tv_expect_annualized_coupons.getText().toString());
		// The first investment is 1 × 100, shown with two decimals and 元.
		assertEquals("100.00元", detail.tv_expect_annualized_realAmount.getText().toString());
		// 标的组成: the pool's three loans, the 100.00 shared out among them
		click(detail.group_detail_intent);
		final GroupRecordToDetailActivity loans = Robolectric.buildActivity(GroupRecordToDetailActivity.class, nextStarted()).setup().get();
		waitFor(() -> loans.details.size() == 3);
		// 33.33 + 33.33 + 33.34 = 100.00: the last loan takes the remaining cent so the shares add
		// up to the whole amount.
		assertEquals("车贷1号 33.33 33.34", loans.details.get(0).getBorrowTitle() + " " + loans.details.get(0).getInvestAmount()
				+ " " + loans.details.get(2).getInvestAmount());
		click(detail.nav_right_text);
		// Once it reads 申请退团, the right-hand nav button opens the leave explanation.
		assertEquals(LeavePoolActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	/** 标的组成: each pool lists the loans it is made of */
	@Test
	public void eachPoolListsItsOwnLoans() throws Exception {
		// p1 is made of three loans and p2 of two, and each list shows only its own.
		assertEquals("车贷1号", firstLoan("p1", 3));
		assertEquals("车贷4号", firstLoan("p2", 2));
	}

	/** the first row's title once the list holds all the pool's loans (attaching the adapter loads page 1 again) */
	private static String firstLoan(String pool, int loans) throws Exception {
		final ZrcListView list = (ZrcListView) host(PoolBorrowListFragment.newInstance(pool)).getView().findViewById(R.id.list);
		final String[] title = new String[1];
		// The title is assigned inside the condition so it is read from the same adapter state
		// that just matched the count.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == loans && (title[0] = ((TextView) list.getAdapter()
				.getView(0, null, list).findViewById(R.id.tv_target_title)).getText().toString()) != null);
		return title[0];
	}
}
