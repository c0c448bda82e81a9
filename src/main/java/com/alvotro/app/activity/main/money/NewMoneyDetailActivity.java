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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.activity.HfInvestActivity;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.activity.userinfo.UserInfoRechargeActivity;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.api.ApiSubscriber;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.BorrowDetail;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.utils.DialogUtil;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil;
import com.alvotro.apps.PIGApplication;

import java.math.BigDecimal;
import java.util.HashMap;

import butterknife.ButterKnife;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import rx.Observable;

/**
 * 散标详情: shows one loan, takes the amount and the coupons, and sends the investment; the
 * depository pages (account, card, invest) open with the url and post data the server returns.
 */
public class NewMoneyDetailActivity extends BaseActivity {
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
	UserInfo userInfo;
	String sessionId, customerId, borrowId, borrowWay, businessType, totalNum;
	String investAmount = "", voucherIds = "", interestIds = "", bonusIds = "";
	String deadlineDays = "0";
	// 反洗钱协议: "1" 已同意
	String fxqState;
	private final Handler handler = new Handler();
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
		UserInfoDao userInfoDao = UserInfoDao.getInstance(this);
		if (userInfoDao.queryUsers().size() > 0) {
			customerId = userInfoDao.queryUsers().get(0).getId();
			sessionId = userInfoDao.queryUsers().get(0).getSessionId();
		}
		all_detail_login.setVisibility(FormatUtil.isBlank(customerId) ? View.VISIBLE : View.GONE);
		loadTask = new DelayedLoadTask(this);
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
		handler.removeCallbacks(loadTask);
		unsubscribeAll();
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	private ApiService service() {
		return ApiClient.getInstance().createService(ApiService.class);
	}

	// 标的详情, 登录时连同用户信息
	void loadData() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("borrowId", borrowId);
		params.put("borrowWay", borrowWay);
		params.put("businessType", businessType);
		params.put("customerId", customerId);
		params.put("clientType", "ANDROID");
		addSubscription(service().postJson("https://app.lending.example/invest/borrowDetail",
				ApiClient.buildRequestBody(params, borrowId + "ANDROID"))
				.compose(ApiClient.<String>createTransformer())
				.subscribe(new ApiSubscriber<String>(activity, false) {
					@Override
					public void _onNext(String s) {
						ptrFrame.refreshComplete();
						parseBorrowDetail(s);
					}

					@Override
					public void _onError(Throwable e) {
						ptrFrame.refreshComplete();
					}
				}));
		if (!FormatUtil.isBlank(sessionId)) {
			HashMap<String, String> userParams = new HashMap<String, String>();
			userParams.put("sessionId", sessionId);
			userParams.put("clientType", "ANDROID");
			addSubscription(service().postJson("https://app.lending.example/user/userInfo",
					ApiClient.buildRequestBody(userParams, "ANDROID"))
					.compose(ApiClient.<String>createTransformer())
					.subscribe(new ApiSubscriber<String>(activity, false) {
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
			deadlineDays = String.valueOf(Integer.parseInt(borrowDetail.getDeadline()) * 30);
		}
		credit_edu.setText(borrowDetail.getBorrowAmt());
		credit_progress_can_tou.setText(remaining().toPlainString());
		credit_qt.setText(borrowDetail.getMinTenderedSum());
		credit_style.setText(borrowDetail.getPaymentMode());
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
					BigDecimal usable = new BigDecimal(FormatUtil.removeCommas(userInfo.getUsableSum()));
					claims_et_count.setText(usable.min(remaining()).setScale(0, BigDecimal.ROUND_DOWN).toPlainString());
				}
				break;
			case R.id.all_tv_recharge:
				if (FormatUtil.isBlank(customerId)) {
					NewLoginActivity.start(activity);
				} else if (userInfo != null && FormatUtil.isBlank(userInfo.getUsrCustId())) {
					requestDepository("https://app.lending.example/hf/userRegister", new ValueSubscriber(this, activity, true));
				} else if (userInfo != null && !"1".equals(userInfo.getIsAuth())) {
					requestDepository("https://app.lending.example/hf/userBindCard", new FetchSubscriber(this, activity, true));
				} else if (userInfo != null) {
					UserInfoRechargeActivity.open(activity, userInfo);
				}
				break;
			case R.id.all_ll_youhui:
				if (FormatUtil.isBlank(customerId)) {
					NewLoginActivity.start(activity);
				} else if (borrowDetail != null) {
					Intent intent = new Intent(activity, UserCouponActivity.class);
					intent.putExtra("isgroup", false);
					intent.putExtra("to_borrow", borrowDetail);
					intent.putExtra("to_inputje", claims_et_count.getText().toString());
					startActivityForResult(intent, 1);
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

	private void invest() {
		if (FormatUtil.isBlank(customerId)) {
			NewLoginActivity.start(activity);
			return;
		}
		if (borrowDetail == null || userInfo == null) {
			return;
		}
		if (FormatUtil.isBlank(userInfo.getUsrCustId())) {
			requestDepository("https://app.lending.example/hf/userRegister", new ValueSubscriber(this, activity, true));
			return;
		}
		investAmount = claims_et_count.getText().toString();
		if (FormatUtil.isBlank(investAmount)) {
			ToastUtil.showToast(activity, "请输入投资金额");
			return;
		}
		BigDecimal amount = new BigDecimal(investAmount);
		if (!FormatUtil.isBlank(borrowDetail.getMinTenderedSum())
				&& amount.compareTo(new BigDecimal(FormatUtil.removeCommas(borrowDetail.getMinTenderedSum()))) < 0) {
			ToastUtil.showToast(activity, "投资金额不能低于起投金额" + borrowDetail.getMinTenderedSum() + "元");
			return;
		}
		if (amount.compareTo(remaining()) > 0) {
			ToastUtil.showToast(activity, "投资金额不能超过剩余可投金额");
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
		submitInvest(sessionId, borrowId, investAmount, voucherIds, interestIds, bonusIds);
	}

	private void showProtocolDialog() {
		protocolDialog = new AlertDialog.Builder(activity).create();
		protocolDialog.show();
		protocolDialog.getWindow().setContentView(R.layout.mytextdialog2);
		((TextView) protocolDialog.getWindow().findViewById(R.id.tv_text)).setText(R.string.fxq_protocol);
		Button cancel = (Button) protocolDialog.getWindow().findViewById(R.id.btn_cancel);
		Button confirm = (Button) protocolDialog.getWindow().findViewById(R.id.btn_confirm);
		cancel.setText("取消");
		confirm.setText("同意");
		cancel.setOnClickListener(new PopupDismissListener(this));
		confirm.setOnClickListener(new PopupConfirmListener(this));
	}

	public void onTextChanged(CharSequence s) {
		FormatUtil.limitDecimalInput(s, claims_et_count);
		investAmount = s.toString();
		if (borrowDetail == null) {
			return;
		}
		// 到期收益 = 金额 × 年利率 × 天数 / 360
		if (FormatUtil.isBlank(investAmount) || investAmount.endsWith(".")) {
			credit_tv_dqsy.setText("0.00");
		} else {
			BigDecimal income = new BigDecimal(investAmount).multiply(new BigDecimal(borrowDetail.getAnnualRate()))
					.multiply(new BigDecimal(deadlineDays)).divide(new BigDecimal(36000), 2, BigDecimal.ROUND_DOWN);
			credit_tv_dqsy.setText(income.toPlainString());
		}
		// 金额变了, 稍后重查可用的券
		handler.removeCallbacks(loadTask);
		handler.postDelayed(loadTask, 500);
	}

	// 可用的现金券
	void requestInvestPage(String customerId, String borrowWay, String days, String amount) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("customerId", customerId);
		params.put("days", days);
		params.put("borrowWay", borrowWay);
		params.put("amountDouble", amount);
		params.put("clientType", "ANDROID");
		addSubscription(service().postJson("https://app.lending.example/invest/investPage",
				ApiClient.buildRequestBody(params, customerId + "ANDROID"))
				.compose(ApiClient.<String>createTransformer())
				.subscribe(new ApiSubscriber<String>(activity, false) {
					@Override
					public void _onNext(String s) {
						JSONObject json = JSON.parseObject(s);
						JSONObject data = json.getJSONObject("returnData");
						JSONArray vouchers = data == null ? null : data.getJSONArray("voucherList");
						int count = vouchers == null ? 0 : vouchers.size();
						can_use_youhui.setText(count + "张可用");
					}
				}));
	}

	// 记录已同意反洗钱协议, ConfirmSubscriber 接着投资
	void requestAgreeRecord(String customerId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("customerId", customerId);
		params.put("clientType", "ANDROID");
		addSubscription(service().postJson("https://app.lending.example/user/agreeFxq",
				ApiClient.buildRequestBody(params, customerId + "ANDROID"))
				.compose(ApiClient.<String>createTransformer())
				.subscribe(new ConfirmSubscriber(this, activity, true)));
	}

	void submitInvest(String sessionId, String borrowId, String investAmt, String voucherIds, String interestIds, String bonusIds) {
		all_btn_tb.setEnabled(false);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("borrowId", borrowId);
		params.put("investAmt", investAmt);
		params.put("voucherIds", voucherIds);
		params.put("interestIds", interestIds);
		params.put("bonusIds", bonusIds);
		params.put("clientType", "ANDROID");
		Observable<String> invest = service().postJson("https://app.lending.example/invest/invest",
				ApiClient.buildRequestBody(params, sessionId + borrowId + "ANDROID"));
		addSubscription(invest.compose(ApiClient.<String>createTransformer())
				.subscribe(new InvestSubscriber(this, activity, true)));
	}

	private void requestDepository(String url, ApiSubscriber<String> subscriber) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("customerId", customerId);
		params.put("clientType", "ANDROID");
		addSubscription(service().postJson(url, ApiClient.buildRequestBody(params, customerId + "ANDROID"))
				.compose(ApiClient.<String>createTransformer()).subscribe(subscriber));
	}

	// 存管页: returnData 的 url 与 postData
	private void openDepository(JSONObject json, String title) {
		JSONObject data = json.getJSONObject("returnData");
		HfInvestActivity.start(activity, data.getString("url"), data.getString("postData"), title);
	}

	void openDepositoryPage(JSONObject investJson) {
		openDepository(investJson, "投资");
	}

	void openBankAccountOpen(String s) {
		JSONObject json = JSON.parseObject(s);
		if ("0".equals(json.getString("returnCode"))) {
			openDepository(json, "开通存管账户");
		}
	}

	void openBankCardBind(String s) {
		JSONObject json = JSON.parseObject(s);
		if ("0".equals(json.getString("returnCode"))) {
			openDepository(json, "绑定银行卡");
		}
	}

	void openChangePasswordPage(String s) {
		openDepository(JSON.parseObject(s), "修改交易密码");
	}

	// 选券回来: UserCouponActivity 把所选放在应用缓存里
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 1 || resultCode != RESULT_OK) {
			return;
		}
		voucherIds = cached("TO_XJQLILIST");
		bonusIds = cached("TO_HONGLILIST");
		interestIds = cached("TO_JXQLIST");
		if (!FormatUtil.isBlank(voucherIds)) {
			all_tv_youhui.setText(cached("TO_XJQLIST") + "元现金券");
		} else if (!FormatUtil.isBlank(bonusIds)) {
			all_tv_youhui.setText(cached("TO_HONGLILIST_JE") + "元红利");
		} else if (!FormatUtil.isBlank(interestIds)) {
			all_tv_youhui.setText(cached("TO_JXQLIST_JE") + "%加息券");
		} else {
			all_tv_youhui.setText("");
		}
	}

	private static String cached(String key) {
		Object value = PIGApplication.getInstance().getValue(key);
		return value == null ? "" : value.toString();
	}
}
