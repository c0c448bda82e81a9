/*
 * Detail screen for a transferred claim. onCreate binds the views and posts the first refresh;
 * loadData then zips the claim detail with the user info request, or with an empty string when
 * signed out. parseTotal reads the claim reply and runAsSu reads the user reply. parseTotal fills
 * the views, allows buying only for status "1" and restarts the countdown. A purchase first passes
 * invest's checks, then a dialog that either sends the user to recharge or calls
 * handleDialogConfirm.
 */
package com.alvotro.app.activity.main.money;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.ClaimDetails;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.LogUtils;
import com.alvotro.app.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import rx.Observable;

/**
 * 债权转让详情: shows one transferred claim with its countdown and buys it; the purchase continues on
 * the depository page.
 */
public class NewClaimsDetalsActivity extends InvestDetailActivity implements View.OnClickListener {
	PtrClassicFrameLayout ptrFrame;
	TextView claims_tv_time;
	private TextView titleText, aprText, amountText, residualText, repaymentText, minText, balanceText;
	private TextView payText, incomeText, loginText;
	private EditText amountInput;
	private Button investButton;
	/**
	 * Holds the open confirmation dialog. invest sets it and handleItemClick dismisses it, so it
	 * must be set before handleItemClick runs.
	 */
	AlertDialog dialog;
	ClaimDetails claimDetails;
	/**
	 * Set by handleDialogConfirm to the amount being bought.
	 */
	String amountValue;
	private String claimId, totalNum;
	/**
	 * At most one timer runs: parseTotal cancels the old one before starting a new one, and
	 * onDestroy cancels it too.
	 */
	private ClaimsCountdownTimer countdownTimer;

	/**
	 * Both extras are strings; the code shown here reads only claimId.
	 */
	public static void start2(Context context, String id, String status) {
		Intent intent = new Intent(context, NewClaimsDetalsActivity.class);
		intent.putExtra("claimId", id);
		intent.putExtra("status", status);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_claims_money_do);
		claimId = getIntent().getStringExtra("claimId");
		// readUser must run before the login link visibility and loadData, because both need
		// customerId and sessionId.
		readUser(UserInfoDao.getInstance(this));
		ptrFrame = (PtrClassicFrameLayout) viewFinder.findView(R.id.fragment_rotate_header_with_view_group_frame);
		claims_tv_time = (TextView) viewFinder.findView(R.id.claims_tv_time);
		titleText = (TextView) viewFinder.findView(R.id.nav_title_tv);
		aprText = (TextView) viewFinder.findView(R.id.credit_sign);
		amountText = (TextView) viewFinder.findView(R.id.credit_edu);
		residualText = (TextView) viewFinder.findView(R.id.credit_progress_can_tou);
		repaymentText = (TextView) viewFinder.findView(R.id.credit_style);
		minText = (TextView) viewFinder.findView(R.id.credit_qt);
		balanceText = (TextView) viewFinder.findView(R.id.all_detail_et_count);
		payText = (TextView) viewFinder.findView(R.id.claims_tv_yfje);
		incomeText = (TextView) viewFinder.findView(R.id.claims_tv_dqsy);
		loginText = (TextView) viewFinder.findView(R.id.all_detail_login);
		amountInput = (EditText) viewFinder.findView(R.id.claims_et_count);
		investButton = (Button) viewFinder.findView(R.id.claims_details_three_btn);
		// The login link is shown only when no user is stored.
		loginText.setVisibility(FormatUtil.isBlank(customerId) ? View.VISIBLE : View.GONE);
		// All four views share onClick, which switches on the view id.
		for (int id : new int[]{R.id.nav_left, R.id.nav_right_text, R.id.all_detail_login, R.id.claims_details_three_btn}) {
			viewFinder.findView(id).setOnClickListener(this);
		}
		amountInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			// 到期收益: 剩余期数按每月 30 天
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (claimDetails != null && !FormatUtil.isBlank(claimDetails.getResidualDate())) {
					// Runs only once a detail is loaded. For example, residualDate "3" gives 90
					// days, so 10000 at rate 12 yields 300.00.
					incomeText.setText(income(s.toString(), claimDetails.getApr(), String.valueOf(Integer.parseInt(claimDetails.getResidualDate()) * 30)));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		ptrFrame.setPtrHandler(new ClaimsRefreshHandler(this));
		// The first load is posted to run 100 ms after onCreate instead of being called directly.
		ptrFrame.postDelayed(new ClaimsAutoRefreshTask(this), 100);
	}

	@Override
	protected void onDestroy() {
		// The timer and the pending requests are stopped before super.onDestroy, so no tick or
		// late reply reaches the views of a closing screen.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		unsubscribeAll();
		super.onDestroy();
	}

	// 债权详情, 登录时连同用户信息
	void loadData(boolean showLoading) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", claimId);
		// For a signed-out user, customerId goes in even though it is unset. The signature is
		// claimId + "ANDROID".
		params.put("customerId", customerId);
		params.put("clientType", "ANDROID");
		Observable<String> detail = service().postJson("https://app.lending.example/credit/creditDetail",
				ApiClient.buildRequestBody(params, claimId + "ANDROID"));
		// When signed out, the detail is zipped with just(""), so the zip still emits once with an
		// empty second value, the case that runAsSu skips. A different subscriber class handles
		// this branch.
		if (FormatUtil.isBlank(sessionId)) {
			addSubscription(Observable.zip(detail, Observable.just(""), new ClaimsBlenderFunc(this))
					.compose(ApiClient.createTransformer())
					.subscribe(new ClaimsBannerSubscriber(this, activity, showLoading)));
		} else {
			addSubscription(Observable.zip(detail, userInfoRequest(), new ClaimsBlenderFunc(this))
					.compose(ApiClient.createTransformer())
					.subscribe(new ClaimsDetailSubscriber(this, activity, showLoading)));
		}
	}

	void parseTotal(String home) {
		JSONObject json = JSON.parseObject(home);
		// A failed reply leaves the views and claimDetails as they were.
		if (!"0".equals(json.getString("returnCode"))) {
			return;
		}
		JSONObject data = json.getJSONObject("returnData");
		claimDetails = data.toJavaObject(ClaimDetails.class);
		totalNum = data.getString("totalNum");
		titleText.setText(claimDetails.getTitle());
		aprText.setText(claimDetails.getApr());
		amountText.setText(claimDetails.getAmount());
		residualText.setText(claimDetails.getResidualAmount());
		repaymentText.setText(claimDetails.getRepaymentTypeName());
		minText.setText(claimDetails.getMinInvestAmount());
		// 转让中 (1) 才能买; time 是剩余的毫秒数
		boolean open = "1".equals(claimDetails.getStatus());
		investButton.setEnabled(open);
		investButton.setText(open ? "立即购买" : claimDetails.getStatusName());
		// Any earlier timer is cancelled even when the claim is no longer open, so a closed claim
		// stops counting down.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		if (open && !FormatUtil.isBlank(claimDetails.getTime())) {
			// Ticks every 1000 ms; for example, time "90000" counts down 90 seconds.
			countdownTimer = new ClaimsCountdownTimer(this, Long.parseLong(claimDetails.getTime()), 1000L);
			countdownTimer.start();
		}
	}

	// 用户信息 (未登录时为空)
	void runAsSu(String banner) {
		// When signed out, the second value is empty and nothing changes. After a failed reply,
		// userInfo keeps its previous value.
		if (FormatUtil.isBlank(banner)) {
			return;
		}
		JSONObject json = JSON.parseObject(banner);
		if ("0".equals(json.getString("returnCode"))) {
			userInfo = json.getObject("returnData", UserInfo.class);
			balanceText.setText(userInfo.getUsableSum());
		}
	}

	// Blender 的第三份: 这里只合了两个请求, 没有内容时不做事
	void isSuCommandSuccessful(String info) {
		if (!FormatUtil.isBlank(info)) {
			LogUtils.log("NewClaimsDetalsActivity", info);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.nav_left:
				finish();
				break;
			case R.id.all_detail_login:
				NewLoginActivity.start(activity);
				break;
			case R.id.nav_right_text:
				// Before the first detail arrives, this tap does nothing.
				if (claimDetails != null) {
					ProjectClaimsDetailsActivity.start(activity, totalNum, claimDetails);
				}
				break;
			case R.id.claims_details_three_btn:
				invest();
				break;
			default:
				break;
		}
	}

	private void invest() {
		// A new subscriber is built on every tap, but it is used only when a depository account
		// still has to be opened.
		if (!readyToInvest(claimDetails, new ClaimsResponseSubscriber(this, activity, true))) {
			return;
		}
		String amount = amountInput.getText().toString();
		if (FormatUtil.isBlank(amount)) {
			ToastUtil.showToast(activity, "请输入购买金额");
			return;
		}
		BigDecimal value = new BigDecimal(amount);
		// These are the same checks as checkAmount, with purchase wording. The minimum and residue
		// may contain commas; for example, a residual of "1,000.00" becomes 1000.00, and an amount
		// of 1500 is rejected.
		if (!FormatUtil.isBlank(claimDetails.getMinInvestAmount())
				&& value.compareTo(new BigDecimal(FormatUtil.removeCommas(claimDetails.getMinInvestAmount()))) < 0) {
			ToastUtil.showToast(activity, "购买金额不能低于" + claimDetails.getMinInvestAmount() + "元");
			return;
		}
		if (value.compareTo(new BigDecimal(FormatUtil.removeCommas(claimDetails.getResidualAmount()))) > 0) {
			ToastUtil.showToast(activity, "购买金额不能超过剩余可购金额");
			return;
		}
		// The pay amount is shown as soon as the checks pass, before the user confirms.
		payText.setText(amount);
		dialog = new AlertDialog.Builder(activity).create();
		// The window's content is replaced only after show, because before that AlertDialog
		// installs its own layout over it.
		dialog.show();
		dialog.getWindow().setContentView(R.layout.mytextdialog2);
		TextView text = (TextView) dialog.getWindow().findViewById(R.id.tv_text);
		Button cancel = (Button) dialog.getWindow().findViewById(R.id.btn_cancel);
		Button confirm = (Button) dialog.getWindow().findViewById(R.id.btn_confirm);
		cancel.setText("取消");
		// userInfo is not null here because readyToInvest has passed. The balance may contain
		// commas, which are removed before comparing.
		if (value.compareTo(new BigDecimal(FormatUtil.removeCommas(userInfo.getUsableSum()))) > 0) {
			// 余额不够: 去充值
			text.setText("可用余额不足, 是否去充值?");
			confirm.setText("去充值");
			cancel.setOnClickListener(new ClaimsDialogCancelListener(this, dialog));
			confirm.setOnClickListener(new ClaimsItemClickListener(this, "recharge"));
		} else {
			text.setText("确认购买" + amount + "元债权?");
			confirm.setText("确认");
			cancel.setOnClickListener(new ClaimsDialogDismissListener(this, dialog));
			confirm.setOnClickListener(new ClaimsConfirmListener(this, amount, dialog));
		}
	}

	void handleItemClick(String name) {
		// dialog was set by invest. The recharge route then runs ClaimsRechargeListener directly
		// with a null view.
		dialog.dismiss();
		if ("recharge".equals(name)) {
			new ClaimsRechargeListener(this).onClick(null);
		}
	}

	// 确认购买: 成功后 ClaimsInvestResultSubscriber 打开存管页
	void handleDialogConfirm(String amount) {
		// The amount is stored before the request goes out. The signature is sessionId + the claim
		// id + "ANDROID".
		amountValue = amount;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("creditId", claimDetails.getId());
		params.put("amount", amount);
		post("https://app.lending.example/credit/creditInvest", params, sessionId + claimDetails.getId(),
				new ClaimsInvestResultSubscriber(this, activity, true));
	}

	// 开通存管账户页
	void onDepositResult(String response) {
		// Unlike openDepositoryIfOk, this does not check returnCode, so the reply must contain
		// returnData.
		openDepository(JSON.parseObject(response), "开通存管账户");
	}
}
