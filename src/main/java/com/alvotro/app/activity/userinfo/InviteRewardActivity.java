package com.alvotro.app.activity.userinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.http.LoadingDialog;

import org.apache.http.util.EncodingUtils;

/**
 * 邀请有奖活动页: the invite reward page, with the user's customerId posted to it.
 */
@SuppressLint("SetJavaScriptEnabled")
@ActivityConfig(bgResId = R.string.invite_reward_title)
public class InviteRewardActivity extends BaseActivity {
	static final String URL = "https://app.lending.example/activity/inviteReward";
	LoadingDialog loadingDialog;
	private WebView webView;

	public static void start(Context context) {
		context.startActivity(new Intent(context, InviteRewardActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_invite_present);
		loadingDialog = new LoadingDialog(this);
		String userId = "";
		UserInfoDao userDao = UserInfoDao.getInstance(this);
		if (userDao.queryUsers().size() > 0 && userDao.queryUsers().get(0).getId() != null) {
			userId = userDao.queryUsers().get(0).getId();
		}
		webView = (WebView) viewFinder.findView(R.id.wv_show);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new InviteWebViewClient(this));
		webView.setOnLongClickListener(new InviteLongClickListener(this));
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		webView.addJavascriptInterface(new FinishJsInterface(this), "backhome");
		webView.addJavascriptInterface(new HdAwardsJsInterface(this), "hdawards");
		webView.addJavascriptInterface(new OldFriendJsInterface(this), "oldfriend");
		webView.postUrl(URL, EncodingUtils.getBytes("customerId=" + userId, "BASE64"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		webView.destroy();
	}
}
