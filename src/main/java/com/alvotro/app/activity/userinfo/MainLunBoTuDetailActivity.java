/*
 * Shows a banner, event or notice page in a WebView and lets the page be shared. start passes url,
 * needLogin and title as extras. onCreate sets the title, reads the stored user id and attaches
 * eleven script bridges, then either posts the customerId or loads the url plainly. Sharing takes
 * two steps: setShareContent builds the share parameters, then runAsSu offers the platforms and
 * shares. ShareSDK's result callbacks are turned into messages 1 and 2, which handleMessage shows
 * as toasts.
 */
package com.alvotro.app.activity.userinfo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.ShareBean;
import com.alvotro.app.utils.FormatUtil;
import com.mob.tools.utils.UIHandler;

import org.apache.http.util.EncodingUtils;

import java.util.HashMap;

/**
 * 轮播图、活动、公告等网页详情. needLogin "1": the page gets the user's customerId posted to it.
 * The page's scripts call back through the js bridges (share, back, ...).
 */
@ActivityConfig(bgResId = R.string.main_lunbotu_title)
public class MainLunBoTuDetailActivity extends WebPageActivity implements PlatformActionListener, Handler.Callback {
	ProgressBar progressBar;
	String userId;
	// 网页要分享的内容
	ShareBean shareBean;
	private Platform.ShareParams shareParams;

	public static void start(Context context, String url, String needLogin, String title) {
		Intent intent = new Intent(context, MainLunBoTuDetailActivity.class);
		intent.putExtra("to_url", url);
		intent.putExtra("to_needlogin", needLogin);
		intent.putExtra("to_title", title);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_lunbotu);
		// ShareSDK is set up here, before runAsSu can look up any platform.
		ShareSDK.initSDK(this);
		String url = getIntent().getStringExtra("to_url");
		String title = getIntent().getStringExtra("to_title");
		// A blank title leaves the top bar's title unchanged.
		if (!FormatUtil.isBlank(title)) {
			getTopNavigation().setTitle(title);
		}
		UserInfoDao userDao = UserInfoDao.getInstance(this);
		if (userDao.queryUsers().size() > 0) {
			userId = userDao.queryUsers().get(0).getId();
		}
		progressBar = (ProgressBar) viewFinder.findView(R.id.pb);
		setUpWebView(R.id.wv_show);
		// Wide viewport together with overview mode fits pages laid out for a wider screen to the
		// view's width.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setWebViewClient(new DetailWebViewClient(this));
		webView.setWebChromeClient(new DetailChromeClient(this));
		webView.addJavascriptInterface(new FinishDetailJsInterface(this), "backhome");
		webView.addJavascriptInterface(new ShareJsInterface(this), "share");
		webView.addJavascriptInterface(new ShareQuizBridge(this), "sharequiz");
		webView.addJavascriptInterface(new ShareQuizTwoBridge(this), "sharequiztwo");
		webView.addJavascriptInterface(new CheckLoginJsInterface(this), "backlogin");
		webView.addJavascriptInterface(new MainJsInterface(this), "gomain");
		webView.addJavascriptInterface(new LoginOrInviteJsInterface(this), "invite");
		webView.addJavascriptInterface(new LoginOrOldFriendJsInterface(this), "oldfriend");
		webView.addJavascriptInterface(new LoginCheckBridge(this), "hdawards");
		webView.addJavascriptInterface(new SignJsInterface(this), "sign");
		webView.addJavascriptInterface(new NoticeJsBridge(this), "notice");
		// The bridges are attached before this return, so with a blank url the WebView is fully
		// set up but nothing loads.
		if (FormatUtil.isBlank(url)) {
			return;
		}
		// Only the exact string "1" leads to the post. Null or any other value loads the url with
		// a GET and no user id.
		if ("1".equals(getIntent().getStringExtra("to_needlogin"))) {
			webView.postUrl(url, EncodingUtils.getBytes("customerId=" + (userId == null ? "" : userId), "BASE64"));
		} else {
			webView.loadUrl(url);
		}
	}

	// 设置分享内容
	public void setShareContent(ShareBean bean) {
		shareBean = bean;
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(bean.getTitle());
		sp.setTitleUrl(bean.getUrl());
		sp.setText(bean.getContent());
		sp.setUrl(bean.getUrl());
		sp.setImageUrl(bean.getImage());
		// shareParams stays null until this runs; runAsSu shares whatever was last set here.
		shareParams = sp;
	}

	// 弹出分享渠道: 微信好友, 微信朋友圈, QQ
	public void runAsSu(String title) {
		// The platform names are in the same order as the dialog items, so the tapped index picks
		// the matching platform.
		final String[] platforms = {"Wechat", "WechatMoments", "QQ"};
		new AlertDialog.Builder(this).setTitle(title)
				.setItems(new String[]{"微信好友", "微信朋友圈", "QQ"}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Platform platform = ShareSDK.getPlatform(MainLunBoTuDetailActivity.this, platforms[which]);
						platform.setPlatformActionListener(MainLunBoTuDetailActivity.this);
						platform.share(shareParams);
					}
				}).show();
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// Success is not shown here; it is handed on as what = 2 through UIHandler, and the toast
		// comes from handleMessage.
		Message msg = new Message();
		msg.what = 2;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		Message msg = new Message();
		msg.what = 1;
		UIHandler.sendMessage(msg, this);
	}

	/**
	 * A cancelled share sends no message, so the user sees no toast.
	 */
	@Override
	public void onCancel(Platform platform, int action) {
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 1) {
			Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
		} else if (msg.what == 2) {
			Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
		}
		// Returns false for every message; a what value other than 1 or 2 gets no toast.
		return false;
	}
}
