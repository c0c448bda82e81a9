/*
 * Shows one loan (散标) and sends an investment in it. loadData posts the detail request and, with a
 * session, the user-info request. parseBorrowDetail fills the views and sets deadlineDays;
 * parseUserInfo sets the balance and fxqState. Editing the amount recomputes the expected income
 * and schedules loadTask 500 ms later, and each further edit moves that schedule back. invest
 * checks the entry, then either shows the anti-money-laundering dialog (whose confirm path is
 * requestAgreeRecord) or calls submitInvest. Coupon ids come back through the application cache in
 * onActivityResult.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.activity.userinfo.UserInfoRechargeActivity;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiSubscriber;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.BorrowDetail;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.utils.DialogUtil;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;

import butterknife.ButterKnife;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 散标详情: shows one loan, takes the amount and the coupons, and sends the investment; the
 * depository pages (account, card, invest) open with the url and post data the server returns.
 */
public class NewMoneyDetailActivity extends InvestDetailActivity {
	RelativeLayout credit_rl_ewai;
	ProgressBar pb_jd;
	RelativeLayout rl_new_money_touzifanxian;
	LinearLayout ll;
	Button all_btn_tb;
	TextView credit_xe;
	TextView credit_touzi_fanxian;
	TextView all_tv_recharge;
	TextView credit_tv_dqsy;
	CheckBox all_cb_xy;
	TextView credit_is_need_tv;
	ImageView all_iv_choose_youhui;
	TextView all_detail_et_count;
	TextView credit_edu_money;
	PtrClassicFrameLayout ptrFrame;
	LinearLayout all_nll;
	TextView all_detail_login;
	TextView all_tv_qt;
	TextView credit_progress;
	EditText claims_et_count;
	LinearLayout all_ll_youhui;
	ScrollView sv;
	TextView nav_title_tv;
	TextView all_title;
	TextView all_dayOrMh_count;
	TextView new_main_dw_prize;
	TextView new_main_mb_prize;
	LinearLayout nav_left;
	TextView credit_style;
	TextView credit_tv_anb;
	TextView credit_sign;
	TextView all_tv_youhui;
	TextView new_main_m;
	TextView all_tian_or_month;
	TextView nav_right_text;
	TextView credit_tv_ewsy;
	RelativeLayout credit_rl;
	TextView credit_qt;
	TextView credit_wanbang;
	TextView claims_denge_benxi;
	TextView credit_edu;
	TextView credit_progress_can_tou;
	ImageView iv_new_money_detail;
	TextView can_use_youhui;
	TextView new_main_danOr_luck;
	ImageView all_iv_jsq;
	TextView new_main_d;
	RelativeLayout credit_rl_per;
	TextView all_tv_ht;
	TextView credir_is_need;
	TextView credit_tv_xsb_vip;
	TextView credit_vip;

	AlertDialog protocolDialog;
	BorrowDetail borrowDetail;
	String borrowId, borrowWay, businessType, totalNum;
	String investAmount = "", voucherIds = "", interestIds = "", bonusIds = "";
	/**
	 * Holds the term in days for the income calculation. It stays "0" until a detail has been
	 * parsed.
	 */
	String deadlineDays = "0";
	// 反洗钱协议: "1" 已同意
	String fxqState;
	/**
	 * This handler is created with the activity on the main thread, so loadTask runs there.
	 */
	private final Handler handler = new Handler();
	/**
	 * This one task instance is posted and removed in onTextChanged, so at most one is ever
	 * pending.
	 */
	private DelayedLoadTask loadTask;

	public static void launch(Context context, String id, String borrowWay, String businessType) {
		Intent intent = new Intent(context, NewMoneyDetailActivity.class);
		intent.putExtra("borrowId", id);
		intent.putExtra("borrowWay", borrowWay);
		intent.putExtra("businessType", businessType);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_money_detail);
		ButterKnife.bind(this);
		borrowId = getIntent().getStringExtra("borrowId");
		borrowWay = getIntent().getStringExtra("borrowWay");
		businessType = getIntent().getStringExtra("businessType");
		readUser(UserInfoDao.getInstance(this));
		all_detail_login.setVisibility(FormatUtil.isBlank(customerId) ? View.VISIBLE : View.GONE);
		loadTask = new DelayedLoadTask(this);
		// A pull runs the same loadData as the first load, which starts at once at the end of
		// onCreate.
		ptrFrame.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				loadData();
			}
		});
		loadData();
	}

	@Override
	protected void onDestroy() {
		// The pending debounce task is removed so it can't run after the activity is gone.
		handler.removeCallbacks(loadTask);
		unsubscribeAll();
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	// 标的详情, 登录时连同用户信息
	void loadData() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("borrowId", borrowId);
		params.put("borrowWay", borrowWay);
		params.put("businessType", businessType);
		params.put("customerId", customerId);
		// refreshComplete is called on both success and error, so the pull spinner stops either
		// way.
		post("https://app.lending.example/invest/borrowDetail", params, borrowId,
				new ApiSubscriber<String>(activity, false) {
					@Override
					public void _onNext(String s) {
						ptrFrame.refreshComplete();
						parseBorrowDetail(s);
					}

					@Override
					public void _onError(Throwable e) {
						ptrFrame.refreshComplete();
					}
				});
		// The user info is requested only when a session id exists.
		if (!FormatUtil.isBlank(sessionId)) {
			addSubscription(userInfoRequest().compose(ApiClient.<String>createTransformer()).subscribe(new ApiSubscriber<String>(activity, false) {
						@Override
						public void _onNext(String s) {
							parseUserInfo(s);
						}
					}));
		}
	}

	void parseBorrowDetail(String s) {
		JSONObject json = JSON.parseObject(s);
		if (!"0".equals(json.getString("returnCode"))) {
			return;
		}
		JSONObject data = json.getJSONObject("returnData");
		borrowDetail = data.toJavaObject(BorrowDetail.class);
		// totalNum is read from the raw returnData rather than from the entity, and is later
		// passed to ProjectDetailsActivity.
		totalNum = data.getString("totalNum");
		nav_title_tv.setText(borrowDetail.getBorrowTitle());
		all_title.setText(borrowDetail.getBorrowTitle());
		credit_sign.setText(borrowDetail.getAnnualRate());
		all_dayOrMh_count.setText(borrowDetail.getDeadline());
		if ("1".equals(borrowDetail.getIsDayThe())) {
			all_tian_or_month.setText("天");
			deadlineDays = borrowDetail.getDeadline();
		} else {
			all_tian_or_month.setText("个月");
			// A term in months becomes days at 30 per month, for example "3" becomes "90".
			deadlineDays = String.valueOf(Integer.parseInt(borrowDetail.getDeadline()) * 30);
		}
		credit_edu.setText(borrowDetail.getBorrowAmt());
		credit_progress_can_tou.setText(remaining().toPlainString());
		credit_qt.setText(borrowDetail.getMinTenderedSum());
		credit_style.setText(borrowDetail.getPaymentMode());
		// Progress is shown only when schedules is non-blank. The cast drops the fraction, so
		// "66.7" sets the bar to 66.
		if (!FormatUtil.isBlank(borrowDetail.getSchedules())) {
			credit_progress.setText(borrowDetail.getSchedules() + "%");
			pb_jd.setProgress((int) Double.parseDouble(borrowDetail.getSchedules()));
		}
		// 只有招标中 (2) 可以投
		boolean open = "2".equals(borrowDetail.getBorrowStatus());
		all_btn_tb.setEnabled(open);
		all_btn_tb.setText(open ? "立即投资" : "已满标");
	}

	void parseUserInfo(String s) {
		JSONObject json = JSON.parseObject(s);
		if (!"0".equals(json.getString("returnCode"))) {
			return;
		}
		userInfo = json.getObject("returnData", UserInfo.class);
		fxqState = userInfo.getFxqstate();
		all_detail_et_count.setText(userInfo.getUsableSum());
	}

	// 剩余可投 = 借款总额 - 已投
	private BigDecimal remaining() {
		return new BigDecimal(FormatUtil.removeCommas(borrowDetail.getBorrowAmt()))
				.subtract(new BigDecimal(FormatUtil.isBlank(borrowDetail.getInvestAmt()) ? "0"
						: FormatUtil.removeCommas(borrowDetail.getInvestAmt())));
	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.nav_left:
				finish();
				break;
			case R.id.all_detail_login:
				NewLoginActivity.start(activity);
				break;
			case R.id.all_tv_qt:
				// 全投: 余额与剩余可投中较小的
				if (userInfo != null && borrowDetail != null) {
					// allIn runs only after both the loan and the user info have loaded.
					claims_et_count.setText(allIn(remaining()));
				}
				break;
			case R.id.all_tv_recharge:
				if (readyToRecharge(new ValueSubscriber(this, activity, true), new FetchSubscriber(this, activity, true))) {
					UserInfoRechargeActivity.open(activity, userInfo);
				}
				break;
			case R.id.all_ll_youhui:
				if (FormatUtil.isBlank(customerId)) {
					NewLoginActivity.start(activity);
				} else if (borrowDetail != null) {
					// The loan entity goes to the coupon page as it is, with false and no pool
					// type, unlike the pool screen.
					chooseCoupons(borrowDetail, false, claims_et_count.getText().toString(), null);
				}
				break;
			case R.id.all_iv_jsq:
				CalculatorActivity.start(activity);
				break;
			case R.id.nav_right_text:
				if (borrowDetail != null) {
					ProjectDetailsActivity.start(activity, totalNum, borrowDetail);
				}
				break;
			case R.id.all_tv_ht:
				DialogUtil.showWebDialog("https://app.lending.example/user/serviceContract?atype=2&ptype=2", activity, all_cb_xy);
				break;
			case R.id.rl_new_money_touzifanxian:
				// 投资返现说明: 点一下显示, 再点收起
				credit_touzi_fanxian.setVisibility(credit_touzi_fanxian.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				break;
			case R.id.all_btn_tb:
				invest();
				break;
			default:
				break;
		}
	}

	/**
	 * The same order as the pool screen applies, but once fxqState is "1" the investment is
	 * submitted with no confirm dialog.
	 */
	private void invest() {
		if (!readyToInvest(borrowDetail, new ValueSubscriber(this, activity, true))) {
			return;
		}
		investAmount = claims_et_count.getText().toString();
		if (!checkAmount(investAmount, borrowDetail.getMinTenderedSum(), remaining())) {
			return;
		}
		if (!all_cb_xy.isChecked()) {
			ToastUtil.showToast(activity, "请先阅读并同意借款协议");
			return;
		}
		if (!"1".equals(fxqState)) {
			// 先同意反洗钱协议, PopupConfirmListener 记录后再投
			showProtocolDialog();
			return;
		}
		// The arguments follow submitInvest's order: vouchers, interest, then bonus.
		submitInvest(sessionId, borrowId, investAmount, voucherIds, interestIds, bonusIds);
	}

	private void showProtocolDialog() {
		protocolDialog = new AlertDialog.Builder(activity).create();
		protocolDialog.show();
		// The layout is set after show(), for the same reason as in the pool screen's agreement
		// dialog.
		protocolDialog.getWindow().setContentView(R.layout.mytextdialog2);
		((TextView) protocolDialog.getWindow().findViewById(R.id.tv_text)).setText(R.string.fxq_protocol);
		Button cancel = (Button) protocolDialog.getWindow().findViewById(R.id.btn_cancel);
		Button confirm = (Button) protocolDialog.getWindow().findViewById(R.id.btn_confirm);
		cancel.setText("取消");
		confirm.setText("同意");
		cancel.setOnClickListener(new PopupDismissListener(this));
		confirm.setOnClickListener(new PopupConfirmListener(this));
	}

	/**
	 * The input is limited first and the text stored even before the loan has loaded. Income and
	 * coupon reloads need borrowDetail.
	 */
	public void onTextChanged(CharSequence s) {
		FormatUtil.limitDecimalInput(s, claims_et_count);
		investAmount = s.toString();
		if (borrowDetail == null) {
			return;
		}
		// income uses the annual rate and deadlineDays, so a monthly loan is priced on months × 30
		// days.
		credit_tv_dqsy.setText(income(investAmount, borrowDetail.getAnnualRate(), deadlineDays));
		// 金额变了, 稍后重查可用的券
		handler.removeCallbacks(loadTask);
		handler.postDelayed(loadTask, 500);
	}

	// 可用的现金券
	void requestInvestPage(String customerId, String borrowWay, String days, String amount) {
		postInvestPage(customerId, borrowWay, days, amount, new ApiSubscriber<String>(activity, false) {
			@Override
			public void _onNext(String s) {
				// readVouchers turns the reply into the text for the count of usable coupons.
				can_use_youhui.setText(readVouchers(s));
			}
		});
	}

	// 记录已同意反洗钱协议, ConfirmSubscriber 接着投资
	void requestAgreeRecord(String customerId) {
		// ConfirmSubscriber handles the reply to the agreement record.
		agreeFxq(new ConfirmSubscriber(this, activity, true));
	}

	void submitInvest(String sessionId, String borrowId, String investAmt, String voucherIds, String interestIds, String bonusIds) {
		// The button is disabled before the request goes out, so a second tap can't send the same
		// investment again while it is pending.
		all_btn_tb.setEnabled(false);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("borrowId", borrowId);
		params.put("investAmt", investAmt);
		params.put("voucherIds", voucherIds);
		params.put("interestIds", interestIds);
		params.put("bonusIds", bonusIds);
		// The third argument is the session id followed by the loan id.
		post("https://app.lending.example/invest/invest", params, sessionId + borrowId, new InvestSubscriber(this, activity, true));
	}

	void openDepositoryPage(JSONObject investJson) {
		openDepository(investJson, "投资");
	}

	void openBankAccountOpen(String s) {
		openDepositoryIfOk(s, "开通存管账户");
	}

	void openBankCardBind(String s) {
		openDepositoryIfOk(s, "绑定银行卡");
	}

	void openChangePasswordPage(String s) {
		// This reply is parsed and passed straight to openDepository, while the account and card
		// pages go through openDepositoryIfOk.
		openDepository(JSON.parseObject(s), "修改交易密码");
	}

	// 选券回来: UserCouponActivity 把所选放在应用缓存里
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 1 || resultCode != RESULT_OK) {
			return;
		}
		// Only ids are read here; the pool screen also reads the coupon amounts.
		voucherIds = cached("TO_XJQLILIST");
		bonusIds = cached("TO_HONGLILIST");
		interestIds = cached("TO_JXQLIST");
		all_tv_youhui.setText(chosenCoupon());
	}
}
