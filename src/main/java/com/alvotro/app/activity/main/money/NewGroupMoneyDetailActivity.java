/*
 * Shows one pool product (团标) and takes the user through investing in it. A pull or the
 * auto-refresh started in onCreate calls checkUserAndInvest. When a session exists, that call zips
 * the product request with the user-info request, so parsePoolBallDetail and parseUserInfo fill
 * the product fields and the balance. A tap on the invest button runs a fixed series of checks in
 * invest. The anti-money-laundering and auto-invest agreement dialog comes before the confirm
 * dialog, and the password dialog feeds requestNewFinanceInvest. Coupon picks travel through the
 * application cache: the coupon page writes them, onActivityResult reads them, and
 * clearCouponSelection wipes them after a successful investment.
 */
package com.alvotro.app.activity.main.money;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.data.SignalCodeDao;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.BorrowDetail;
import com.alvotro.app.entity.PoolBallDetail;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.utils.DialogUtil;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil;
import com.alvotro.apps.PIGApplication;

import java.math.BigDecimal;
import java.util.HashMap;

import butterknife.ButterKnife;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import rx.Observable;

/**
 * 团标详情: shows one pool product and invests in it after the anti-money-laundering agreement, the
 * auto-invest grant and a password check.
 */
public class NewGroupMoneyDetailActivity extends InvestDetailActivity {
	PtrClassicFrameLayout ptrFrame;
	TextView nav_title_tv;
	TextView group_detail_title;
	TextView group_detail_annualRate;
	TextView group_detail_closePeriod;
	TextView group_detail_periodType;
	TextView group_detail_borrowStatus;
	TextView group_detail_totalInvestAmount;
	TextView group_detail_totalLeagueNum;
	EditText claims_et_count;
	TextView all_detail_et_count;
	TextView can_use_youhui;
	TextView all_tv_youhui;
	LinearLayout nav_left;
	Button all_btn_tb;
	TextView all_tv_recharge;
	CheckBox all_cb_xy;
	TextView all_tv_ht;
	LinearLayout all_ll_youhui;
	ImageView all_iv_jsq;
	TextView all_tv_qt;
	TextView all_detail_login;
	TextView nav_right_text;

	// 投资密码框
	AlertDialog dialog;
	EditText dialogEdit;
	TextView dialogTitle;
	/**
	 * Messages sent to this handler from setToken carry a push alias in obj;
	 * TagAliasResultCallback receives the push service's answer.
	 */
	final Handler handler = new GroupAliasHandler(this);
	final TagAliasCallback tagAliasCallback = new TagAliasResultCallback(this);
	SignalCodeDao sessionManager;
	UserInfoDao userManager;
	PoolBallDetail poolBallDetail;
	/**
	 * fxqStateText and autoInvestState come from the user info and decide in invest whether the
	 * agreement dialog is shown first.
	 */
	String returnCode, fxqStateText, autoInvestState, productId;
	// 投资金额与所选的券 (现金券 id/金额, 红利 id/金额, 加息券 id)
	String claimsText = "", xjqText = "", hongLiText = "", jxqText = "", xjqAmountText = "", hongLiAmountText = "";

	public static void start(Context context, String id, String status) {
		Intent intent = new Intent(context, NewGroupMoneyDetailActivity.class);
		intent.putExtra("productId", id);
		intent.putExtra("borrowStatus", status);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_group_detail);
		ButterKnife.bind(this);
		productId = getIntent().getStringExtra("productId");
		sessionManager = SignalCodeDao.getInstance(this);
		userManager = UserInfoDao.getInstance(this);
		readUser(userManager);
		// The login prompt shows only while customerId is blank, that is, before any user has been
		// read.
		all_detail_login.setVisibility(FormatUtil.isBlank(customerId) ? View.VISIBLE : View.GONE);
		ptrFrame.setPtrHandler(new PullRefreshHandler(this));
		// The first load is queued on the frame 100 ms after onCreate rather than run inline.
		ptrFrame.postDelayed(new AutoRefreshTask(this), 100);
	}

	@Override
	protected void onDestroy() {
		// Subscriptions are dropped before ButterKnife unbinds the views, so a late reply cannot
		// write into unbound view fields.
		unsubscribeAll();
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	// 团标详情; 登录时连同用户信息一起
	void checkUserAndInvest(String sessionId, String productId, String customerId, boolean showLoading) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", productId);
		params.put("customerId", customerId);
		params.put("clientType", "ANDROID");
		// The second argument to buildRequestBody is the product id followed by the client type.
		Observable<String> detail = service().postJson("https://app.lending.example/invest/poolBallDetail",
				ApiClient.buildRequestBody(params, productId + "ANDROID"));
		// Without a session only the product detail is requested and HomeSubscriber handles it
		// alone.
		if (FormatUtil.isBlank(sessionId)) {
			addSubscription(detail.compose(ApiClient.<String>createTransformer())
					.subscribe(new HomeSubscriber(this, activity, showLoading)));
		} else {
			// zip emits once both replies have arrived and fails if either fails, so the product
			// and the user info are always shown together.
			addSubscription(Observable.zip(detail, userInfoRequest(), new CreateBlenderFunc(this))
					.compose(ApiClient.createTransformer())
					.subscribe(new BlenderSubscriber(this, activity, showLoading)));
		}
	}

	void parsePoolBallDetail(String home) {
		JSONObject json = JSON.parseObject(home);
		// On any returnCode other than "0", poolBallDetail and the views keep their previous
		// values.
		if (!"0".equals(json.getString("returnCode"))) {
			return;
		}
		poolBallDetail = json.getObject("returnData", PoolBallDetail.class);
		nav_title_tv.setText(poolBallDetail.getBorrowTitle());
		group_detail_title.setText(poolBallDetail.getBorrowTitle());
		group_detail_annualRate.setText(poolBallDetail.getAnnualRate());
		group_detail_closePeriod.setText(poolBallDetail.getClosePeriod());
		// A periodType of "1" means days; every other value, including null, shows months.
		group_detail_periodType.setText("1".equals(poolBallDetail.getPeriodType()) ? "天" : "个月");
		group_detail_totalInvestAmount.setText(poolBallDetail.getTotalInvestAmount());
		group_detail_totalLeagueNum.setText(poolBallDetail.getTotalLeagueNum());
		// 招标中 (2) 且剩余可投不少于 100 时才能投
		boolean open = "2".equals(poolBallDetail.getBorrowStatus())
				&& Double.parseDouble(FormatUtil.removeCommas(poolBallDetail.getResidueInvest())) >= 100;
		group_detail_borrowStatus.setText(open ? "招标中" : "已售罄");
		all_btn_tb.setEnabled(open);
		// A delay of 0 runs DelayedSubmitTask on the UI thread after this parse has returned, not
		// inside it.
		ptrFrame.postDelayed(new DelayedSubmitTask(this), 0);
	}

	void parseUserInfo(String banner) {
		JSONObject json = JSON.parseObject(banner);
		if (!"0".equals(json.getString("returnCode"))) {
			return;
		}
		userInfo = json.getObject("returnData", UserInfo.class);
		fxqStateText = userInfo.getFxqstate();
		autoInvestState = userInfo.getAutoInvestState();
		all_detail_et_count.setText(userInfo.getUsableSum());
	}

	// 可用的现金券
	void requestInvestPage(String customerId, String borrowWay, String days, String amount) {
		// RecordSubscriber passes the reply on to runAsSu.
		postInvestPage(customerId, borrowWay, days, amount, new RecordSubscriber(this, activity, false));
	}

	// investPage 的回复: 可用券数
	void runAsSu(String result) {
		// readVouchers turns the investPage reply into the text for the count of usable coupons.
		can_use_youhui.setText(readVouchers(result));
	}

	// 协议页
	void isSuCommandSuccessful(String url) {
		// The web dialog also receives the agreement checkbox.
		DialogUtil.showWebDialog(url, activity, all_cb_xy);
	}

	void click(View view) {
		switch (view.getId()) {
			case R.id.nav_left:
				finish();
				break;
			case R.id.all_detail_login:
				NewLoginActivity.start(activity);
				break;
			case R.id.all_tv_ht:
				isSuCommandSuccessful("https://app.lending.example/user/serviceContract?atype=2&ptype=3");
				break;
			case R.id.all_iv_jsq:
				CalculatorActivity.start(activity);
				break;
			case R.id.nav_right_text:
				if (poolBallDetail != null) {
					GroupProjectDetailsActivity.start(activity, poolBallDetail);
				}
				break;
			case R.id.all_tv_qt:
				// 全投: 余额与剩余可投中较小的
				if (userInfo != null && poolBallDetail != null) {
					// allIn gets the remaining investable amount with commas stripped, for example
					// "5,000" becomes 5000. It runs only after both the product and the user info
					// have loaded.
					claims_et_count.setText(allIn(new BigDecimal(FormatUtil.removeCommas(poolBallDetail.getResidueInvest()))));
				}
				break;
			case R.id.all_tv_recharge:
				// GroupRechargeListener is invoked directly only when readyToRecharge returns
				// true.
				if (readyToRecharge(new GroupMoneyDetailSubscriber(this, activity, true), new DetailSubscriber(this, activity, true))) {
					new GroupRechargeListener(this).onClick(view);
				}
				break;
			case R.id.all_ll_youhui:
				if (FormatUtil.isBlank(customerId)) {
					NewLoginActivity.start(activity);
				} else if (poolBallDetail != null) {
					// 选券页按散标的字段读期限和可用的券
					BorrowDetail borrow = new BorrowDetail();
					borrow.setBorrowWay("1");
					borrow.setDeadline(poolBallDetail.getClosePeriod());
					borrow.setIsDayThe(poolBallDetail.getPeriodType());
					borrow.setVoucherUsed(poolBallDetail.getVoucherUsed());
					borrow.setBonusUsed(poolBallDetail.getBonusUsed());
					borrow.setAddUsed(poolBallDetail.getAddInterestUsed());
					chooseCoupons(borrow, true, claims_et_count.getText().toString(), poolBallDetail.getPoolBallType());
				}
				break;
			case R.id.all_btn_tb:
				invest();
				break;
			default:
				break;
		}
	}

	/**
	 * The checks run in order: inherited readiness, amount, agreement checkbox, agreement and
	 * grant state, and finally confirmation. The first one that fails stops the investment.
	 */
	private void invest() {
		if (!readyToInvest(poolBallDetail, new GroupMoneyDetailSubscriber(this, activity, true))) {
			return;
		}
		// The entered amount is kept in claimsText before the checks.
		claimsText = claims_et_count.getText().toString();
		if (!checkAmount(claimsText, poolBallDetail.getMinTenderedSum(),
				new BigDecimal(FormatUtil.removeCommas(poolBallDetail.getResidueInvest())))) {
			return;
		}
		if (!all_cb_xy.isChecked()) {
			ToastUtil.showToast(activity, "请先阅读并同意团标协议");
			return;
		}
		// The dialog appears unless fxq is "1" and autoInvest is not "0". For example, fxq "1"
		// with autoInvest null goes on to confirmation, while fxq "0" always shows the dialog.
		if (!"1".equals(fxqStateText) || "0".equals(autoInvestState)) {
			showAgreementDialog();
			return;
		}
		DialogUtil.showActionDialog(activity, "确认投资" + claimsText + "元?", new GroupActionListener(this));
	}

	// 反洗钱协议与自动投标授权, 确认后由 GroupConfirmListener 提交
	private void showAgreementDialog() {
		AlertDialog agreement = new AlertDialog.Builder(activity).create();
		agreement.show();
		// The layout is set after show(), because the dialog puts its own layout in place when it
		// is first shown and would replace one set earlier.
		agreement.getWindow().setContentView(R.layout.mytextdialog2);
		((TextView) agreement.getWindow().findViewById(R.id.tv_text)).setText(R.string.group_agreement);
		Button cancel = (Button) agreement.getWindow().findViewById(R.id.btn_cancel);
		Button confirm = (Button) agreement.getWindow().findViewById(R.id.btn_confirm);
		cancel.setText("取消");
		confirm.setText("同意");
		cancel.setOnClickListener(new GroupDialogDismissListener(this, agreement));
		// The confirm listener receives the product id and this dialog, so it can dismiss the
		// dialog and go on to confirmGroup or confirmAutoInvest.
		confirm.setOnClickListener(new GroupConfirmListener(this, productId, agreement));
	}

	// 同意反洗钱协议
	void confirmGroup(String id) {
		// RevokeAgreementSubscriber handles the server's reply to the agreement.
		agreeFxq(new RevokeAgreementSubscriber(this, activity, true));
	}

	// 自动投标授权: 存管的授权页
	void confirmAutoInvest(String id) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("productId", id);
		// Unlike the invest request, this post passes an empty string as its third argument.
		post("https://app.lending.example/user/autoInvestGrant", params, "", new StateSubscriber(this, activity, true));
	}

	void handleGrantResponse(String s) {
		JSONObject json = JSON.parseObject(s);
		if ("0".equals(json.getString("returnCode"))) {
			// On success the reply is handed to openDepository, which opens the grant page; on
			// failure the server's returnMsg is shown as a toast.
			openDepository(json, "自动投标授权");
		} else {
			ToastUtil.showToast(activity, json.getString("returnMsg"));
		}
	}

	void showPasswordDialog() {
		dialog = new AlertDialog.Builder(activity).create();
		// The dialog can't be dismissed by touching outside it; the close button is the way out.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnShowListener(new ShowKeyboardListener(this));
		dialog.show();
		// Clearing these two flags lets the password EditText take focus and bring up the soft
		// keyboard inside the custom layout.
		dialog.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		dialog.getWindow().setContentView(R.layout.tip_group);
		dialogTitle = (TextView) dialog.getWindow().findViewById(R.id.group_tv_dis);
		dialogEdit = (EditText) dialog.getWindow().findViewById(R.id.group_enter_passpord);
		dialog.getWindow().findViewById(R.id.group_commit).setOnClickListener(new SubmitClickListener(this));
		dialog.getWindow().findViewById(R.id.group_close).setOnClickListener(new DismissClickListener(this));
	}

	void requestNewFinanceInvest(String sessionId, String productId, String investAmt, String voucherIds, String bonusIds, String interestIds) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("productId", productId);
		params.put("investAmt", investAmt);
		params.put("voucherIds", voucherIds);
		params.put("bonusIds", bonusIds);
		params.put("interestIds", interestIds);
		// The third argument is the session id followed by the product id.
		post("https://app.lending.example/invest/newFinanceInvest", params, sessionId + productId,
				new ResponseSubscriber(this, activity, true));
	}

	// 投资成功: 提示, 可去成功页; 重新加载余额与剩余可投
	void handleInvestResult(String result) {
		// "查看" opens the success page through InvestSuccessClickListener. The coupons just spent
		// are cleared, and the product and balance reload without a loading indicator.
		DialogUtil.showTitledDialog(activity, "查看", "投资成功", View.GONE, new InvestSuccessClickListener(this));
		clearCouponSelection();
		checkUserAndInvest(sessionId, productId, customerId, false);
	}

	// 推送别名, "" 表示清掉
	void setToken(String alias) {
		// The alias goes out as message 1000 on the handler. Push is resumed if it had been
		// stopped.
		handler.sendMessage(handler.obtainMessage(1000, alias));
		if (JPushInterface.isPushStopped(getApplicationContext())) {
			JPushInterface.resumePush(getApplicationContext());
		}
	}

	void openBankOpenPage(String s) {
		openDepositoryIfOk(s, "开通存管账户");
	}

	void openBankAccountPage(String record) {
		openDepositoryIfOk(record, "绑定银行卡");
	}

	// 清掉所选的券 (也清掉选券页留在应用缓存里的)
	void clearCouponSelection() {
		// claimsText is not reset here, so the entered amount stays in place.
		xjqText = hongLiText = jxqText = xjqAmountText = hongLiAmountText = "";
		// Removing all seven keys stops a later onActivityResult or coupon page from reading picks
		// that have already been spent.
		for (String key : new String[]{"TO_HONGLILIST", "TO_XJQLILIST", "TO_HONGLILIST_JE", "TO_JXQLIST_JE",
				"TO_JXQLIST", "TO_XJQLIST", "TO_XJQ_MINREQINVAMT"}) {
			PIGApplication.getInstance().removeCache(key);
		}
		all_tv_youhui.setText("");
	}

	// 选券回来: UserCouponActivity 把所选放在应用缓存里
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 1 with RESULT_OK is read; a cancel keeps the previous selection.
		if (requestCode != 1 || resultCode != RESULT_OK) {
			return;
		}
		// TO_XJQLILIST holds the cash-coupon ids and TO_XJQLIST their amounts, matching the field
		// comment.
		xjqText = cached("TO_XJQLILIST");
		xjqAmountText = cached("TO_XJQLIST");
		hongLiText = cached("TO_HONGLILIST");
		hongLiAmountText = cached("TO_HONGLILIST_JE");
		jxqText = cached("TO_JXQLIST");
		all_tv_youhui.setText(chosenCoupon());
	}
}
