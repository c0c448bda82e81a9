package com.alvotro.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.AppTestBase;
import com.alvotro.app.activity.main.money.NewMoneyDetailActivity;

import org.junit.Test;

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
}
