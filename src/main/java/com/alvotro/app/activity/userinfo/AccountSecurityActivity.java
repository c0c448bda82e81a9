/*
 * Screen with three password rows and a switch whose state follows whether any signal codes are
 * stored. onCreate gets both DAOs before binding, then applyNavigationAnnotation sets iv_guan and
 * the visibility of layout_updatesspassword from SignalCodeDao. Flipping the switch starts a code
 * screen for a result, request 11 to turn on and 22 to turn off, and onActivityResult updates the
 * row and switch from the returned key, possibly clearing stored codes. One row posts the session
 * id and opens the returned url in a detail screen.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.activity.LoginSignalCodeActivity;
import com.alvotro.app.activity.LoginSzCodeActivity;
import com.alvotro.app.data.SignalCodeDao;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.SlideSwitch;

import java.util.HashMap;

@ActivityConfig(bgResId = R.string.account_security_title)
public class AccountSecurityActivity extends BaseActivity implements SlideSwitch.OnStateChangedListener{

	@Bind(R.id.layout_updateloginpassword)
	RelativeLayout layout_updateloginpassword;
	@Bind(R.id.layout_updatesspassword)
	RelativeLayout layout_updatesspassword;
	@Bind(R.id.layout_xgsspwd)
	LinearLayout layout_xgsspwd;

	@Bind(R.id.layout_update_huifu_password)
	RelativeLayout layout_update_huifu_password;
	@Bind(R.id.iv_guan)
	SlideSwitch iv_guan;

	private UserInfoDao userInfoManager;
	private SignalCodeDao accountManager;
	
	public static void start(Context activity){
		Intent intent = new Intent(activity,AccountSecurityActivity.class);
		activity.startActivity(intent);
	}
	
	// 请求修改交易密码页面的地址
	private void runAsSu(final String sessionId) {
		HashMap<String, String> params = new HashMap<>();
		params.put("sessionId", sessionId);
		params.put("clientType", "ANDROID");
		// The request body is built from params with sessionId + "ANDROID" as the second argument;
		// the reply goes to AccountSecurityResultSubscriber.
		addSubscription(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://app.service.example/srBankMobileSetPasswordPage", ApiClient.buildRequestBody(params, sessionId + "ANDROID"))
				.compose(ApiClient.createTransformer())
				.subscribe(new AccountSecurityResultSubscriber(AccountSecurityActivity.this, activity, false)));
	}

	/**
	 * Expects the reply to hold returnData.url and opens that url in MainLunBoTuDetailActivity
	 * with "0" and a fixed title.
	 */
	protected void isSuCommandSuccessful(String response) {
		JSONObject parseObject = JSON.parseObject(response);
		JSONObject returnData = parseObject.getJSONObject("returnData");
		String xsp_url = returnData.getString("url");
		MainLunBoTuDetailActivity.start(activity, xsp_url, "0","修改交易密码");
	}
	
	/**
	 * Keeps row and switch in step: true shows layout_updatesspassword and opens iv_guan, false
	 * hides the row and closes the switch.
	 */
	public void updateSspVisibility(boolean Visibility){
		if(Visibility){
			layout_updatesspassword.setVisibility(View.VISIBLE);
		}else{
			layout_updatesspassword.setVisibility(View.GONE);
		}	
		iv_guan.setOpened(Visibility);
	}

	public void applyNavigationAnnotation() {
		// A null or empty code list counts as off.
		if(accountManager.querySignalCodes()!=null&& accountManager.querySignalCodes().size()!=0){
			updateSspVisibility(true);
		}else{
			updateSspVisibility(false);
		}
		iv_guan.setOnStateChangedListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only four combinations act: 11/OK with to_data "123" turns on; 22/OK with to_datatwo
		// "123" turns off and clears stored codes; 22/CANCELED with "123" turns back on;
		// 11/CANCELED with "234S" turns off. Example: switching off sends request 22, and a cancel
		// that returns "123" reopens the switch. Null data or other keys leave the screen
		// unchanged.
		if(requestCode==11&&resultCode==RESULT_OK&&data!=null){
			Bundle bundle = data.getExtras();
			String key = bundle.getString("to_data");
			if(!FormatUtil.isBlank(key)&&"123".equals(key)){
				updateSspVisibility(true);
			}
		}else if(requestCode==22&&resultCode==RESULT_OK&&data!=null){
			Bundle bundle = data.getExtras();
			String key = bundle.getString("to_datatwo");
			if(!FormatUtil.isBlank(key)&&"123".equals(key)){
				updateSspVisibility(false);
				accountManager.clearSignalCodes();
			}
		}else if(requestCode==22&&resultCode==RESULT_CANCELED&&data!=null){
			Bundle bundle = data.getExtras();
			String key = bundle.getString("to_datatwo");
			if(!FormatUtil.isBlank(key)&&"123".equals(key)){
				updateSspVisibility(true);
			}
		}else if(requestCode==11&&resultCode==RESULT_CANCELED&&data!=null){
			Bundle bundle = data.getExtras();
			String key = bundle.getString("to_datatwo");
			if(!FormatUtil.isBlank(key)&&"234S".equals(key)){
				updateSspVisibility(false);
			}
		}
	}

	@OnClick({R.id.layout_updateloginpassword, R.id.layout_updatesspassword, R.id.layout_update_huifu_password})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_updateloginpassword:
			UpdatePasswordActivity.start(this);
			break;
		case R.id.layout_update_huifu_password:
			// Posts only when a stored user with a non-blank session id exists; otherwise the tap
			// does nothing.
			if(userInfoManager.queryUsers()!=null&& userInfoManager.queryUsers().size()>0){
				if(!FormatUtil.isBlank(userInfoManager.queryUsers().get(0).getSessionId())){
					runAsSu(userInfoManager.queryUsers().get(0).getSessionId());
				}
			}
			break;
		case R.id.layout_updatesspassword:
			// Started without a request code, so onActivityResult changes nothing when this screen
			// returns.
			Intent intent= new Intent(this,LoginSignalCodeActivity.class);
			intent.putExtra(LoginSignalCodeActivity.EXTRA_TYPE, "3");
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_accountsecurity);
		// Both DAOs must be set before applyNavigationAnnotation, which reads accountManager, and
		// before any click reaches onClick.
		accountManager = SignalCodeDao.getInstance(this);
		userInfoManager = UserInfoDao.getInstance(this);
		ButterKnife.bind(this);
		applyNavigationAnnotation();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	@Override
	public void toggleToOff(SlideSwitch view) {
		// The final switch state is settled later in onActivityResult under request 22.
		switch (view.getId()) {
			case R.id.iv_guan:
				Intent intent= new Intent(this,LoginSignalCodeActivity.class);
				intent.putExtra(LoginSignalCodeActivity.EXTRA_TYPE, "2");
				startActivityForResult(intent,22);
				break;
		}
	}

	@Override
	public void toggleToOn(SlideSwitch view) {
		switch (view.getId()) {
			case R.id.iv_guan:
				Intent intent= new Intent(this,LoginSzCodeActivity.class);
				intent.putExtra(LoginSzCodeActivity.EXTRA_TYPE, "1");
				startActivityForResult(intent,11);
				break;
		}
	}
}
