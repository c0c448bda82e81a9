/*
 * Invite-friends page: shows a QR code of the user's invite URL and shares the invite to Wechat,
 * WechatMoments or QQ. onCreate takes an invite from the intent if one is there.
 * applyNavigationAnnotation shows it, or fetches it for the first stored user, and showInviteInfo
 * then builds shareParams and the QR image. Share results come back through the
 * PlatformActionListener methods, which post messages that UIHandler passes to handleMessage for a
 * toast.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mob.tools.utils.UIHandler;
import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.api.ApiSubscriber;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.MyInvite;
import com.alvotro.app.entity.ShareModel;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.NetworkUtils;
import com.alvotro.app.utils.QrCodeUtil;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.app.widget.AppConfig;

import java.util.HashMap;

/**
 * 
 * 邀请好友页面
 * 
 */
@ActivityConfig(bgResId = R.string.title_invite_friends)
public class UserInfoInviteYlActivity extends BaseActivity implements
		Handler.Callback, PlatformActionListener {

	@OnClick({ R.id.layout_yqyl1, R.id.layout_yqyl2, R.id.layout_yqyl4,
			R.id.all_btn_tb })
	public void onClick(View view) {
		// Type codes map through getPlatformName: 0 is Wechat and 3 is WechatMoments, while 1
		// takes the separate QQ path.
		switch (view.getId()) {
		case R.id.layout_yqyl1:
			share(0);
			break;
		case R.id.layout_yqyl2:
			share(3);
			break;
		case R.id.layout_yqyl4:
			share(1);
			break;
		case R.id.all_btn_tb:
			InviteRewardActivity.start(activity);
			break;
		}
	}

	/**
	 * With this key, getSerializableExtra looks up a null key. launch() puts no extra, so an
	 * activity started through launch() loads the user's invite from the server instead.
	 */
	private static final String inviteKey = null;

	@Bind(R.id.img_show)
	ImageView img_show;
	@Bind(R.id.nav_right_text)
	TextView nav_right_text;

	/**
	 * Null until showInviteInfo sees an invite with a non-blank URL.
	 */
	private Platform.ShareParams shareParams;

	private MyInvite invite;
	/**
	 * Used to find the first stored user when no invite was passed in.
	 */
	private UserInfoDao dataManager;
	@Bind(R.id.tv_weixin)
	TextView tv_weixin;

	public static void launch(Context context) {
		Intent intent = new Intent(context, UserInfoInviteYlActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_recommendfriends_main_yl);
		// ShareSDK is started before any share can be tapped and is stopped in onDestroy.
		ShareSDK.initSDK(this);

		// Binding must follow setContentView so that the annotated views exist.
		ButterKnife.bind(this);
		dataManager = UserInfoDao.getInstance(UserInfoInviteYlActivity.this);

		// Null when started through launch(); applyNavigationAnnotation then loads the user's invite.
		invite = (MyInvite) getIntent().getSerializableExtra(inviteKey);

		applyNavigationAnnotation();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareSDK.stopSDK(this);
		ButterKnife.unbind(this);
		unsubscribeAll();
	}

	public void applyNavigationAnnotation() { 
		showInviteInfo(invite);
		// The invite is shown first, so a passed-in invite needs no request; with no invite and no
		// stored user, nothing loads.
		if (invite == null && dataManager.queryUsers().size() > 0) {
			loadInvite(dataManager.queryUsers().get(0).getId());
		}
	}

	/** The user's invite, as the old-friend page loads it; only returnCode "0" shows it. */
	private void loadInvite(String userId) {
		// The key string passed with the body is userId plus "ANDROID".
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("customerId", userId);
		params.put("clientType", "ANDROID");
		addSubscription(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://app.example/user/myInvite", ApiClient.buildRequestBody(params, userId + "ANDROID"))
				.compose(ApiClient.<String>createTransformer())
				.subscribe(new ApiSubscriber<String>(activity, true) {
					@Override
					public void _onNext(String result) {
						JSONObject json = JSON.parseObject(result);
						if ("0".equals(json.getString("returnCode"))) {
							// The invite is stored in the field before it is displayed.
							invite = json.getObject("returnData", MyInvite.class);
							showInviteInfo(invite);
						}
					}
				}));
	}

	protected void showInviteInfo(MyInvite invite) {
		// A null invite leaves the QR image and shareParams untouched.
		if (invite == null) { 
		} else {
			if (!FormatUtil.isBlank(invite.getUrl())) {
				String inviteURL = invite.getUrl();
				ShareModel shareModel = new ShareModel();
				shareModel.setImageUrl(AppConfig.XIAOZHU_LOGO);
				// The invite URL is appended to the share text and is also set as the link.
				shareModel
						.setText("加入橙果理财，新手礼包288元马上到手。国资背景的风投系平台，有保障，更安全。"
								+ inviteURL);
				shareModel.setTitle("橙果理财 存入梦想，收获未来");
				shareModel.setUrl(inviteURL);
				this.prepareShare(shareModel);

			}
			// 生成二维码
			 Bitmap bitmap = QrCodeUtil.createQrCode(invite.getUrl(), 600,
					600, null); 
			// The QR image, 600 by 600, is built from the invite URL whether or not the URL passed
			// the check above.
			img_show.setImageBitmap(bitmap);
			 
		}
	}

	public void prepareShare(ShareModel model) {
		// A null model keeps the previous shareParams.
		if (model != null) {
			Platform.ShareParams shareParams = new Platform.ShareParams();
			shareParams.setShareType(1);
			shareParams.setShareType(4);
			shareParams.setTitle(model.getTitle());
			shareParams.setText(model.getText());
			shareParams.setUrl(model.getUrl());
			shareParams.setImagePath(model.getImageUrl());

			this.shareParams = shareParams;
		}
	}

	private void share(int shareType) {
		// With no network, a toast is shown and nothing is shared.
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			ToastUtil2.showToast(activity, R.string.customview_tip_network_error);
			return;
		}

		// QQ gets its own parameters in shareToQQ. The other codes fetch the platform by name and
		// share shareParams as it stands, which may still be null.
		if (shareType == 1) {
			shareToQQ();
		} else {

			Platform weibo = ShareSDK.getPlatform(this,
					getPlatformName(shareType));
			weibo.setPlatformActionListener(UserInfoInviteYlActivity.this);// 设置分享事件回调
			weibo.share(shareParams);

		}
	}

	private void shareToQQ() {
		// Nothing is shared until showInviteInfo has built shareParams.
		if (shareParams == null) {
			return;
		}
		// QQ takes a title link, a remote image URL and site fields, so a fresh parameter set is
		// copied from shareParams.
		Platform.ShareParams p = new Platform.ShareParams();

		p.setTitle(shareParams.getTitle());
		p.setTitleUrl(shareParams.getUrl()); // 标题的超链接
		p.setText(shareParams.getText());
		p.setImageUrl(AppConfig.XIAOZHU_LOGO);
		p.setComment("");
		p.setSite(shareParams.getTitle());
		p.setSiteUrl(shareParams.getUrl());

		Platform qqWeibo = ShareSDK.getPlatform(this, "QQ");
		qqWeibo.setPlatformActionListener(this);
		qqWeibo.share(p);
	}

	private String getPlatformName(int appId) {
		String platformName = "";
		switch (appId) {
		case 0:
			platformName = "Wechat";
			break;
		case 1:
			platformName = "QQ";
			break;
		case 3:
			platformName = "WechatMoments";
			break;
		}
		return platformName;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// UIHandler passes the posted messages here. what 1 is an error and 2 is a success; the 0
		// that onCancel sends matches no case, so a cancel is silent.
		switch (msg.what) {
		case 1: {
			Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
		}
			break;
		case 2: {
			// 成功
			Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
		}
			break;
		}
		return false;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.what = 0;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> data) {
		Message msg = new Message();
		msg.what = 2;
		// arg1, arg2 and obj are filled, but handleMessage reads only what.
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		Message msg = new Message();
		msg.what = 1;
		UIHandler.sendMessage(msg, this);
	}
}
