/*
 * Runs the user centre screen. onCreate binds the views and, only when a user is stored, shows the
 * cached profile and loads fresh data. The two server replies are zipped into a Blender, and
 * handleHomeData and handleUserInfoResponse each read one part. click sends each row to its screen
 * or starts an image pick. A picked image is copied and uploaded on a worker thread by
 * uploadAvatarFile, then handleResult, on the main thread, saves and shows the new avatar. logout
 * clears local data and returns to login.
 */
package com.alvotro.app.activity.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.data.MessageDao;
import com.alvotro.app.data.SignalCodeDao;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.Blender;
import com.alvotro.app.entity.UserAllCount;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.utils.DialogUtil;
import com.alvotro.app.utils.FileUploader;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 个人中心: 头像, 昵称, 手机号, 银行卡, 消息, 资产, 设置, 退出登录
 */
public class UserInfoActivity extends BaseActivity {
	ImageView iv_himg;
	TextView tv_name;
	TextView tv_tel;
	ImageView iv_message_dot;

	// 极光别名设置超时后重试
	Handler handler = new UserInfoAliasHandler(this);
	TagAliasCallback tagAliasCallback = new UserInfoTagAliasCallback(this);

	private UserInfoDao userManager;
	/**
	 * Taken once from the stored user and written into each fresh UserInfo in handleHomeData, so
	 * the session stays attached when the profile object is replaced.
	 */
	private String sessionId;
	private UserInfo userInfo;
	// 选中的新头像
	private Uri avatarUri;

	/**
	 * Request codes that let onActivityResult tell the name edit apart from the image pick.
	 */
	private static final int REQUEST_NAME = 1;
	private static final int REQUEST_AVATAR = 2;

	public static void start(Context context) {
		Intent intent = new Intent(context, UserInfoActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo);
		ButterKnife.bind(this);
		userManager = UserInfoDao.getInstance(this);
		// With no stored user nothing is shown or loaded, and userInfo stays null.
		if (userManager.queryUsers().size() > 0) {
			userInfo = userManager.queryUsers().get(0);
			sessionId = userInfo.getSessionId();
			showUser();
			loadUserData();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
		// Undoes the ButterKnife binding and unsubscribes what addSubscription registered, such as
		// the zipped profile load.
		unsubscribeAll();
	}

	// 用户信息和未读消息数一起查询
	private void loadUserData() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("clientType", "ANDROID");
		HashMap<String, String> params2 = new HashMap<String, String>();
		params2.put("customerId", userInfo.getId());
		params2.put("clientType", "ANDROID");
		// The two bodies differ. The first is keyed by sessionId and built with "ANDROID"; the
		// second is keyed by customer id and built with that id followed by "ANDROID".
		ApiService service = ApiClient.getInstance().createService(ApiService.class);
		Observable<String> home = service.postJson("https://service.lending.example/user/userInfo",
				ApiClient.buildRequestBody(params, "ANDROID"));
		Observable<String> count = service.postJson("https://app.finance-app.example/user/getUserAllCount",
				ApiClient.buildRequestBody(params2, userInfo.getId() + "ANDROID"));
		// zip waits for one reply from each request before the combiner joins them, so a failure
		// of either request fails the whole load.
		addSubscription(Observable.zip(home, count, new UserInfoBlenderCombiner(this))
				.compose(ApiClient.createTransformer())
				.subscribe(new UserInfoBlenderSubscriber(this, activity, true)));
	}

	private void showUser() {
		tv_name.setText(userInfo.getUsername());
		// A blank phone leaves tv_tel unchanged; otherwise the middle digits are masked for
		// display.
		if (!FormatUtil.isBlank(userInfo.getMobilePhone())) {
			tv_tel.setText(FormatUtil.maskPhoneMiddle(userInfo.getMobilePhone()));
		}
		if (!FormatUtil.isBlank(userInfo.getHeadImg())) {
			OkGo.get(userInfo.getHeadImg()).execute(new UserInfoBitmapCallback(this));
		}
	}

	void handleHomeData(Blender blender) {
		UserInfo info = JSON.parseObject(blender.getHome()).getObject("returnData", UserInfo.class);
		if (info != null) {
			info.setSessionId(sessionId);
			userInfo = info;
			showUser();
		}
	}

	void handleUserInfoResponse(Blender blender) {
		UserAllCount allCount = JSON.parseObject(blender.getBanner()).getObject("returnData", UserAllCount.class);
		// 未读消息
		boolean unread = allCount != null && !FormatUtil.isBlank(allCount.getCount()) && !"0".equals(allCount.getCount());
		iv_message_dot.setVisibility(unread ? View.VISIBLE : View.GONE);
	}

	public void click(View view) {
		switch (view.getId()) {
		case R.id.layout_himg:
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
			pick.setType("image/*");
			startActivityForResult(pick, REQUEST_AVATAR);
			break;
		case R.id.layout_nc:
			Intent name = new Intent(this, UpdateUserNameActivity.class);
			name.putExtra("to_name", tv_name.getText().toString());
			startActivityForResult(name, REQUEST_NAME);
			break;
		case R.id.layout_tel:
			// With userInfo null, the change-phone screen is launched with a null number.
			UserInfoChangeTelOneActivity.launch(this, userInfo == null ? null : userInfo.getMobilePhone());
			break;
		case R.id.layout_bank:
			MyBankActivity.start(this);
			break;
		case R.id.rl_account_message:
			MessageActivity.start(this);
			break;
		case R.id.layout_ljzc:
			NewUserInfoLjzcActivity.start(this);
			break;
		case R.id.layout_to_setting:
			UserInfoSettingActivity.start(this);
			break;
		case R.id.btn_exitlogin:
			DialogUtil.showActionDialog(this, "确定退出登录?", new UserInfoLogoutListener(this));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or edit returns no data and changes nothing.
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		if (requestCode == REQUEST_NAME) {
			tv_name.setText(data.getStringExtra("to_username"));
		} else if (requestCode == REQUEST_AVATAR && data.getData() != null) {
			avatarUri = data.getData();
			// The copy and upload do file and network I/O, which Android does not allow on the
			// main thread, so they run on a new thread.
			new Thread(new UserInfoTaskRunnable(this)).start();
		}
	}

	/**
	 * 上传头像 (工作线程): 选中的图片存成文件后上传, 结果回到主线程的 handleResult
	 */
	void uploadAvatarFile() {
		String body = null;
		try {
			// The picked content is copied into a fixed cache file that each upload overwrites, so
			// FileUploader gets a real file; handleResult later broadcasts the same path.
			File file = new File(getCacheDir(), "avatar.jpg");
			InputStream in = getContentResolver().openInputStream(avatarUri);
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			out.close();
			body = FileUploader.uploadFile(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final String result = body;
		// handleResult touches views, so it is posted to the main thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				handleResult(result);
			}
		});
	}

	/**
	 * 头像上传结果: returnData 是新头像的地址, 保存到用户资料并显示
	 */
	void handleResult(String result) {
		JSONObject json = FormatUtil.isBlank(result) ? null : JSON.parseObject(result);
		// Success needs returnCode "0"; a blank result or any other code shows the failure toast
		// and stops there.
		if (json == null || !"0".equals(json.getString("returnCode"))) {
			ToastUtil.showToast(activity, "头像上传失败");
			return;
		}
		String url = json.getString("returnData");
		// 通知我的页面换头像 (MineAvatarReceiver)
		sendBroadcast(new Intent("com.example.piggycan").putExtra("pictrue_change", new File(getCacheDir(), "avatar.jpg").getPath()));
		List<String[]> params = new ArrayList<String[]>();
		params.add(new String[] { "sessionId", sessionId });
		params.add(new String[] { "headImg", url });
		params.add(new String[] { "clientType", "ANDROID" });
		// Saves the new address to the profile on the server, while the next line fetches the
		// image so it can be shown.
		new UserInfoAvatarCallback(this, this, "https://app.savings-service.example/user/updateHeadImg",
				sessionId + "ANDROID", false).execute(params);
		OkGo.get(url).execute(new UserInfoBitmapCallback(this));
	}

	/**
	 * 退出登录: 清除本地用户, 手势/短信锁和消息, 极光别名置空, 回到登录页
	 */
	void logout() {
		// Local users, signal codes and messages are cleared before the login screen opens, and
		// finish removes this screen so the back key cannot return to it.
		UserInfoDao.getInstance(this).clearUsers();
		SignalCodeDao.getInstance(this).clearSignalCodes();
		MessageDao.getInstance(this).clearMessages();
		JPushInterface.setAlias(getApplicationContext(), "", tagAliasCallback);
		NewLoginActivity.start(this);
		finish();
	}
}
