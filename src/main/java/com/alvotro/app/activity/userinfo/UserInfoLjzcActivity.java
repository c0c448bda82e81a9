/*
 * Accumulated-assets screen: looks up its text views and four detail rows. When a stored user has
 * a non-blank session id, it requests the latest asset figures through LjzcQueryCallback. Each
 * detail row opens its own page: recharge, withdraw, transaction flow, or the page
 * UseInfoAnuoBiActivity starts.
 */
package com.alvotro.app.activity.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的累计资产
 * 
 *
 */
@ActivityConfig(bgResId = R.string.title_ljzc)
public class UserInfoLjzcActivity extends BaseActivity implements View.OnClickListener {


	/**
	 * This class only looks these views up; it writes no text to them itself.
	 */
	TextView totalAssetsText;
	TextView frozenText;
	TextView availableText; 
	private RelativeLayout anuoBiLayout, transactionFlowLayout,
			withdrawDetailLayout,rechargeDetailLayout;
	private UserInfoDao userDataManager;

	public void isSuCommandSuccessful(String sessionid) { 
		// Only the session id and the client type are sent; the callback's key string is the
		// constant "ANDROID", not joined with the id.
		List<String[]> params = new ArrayList<String[]>();
		params.add(new String[] { "sessionId", sessionid });
		params.add(new String[] { "clientType", "ANDROID" });
		LjzcQueryCallback mLoadLatestResult2 = new LjzcQueryCallback(this, this,
				"https://api.savings-app.example/user/getNewAssets", "ANDROID", true);
		mLoadLatestResult2.execute(params); // 我的累计资产
 
	}

	public void applyNavigationAnnotation() {
		// Must run after setContentView; all four rows share this activity as their click
		// listener.
		totalAssetsText = (TextView) viewFinder.findView(R.id.ll_asset);
		availableText = (TextView) viewFinder.findView(R.id.tv_kyye_value);
		frozenText = (TextView) viewFinder.findView(R.id.tv_djje_value);

		rechargeDetailLayout = (RelativeLayout) viewFinder.findView(R.id.recharge_detail_layout);
		withdrawDetailLayout = (RelativeLayout) viewFinder.findView(R.id.withdraw_detail_layout);
		transactionFlowLayout = (RelativeLayout) viewFinder.findView(R.id.transaction_flow_layout);//交易明细
		anuoBiLayout = (RelativeLayout) viewFinder.findView(R.id.anuobi_layout);
		rechargeDetailLayout.setOnClickListener(this);// 总充值
		withdrawDetailLayout.setOnClickListener(this);
		transactionFlowLayout.setOnClickListener(this);
		anuoBiLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// An id outside the four rows does nothing.
		switch (v.getId()) {
		case R.id.recharge_detail_layout:
			UserInfoTotalRechargeDetailActivity.start(activity);
			break;
			case R.id.transaction_flow_layout: 
				
				UserInfoTransctionFlowActivity.start(activity); 
				break;
			case R.id.anuobi_layout:
				UseInfoAnuoBiActivity.start(activity); 
				break;


			case R.id.withdraw_detail_layout:
				UserInfoWithDrawDetailActivity.start(activity); 
				break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_ljzc);
		userDataManager = UserInfoDao.getInstance(this);

		applyNavigationAnnotation();

		// The order of the checks matters: the null check keeps size() and get(0) from running on
		// a null list, and the size check keeps get(0) from running on an empty one. With no user
		// or a blank session, the screen stays unloaded.
		if ((userDataManager.queryUsers() == null)
				|| (userDataManager.queryUsers().size() <= 0)
				|| FormatUtil.isBlank(userDataManager.queryUsers().get(0)
						.getSessionId()))
			return;
		else
			isSuCommandSuccessful(userDataManager.queryUsers().get(0)
					.getSessionId());
	}
}
