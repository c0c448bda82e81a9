/*
 * Drives the coupon-code redemption screen. onCreate finds the views, shows the rule link in the
 * top bar, reads the stored user's id and requests the current code banner. onClick checks the
 * typed code and posts the exchange request. Both requests go through subscriber classes that are
 * given this activity as their owner.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.Couponcode;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.UrlImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换码: exchanges a coupon code for a prize; the banner above shows the current code activity.
 */
@ActivityConfig(bgResId = R.string.coupon_code_title)
public class CouponCodeActivity extends BaseActivity implements View.OnClickListener {
	Couponcode coupon;
	UrlImageView bannerImage;
	TextView messageView;
	private EditText codeEdit;
	private String customerId;

	public static void start(Context context) {
		context.startActivity(new Intent(context, CouponCodeActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupon_code);
		bannerImage = (UrlImageView) viewFinder.findView(R.id.coupon_iv);
		messageView = (TextView) viewFinder.findView(R.id.coupon_code_errormsg);
		codeEdit = (EditText) viewFinder.findView(R.id.coupon_enter_redeem);
		viewFinder.findView(R.id.coupon_redeem_now).setOnClickListener(this);
		getTopNavigation().getRightTxt().setVisibility(View.VISIBLE);
		getTopNavigation().getRightTxt().setText(R.string.coupon_code_rule_title);
		getTopNavigation().getRightTxt().setOnClickListener(new CouponCodeRuleClickListener(this));
		UserInfoDao userDao = UserInfoDao.getInstance(this);
		// With no stored user, customerId stays null, and onClick then sends that null as the
		// customerId value.
		if (userDao.queryUsers().size() > 0) {
			customerId = userDao.queryUsers().get(0).getId();
		}
		// 兑换码活动横幅
		List<String[]> params = new ArrayList<String[]>();
		// The banner request carries only clientType, so it runs whether or not a user is stored.
		params.add(new String[]{"clientType", "ANDROID"});
		new CouponCodeSubscriber(this, this, "https://app.lending.example/user/getCouponcode", "ANDROID", false).execute(params);
	}

	@Override
	public void onClick(View v) {
		// Trimming first means a code made only of spaces counts as blank, so it shows the hint
		// instead of sending a request.
		String code = codeEdit.getText().toString().trim();
		if (FormatUtil.isBlank(code)) {
			messageView.setText(R.string.coupon_code_hint);
			return;
		}
		// Clears any earlier message before the new request, so a stale error does not stay next
		// to the new attempt.
		messageView.setText("");
		List<String[]> params = new ArrayList<String[]>();
		params.add(new String[]{"customerId", customerId});
		params.add(new String[]{"couponCode", code});
		params.add(new String[]{"clientType", "ANDROID"});
		new CouponSubscriber(this, this, "https://app.lending.example/user/exchangeCouponcode", customerId + code + "ANDROID", true).execute(params);
	}
}
