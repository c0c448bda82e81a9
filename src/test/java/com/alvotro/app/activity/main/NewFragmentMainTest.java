package com.alvotro.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.activity.main.money.NewMoneyDetailActivity;
import com.alvotro.app.activity.userinfo.MainLunBoTuDetailActivity;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.zrclistview.ZrcListView;
import com.alvotro.server.AppServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewFragmentMainTest extends AppTestBase {

	/** A guest's home: totals, the newcomer card and the notices; the featured loan opens its detail. */
	@Test
	public void homeShowsTotalsAndTheFeaturedLoanOpensItsDetail() throws Exception {
		final NewFragmentMain fragment = host(new NewFragmentMain());
		waitFor(() -> fragment.newListItems.size() == 2);

		// 2,340,000 yuan raised in all: 0 亿 234 万 0 元
		assertEquals("234", fragment.main_tv_cumulative_turnover_wan.getText().toString());
		assertEquals("12.00", fragment.main_interest_rate_new.getText().toString());
		assertEquals("30天", fragment.main_tv_time_new.getText().toString());
		assertEquals("9.60", fragment.main_interest_rate.getText().toString());
		assertEquals("2个月", fragment.main_tv_time.getText().toString());

		click(fragment.hot_choose);
		Intent next = nextStarted();
		assertEquals(NewMoneyDetailActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(hasExtra(next, "b1"));
	}

	/** The newest newcomer loan shows even when sold out. */
	@Test
	public void soldOutNewestNewcomerLoanShowsAsSoldOut() throws Exception {
		server.newerLoans.add(0, JSON.parseObject("{id:'n3',borrowTitle:'n3',annualRate:'13.00',isDayThe:'1',deadline:'15',borrowStatus:'4',investNum:'0.00',borrowAmt:'5'}"));
		final NewFragmentMain fragment = host(new NewFragmentMain());
		waitFor(() -> "13.00".equals(fragment.main_interest_rate_new.getText().toString()));
		assertEquals("已售罄", fragment.main_bt_ljtz.getText().toString());
	}

	/**
	 * 更多 opens the notices: each of the three tabs lists the server's rows (12 news, 12 activities, and the 2
	 * notices the home page shows), opens one and loads the next page while there is one.
	 */
	@Test
	public void moreOpensTheNoticesWhoseTabsListTheirRowsAndOpenThem() throws Exception {
		List<List<JSONObject>> rows = Arrays.asList(server.news, server.activities, server.notices);
		for (int type = 0; type < 2; type++) {
			for (List<JSONObject> list = rows.get(type); list.size() < 12; ) {
				list.add(new JSONObject().fluentPut("title", "t" + list.size())
						.fluentPut("url", "https://x.example/" + type + "/" + list.size()));
			}
		}
		final NewFragmentMain home = host(new NewFragmentMain());
		// the home page loaded and its pull-to-refresh settled before the next screen is laid out
		waitFor(() -> home.newListItems.size() == 2 && home.main_tv_cumulative_turnover_wan.length() > 0);
		refreshed(home.ptr);
		click(home.main_more);
		MainNoticeActivity notices = Robolectric.buildActivity(MainNoticeActivity.class, nextStarted()).setup().get();
		assertEquals(Arrays.asList("新闻", "活动", "公告"), new ArrayList<String>(notices.fragments2.keySet()));

		int type = 0;
		for (BaseFragment tab : notices.fragments2.values()) {
			View view = tab.getView().findViewById(R.id.list_view);
			final ZrcListView list = (ZrcListView) (view != null ? view : tab.getView().findViewById(R.id.listView_news));
			final List<JSONObject> served = rows.get(type++);
			waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= Math.min(10, served.size()));
			list.performItemClick(list.getChildAt(0), 0, 0);
			Intent detail = nextStarted();
			assertEquals(MainLunBoTuDetailActivity.class.getName(), detail.getComponent().getClassName());
			assertTrue(hasExtra(detail, served.get(0).getString("url")));
			// scrolled to the last row, the list asks for the next page
			list.setSelection(list.getAdapter().getCount() - 1);
			waitFor(() -> list.getAdapter().getCount() >= served.size());
		}
	}

	/** 活动 whose first load failed: tapping 加载失败，点击重试 lists the activities (type 1), not the news */
	@Test
	public void failedActivitiesTabReloadsTheActivitiesOnTap() throws Exception {
		final AppServer.Handler endpoint = server.endpoints.get("/home/getNewsList");
		server.endpoints.put("/home/getNewsList", request -> AppServer.fail("-1", "系统繁忙"));
		MainNoticeActivity notices = Robolectric.buildActivity(MainNoticeActivity.class).setup().get();
		View tab = notices.fragments2.get("活动").getView();
		final View retry = tab.findViewById(R.id.rl_nodata);
		waitFor(() -> retry.getVisibility() == View.VISIBLE);

		server.endpoints.put("/home/getNewsList", endpoint);
		final ZrcListView list = (ZrcListView) tab.findViewById(R.id.listView_news);
		click(retry);
		waitFor(() -> list.getAdapter() != null);
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertTrue(hasExtra(nextStarted(), server.activities.get(0).getString("url")));
	}
}
