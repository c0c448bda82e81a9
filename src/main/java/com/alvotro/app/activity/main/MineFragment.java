package com.alvotro.app.activity.main;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.Blender;
import com.alvotro.app.entity.UserAllCount;
import com.alvotro.app.entity.UserInfo;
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
 * 我: the user's assets and counters, reloaded by pulling down.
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
	UserInfo userInfo;
	String userId;
	String sessionId;
	private boolean amountHidden;
	private MineAvatarReceiver avatarReceiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.new_fragment_mine, container, false);
		ButterKnife.bind(this, view);
		activity = getActivity();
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
		Observable home = service.postJson("https://service.lending.example/user/userInfo",
				ApiClient.buildRequestBody(params, "ANDROID"));
		Observable banner = service.postJson("https://app.finance-app.example/user/getUserAllCount",
				ApiClient.buildRequestBody(params2, userId + "ANDROID"));
		addSubscribe(Observable.zip(home, banner, new BlenderCreator(this))
				.compose(ApiClient.createTransformer())
				.subscribe(new MineHomeSubscriber(this, activity, showDialog)));
	}

	void onHomeLoaded(Blender blender) {
		UserInfo info = JSON.parseObject(blender.getHome()).getObject("returnData", UserInfo.class);
		if (info == null) {
			return;
		}
		userInfo = info;
		showAmounts();
		if (!FormatUtil.isBlank(userInfo.getViplevel())) {
			new_mine_level.setText("VIP" + userInfo.getViplevel());
		}
		if (!FormatUtil.isBlank(userInfo.getRiskLeveal())) {
			new_mine_risk_assessment_style.setText(userInfo.getRiskLeveal());
		}
		if (!FormatUtil.isBlank(userInfo.getHeadImg())) {
			OkGo.get(userInfo.getHeadImg()).execute(new HeadImageCallback(this));
		}
	}

	void onBannerLoaded(Blender blender) {
		UserAllCount allCount = JSON.parseObject(blender.getBanner()).getObject("returnData", UserAllCount.class);
		if (allCount == null) {
			return;
		}
		// 未读消息
		if (FormatUtil.isBlank(allCount.getCount()) || "0".equals(allCount.getCount())) {
			new_mine_dot.setVisibility(View.GONE);
		} else {
			new_mine_dot.setVisibility(View.VISIBLE);
		}
		// 今日回款
		if (!FormatUtil.isBlank(allCount.getToday())) {
			new_mine_return_msg.setText("今日回款" + allCount.getToday() + "元");
			new_mine_return_msg.setVisibility(View.VISIBLE);
			new_mine_return_msg_close.setVisibility(View.VISIBLE);
			Animation animation = AnimationUtils.loadAnimation(activity, R.anim.topitem_in);
			animation.setAnimationListener(new LayoutRestoreListener(this, new_mine_return_msg));
			new_mine_return_msg.startAnimation(animation);
		}
	}

	private void showAmounts() {
		if (userInfo == null) {
			return;
		}
		if (amountHidden) {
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
			case R.id.new_mine_custom:
				// 在线客服
				if (Unicorn.isServiceAvailable()) {
					Unicorn.openServiceActivity(activity, "在线客服", new ConsultSource(null, null, "custom information string"));
				}
				break;
			case R.id.new_mine_open_is_close:
				amountHidden = !amountHidden;
				new_mine_open_is_close.setImageResource(amountHidden ? R.drawable.new_mine_close_eye : R.drawable.new_mine_open_eye);
				showAmounts();
				break;
			case R.id.new_mine_return_msg_close:
				new_mine_return_msg.setVisibility(View.GONE);
				new_mine_return_msg_close.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		activity.unregisterReceiver(avatarReceiver);
		ButterKnife.unbind(this);
		unSubscribe();
	}
}
