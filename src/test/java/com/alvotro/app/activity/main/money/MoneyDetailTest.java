/*
 * Drives the loan, pool and claim detail screens through Robolectric against the AppServer held by
 * the base class, which setUp seeds with one loan (id 77), one pool (88) and one claim (99) for a
 * logged-in user with a 5000.00 balance. Each test opens a screen through a helper that waits for
 * its asynchronous data, enters 1000 and ticks the agreement. It then follows the invest button
 * through dialogs and started intents, building each next screen from nextStarted(). Outcomes are
 * read back from the shared user and server state: the balance, the info flags and requests
 * captured by requestsTo, which must be installed before the screen sends its request.
 */
package com.alvotro.app.activity.main.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.activity.HfClaimsInvestActivity;
import com.alvotro.app.activity.HfInvestActivity;
import com.alvotro.app.activity.HfInvestJsInterface;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.activity.userinfo.InvestmentRecordActivity;
import com.alvotro.app.activity.userinfo.NewUserInfoCalendarViewActivity;
import com.alvotro.app.activity.userinfo.NewUserInfoLjzcActivity;
import com.alvotro.app.activity.userinfo.UserInfoRechargeActivity;
import com.alvotro.app.activity.userinfo.UserInfoTransctionFlowActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.MyCalendar;
import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.widget.zrclistview.ZrcListView;
import com.alvotro.apps.PIGApplication;
import com.alvotro.server.AppServer;

import java.util.Calendar;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The loan, pool and claim detail screens against the server stand-in. */
public class MoneyDetailTest extends AppTestBase {
	/**
	 * The one application instance, used to build intents, to read started activities and to open
	 * assets.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// The successful invests below take 1000 from this, leaving the 4000.00 they assert.
		user.usableSum = "5000.00";
		// A depository customer id; the recharge test removes it to reach the account-opening
		// path.
		user.info.put("usrCustId", "HF10001");
		login();
		// 散标 10 万, 3 个月, 年化 10%; 团标 5 万 left, 90 天; 债权 2 万 on offer for an hour
		server.loans.add(JSON.parseObject("{id:'77',borrowTitle:'散标77',annualRate:'10.0',isDayThe:'2',deadline:'3',"
				+ "borrowStatus:'2',investNum:'100000.00',borrowAmt:'10',borrowWay:'2',productType:'2',minTenderedSum:'100'}"));
		server.pools.add(JSON.parseObject("{id:'88',borrowTitle:'团标88',annualRate:'9.0',periodType:'1',closePeriod:'90',"
				+ "borrowStatus:'2',residueInvest:'50000.00',minTenderedSum:'100',poolBallType:'0'}"));
		// endTime is added as a number one hour ahead of now; the claim countdown test depends on
		// this.
		server.credits.add(JSON.parseObject("{id:'99',title:'债权转让99',apr:'8.0',amount:'20000.00',residualAmount:'20000.00',"
				+ "minInvestAmount:'100',status:0,date:'6个月',residualDate:'6',borrowId:'77',transferor:'13900000009'}")
				.fluentPut("endTime", System.currentTimeMillis() + 3600000L));
	}

	/**
	 * Looks the view up through the dialog's window, where the dialog's content lives.
	 */
	private static void click(Dialog dialog, int id) throws Exception {
		click(dialog.getWindow().findViewById(id));
	}

	/** the fields of the last request to path, as the server got them */
	private JSONObject[] requestsTo(String path) {
		// The one-slot array lets the lambda publish a request for the caller to read later; each
		// new request to path overwrites slot 0, and slot 0 stays null until one arrives.
		final JSONObject[] last = new JSONObject[1];
		// The handler already registered is kept and called, so the wrapped endpoint still returns
		// its normal reply.
		final AppServer.Handler endpoint = server.endpoints.get(path);
		server.endpoints.put(path, request -> {
			last[0] = request;
			return endpoint.handle(request);
		});
		return last;
	}

	/** 选券: the coupon screen the button opens lists the invest page's vouchers (101 is recommended and comes checked) */
	/** the user's one reward: 10元现金券 101 */
	private void giveVoucher() {
		// Its minreqinvamt of 1000 equals the amount loan() and showPool() enter, and the tests
		// expect the screens to count it as usable ("1张可用").
		user.rewards.add(JSON.parseObject("{id:'101',type:'3',amount:'10',minreqinvamt:'1000',productterm:'30',isrecommend:'1',endtime:'2030-12-31'}"));
	}

	/**
	 * Opens the coupon screen from button and builds it from the started intent, waits until the
	 * application value TO_XJQLILIST holds "101", and confirms with btn_yhq. Robolectric does not
	 * pass results between separately built activities, so the coupon screen's result code and
	 * intent are handed to the detail screen with receiveResult, under the same request intent.
	 */
	private static void chooseCoupon(Activity detail, View button) throws Exception {
		click(button);
		Intent request = nextStarted();
		UserCouponActivity coupons = Robolectric.buildActivity(UserCouponActivity.class, request).setup().get();
		waitFor(() -> "101".equals(PIGApplication.getInstance().getValue("TO_XJQLILIST")));
		click(coupons.findViewById(R.id.btn_yhq));
		shadowOf(detail).receiveResult(request, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
	}

	private NewMoneyDetailActivity loan() throws Exception {
		Intent intent = new Intent(app, NewMoneyDetailActivity.class).putExtra("borrowId", "77").putExtra("borrowWay", "2");
		final NewMoneyDetailActivity activity = Robolectric.buildActivity(NewMoneyDetailActivity.class, intent).setup().get();
		// Both fields are filled by asynchronous loads; typing or clicking before they arrive
		// would act on an empty screen.
		waitFor(() -> activity.borrowDetail != null && activity.userInfo != null);
		// 1000 is above the loan's minimum of 100, and later checks are based on this amount.
		activity.claims_et_count.setText("1000");
		activity.all_cb_xy.setChecked(true);
		return activity;
	}

	@Test
	public void loanInvestAsksForTheAgreementThenOpensTheDepositoryPage() throws Exception {
		NewMoneyDetailActivity activity = loan();
		assertEquals("散标77", activity.all_title.getText().toString());
		// 1000 × 10% × 90 天 / 360
		assertEquals("25.00", activity.credit_tv_dqsy.getText().toString());

		// With fxqstate unset, the click first shows the agreement dialog; confirming it leads on
		// to the depository page.
		activity.all_btn_tb.performClick();
		click(ShadowDialog.getLatestDialog(), R.id.btn_confirm);

		Intent page = nextStarted();
		assertEquals(HfInvestActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("https://app.lending.example/hf/page/invest", page.getStringExtra("url"));
		// Confirming the agreement sets fxqstate to "1" on the server's user, and the invest takes
		// 1000 from 5000.00.
		assertEquals("1", user.info.getString("fxqstate"));
		assertEquals("4000.00", user.usableSum);
	}

	/** The investment shows in the user's records, in the loan's investor list and on the calendar when it comes back, that day's dialog too. */
	@Test
	public void loanInvestmentShowsInRecordsInvestorsAndTheCalendar() throws Exception {
		// With the agreement already recorded, the click goes straight to the depository page and
		// no dialog is confirmed.
		user.info.put("fxqstate", "1");
		NewMoneyDetailActivity activity = loan();
		activity.all_btn_tb.performClick();
		Activity page = Robolectric.buildActivity(HfInvestActivity.class, nextStarted()).setup().get();
		((HfInvestJsInterface) shadowOf((WebView) page.findViewById(R.id.wv_tz)).getJavascriptInterface("android")).clickOnAndroid();
		// clickOnAndroid on the page's "android" bridge is what starts the investment record
		// screen built here.
		Activity records = Robolectric.buildActivity(InvestmentRecordActivity.class, nextStarted()).setup().get();
		// on the tab shown
		ViewPager tabs = (ViewPager) records.findViewById(R.id.viewPager);
		// The list lives inside the current tab's fragment, so that fragment's view is fetched
		// from the adapter and searched.
		View shown = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem()).getView();
		showsRow((ZrcListView) shown.findViewById(R.id.contentList), R.id.tv_transfer_record_item_amount, "1000.00元");

		// nav_right_text opens the project details; page 2 is the investor list, where the user's
		// phone number shows masked.
		click(activity.nav_right_text);
		ProjectDetailsActivity project = Robolectric.buildActivity(ProjectDetailsActivity.class, nextStarted()).setup().get();
		project.selectPage(2);
		showsRow((ZrcListView) project.findViewById(R.id.listView_transferInvest), R.id.tv_productrecord_username, "138****0000");

		// back after 3 months (90 days): 1000 + 25.00
		Calendar now = Calendar.getInstance();
		Calendar due = Calendar.getInstance();
		due.add(Calendar.DATE, 90);
		// The pager item passed below is the month difference between now and the due date, so
		// item 0 is taken to be the current month. For example, if now is month 10 of a year and
		// the due date is month 1 of the next, the item is 12 + 1 - 10 = 3.
		Activity calendar = Robolectric.buildActivity(NewUserInfoCalendarViewActivity.class).setup().get();
		// this month's reply first, so that it cannot land after the due month's and redraw the grid
		waitFor(() -> !LoadingHelper.isLoading());
		((ViewPager) calendar.findViewById(R.id.mViewPager)).setCurrentItem(
				due.get(Calendar.YEAR) * 12 + due.get(Calendar.MONTH) - now.get(Calendar.YEAR) * 12 - now.get(Calendar.MONTH));
		final TextView toCome = (TextView) calendar.findViewById(R.id.tv_dhk_acount);
		// Polling the text waits out the due month's request before the grid is read.
		waitFor(() -> "1025.00元".equals(toCome.getText().toString()));
		GridView days = (GridView) calendar.findViewById(R.id.activity_calendar);
		// Each cell whose getNewold is "4" is clicked, and each click opens a dialog, so the
		// latest dialog belongs to the last match; the test relies on the due day being such a
		// cell.
		for (int p = 0; p < days.getAdapter().getCount(); p++) {
			if ("4".equals(((MyCalendar) days.getAdapter().getItem(p)).getNewold())) {
				days.performItemClick(days.getAdapter().getView(p, null, days), p, p);
			}
		}
		Dialog day = ShadowDialog.getLatestDialog();
		final TextView sum = (TextView) day.findViewById(R.id.dialog_total);
		waitFor(() -> "共1025.00元".equals(sum.getText().toString()));
		// Both the count line and the list show a single repayment for the one investment.
		assertEquals("\t\t当天预计1笔回款,", ((TextView) day.findViewById(R.id.dialog_todaydue)).getText().toString());
		assertEquals(1, ((ListView) day.findViewById(R.id.dialog_listview)).getAdapter().getCount());
	}

	/** the list comes to show text in the first row's view of this id (a list may reload its first page) */
	private static void showsRow(final ZrcListView list, final int id, final String text) throws Exception {
		// getView(0, null, list) inflates a fresh row on each poll, so the check reads the
		// adapter's current data rather than a recycled view.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0
				&& text.equals(((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString()));
	}

	@Test
	public void loanInvestAboveTheBalanceShowsTheLowBalanceTip() throws Exception {
		// 500.00 is below the 1000 that loan() enters, so the invest is refused.
		user.usableSum = "500.00";
		user.info.put("fxqstate", "1");
		final NewMoneyDetailActivity activity = loan();

		activity.all_btn_tb.performClick();
		// The test moves on only once the button is enabled again and a dialog exists, so the tip
		// is read after the screen has reacted.
		waitFor(() -> activity.all_btn_tb.isEnabled() && ShadowDialog.getLatestDialog() != null);

		TextView tip = (TextView) ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_text);
		assertEquals(app.getString(R.string.balance_insignificant), tip.getText().toString());
		// A refusal leaves the balance unchanged and starts nothing.
		assertEquals("500.00", user.usableSum);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/** 项目详情 → 出借指南: the tab loads the help page that ships with the app */
	@Test
	public void loanGuideTabShowsItsPage() throws Exception {
		NewMoneyDetailActivity activity = loan();
		click(activity.nav_right_text);
		ProjectDetailsActivity details = Robolectric.buildActivity(ProjectDetailsActivity.class, nextStarted()).setup().get();
		WebView page = (WebView) details.findViewById(R.id.webtext);
		assertEquals("file:///android_asset/cjwtan.html", shadowOf(page).getLastLoadedUrl());
		// The \A delimiter makes next() return the whole stream, which try-with-resources then
		// closes.
		try (Scanner in = new Scanner(app.getAssets().open("cjwtan.html"), "UTF-8")) {
			assertTrue(in.useDelimiter("\\A").next().contains("<h1>出借常见问题</h1>"));
		}
	}

	@Test
	public void loanInvestCarriesTheCouponChosenOnTheCouponScreen() throws Exception {
		// Capture is installed before the screen exists, so the invest request cannot be missed.
		JSONObject[] sent = requestsTo("/invest/invest");
		giveVoucher();
		final NewMoneyDetailActivity activity = loan();
		waitFor(() -> "1张可用".equals(activity.can_use_youhui.getText().toString()));
		// no amount yet: the chooser stays shut
		activity.claims_et_count.setText("");
		// With the amount empty, the chooser is blocked by a toast and nothing starts.
		click(activity.all_ll_youhui);
		assertEquals("请输入投资金额", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
		activity.claims_et_count.setText("1000");
		chooseCoupon(activity, activity.all_ll_youhui);
		assertEquals("10元现金券", activity.all_tv_youhui.getText().toString());

		activity.all_btn_tb.performClick();
		click(ShadowDialog.getLatestDialog(), R.id.btn_confirm);
		// The depository page's intent is taken off the queue; only the captured request matters
		// here.
		nextStarted();
		assertEquals("101", sent[0].getString("voucherIds"));
	}

	/** the pool screen of a user who has agreed to the agreement and authorized auto-invest */
	private NewGroupMoneyDetailActivity openPool() throws Exception {
		// Setting fxqstate and autoInvestState to "1" skips the agreement and authorization steps,
		// so pool() reaches the password dialog directly.
		user.info.put("fxqstate", "1");
		user.info.put("autoInvestState", "1");
		return showPool();
	}

	private NewGroupMoneyDetailActivity showPool() throws Exception {
		Intent intent = new Intent(app, NewGroupMoneyDetailActivity.class).putExtra("productId", "88");
		final NewGroupMoneyDetailActivity activity = Robolectric.buildActivity(NewGroupMoneyDetailActivity.class, intent).setup().get();
		// Input is entered only after the data and the refresh frame have settled, as in loan().
		waitFor(() -> activity.poolBallDetail != null && activity.userInfo != null);
		refreshed(activity.ptrFrame);
		activity.claims_et_count.setText("1000");
		activity.all_cb_xy.setChecked(true);
		return activity;
	}

	private NewGroupMoneyDetailActivity pool() throws Exception {
		return pool(openPool());
	}

	private static NewGroupMoneyDetailActivity pool(NewGroupMoneyDetailActivity activity) throws Exception {
		activity.all_btn_tb.performClick();
		// idle() sits between the click and the dialog lookup, so the dialog is read after the
		// click's queued work has run.
		idle();
		// 确认投资 → 密码框
		click(ShadowDialog.getLatestDialog(), R.id.btn_confirm);
		return activity;
	}

	/** 同意: a new user agrees to the agreement and is led to the authorization page; after its form the pool screen opened again asks for neither */
	@Test
	public void poolAsksForAuthorizationUntilItsFormIsPosted() throws Exception {
		// showPool() leaves fxqstate and autoInvestState unset, so this is a new user.
		final NewGroupMoneyDetailActivity first = showPool();
		first.all_btn_tb.performClick();
		idle();
		click(ShadowDialog.getLatestDialog(), R.id.btn_confirm);
		Intent page = nextStarted();
		assertEquals(HfInvestActivity.class.getName(), page.getComponent().getClassName());
		// fxqstate changes asynchronously after the agreement is confirmed.
		waitFor(() -> "1".equals(user.info.getString("fxqstate")));
		// The authorization page's form is posted with no fields; the second screen below then
		// expects no authorization step.
		submit(page, "");

		final NewGroupMoneyDetailActivity again = pool(showPool());
		// The password dialog is showing and nothing was started, so neither step was asked for
		// again.
		assertTrue(again.dialog.isShowing());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void poolInvestWithPasswordEndsOnTheSuccessPage() throws Exception {
		final NewGroupMoneyDetailActivity activity = pool();
		// 没填密码: 不提交
		click(activity.dialog, R.id.group_commit);
		// returnCode stays null, which shows that no request was sent without a password.
		idle();
		assertNull(activity.returnCode);

		activity.dialogEdit.setText("secret");
		// idle() lets the text change be handled before the commit.
		idle();
		click(activity.dialog, R.id.group_commit);
		waitFor(() -> "1".equals(activity.returnCode));
		// Confirming the success dialog opens the success page, whose investAmt is the typed
		// amount as a string.
		click(ShadowDialog.getLatestDialog(), R.id.btn_confirm);

		Intent success = nextStarted();
		assertEquals(UserinfoInvestSuccessActivity.class.getName(), success.getComponent().getClassName());
		assertEquals("1000", success.getStringExtra("investAmt"));
		assertEquals("4000.00", user.usableSum);
	}

	/** The investment is a trade in the ledger (交易) and a line of the fund flow, whose balance ends at the user's. */
	@Test
	public void poolInvestmentShowsInTheLedgerAndTheFundFlow() throws Exception {
		final NewGroupMoneyDetailActivity activity = pool();
		activity.dialogEdit.setText("secret");
		click(activity.dialog, R.id.group_commit);
		waitFor(() -> "1".equals(activity.returnCode));

		Activity ledger = Robolectric.buildActivity(NewUserInfoLjzcActivity.class).setup().get();
		ZrcListView records = (ZrcListView) ledger.findViewById(R.id.credit_ljzc);
		// The ledger's first row shows the debit; after the filter popup's option R.id.denglu is
		// picked, the first row's title must read "投资".
		showsRow(records, R.id.ljzc_item_amount, "-1000.00元");
		click(ledger.findViewById(R.id.ljzc_all_style));
		click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.denglu));
		showsRow(records, R.id.ljzc_item_title, "投资");

		Activity flow = Robolectric.buildActivity(UserInfoTransctionFlowActivity.class).setup().get();
		final ZrcListView months = (ZrcListView) flow.findViewById(R.id.mListView);
		waitFor(() -> months.getAdapter() != null && months.getAdapter().getCount() > 0);
		// Each month row adds its lines into ll_add_view; the first line must show the debit and
		// the 4000.00 left after investing 1000.
		View line = ((ViewGroup) months.getAdapter().getView(0, null, months).findViewById(R.id.ll_add_view)).getChildAt(0);
		assertEquals("-1000.00", ((TextView) line.findViewById(R.id.tv_je)).getText().toString());
		assertEquals("余额4000.00", ((TextView) line.findViewById(R.id.tv_ppstatus)).getText().toString());
	}

	@Test
	public void poolInvestCarriesTheCouponChosenOnTheCouponScreen() throws Exception {
		JSONObject[] sent = requestsTo("/invest/newFinanceInvest");
		giveVoucher();
		final NewGroupMoneyDetailActivity activity = openPool();
		waitFor(() -> "1张可用".equals(activity.can_use_youhui.getText().toString()));
		// The coupon is chosen before pool() shows the password dialog, so the voucher travels
		// with the invest request.
		chooseCoupon(activity, activity.all_ll_youhui);

		pool(activity).dialogEdit.setText("secret");
		click(activity.dialog, R.id.group_commit);
		waitFor(() -> "1".equals(activity.returnCode));
		assertEquals("101", sent[0].getString("voucherIds"));
	}

	@Test
	public void poolInvestWithAnExpiredSessionLogsOut() throws Exception {
		final NewGroupMoneyDetailActivity activity = pool();
		// Clearing the server's sessions makes the commit meet an expired session.
		server.sessions.clear();
		activity.dialogEdit.setText("secret");
		click(activity.dialog, R.id.group_commit);

		assertEquals(NewLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// Logging out also empties the local user table.
		assertTrue(UserInfoDao.getInstance(app).queryUsers().isEmpty());
	}

	private NewClaimsDetalsActivity claim() throws Exception {
		Intent intent = new Intent(app, NewClaimsDetalsActivity.class).putExtra("claimId", "99");
		final NewClaimsDetalsActivity activity = Robolectric.buildActivity(NewClaimsDetalsActivity.class, intent).setup().get();
		// claimDetails and userInfo arrive asynchronously; the helper then enters 1000, presses
		// buy and confirms the dialog, and leaves callers to read what it started.
		waitFor(() -> activity.claimDetails != null && activity.userInfo != null);
		refreshed(activity.ptrFrame);
		((TextView) activity.findViewById(R.id.claims_et_count)).setText("1000");
		activity.findViewById(R.id.claims_details_three_btn).performClick();
		click(activity.dialog, R.id.btn_confirm);
		return activity;
	}

	@Test
	public void claimPurchaseCountsDownAndContinuesOnTheDepositoryPage() throws Exception {
		// The countdown's hours must be 00 or 01 because endTime was set one hour ahead in setUp;
		// minutes and seconds run 00 to 59, two digits each.
		NewClaimsDetalsActivity activity = claim();
		// 剩余一小时, 时分秒各两位
		assertTrue(activity.claims_tv_time.getText().toString().matches("0[01][0-5][0-9][0-5][0-9]"));
		// 到期收益: 1000 × 8% × 6 期 × 30 天 / 360
		assertEquals("40.00", ((TextView) activity.findViewById(R.id.claims_tv_dqsy)).getText().toString());

		Intent page = nextStarted();
		assertEquals(HfClaimsInvestActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("99", page.getStringExtra("creditId"));
		assertEquals("1000", page.getStringExtra("amount"));
		// The claim purchase also takes 1000 from the balance.
		assertEquals("4000.00", user.usableSum);
	}

	/** 充值: the pool's link (once the account is opened and a card bound on its pages, the screen opened again) and the claim's low-balance dialog open the recharge page */
	@Test
	public void poolLinkAndClaimLowBalanceDialogOpenTheRechargePage() throws Exception {
		// Without usrCustId the account is not opened, so the recharge link leads first to account
		// opening, then to card binding, and only on the third screen, with both done, to
		// recharge.
		user.info.remove("usrCustId");
		click(openPool().all_tv_recharge);
		// submit posts the page's form with the given fields, and the server's reply must carry
		// returnCode "0".
		assertEquals("0", submit(nextStarted(), "realName=张三&idNo=11010119900101123X").getString("returnCode"));
		click(openPool().all_tv_recharge);
		assertEquals("0", submit(nextStarted(), "cardNo=6222020200001234&bankCode=ICBC").getString("returnCode"));
		click(openPool().all_tv_recharge);
		assertEquals(UserInfoRechargeActivity.class.getName(), nextStarted().getComponent().getClassName());

		// 500.00 is below the 1000 that claim() enters, so the dialog claim() confirms leads to
		// recharge.
		user.usableSum = "500.00";
		claim();
		assertEquals(UserInfoRechargeActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
