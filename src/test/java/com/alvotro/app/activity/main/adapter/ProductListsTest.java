package com.alvotro.app.activity.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.activity.main.money.NewClaimsDetalsActivity;
import com.alvotro.app.activity.main.money.NewGroupMoneyDetailActivity;
import com.alvotro.app.activity.main.money.NewMoneyDetailActivity;
import com.alvotro.app.entity.NewBorrowList;

import org.junit.Before;
import org.junit.Test;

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
}
