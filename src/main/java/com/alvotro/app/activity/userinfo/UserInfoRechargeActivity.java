/*
 * Drives the recharge screen: it shows the user's bank card, checks the amount entered and opens a
 * server-supplied page to finish the payment. onCreate binds the views, takes the session ID of
 * the first stored user and immediately requests the user's bank cards. runAsSu, given that
 * card-list response, shows the first card's last four digits, name and bank icon. Tapping the
 * next button validates the amount, disables the button and posts the recharge request.
 * isSuCommandSuccessful, given the recharge response, re-enables the button and opens the returned
 * URL. Both requests are registered with addSubscription so that unsubscribeAll in onDestroy can
 * cancel them.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.Bank;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 充值
 */
@ActivityConfig(bgResId = R.string.title_recharge)
public class UserInfoRechargeActivity extends BaseActivity {
	@Bind(R.id.btn_next) Button btn_next;
	@Bind(R.id.et_je) EditText et_je;
	@Bind(R.id.tv_cxk) TextView tv_cxk;
	@Bind(R.id.et_yhkh) EditText et_yhkh;
	@Bind(R.id.tv_xe) TextView tv_xe;
	@Bind(R.id.layout_bottom) LinearLayout layout_bottom;
	@Bind(R.id.tv_je2) TextView tv_je2;
	@Bind(R.id.tv_cxk_num) TextView tv_cxk_num;
	@Bind(R.id.layout_cxk) RelativeLayout layout_cxk;
	@Bind(R.id.tv_cxk_title) TextView tv_cxk_title;
	@Bind(R.id.nav_right_text) TextView nav_right_text;
	
	@Bind(R.id.tv_yhkh) TextView tv_yhkh;
	@Bind(R.id.layout_nc) RelativeLayout layout_nc;
	@Bind(R.id.layout_yhkh) LinearLayout layout_yhkh;
	@Bind(R.id.tv_xe_danbi) TextView tv_xe_danbi;
	@Bind(R.id.recharge_xiane) LinearLayout recharge_xiane;
	@Bind(R.id.iv_recharge_bank) ImageView iv_recharge_bank;
	
	
	private UserInfoDao userInfoManager;
	private String sessionId;
	private int rechargeType = 1;
	
	/**
	 * Starts this screen with the given user stored under the extra key to_userinfo; putExtra can
	 * only accept the object because UserInfo is Serializable or Parcelable.
	 */
	public static void open(Context context,UserInfo user) {
		Intent intent = new Intent(context, UserInfoRechargeActivity.class);
		intent.putExtra("to_userinfo", user);
		context.startActivity(intent);
	}
	
	
	private boolean hasLoaded = false;
	/**
	 * Binding must follow setContentView so the views exist. If no user is stored, sessionId stays
	 * null and requestBankCard is still called, and the string concatenation there then yields
	 * nullANDROID.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_recharge);
		ButterKnife.bind(activity);
		userInfoManager = UserInfoDao.getInstance(this);
		nav_right_text.setVisibility(View.VISIBLE);
		nav_right_text.setText("限额列表");
		nav_right_text.setTextColor(getResources().getColor(R.color.apply_leave_color));
		if(userInfoManager.queryUsers() != null && userInfoManager.queryUsers().size() > 0){
			sessionId = userInfoManager.queryUsers().get(0).getSessionId();
		}
		requestBankCard(sessionId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unsubscribeAll cancels the subscriptions registered through addSubscription in
		// requestRecharge and requestBankCard.
		ButterKnife.unbind(activity);
		unsubscribeAll();
	}

	@OnClick(value = { R.id.btn_next,R.id.nav_right_text }) public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_next:
			// The button is disabled before posting so repeated taps cannot send several
			// recharges; isSuCommandSuccessful turns it back on. The amount goes out as the raw
			// field text, for example 150.5, not as the parsed number.
			if(validateAmount(et_je.getText().toString())){
				btn_next.setEnabled(false);
				requestRecharge(sessionId, et_je.getText().toString());
			}
			break;
		case R.id.nav_right_text:
			// Opens a fixed bank list page in the in-app page screen, titled 银行列表.
			String url = "https://app.service.example/srBankList";
			MainLunBoTuDetailActivity.start(activity, url, "0", "银行列表");
			break;
		default:
			break;
		}
	}
	
	/**
	 * 充值
	 */
	private void requestRecharge(String sessionId, String money) {
		// Builds the form parameters sessionId, money and clientType. buildRequestBody also
		// receives the session ID joined to ANDROID, so session abc gives abcANDROID. The reply
		// passes through the shared String transformer to a RechargeResultSubscriber built with
		// this activity.
		HashMap<String, String> params = new HashMap<>();
		params.put("sessionId", sessionId);
		params.put("money", money);
		params.put("clientType", "ANDROID");
		
		addSubscription(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://app.service.example/srBankMobileRecharge",
						ApiClient.buildRequestBody(params, sessionId + "ANDROID"))
				.compose(ApiClient.<String>createTransformer())
				.subscribe(new RechargeResultSubscriber(this, activity, true)));

	}
	
	/**
	 * 查询银行卡
	 */
	private void requestBankCard(String sessionId) {
		// Same request shape as requestRecharge but without money; the reply goes to a
		// RechargeErrorSubscriber built with this activity.
		HashMap<String, String> params = new HashMap<>();
		params.put("sessionId", sessionId);
		params.put("clientType", "ANDROID");
		
		addSubscription(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://app.service.example/findBankCardinfo",
						ApiClient.buildRequestBody(params, sessionId + "ANDROID"))
				.compose(ApiClient.<String>createTransformer())
				.subscribe(new RechargeErrorSubscriber(this, activity,true)));

	}
	
	/**
	 * Accepts only non-blank amounts of at least 100. For example, 99.99 shows the minimum-amount
	 * toast and returns false, while 100 returns true. A blank field shows the enter-amount toast
	 * instead.
	 */
	private boolean validateAmount(String amount) {
		boolean isValid = false;
		if (FormatUtil.isBlank(amount)) {
			ToastUtil.showToast(activity, "请输入充值金额");
		}else if (Double.parseDouble(amount) < 100) {
			ToastUtil.showToast(activity, "充值金额大于等于100元");
		} else {
			isValid = true;
		}
		return isValid;
	}
	/**
	 * Compares the card's bank code with each bank-code string resource in turn and sets the icon
	 * of the first match. A blank or unmatched code leaves the image unchanged.
	 */
	public void showBankIcon(Bank bank){
		// 按银行代码显示对应的银行图标
		if (!FormatUtil.isBlank(bank.getBankCode())) {
			if (getString(R.string.bank_code_icbc).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.ic_bankabc_two);
			}else if (getString(R.string.bank_code_ccb).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.ic_bankccbank_two);
			}else if (getString(R.string.bank_code_boc).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.ic_bankboc_two);
			}else if (getString(R.string.bank_code_ceb).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.ic_bankceb_two);
			}else if (getString(R.string.bank_code_cib).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.ic_bankcib_two);
			}else if (getString(R.string.bank_code_citic).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.ic_bankccb_two);
			}else if (getString(R.string.bank_code_pingan).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.ic_bankpingan_two);
			}else if (getString(R.string.bank_code_spdb).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.ic_bankspdb_two);
			}else if (getString(R.string.bank_code_bocom).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.ic_bankbocom_two);
			}else if (getString(R.string.bank_code_cmb).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.ic_bankcmb_two);
			}else if (getString(R.string.bank_code_cmbc).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.ic_bankcmbc_two);
			}else if (getString(R.string.bank_code_gdb).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.ic_bankgdb_two);
			}else if (getString(R.string.bank_code_hxb).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.ic_bankhxb_two);
			}else if (getString(R.string.bank_code_dongguan).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.dongguan_two);
			}else if (getString(R.string.bank_code_guangzhou).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.guangzhou_two);
			}else if (getString(R.string.bank_code_hengfeng).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.hengfeng_two);
			}else if (getString(R.string.bank_code_nanyue).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.nanyue_two);
			}else if (getString(R.string.bank_code_ningbo).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.ningbo_two);
			}else if (getString(R.string.bank_code_shanghai).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.shanghai_two);
			}else if (getString(R.string.bank_code_sdb).equals(bank.getBankCode())) {
				iv_recharge_bank.setImageResource(R.drawable.ic_bankpingan_two);
			}
		}
	}
	
	/**
	 * 充值请求成功，打开返回的充值页面
	 * @param response
	 */
	protected void isSuCommandSuccessful(String response){
		// Re-enables the button disabled in onClick, then reads returnData.url from the JSON
		// response and opens that URL titled 充值.
		btn_next.setEnabled(true);
		JSONObject jsonData = JSON.parseObject(response);
		JSONObject jsonResult = jsonData.getJSONObject("returnData");
		String url = jsonResult.getString("url");
		MainLunBoTuDetailActivity.start(activity, url, "0", "充值");
	}

	/**
	 * limitDecimalInput runs first, so the colour is chosen from the corrected text. Only the
	 * background switches between green and gray; the button stays enabled, and validateAmount is
	 * what rejects a blank amount on tap.
	 */
	@OnTextChanged(value = R.id.et_je, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED) void afterTextChangedTel(Editable editable) {
		FormatUtil.limitDecimalInput(editable, et_je);
		if (!FormatUtil.isBlank(editable.toString())) {
			btn_next.setBackgroundResource(R.drawable.recharge_green);
		}else {
			btn_next.setBackgroundResource(R.drawable.recharge_gray);
		}
	}
	
	/**
	 * Parses returnData as a list of Bank and uses only the first entry; an empty list leaves the
	 * card views unchanged. The card number is cut to its last four characters, so
	 * 6222000012345678 shows as 尾号5678. The name replaces tv_cxk's text only when it is not blank.
	 */
	protected void runAsSu(String response){
		JSONObject result = JSON.parseObject(response);
		JSONArray jaResult = result.getJSONArray("returnData");
		List<Bank> banks = JSON.parseArray(jaResult.toJSONString(), Bank.class);
		if (banks.size() > 0) {
			Bank bank = banks.get(0);
			tv_cxk_num.setText("尾号" + bank.getCardNo().substring(bank.getCardNo().length()-4, bank.getCardNo().length()));
			showBankIcon(bank);
			if (!FormatUtil.isBlank(bank.getSampleName())) {
				tv_cxk.setText(bank.getSampleName());
			}
		}
	}
	
}
