/*
 * Tests the coupon pickers VoucherFragment and HongLiFragment. setUp signs in and gives the user
 * three 现金券; each test then hosts a fragment built for an investment amount, taps rows through the
 * adapter, and reads the choice back from values kept on PIGApplication. Those values are
 * TO_XJQLIST (the summed voucher amount), TO_XJQLILIST (comma-joined voucher ids), TO_HONGLILIST
 * and TO_HONGLILIST_JE. The last test writes TO_XJQLILIST and TO_JXQLIST itself to set up a mixed
 * choice.
 */
package com.alvotro.app.activity.userinfo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;
import android.widget.ListAdapter;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.entity.BorrowDetail;
import com.alvotro.app.entity.HongLi;
import com.alvotro.app.entity.Xjq;
import com.alvotro.app.widget.zrclistview.ZrcListView;
import com.alvotro.apps.PIGApplication;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class CouponChoiceTest extends AppTestBase {

	@Before
	public void setUp() {
		login();
		// 现金券 10元 满1000 30天 (recommended), 20元 满5000 90天, 50元 满20000 180天
		user.rewards.add(JSON.parseObject("{id:'101',type:'3',amount:'10',minreqinvamt:'1000',productterm:'30',isrecommend:'1',endtime:'2030-12-31'}"));
		user.rewards.add(JSON.parseObject("{id:'102',type:'3',amount:'20',minreqinvamt:'5000',productterm:'90',endtime:'2030-12-31'}"));
		user.rewards.add(JSON.parseObject("{id:'103',type:'3',amount:'50',minreqinvamt:'20000',productterm:'180',endtime:'2030-12-31'}"));
	}

	/**
	 * Builds the loan used by every voucher test; the tests expect its term to accept the 30- and
	 * 90-day vouchers and refuse the 180-day one.
	 */
	private static BorrowDetail threeMonths() {
		BorrowDetail borrow = new BorrowDetail();
		borrow.setDeadline("3");
		borrow.setIsDayThe("2");
		borrow.setBorrowWay("1");
		return borrow;
	}

	/**
	 * Taps a row the way a user would: the row view is built by the adapter for that position and
	 * passed to performItemClick, which calls the list's item listener.
	 */
	private static void tap(ZrcListView list, int position) {
		ListAdapter adapter = list.getAdapter();
		View row = adapter.getView(position, null, list);
		list.performItemClick(row, position, position);
	}

	/**
	 * Reads a value the fragments store on the application object; null means nothing was chosen.
	 */
	private static Object value(String key) {
		return PIGApplication.getInstance().getValue(key);
	}

	@Test
	public void vouchersFromServerRecommendedOneCheckedAndLimitsApplied() throws Exception {
		// 6000 is the amount the voucher limits are checked against; the Xjq list passed in is
		// empty, yet three rows appear, so the rows come from the user's server rewards.
		final VoucherFragment fragment = host(VoucherFragment.newInstance(new ArrayList<Xjq>(), "6000", "1", threeMonths(), "0"));
		final ZrcListView list = (ZrcListView) fragment.getView().findViewById(R.id.ui_list);
		waitFor(() -> list.getAdapter() != null);
		// All three vouchers are listed, including 103, which cannot be used.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("2030-12-31过期", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_youhuiquan_guoqi)).getText().toString());
		// 101 (10元, 满1000) is recommended and starts checked
		assertEquals("10", value("TO_XJQLIST"));
		// Ids are stored separately from the amount, so both values have to be checked.
		assertEquals("101", value("TO_XJQLILIST"));

		// 102: 20元, 满5000, 90天: 1000 + 5000 <= 6000 and 90 days fit
		tap(list, 1);
		assertEquals("30", value("TO_XJQLIST"));
		assertEquals("101,102", value("TO_XJQLILIST"));

		// 103 needs 20000 and 180 days: marked not usable, the tap changes nothing
		tap(list, 2);
		assertEquals("101,102", value("TO_XJQLILIST"));
	}

	/** a second voucher list made (for 500) before the first is shown: the first still lets 6000 take 102 with 101 */
	@Test
	public void voucherListKeepsItsOwnAmountWhenAnotherIsMadeBeforeItShows() throws Exception {
		VoucherFragment first = VoucherFragment.newInstance(new ArrayList<Xjq>(), "6000", "1", threeMonths(), "0");
		// The 500 list is created second and must not change what the first one uses: with 6000,
		// 1000 + 5000 fits, so 102 joins 101; with 500 it would not.
		VoucherFragment.newInstance(new ArrayList<Xjq>(), "500", "1", threeMonths(), "0");
		final ZrcListView list = (ZrcListView) host(first).getView().findViewById(R.id.ui_list);
		waitFor(() -> list.getAdapter() != null);
		tap(list, 1);
		assertEquals("101,102", value("TO_XJQLILIST"));
	}

	@Test
	public void vouchersForAnUnknownCustomerShowTheEmptyView() throws Exception {
		// With no server users the customer is unknown, so no vouchers can be returned.
		server.users.clear();
		final VoucherFragment fragment = host(VoucherFragment.newInstance(new ArrayList<Xjq>(), "6000", "1", threeMonths(), "1"));
		final View empty = fragment.getView().findViewById(R.id.ui_refresh_empty);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, empty.getVisibility());
		// The list itself is hidden, not just left empty.
		assertEquals(View.GONE, fragment.getView().findViewById(R.id.ui_list).getVisibility());
	}

	@Test
	public void bonusNeedsOneHundredAndIsNotMixedWithVoucherAndInterestCoupon() throws Exception {
		// Two bonuses worth 5 and 8, which is the amount later stored under TO_HONGLILIST_JE.
		HongLi a = new HongLi("h1", "红利", "2030-12-31", "5", "1", "");
		HongLi b = new HongLi("h2", "红利", "2030-12-31", "8", "1", "");
		HongLiFragment small = host(HongLiFragment.newInstance(new ArrayList<HongLi>(Arrays.asList(a, b)), "50", "0"));
		// With an investment of 50, below 100, a tap chooses nothing.
		tap((ZrcListView) small.getView().findViewById(R.id.ui_list), 0);
		assertNull(value("TO_HONGLILIST"));

		HongLiFragment fragment = host(HongLiFragment.newInstance(new ArrayList<HongLi>(Arrays.asList(a, b)), "500", "0"));
		ZrcListView list = (ZrcListView) fragment.getView().findViewById(R.id.ui_list);
		// At 500, tapping row 1 chooses h2 and stores its amount, 8.
		tap(list, 1);
		assertEquals("h2", value("TO_HONGLILIST"));
		assertEquals("8", value("TO_HONGLILIST_JE"));

		// a voucher and an interest coupon are both chosen: the bonus choice stays as it was
		PIGApplication.getInstance().putValue("TO_XJQLILIST", "101");
		PIGApplication.getInstance().putValue("TO_JXQLIST", "j1");
		// Tapping h1 while both a voucher and an interest coupon are set leaves h2 chosen, so the
		// bonus is not added to that pair.
		tap(list, 0);
		assertEquals("h2", value("TO_HONGLILIST"));
	}
}
