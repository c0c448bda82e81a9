package com.alvotro.app.activity.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.activity.main.money.NewClaimsDetalsActivity;
import com.alvotro.app.activity.main.money.NewGroupMoneyDetailActivity;
import com.alvotro.app.activity.main.money.NewMoneyDetailActivity;
import com.alvotro.app.activity.main.money.ProjectDetailsActivity;
import com.alvotro.app.entity.NewBorrowList;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ProductListsTest extends AppTestBase {

	@Before
	public void setUp() {
		login();
	}

	/** 散标: loans above 15% are left out; a row opens its loan. */
	@Test
	public void loanListLeavesOutRatesAbove15AndARowOpensItsLoan() throws Exception {
		final BorrowListFragment fragment = host(new BorrowListFragment());
		waitFor(() -> fragment.borrowList.size() >= 9);

		for (NewBorrowList loan : fragment.borrowList) {
			assertTrue(Double.parseDouble(loan.getAnnualRate()) <= 15);
		}
		View row = fragment.adapter.getView(0, null, fragment.listView);
		fragment.listView.performItemClick(row, 0, 0);
		Intent next = nextStarted();
		assertEquals(NewMoneyDetailActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(hasExtra(next, "b1"));
	}

	/** The loan detail is the row the list shows (rate, term, what is left); its 项目详情 tab loads the loan's page. */
	@Test
	public void loanDetailIsItsListRowAndItsProjectTabLoads() throws Exception {
		final BorrowListFragment fragment = host(new BorrowListFragment());
		waitFor(() -> fragment.borrowList.size() >= 9);
		NewBorrowList row = fragment.borrowList.get(1);
		fragment.listView.performItemClick(fragment.adapter.getView(1, null, fragment.listView), 1, 1);
		final Activity detail = Robolectric.buildActivity(NewMoneyDetailActivity.class, nextStarted()).setup().get();
		final TextView left = (TextView) detail.findViewById(R.id.credit_progress_can_tou);
		waitFor(() -> left.length() > 0);
		assertEquals(row.getAnnualRate(), ((TextView) detail.findViewById(R.id.credit_sign)).getText().toString());
		assertEquals(row.getDeadline(), ((TextView) detail.findViewById(R.id.all_dayOrMh_count)).getText().toString());
		assertEquals(row.getInvestNum(), left.getText().toString());

		click(detail.findViewById(R.id.nav_right_text));
		Activity project = Robolectric.buildActivity(ProjectDetailsActivity.class, nextStarted()).setup().get();
		idle();
		assertEquals("https://app.loanplatform.example/invest/getBorrowInfo3?type=3&borrowId=" + row.getId(),
				shadowOf((WebView) project.findViewById(R.id.wv_main)).getLastLoadedUrl());
	}

	/** 新手 and 债转 rows carry their item under the key their click listeners read. */
	@Test
	public void newcomerAndTransferRowsOpenTheirDetails() throws Exception {
		final BorrowForNewerFragment newer = host(new BorrowForNewerFragment());
		waitFor(() -> newer.newers.size() == 2);
		new RecordItemClickListener(newer).onItemClick(null, newer.adapter.getView(0, null, null), 0, 0);
		Intent next = nextStarted();
		assertEquals(NewMoneyDetailActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(hasExtra(next, "n1"));

		final CreditListFragment credits = host(new CreditListFragment());
		waitFor(() -> credits.rows.size() == 3);
		new CreditItemClickListener(credits).onItemClick(credits.listView, credits.adapter.getView(0, null, null), 0, 0);
		next = nextStarted();
		assertEquals(NewClaimsDetalsActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(hasExtra(next, "1"));
	}

	/** A 债转 row whose term is in days only ("15天") draws. */
	@Test
	public void transferRowWithADayTermDraws() throws Exception {
		server.credits.get(0).put("date", "15天");
		final CreditListFragment credits = host(new CreditListFragment());
		waitFor(() -> credits.rows.size() == 3);
		View row = credits.adapter.getView(0, null, credits.listView);
		assertEquals("15天", ((TextView) row.findViewById(R.id.borrow_for_newer_date_unit)).getText().toString());
	}

	/** 团标: the rows draw (their blank-dated window is stepped around) and a row opens its pool. */
	@Test
	public void poolRowsDrawAndARowOpensItsPool() throws Exception {
		final PoolFragment fragment = host(new PoolFragment());
		waitFor(() -> fragment.groups.size() == 2);
		View row = fragment.adapter.getView(0, null, fragment.listView);
		fragment.listView.performItemClick(row, 0, 0);
		Intent next = nextStarted();
		assertEquals(NewGroupMoneyDetailActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(hasExtra(next, "p1"));
	}

	/** An empty next page keeps the rows loaded so far and ends load-more; an empty first page shows the empty view. */
	@Test
	public void emptyPagesKeepTheRowsOrShowTheEmptyView() throws Exception {
		final BorrowForNewerFragment newer = host(new BorrowForNewerFragment());
		waitFor(() -> newer.newers.size() == 2);
		newer.handleResponse("{\"returnData\":[]}", false);
		assertEquals(View.VISIBLE, newer.getView().findViewById(R.id.record_list).getVisibility());

		// 11 团标: two pages; the second is gone by the time load-more asks for it
		while (server.pools.size() < 11) {
			server.pools.add(server.pools.get(0));
		}
		final PoolFragment pool = host(new PoolFragment());
		waitFor(() -> pool.groups.size() == 10);
		server.pools.subList(10, 11).clear();
		new PoolLoadMoreListener(pool).onStart();
		waitFor(() -> pool.currentPage == 2);
		// the load-more footer is the list's bottom padding
		assertEquals(0, pool.listView.getPaddingBottom());
		server.pools.clear();
		new PoolRefreshListener(pool).onStart();
		waitFor(() -> pool.currentPage == 1);
		assertEquals(View.VISIBLE, pool.emptyView.getVisibility());
	}

	/** A reused 散标 row shows the type label and hides the interest badge of the row drawn in it before. */
	@Test
	public void reusedLoanRowDropsTheLastRowsTypeAndInterest() throws Exception {
		NewBorrowList other = new NewBorrowList();
		other.setBusinessType("1");
		other.setInterest("0.50");
		BorrowListAdapter adapter = new BorrowListAdapter(Robolectric.buildActivity(Activity.class).setup().get());
		adapter.setItems(Arrays.asList(other, new NewBorrowList()));
		View row = adapter.getView(1, adapter.getView(0, null, null), null);
		assertEquals(View.VISIBLE, row.findViewById(R.id.item_type).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.item_icon).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.txt_special).getVisibility());
	}

	/** A 团标 row with a blank remaining amount is grey, drawn first or after a row with money left. */
	@Test
	public void poolRowWithABlankRemainingAmountIsGrey() throws Exception {
		server.pools.get(1).put("residueInvest", "");
		final PoolFragment fragment = host(new PoolFragment());
		waitFor(() -> fragment.groups.size() == 2);
		int grey = fragment.getResources().getColor(R.color.main_back_gray);
		GroupAdapter first = new GroupAdapter(fragment.getActivity());
		first.setItems(fragment.groups);
		View row = first.getView(1, null, null);
		assertEquals(grey, ((TextView) row.findViewById(R.id.rate)).getCurrentTextColor());
		// p1 has 100,000.00 left
		fragment.adapter.getView(0, null, null);
		row = fragment.adapter.getView(1, null, null);
		assertEquals(grey, ((TextView) row.findViewById(R.id.rate)).getCurrentTextColor());
	}
}
