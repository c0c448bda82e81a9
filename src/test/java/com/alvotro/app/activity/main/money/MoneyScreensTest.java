/*
 * Builds four money screens on their own through Robolectric and checks what they show: the
 * investment calculator fragment hosted in a bare Activity, the reward calculator reached from the
 * discover fragment, the composition page built from a PoolInvestPageList extra, and the pool
 * page's buy button built from a PoolBallDetail extra. Amounts are typed into fields and the
 * result text is read back, with a wait where the value comes from the server.
 */
package com.alvotro.app.activity.main.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.activity.main.FragmentFaXian;
import com.alvotro.app.entity.PoolBallDetail;
import com.alvotro.app.entity.PoolInvestPageList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The calculator, the invest-success page, the pooled-item composition page and the pool page. */
public class MoneyScreensTest extends AppTestBase {

	@Test
	public void calculatorShowsTheServersIncome() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// commitNow attaches the fragment synchronously, so its views can be found on the next
		// lines.
		activity.getFragmentManager().beginTransaction().add(android.R.id.content, new InvestCalculatorFragment()).commitNow();
		((TextView) activity.findViewById(R.id.et_money)).setText("10000");
		((TextView) activity.findViewById(R.id.et_interest)).setText("12");
		((TextView) activity.findViewById(R.id.et_days)).setText("30");
		activity.findViewById(R.id.btn_calculate).performClick();

		TextView result = (TextView) activity.findViewById(R.id.tv_repay_money);
		// The result comes back from a request, so the text stays empty until the reply arrives.
		waitFor(() -> result.getText().length() > 0);
		// 10000 × 12% × 30 / 360
		assertEquals("100.00", result.getText().toString());
	}

	/** 发现 → 计算器, its third tab: the amount's reward over the days at the amount's tier. */
	@Test
	public void rewardCalculatorGivesTheAmountsReward() throws Exception {
		click(host(new FragmentFaXian()).getView().findViewById(R.id.faxian_pig_cal));
		Activity calculator = Robolectric.buildActivity(CalculatorActivity.class, nextStarted()).setup().get();
		View tabs = calculator.findViewById(R.id.sg_counter);
		// An ACTION_UP at 5/6 of the width lands in the last third of the segmented control, which
		// selects the third tab if the three segments are equal.
		tabs.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, tabs.getWidth() * 5 / 6f, 1, 0));
		idle();
		// 100000 × 360 × 1.1% / 360; 20000 × 30 × 0.8% / 360
		assertEquals("1100.00元", reward(calculator, "100000", "360"));
		assertEquals("13.33元", reward(calculator, "20000", "30"));
		// a lone "." is read as 0
		assertEquals("0.00元", reward(calculator, ".", "30"));
	}

	/**
	 * Enters amount and days, clicks compute and returns the shown text, including the 元 suffix.
	 */
	private static String reward(Activity calculator, String amount, String days) throws Exception {
		((TextView) calculator.findViewById(R.id.et_tzje)).setText(amount);
		((TextView) calculator.findViewById(R.id.et_tzqx)).setText(days);
		click(calculator.findViewById(R.id.btn_jssy));
		return ((TextView) calculator.findViewById(R.id.tv_yongjing_sy)).getText().toString();
	}

	@Test
	public void compositionPageShowsTheItemAndFollowsTheSwipe() throws Exception {
		PoolInvestPageList item = new PoolInvestPageList();
		item.setId("5");
		item.setBorrowTitle("车贷5");
		// isDayThe "1" gives the term unit 天, and borrowStatus "3" gives the 已满标 label checked
		// below.
		item.setIsDayThe("1");
		item.setDeadline("30");
		item.setBorrowStatus("3");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TargetCompositionDetailsActivity.class)
				.putExtra("poolInvestPageList", item);
		TargetCompositionDetailsActivity activity = Robolectric.buildActivity(TargetCompositionDetailsActivity.class, intent).setup().get();

		assertEquals("车贷5", activity.nav_title_tv.getText().toString());
		assertEquals("天", activity.new_group_one_target_borrowStatus_isdaythe.getText().toString());
		assertEquals("已满标", activity.new_group_one_target_borrowStatus.getText().toString());
		assertEquals(4, activity.pager.getAdapter().getCount());
		assertEquals("转让记录", activity.pager.getAdapter().getPageTitle(3).toString());

		// Moving to page 2 and idling lets that page's fragment load, which sets its isload flag.
		activity.pager.setCurrentItem(2);
		idle();
		assertTrue(activity.pagerAdapter.fragments.get(2).isload);
	}

	/**
	 * Builds the pool page for a detail in status "2" with the given remaining amount and returns
	 * its buy button.
	 */
	private Button poolButton(String residue) {
		PoolBallDetail detail = new PoolBallDetail();
		detail.setId("8");
		detail.setBorrowStatus("2");
		detail.setResidueInvest(residue);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupProjectDetailsActivity.class)
				.putExtra("ball_borrow_id", detail);
		Activity activity = Robolectric.buildActivity(GroupProjectDetailsActivity.class, intent).setup().get();
		return (Button) activity.findViewById(R.id.btn_activity_project_detail_pay);
	}

	@Test
	public void poolPageOpensOnlyWithAtLeast100Left() {
		// The comma-grouped "1,200.00" must be read as 1200, at least 100; 99.99 falls below 100
		// and shows sold out, disabled.
		Button open = poolButton("1,200.00");
		assertEquals("立即投标", open.getText().toString());
		assertTrue(open.isEnabled());

		Button soldOut = poolButton("99.99");
		assertEquals("已售罄", soldOut.getText().toString());
		assertFalse(soldOut.isEnabled());
	}
}
