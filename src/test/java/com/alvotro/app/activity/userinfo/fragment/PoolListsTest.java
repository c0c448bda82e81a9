package com.alvotro.app.activity.userinfo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PoolListsTest extends AppTestBase {

	@Before
	public void setUp() {
		login();
		for (int i = 1; i <= 12; i++) {
			server.investments.add(JSON.parseObject("{customerId:'10001',kind:'pool',productId:'B1',investTime:'2024-01-01 10:00:00',channel:'4'}")
					.fluentPut("investId", "I" + i).fluentPut("amount", i * 100));
		}
	}

	@Test
	public void poolInvestorsLoadPageByPageAndStopAtTheLast() throws Exception {
		final PoolInvestListFragment fragment = host(PoolInvestListFragment.newInstance("B1"));
		final ZrcListView list = (ZrcListView) fragment.getView().findViewById(R.id.list);
		Callable<Boolean> firstPage = () -> list.getAdapter() != null && fragment.records.size() == 10;
		waitFor(firstPage);
		// attaching the adapter starts one more refresh of page 1
		Thread.sleep(300);
		waitFor(firstPage);
		assertEquals(1, fragment.currentPage);
		assertEquals(2, fragment.totalPage);

		PoolInvestLoadMoreListener more = new PoolInvestLoadMoreListener(fragment);
		more.onStart();
		waitFor(() -> fragment.records.size() == 12);
		assertEquals(12, list.getAdapter().getCount());
		assertEquals(2, fragment.currentPage);

		// the last page: no request
		more.onStart();
		Thread.sleep(200);
		idle();
		assertEquals(12, fragment.records.size());
		assertEquals(2, fragment.currentPage);
	}

	@Test
	public void leavePoolExplanationClosesOnItsButton() {
		LeavePoolActivity activity = Robolectric.buildActivity(LeavePoolActivity.class).setup().get();
		// the title comes from @ActivityConfig's pinned string id
		assertEquals("退出说明", ((TextView) activity.getTopNavigation().findViewById(R.id.title_tv)).getText().toString());
		activity.findViewById(R.id.leave_pool_ensure).performClick();
		assertTrue(activity.isFinishing());
	}
}
