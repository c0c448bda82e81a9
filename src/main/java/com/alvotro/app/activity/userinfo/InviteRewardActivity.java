/*
 * Shows the invite reward web page. onCreate reads the stored user's id, sets up the WebView from
 * the base class with a client, a long-click listener and three script bridges, then posts
 * customerId=<id> to the fixed page address. onDestroy closes the loading dialog if it is still
 * showing.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.http.LoadingDialog;

import org.apache.http.util.EncodingUtils;

/**
 * 邀请有奖活动页: the invite reward page, with the user's customerId posted to it.
 */
@ActivityConfig(bgResId = R.string.invite_reward_title)
public class InviteRewardActivity extends WebPageActivity {
	static final String URL = "https://app.lending.example/activity/inviteReward";
	LoadingDialog loadingDialog;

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
		// The checks leave userId as an empty string when no user is stored or the id is null, so
		// the post body is then just "customerId=".
		if (userDao.queryUsers().size() > 0 && userDao.queryUsers().get(0).getId() != null) {
			userId = userDao.queryUsers().get(0).getId();
		}
		setUpWebView(R.id.wv_show);
		webView.setWebViewClient(new InviteWebViewClient(this));
		webView.setOnLongClickListener(new InviteLongClickListener(this));
		webView.addJavascriptInterface(new FinishJsInterface(this), "backhome");
		webView.addJavascriptInterface(new HdAwardsJsInterface(this), "hdawards");
		webView.addJavascriptInterface(new OldFriendJsInterface(this), "oldfriend");
		webView.postUrl(URL, EncodingUtils.getBytes("customerId=" + userId, "BASE64"));
	}

	@Override
	protected void onDestroy() {
		// Dismissing a dialog that is still showing when the activity goes away avoids leaking its
		// window.
		super.onDestroy();
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
}
