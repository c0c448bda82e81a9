/*
 * Investment income calculator screen: the user enters amount, yearly rate and term, may pick a
 * repayment way from a full-screen popup, and the calculate button posts these to the server so
 * the returned sum can be shown. Views and the popup are built in onCreateView, clicks from the
 * layout and the popup all land in one onClick switch, and every request subscription is collected
 * so onDestroy can cancel it.
 */
package com.alvotro.app.activity.main.money;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.app.utils.ViewFinder;

import java.util.HashMap;

public class InvestCalculatorFragment extends Fragment implements
		View.OnClickListener {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_invest_calculator,
				container, false);
		// activity must be set before initPopupWindow, which inflates the popup with it and calls
		// its window manager.
		activity = getActivity();
		bindViews(view);
		initPopupWindow();
		return view;
	}

	RadioButton interestRadio, principalRadio;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels every pending calculation request so no late response reaches the views of a
		// destroyed fragment.
		unsubscribe();
	}

	private void requestCalculation(String rate, String amount,
			String timeLimit, String returnWay,String isDayThe) {
		// Builds the form for the income request; both calculate paths in onClick pass an empty
		// repayWay, and isDayThe may be empty too.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("clientType", "ANDROID");
		params.put("borrowSum", amount);
		params.put("yearRate", rate);
		params.put("borrowTime", timeLimit);
		params.put("repayWay", returnWay);
		params.put("isDayThe",isDayThe);
		String url = "https://service.example/invest/incomeCalculate1";
		// The response goes to MoneyDetailReturnCodeSubscriber, and the subscription is kept in
		// the composite so onDestroy can cancel it.
		addSubscriber(ApiClient
				.getInstance()
				.createService(ApiService.class)
				.postJson(url,
						ApiClient.buildRequestBody(params,
								"ANDROID"))
				.compose(ApiClient.<String> createTransformer())
				.subscribe(new MoneyDetailReturnCodeSubscriber(this, activity, true)));
	}

	private rx.subscriptions.CompositeSubscription subscription;

	public void addSubscriber(rx.Subscription bSubscription) {
		// The composite is created on first use; once unsubscribed, an RxJava
		// CompositeSubscription unsubscribes anything added later right away.
		if (subscription == null) {
			subscription = new rx.subscriptions.CompositeSubscription();
		}
		subscription.add(bSubscription);
	}

	public void unsubscribe() {
		if (subscription != null) {
			subscription.unsubscribe();
		}
	}

	LinearLayout anchorLayout;
	EditText amountInput, rateInput, termInput;
	TextView repayWayText, repayDescText;
	private Button calculateButton;
	private RadioGroup repayGroup;
	private TextView resultText;
	ImageView helpIcon;
	private PopupWindow popupWindow;

	public void bindViews(View v) {
		ViewFinder vf = new ViewFinder(v);
		repayWayText = (TextView) vf.findView(R.id.tv_repayway);
		helpIcon = (ImageView) vf.findView(R.id.img_cal_repayway);
		repayGroup = (RadioGroup) vf.findView(R.id.rg_repayway);
		interestRadio = (RadioButton) vf.findView(R.id.rb_interest);
		principalRadio = (RadioButton) vf.findView(R.id.rb_principal);
		amountInput = (EditText) vf.findView(R.id.et_money);
		repayDescText = (TextView) vf.findView(R.id.tv_repay_description);
		amountInput.addTextChangedListener(new AmountLengthTextWatcher(this));
		rateInput = (EditText) vf.findView(R.id.et_interest);
		rateInput.addTextChangedListener(new HourLimitTextWatcher(this));
		termInput = (EditText) vf.findView(R.id.et_days);
		anchorLayout = (LinearLayout) vf.findView(R.id.popup_anchor);
		// The anchor and the calculate button report to this fragment's onClick, while text and
		// radio changes go to separate listener classes that are given this fragment.
		anchorLayout.setOnClickListener(this);
		calculateButton = (Button) vf.findView(R.id.btn_calculate);
		calculateButton.setOnClickListener(this);
		resultText = (TextView) vf.findView(R.id.tv_repay_money);
		repayGroup.setOnCheckedChangeListener(new RadioCheckChangeListener(this));
		termInput.addTextChangedListener(new DaysLimitTextWatcher(this));
	}

	protected void handleResult(String json) {
		// Expects a returnData object with result and sum; the sum is shown only when result is
		// "1", and otherwise the previous result text stays.
		JSONObject jsonObject = JSON.parseObject(json).getJSONObject(
				"returnData");
		String sum = jsonObject.getString("sum");
		String result = jsonObject.getString("result");
		if ("1".equals(result)) {
			resultText.setText(sum + "");
		}
	}

	private Activity activity;

	private int termMonths;

	public void initPopupWindow() {
		View contentView = LayoutInflater.from(activity).inflate(
				R.layout.view_popup_select_repayway, null);
		// An alpha of 120 out of 255 makes the popup background about half transparent; each
		// option and the background view route their clicks to onClick.
		contentView.findViewById(R.id.layout_popup).getBackground().setAlpha(120);
		contentView.findViewById(R.id.tv_monthly).setOnClickListener(this);
		contentView.findViewById(R.id.tv_interest).setOnClickListener(this);
		contentView.findViewById(R.id.tv_advance).setOnClickListener(this);
		contentView.findViewById(R.id.bgView).setOnClickListener(this);
		// The content view is inflated and wired on every call, but the PopupWindow is created
		// only once and keeps its first content view.
		if (popupWindow == null) {
			activity.getWindowManager().getDefaultDisplay()
					.getWidth();
			popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}
	}

	public void showPopup() {
		// Shows the popup only if it exists and is not already showing, at the bottom of the
		// window that holds the anchor.
		if (popupWindow != null && !popupWindow.isShowing()) {
			popupWindow.showAtLocation(anchorLayout,
					(Gravity.BOTTOM), 0, 0);
			popupWindow.setFocusable(false);
		}
	}

	public void hidePopup() {
		// Relies on initPopupWindow having created popupWindow, which onCreateView does.
		if (popupWindow.isShowing())
			popupWindow.dismiss();
	}

	/**
	 * Repayment way code set by the popup options in onClick: "3" monthly, "1" advance, "5"
	 * interest, with monthly as the default.
	 */
	private String repayWay = "3";
	/**
	 * When false, the anchor click opens no popup and calculate skips calculateByRepayWay.
	 */
	boolean popupEnabled = false;

	/**
	 * Checks amount, rate and days in that order and toasts only the first blank one, returning
	 * true only when none is blank.
	 */
	public boolean validateInputs(String amount, String rate, String days) {
		boolean result = false;
		if (FormatUtil.isBlank(amount)) {
			ToastUtil2.showToast(activity,
					R.drawable.toast_icon_warn, R.string.toast_amount);
		} else if (FormatUtil.isBlank(rate)) {
			ToastUtil2.showToast(activity,
					R.drawable.toast_icon_warn, R.string.toast_rate);
		} else if (FormatUtil.isBlank(days)) {
			ToastUtil2.showToast(activity,
					R.drawable.toast_icon_warn, R.string.toast_days);
		} else {
			result = true;
		}
		return result;
	}

	String extraInfo = "";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.popup_anchor:
			if (popupEnabled) {
				showPopup();
			}
			break;
		case R.id.btn_calculate:
			String amount = amountInput.getText().toString();
			String rate = rateInput.getText().toString();
			// A rate containing ".." or an empty rate ends the click with no toast and no request.
			if (rate.contains("..") || rate.matches("")) {
				break;
			}
			String boorowTime = termInput.getText().toString();
			if (validateInputs(amount, rate, boorowTime)) {
				// These parse calls throw NumberFormatException on text that is not a number, so
				// such input never reaches the request; a term such as 12.5 fails Integer.parseInt
				// the same way.
				Double.parseDouble(amount);
				Double.parseDouble(rate);
				termMonths= Integer.parseInt(boorowTime);
				if (!popupEnabled) {
					requestCalculation(rate, amount, boorowTime, "", "");
				} else {
					// calculateByRepayWay also passes an empty repayWay, so both branches send an
					// empty repayWay and an empty isDayThe.
					calculateByRepayWay(amount, rate, boorowTime, "");
				}
			}
			break;
		case R.id.tv_monthly:
			hidePopup();
			// Each option closes the popup, stores its code and updates the title and description
			// labels; only the stored code affects a later calculation.
			repayWay = "3";
			repayWayText
					.setText(getResources().getString(R.string.title_monthly));
			repayDescText.setText(getResources().getString(
					R.string.hint_monthly));
			break;
		case R.id.tv_advance:
			hidePopup();
			repayWay = "1";
			repayWayText
					.setText(getResources().getString(R.string.title_advance));
			repayDescText.setText(getResources().getString(
					R.string.hint_advance));
			break;
		case R.id.tv_interest:
			hidePopup();
			repayWay = "5";
			repayWayText
					.setText(getResources().getString(R.string.title_interest));
			repayDescText.setText(getResources().getString(
					R.string.hint_monthly));
			break;
		case R.id.bgView:
			hidePopup();
			break;
		}
	}

	// Every supported repayment way currently sends the same request.
	private void calculateByRepayWay(String amount, String rate,
			String boorowTime, String isDayThe) {

		// repayWay only ever holds "1", "3" or "5" in this class, so one of these branches always
		// runs.
		if ("1".equals(repayWay)) {
			requestCalculation(rate, amount, boorowTime, "", isDayThe);
		} else if ("3".equals(repayWay)) {
			requestCalculation(rate, amount, boorowTime, "", isDayThe);
		} else if ("5".equals(repayWay)) {
			requestCalculation(rate, amount, boorowTime, "", isDayThe);
		}
	}

}
