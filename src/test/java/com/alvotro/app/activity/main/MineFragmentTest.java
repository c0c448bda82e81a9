package com.alvotro.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.activity.HfInvestActivity;
import com.alvotro.app.activity.NewAccountOverviewActivity;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.activity.userinfo.CliamInvesterRecordActivity;
import com.alvotro.app.activity.userinfo.GoToGrantAuthorizationActivity;
import com.alvotro.app.activity.userinfo.InvestmentRecordActivity;
import com.alvotro.app.activity.userinfo.MyBankActivity;
import com.alvotro.app.activity.userinfo.NewDebtSettlementActivity;
import com.alvotro.app.activity.userinfo.NewHdAwardsActivity;
import com.alvotro.app.activity.userinfo.NewUserInfoLjzcActivity;
import com.alvotro.app.activity.userinfo.UserInfoActivity;
import com.alvotro.app.activity.userinfo.UserInfoRechargeActivity;
import com.alvotro.app.activity.userinfo.UserInfoSettingActivity;
import com.alvotro.app.activity.userinfo.UserInfoWithrawalsActivity;
import com.alvotro.app.data.UserInfoDao;

import java.net.URL;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Tests of the mine tab for a logged-in user whose balance is 1200.50 and whose trade password is
 * 123456. Several tests rely on these values.
 */
public class MineFragmentTest extends AppTestBase {
	private MineFragment fragment;

	/** The first refresh loads the user and the counters. */
	@Before
	public void setUp() throws Exception {
		// The dialogs below accept this password and reject any other, such as "000000".
		user.tradePassword = "123456";
		user.usableSum = "1200.50";
		login();
		// Marks every mail read so the dot starts hidden; the unread-mail test sets one mail back
		// to status "1".
		post("/user/updateUserReadAllMsg", "{\"customerId\":\"10001\"}");
		fragment = host(new MineFragment());
		// The balance text shows that the first load has finished; before it the views are still
		// empty.
		waitFor(() -> "1200.50".equals(fragment.new_mine_account_balance.getText().toString()));
		// The pull-to-refresh must settle before any test clicks on the tab.
		refreshed(fragment.mPtrFrame);
	}

	/** The eye hides the amounts and shows them again. */
	@Test
	public void refreshShowsTheBalanceAndTheEyeHidesIt() throws Exception {
		assertEquals("1200.50", fragment.new_mine_account_balance.getText().toString());
		// no unread messages
		assertEquals(View.GONE, fragment.new_mine_dot.getVisibility());

		// The eye is a toggle: the first click masks the amount and the second restores the same
		// text.
		click(fragment.new_mine_open_is_close);
		assertEquals("****", fragment.new_mine_account_balance.getText().toString());
		click(fragment.new_mine_open_is_close);
		assertEquals("1200.50", fragment.new_mine_account_balance.getText().toString());
	}

	/** An unread mail shows the dot; 总资产, 累计收益 and the frozen amount come from the balance and the investments. */
	@Test
	public void unreadMailShowsTheDotAndTheTotalsComeFromTheInvestments() throws Exception {
		user.mails.get(0).put("status", "1");
		// 1000 in b1 (9.60%, 2 months), still raising: frozen, 16.00 to come; 1000 in p1 (9%, 3 days), left: 0.75 earned
		server.investments.add(JSON.parseObject("{investId:'I1',customerId:'10001',kind:'loan',productId:'b1',amount:'1000',investTime:'2024-01-01 10:00:00'}"));
		server.investments.add(JSON.parseObject("{investId:'I2',customerId:'10001',kind:'pool',productId:'p1',amount:'1000',investTime:'2024-01-01 10:00:00',investStatus:'5'}"));
		// A new fragment, because the one from setUp loaded before this mail change and these
		// investments existed.
		final MineFragment mine = host(new MineFragment());
		waitFor(() -> mine.new_mine_dot.getVisibility() == View.VISIBLE);
		waitFor(() -> mine.new_mine_accumulate.length() > 0);
		// 2216.50 = 1200.50 balance + 1000 frozen in b1 + 16.00 still to come on it; p1, already
		// left, adds nothing.
		assertEquals("2216.50", mine.new_mine_tv_total_asset.getText().toString());
		// Only p1's earned 0.75 counts here; b1's 16.00 is not yet earned.
		assertEquals("0.75", mine.new_mine_accumulate.getText().toString());
		click(mine.new_mine_accumulate);
		assertEquals(NewUserInfoLjzcActivity.class.getName(), nextStarted().getComponent().getClassName());

		click(mine.getView().findViewById(R.id.new_mine_account_overview));
		// The overview is built from the started intent, so the frozen sum is read from the screen
		// itself.
		Activity overview = Robolectric.buildActivity(NewAccountOverviewActivity.class, nextStarted()).setup().get();
		TextView frozen = (TextView) overview.findViewById(R.id.tv_freeze_sum);
		waitFor(() -> frozen.length() > 0);
		assertEquals("1000.00", frozen.getText().toString());
	}

	/** 开通自动投标: a wrong trade password stays in the dialog with the server's message; the right one goes on to authorization. */
	@Test
	public void tradePasswordIsCheckedBeforeAuthorization() throws Exception {
		fragment.showNoticeDialog();
		click(fragment.dialog.findViewById(R.id.btn_app_notice));
		// The same confirm button is used for both attempts, because a wrong password leaves the
		// dialog open.
		View confirm = fragment.inputDialog.findViewById(R.id.bt_app_delete);

		fragment.dialogEditText.setText("000000");
		click(confirm);
		// The message appears only after the server replies, hence the wait.
		waitFor(() -> fragment.dialogTextView.getVisibility() == View.VISIBLE);
		assertEquals("交易密码错误", fragment.dialogTextView.getText().toString());

		fragment.dialogEditText.setText("123456");
		click(confirm);
		// The dialog closes only once the server has accepted the password.
		waitFor(() -> !fragment.inputDialog.isShowing());
		assertEquals(GoToGrantAuthorizationActivity.class.getName(),
				shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
	}

	/** 债权处理: the trade password leads to the grant page before the authorization, and after its form to the transfer agreement */
	@Test
	public void debtSettlementGoesToTheTransferAgreementOnceAuthorized() throws Exception {
		user.info.put("doAgree", "1");
		Intent grant = settleDebts();
		assertEquals(GoToGrantAuthorizationActivity.class.getName(), grant.getComponent().getClassName());
		// Posting the grant page's own form completes the authorization, so the second round must
		// skip that page.
		post(new URL(grant.getStringExtra("to_url")).getPath(), grant.getStringExtra("to_postdata"));

		// Second round on a new mine tab, so the user is loaded after the authorization.
		Intent agreement = settleDebts();
		assertEquals(HfInvestActivity.class.getName(), agreement.getComponent().getClassName());
		assertTrue(agreement.getStringExtra("url").endsWith("/user/doAgreeTransfer"));
	}

	/** from a mine tab opened again: 债权处理 on its notice, the agreement's button, the trade password */
	private Intent settleDebts() throws Exception {
		// Each call opens a new tab, so the notice dialog comes from that tab's own load.
		final MineFragment mine = host(new MineFragment());
		waitFor(() -> mine.dialog != null && mine.dialog.isShowing());
		refreshed(mine.mPtrFrame);
		click(mine.dialog.findViewById(R.id.tv_app_debt_settlement));
		Activity settlement = Robolectric.buildActivity(NewDebtSettlementActivity.class, nextStarted()).setup().get();
		click(settlement.findViewById(R.id.web_type_switch));
		// The password dialog is the latest one, opened by the settlement page's switch.
		Dialog password = ShadowDialog.getLatestDialog();
		((EditText) password.findViewById(R.id.auto_pwd)).setText("123456");
		click(password.findViewById(R.id.auto_btn));
		return nextStarted();
	}

	/**
	 * Class name of the next started screen, for tests that only check where a click leads.
	 */
	private static String started() throws Exception {
		return nextStarted().getComponent().getClassName();
	}

	/** The avatar opens the user centre; a picture picked there shows on the mine tab at once; from it the bank card, the settings and logout. */
	@Test
	public void avatarOpensTheUserCentre() throws Exception {
		click(fragment.iv_himg);
		Intent centre = nextStarted();
		assertEquals(UserInfoActivity.class.getName(), centre.getComponent().getClassName());
		UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, centre).setup().get();
		pickAvatar(activity);
		// A 4-pixel-wide bitmap distinguishes the picked picture from any drawable shown earlier.
		waitFor(() -> fragment.iv_himg.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) fragment.iv_himg.getDrawable()).getBitmap().getWidth() == 4);

		click(activity.findViewById(R.id.layout_bank));
		assertEquals(MyBankActivity.class.getName(), started());
		click(activity.findViewById(R.id.layout_to_setting));
		assertEquals(UserInfoSettingActivity.class.getName(), started());

		click(activity.findViewById(R.id.btn_exitlogin));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
		assertEquals(NewLoginActivity.class.getName(), started());
		// After the confirmed logout no user is stored any more.
		assertTrue(UserInfoDao.getInstance(activity).queryUsers().isEmpty());
	}

	/** The settings screen opens and shows the cache size under a comma-decimal locale too. */
	@Test
	public void settingsShowTheCacheSizeUnderACommaDecimalLocale() {
		// The default locale is process-wide, so it is restored in finally and does not leak into
		// later tests.
		Locale old = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			Activity settings = Robolectric.buildActivity(UserInfoSettingActivity.class).setup().get();
			// The dot in "0.0M" shows that the size does not follow the German decimal comma.
			assertEquals("0.0M", ((TextView) settings.findViewById(R.id.tv_hc)).getText().toString());
		} finally {
			Locale.setDefault(old);
		}
	}

	/**
	 * Each row opens its screen directly, without waiting for any load.
	 */
	@Test
	public void recordAndRewardRowsOpenTheirScreens() throws Exception {
		click(fragment.getView().findViewById(R.id.new_mine_invest_record));
		assertEquals(InvestmentRecordActivity.class.getName(), started());
		click(fragment.getView().findViewById(R.id.new_mine_group_record));
		assertEquals(CliamInvesterRecordActivity.class.getName(), started());
		click(fragment.getView().findViewById(R.id.new_mine_coupon));
		assertEquals(NewHdAwardsActivity.class.getName(), started());
	}

	/** the user reloaded once loaded is true, then the row tapped: the screen it opens */
	private Intent tap(int row, Callable<Boolean> loaded) throws Exception {
		fragment.loadUserData(user.sessionId, user.id, false);
		// The click branches on the reloaded user, so the wait is for the field set by the
		// previous form.
		waitFor(loaded);
		click(fragment.getView().findViewById(row));
		return nextStarted();
	}

	/**
	 * Recharge and withdraw go first to the missing depository step: account (after the tip), card, trade password;
	 * each page's form, done once, leads on to the next and then to recharge and withdraw.
	 */
	@Test
	public void rechargeLeadsToTheMissingDepositoryStep() throws Exception {
		// withdraw gets the same tip: 请先开通银行存管账户
		click(fragment.getView().findViewById(R.id.new_mine_withdraw));
		// Withdraw only shows the tip here; the account page is reached through recharge's
		// confirm.
		assertEquals("请先开通银行存管账户", ((TextView) fragment.dialog.findViewById(R.id.tv_text)).getText().toString());
		click(fragment.getView().findViewById(R.id.new_mine_recharge));
		click(fragment.dialog.findViewById(R.id.btn_confirm));
		Intent page = nextStarted();
		assertEquals(HfInvestActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("开通存管账户", page.getStringExtra("title"));
		assertTrue(page.getStringExtra("url").endsWith("phone=13800000000"));
		// returnCode "0" means the posted form was accepted.
		assertEquals("0", submit(page, "realName=张三&idNo=11010119900101123X").getString("returnCode"));

		// With usrCustId set after the account form, recharge now leads to the card page.
		page = tap(R.id.new_mine_recharge, () -> fragment.userInfo.getUsrCustId() != null);
		assertEquals("绑定银行卡", page.getStringExtra("title"));
		submit(page, "cardNo=6222020200001234&bankCode=ICBC");
		// isAuth is set after the card form, so withdraw now leads to the trade password page.
		page = tap(R.id.new_mine_withdraw, () -> fragment.userInfo.getIsAuth() != null);
		assertEquals("修改交易密码", page.getStringExtra("title"));
		submit(page, "password=123456");
		// Once pwdLevel is set every step is done, and each button opens its own screen.
		assertEquals(UserInfoRechargeActivity.class.getName(),
				tap(R.id.new_mine_recharge, () -> fragment.userInfo.getPwdLevel() != null).getComponent().getClassName());
		// Nothing is left to wait for.
		assertEquals(UserInfoWithrawalsActivity.class.getName(), tap(R.id.new_mine_withdraw, () -> true).getComponent().getClassName());
	}
}
