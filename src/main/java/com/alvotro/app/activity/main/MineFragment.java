/*
 * onCreateView reads the first stored user's id and session, wires the pull-to-refresh handler,
 * schedules an automatic refresh 100 ms later and registers the avatar broadcast receiver.
 * loadUserData zips the user-info and counter requests into one Blender, and onHomeLoaded and
 * onBannerLoaded each parse their half. Before recharge or withdrawal, accountReady sends an
 * incomplete account to open an account, bind a card or set a password through post. Depository
 * replies open in HfInvestActivity. onDestroyView undoes the receiver, the binding and the
 * subscriptions.
 */
package com.alvotro.app.activity.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.HfInvestActivity;
import com.alvotro.app.activity.NewAccountOverviewActivity;
import com.alvotro.app.activity.userinfo.CliamInvesterRecordActivity;
import com.alvotro.app.activity.userinfo.InvestmentRecordActivity;
import com.alvotro.app.activity.userinfo.MessageActivity;
import com.alvotro.app.activity.userinfo.NewHdAwardsActivity;
import com.alvotro.app.activity.userinfo.NewUserInfoCalendarViewActivity;
import com.alvotro.app.activity.userinfo.NewUserInfoLjzcActivity;
import com.alvotro.app.activity.userinfo.UserInfoActivity;
import com.alvotro.app.activity.userinfo.UserInfoRechargeActivity;
import com.alvotro.app.activity.userinfo.UserInfoTransctionFlowActivity;
import com.alvotro.app.activity.userinfo.UserInfoWithrawalsActivity;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.api.ApiSubscriber;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.Blender;
import com.alvotro.app.entity.UserAllCount;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.utils.DialogUtil;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.BaseFragment;
import com.lzy.okgo.OkGo;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import rx.Observable;

/**
 * 我: the user's assets and counters, reloaded by pulling down, and the entries to the account
 * screens. Like the main screen, a user who has agreed to the debt settlement is asked for the
 * trade password to open auto-invest.
 */
public class MineFragment extends BaseFragment {
	PtrClassicFrameLayout mPtrFrame;
	ImageView iv_himg;
	TextView new_mine_return_msg;
	ImageView new_mine_return_msg_close;
	TextView new_mine_level;
	ImageView new_mine_dot;
	TextView new_mine_tv_total_asset;
	ImageView new_mine_open_is_close;
	TextView new_mine_account_balance;
	TextView new_mine_accumulate;
	TextView new_mine_risk_assessment_style;

	Activity activity;
	/**
	 * Starts as the stored user and is replaced by each user-info reply that parses; accountReady,
	 * showAmounts and the open-account dialog read it.
	 */
	UserInfo userInfo;
	String userId;
	/**
	 * Read from the stored user only once, in onCreateView; later replies change neither userId
	 * nor sessionId.
	 */
	String sessionId;
	/** 债权处理提示 */
	AlertDialog dialog;
	/** 交易密码 */
	AlertDialog inputDialog;
	EditText dialogEditText;
	TextView dialogTextView;
	/**
	 * False shows the real amounts; the eye icon toggles it.
	 */
	private boolean amountHidden;
	private MineAvatarReceiver avatarReceiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.new_fragment_mine, container, false);
		ButterKnife.bind(this, view);
		activity = getActivity();
		// With no stored user, userInfo, userId and sessionId stay null.
		List<UserInfo> users = UserInfoDao.getInstance(activity).queryUsers();
		if (users.size() > 0) {
			userInfo = users.get(0);
			userId = userInfo.getId();
			sessionId = userInfo.getSessionId();
		}
		mPtrFrame.setLastUpdateTimeRelateObject(this);
		mPtrFrame.setPtrHandler(new MineRefreshHandler(this));
		// 自动刷新
		mPtrFrame.postDelayed(new AutoRefreshTask(this), 100);
		// 头像修改后的广播
		avatarReceiver = new MineAvatarReceiver(this);
		// The action string must match the one the avatar change is broadcast with. The receiver
		// is unregistered in onDestroyView, so each view creation registers one.
		activity.registerReceiver(avatarReceiver, new IntentFilter("com.example.piggycan"));
		return view;
	}

	/**
	 * The user (home) and the user's counters (banner) in one reply.
	 */
	void loadUserData(String sessionId, String userId, boolean showDialog) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("clientType", "ANDROID");
		HashMap<String, String> params2 = new HashMap<String, String>();
		params2.put("customerId", userId);
		params2.put("clientType", "ANDROID");
		ApiService service = ApiClient.getInstance().createService(ApiService.class);
		// Both requests share one service; home passes the client type alone to buildRequestBody,
		// while banner passes userId followed by the client type.
		Observable home = service.postJson("https://service.lending.example/user/userInfo",
				ApiClient.buildRequestBody(params, "ANDROID"));
		Observable banner = service.postJson("https://app.finance-app.example/user/getUserAllCount",
				ApiClient.buildRequestBody(params2, userId + "ANDROID"));
		// zip waits for both replies and emits one Blender per pair; an error from either request
		// ends the combined stream.
		addSubscribe(Observable.zip(home, banner, new BlenderCreator(this))
				.compose(ApiClient.createTransformer())
				.subscribe(new MineHomeSubscriber(this, activity, showDialog)));
	}

	void onHomeLoaded(Blender blender) {
		// A missing returnData leaves the previous userInfo and every view unchanged.
		UserInfo info = JSON.parseObject(blender.getHome()).getObject("returnData", UserInfo.class);
		if (info == null) {
			return;
		}
		userInfo = info;
		// showAmounts runs after userInfo is replaced, so masked or plain text reflects the new
		// figures.
		showAmounts();
		// Blank level, risk or avatar values keep whatever the views already show.
		if (!FormatUtil.isBlank(userInfo.getViplevel())) {
			new_mine_level.setText("VIP" + userInfo.getViplevel());
		}
		if (!FormatUtil.isBlank(userInfo.getRiskLeveal())) {
			new_mine_risk_assessment_style.setText(userInfo.getRiskLeveal());
		}
		if (!FormatUtil.isBlank(userInfo.getHeadImg())) {
			OkGo.get(userInfo.getHeadImg()).execute(new HeadImageCallback(this));
		}
		// 同意了债权处理的用户: 开通自动投标
		if ("1".equals(userInfo.getDoAgree())) {
			// Every reload with doAgree "1" builds a new notice dialog, so each refresh shows it
			// again.
			showNoticeDialog();
		}
	}

	void onBannerLoaded(Blender blender) {
		UserAllCount allCount = JSON.parseObject(blender.getBanner()).getObject("returnData", UserAllCount.class);
		if (allCount == null) {
			return;
		}
		// 未读消息
		if (FormatUtil.isBlank(allCount.getCount()) || "0".equals(allCount.getCount())) {
			// A blank or "0" count hides the unread dot; "3", for example, shows it.
			new_mine_dot.setVisibility(View.GONE);
		} else {
			new_mine_dot.setVisibility(View.VISIBLE);
		}
		// 今日回款
		if (!FormatUtil.isBlank(allCount.getToday())) {
			// For example, a today value of "120.00" gives 今日回款120.00元 with the close icon beside
			// it; a blank value leaves the banner as it was.
			new_mine_return_msg.setText("今日回款" + allCount.getToday() + "元");
			new_mine_return_msg.setVisibility(View.VISIBLE);
			new_mine_return_msg_close.setVisibility(View.VISIBLE);
			Animation animation = AnimationUtils.loadAnimation(activity, R.anim.topitem_in);
			animation.setAnimationListener(new LayoutRestoreListener(this, new_mine_return_msg));
			new_mine_return_msg.startAnimation(animation);
		}
	}

	private void showAmounts() {
		// There is nothing to show before any user is known, for example on a device with no
		// stored user.
		if (userInfo == null) {
			return;
		}
		if (amountHidden) {
			// Masking replaces all three amounts with four asterisks, whatever their length.
			new_mine_tv_total_asset.setText("****");
			new_mine_account_balance.setText("****");
			new_mine_accumulate.setText("****");
		} else {
			new_mine_tv_total_asset.setText(userInfo.getNewTotalAmt());
			new_mine_account_balance.setText(userInfo.getUsableSum());
			new_mine_accumulate.setText(userInfo.getNewTotalProfit());
		}
	}

	public void onClicks(View view) {
		switch (view.getId()) {
			case R.id.iv_himg:
				UserInfoActivity.start(activity);
				break;
			case R.id.new_mine_email:
				MessageActivity.start(activity);
				break;
			case R.id.new_mine_custom:
				// 在线客服
				if (Unicorn.isServiceAvailable()) {
					// Opens only when Unicorn reports the service available; otherwise the tap
					// does nothing.
					Unicorn.openServiceActivity(activity, "在线客服", new ConsultSource(null, null, "custom information string"));
				}
				break;
			case R.id.new_mine_open_is_close:
				// The toggle flips the flag, swaps the eye drawable and redraws the amounts from
				// userInfo without any request.
				amountHidden = !amountHidden;
				new_mine_open_is_close.setImageResource(amountHidden ? R.drawable.new_mine_close_eye : R.drawable.new_mine_open_eye);
				showAmounts();
				break;
			case R.id.new_mine_hifu_wenhao:
				DialogUtil.showTextDialog(activity, getResources().getString(R.string.mine_accumulate_tip), new EmptyClickListener(this));
				break;
			case R.id.new_mine_return_msg_close:
				// Closing only hides the banner; the next banner load with a non-blank today value
				// shows it again.
				new_mine_return_msg.setVisibility(View.GONE);
				new_mine_return_msg_close.setVisibility(View.GONE);
				break;
			case R.id.new_mine_accumulate:
				NewUserInfoLjzcActivity.start(activity);
				break;
			case R.id.new_mine_recharge:
				// Recharge opens only when accountReady returns true; otherwise accountReady has
				// already started the step the account lacks.
				if (accountReady()) {
					UserInfoRechargeActivity.open(activity, userInfo);
				}
				break;
			case R.id.new_mine_withdraw:
				if (accountReady()) {
					UserInfoWithrawalsActivity.start(activity, userInfo);
				}
				break;
			case R.id.new_mine_account_overview:
				NewAccountOverviewActivity.start(activity);
				break;
			case R.id.new_mine_return_calender:
				NewUserInfoCalendarViewActivity.start(activity);
				break;
			case R.id.new_mine_capital_flow:
				UserInfoTransctionFlowActivity.start(activity);
				break;
			case R.id.new_mine_invest_record:
				InvestmentRecordActivity.start(activity, false);
				break;
			case R.id.new_mine_group_record:
				CliamInvesterRecordActivity.start(activity);
				break;
			case R.id.new_mine_coupon:
				NewHdAwardsActivity.start(activity);
				break;
			default:
				break;
		}
	}

	/**
	 * Before recharge and withdrawal: a user without a depository account is asked to open one, a
	 * user without a bound card or without a trade password (no pwdLevel) is taken to that page.
	 */
	private boolean accountReady() {
		// Returns false and does nothing while no user is known.
		if (userInfo == null) {
			return false;
		}
		// The checks run in order, so each tap handles only the first missing step; for example, a
		// user with a custodian id, isAuth "1" and a blank pwdLevel is sent only to the password
		// request.
		if (FormatUtil.isBlank(userInfo.getUsrCustId())) {
			showOpenAccountDialog();
		} else if (!"1".equals(userInfo.getIsAuth())) {
			// Posted with customerId set to userId; the reply goes to a MineInfoCallback.
			post("https://app.example/hf/userBindCard", "customerId", userId, new MineInfoCallback(this, activity, true));
		} else if (FormatUtil.isBlank(userInfo.getPwdLevel())) {
			post("https://app.service.example/srBankMobileSetPasswordPage", "sessionId", sessionId,
					new MineBalanceCallback(this, activity, true));
		} else {
			return true;
		}
		return false;
	}

	private void post(String url, String key, String value, ApiSubscriber subscriber) {
		// Builds a two-entry body: the given key plus clientType. The value followed by "ANDROID"
		// is buildRequestBody's second argument; for example, userId "42" gives "42ANDROID".
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(key, value);
		params.put("clientType", "ANDROID");
		addSubscribe(ApiClient.getInstance().createService(ApiService.class)
				.postJson(url, ApiClient.buildRequestBody(params, value + "ANDROID"))
				.compose(ApiClient.createTransformer())
				.subscribe(subscriber));
	}

	/** 请先开通银行存管账户 (before recharge and withdrawal): 去开通 hands the phone to openBankAccount */
	void showOpenAccountDialog() {
		// Each call builds a new dialog into the shared dialog field, which openBankAccount later
		// dismisses.
		dialog = new AlertDialog.Builder(activity).create();
		dialog.show();
		Window window = dialog.getWindow();
		// The custom layout is set after show, replacing the default AlertDialog content that show
		// installs.
		window.setContentView(R.layout.mytextdialog2);
		((TextView) window.findViewById(R.id.tv_text)).setText(R.string.recharge_not_open);
		Button cancel = (Button) window.findViewById(R.id.btn_cancel);
		Button confirm = (Button) window.findViewById(R.id.btn_confirm);
		cancel.setText("取消");
		confirm.setText("去开通");
		cancel.setOnClickListener(new MineDismissClickListener(this));
		// userInfo is non-null here, because accountReady returns early when there is no user.
		confirm.setOnClickListener(new MineItemClickListener(this, userInfo.getMobilePhone()));
	}

	/** 银行存管开户: the page's address for this phone, then onOpenAccountResult */
	void openBankAccount(String phone) {
		// Dismisses whichever dialog the field holds, which is the open-account dialog when
		// reached from its confirm button.
		dialog.dismiss();
		post("https://app.lender.example/srBankCreateAccount", "phone", phone, new MineErrorCallback(this, activity, true));
	}

	void onOpenAccountResult(String s) {
		openDepositoryIfOk(s, "开通存管账户");
	}

	void onBindCardResult(String s) {
		openDepositoryIfOk(s, "绑定银行卡");
	}

	void onChangePasswordResult(String s) {
		openDepository(JSON.parseObject(s), "修改交易密码");
	}

	/** the depository's page: returnData's url and postData */
	private void openDepository(JSONObject json, String title) {
		// Expects returnData to hold url and postData; HfInvestActivity receives both together
		// with the title.
		JSONObject data = json.getJSONObject("returnData");
		HfInvestActivity.start(activity, data.getString("url"), data.getString("postData"), title);
	}

	private void openDepositoryIfOk(String s, String title) {
		JSONObject json = JSON.parseObject(s);
		// Any returnCode other than "0" opens nothing.
		if ("0".equals(json.getString("returnCode"))) {
			openDepository(json, title);
		}
	}

	void showNoticeDialog() {
		// Reuses the dialog field, so a notice shown after the open-account dialog replaces the
		// reference to it.
		dialog = new AlertDialog.Builder(activity).create();
		dialog.show();
		Window window = dialog.getWindow();
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setContentView(R.layout.tip_main);
		window.findViewById(R.id.iv_close_notice).setOnClickListener(new MineDismissClickListener(this));
		window.findViewById(R.id.tv_app_debt_settlement).setOnClickListener(new MineDebtSettleListener(this));
		window.findViewById(R.id.btn_app_notice).setOnClickListener(new MineCloseListener(this));
	}

	void showPasswordDialog() {
		inputDialog = new AlertDialog.Builder(activity).create();
		// Touches outside the password dialog do not dismiss it.
		inputDialog.setCanceledOnTouchOutside(false);
		inputDialog.setOnShowListener(new ShowSoftInputListener(this));
		inputDialog.show();
		Window window = inputDialog.getWindow();
		// 让输入框能弹出键盘
		window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setContentView(R.layout.tip_new_main);
		// Kept in fields so code outside this method, such as the ValidateInputListener built with
		// this fragment, can reach the entered text and the title.
		dialogEditText = (EditText) window.findViewById(R.id.editText);
		dialogTextView = (TextView) window.findViewById(R.id.tv_app_delete_title);
		((Button) window.findViewById(R.id.bt_app_delete)).setOnClickListener(new ValidateInputListener(this));
		window.findViewById(R.id.iv_app_delete).setOnClickListener(new DismissListener(this));
	}

	/**
	 * Checks the trade password; the reply opens auto-invest or the authorization page.
	 */
	void queryCurrent(String sessionId, String passWord, String autoInvestState) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("passWord", passWord);
		params.put("autoInvestState", autoInvestState);
		params.put("clientType", "ANDROID");
		addSubscribe(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://service.lending.example/user/queryCurrent", ApiClient.buildRequestBody(params, "ANDROID"))
				.compose(ApiClient.createTransformer())
				.subscribe(new GrantAuthSubscriber(this, activity, true)));
	}

	void openAutoInvest() {
		// The page gets postData in the form sessionId= followed by the current session; for
		// example, sessionId=abc.
		HfInvestActivity.start(activity, "https://service.lending.example/user/doAgreeTransfer", "sessionId=" + sessionId, "自动投标");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with registerReceiver in onCreateView; unregistering a receiver that was never
		// registered throws, so the two calls must stay together.
		activity.unregisterReceiver(avatarReceiver);
		ButterKnife.unbind(this);
		unSubscribe();
	}
}
