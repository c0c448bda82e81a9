/*
 * Opened through launch with an InvestmentRecord, the screen binds its labels in onCreate. When a
 * stored user exists, it then posts the record's investId with that user's sessionId, and
 * isSuCommandSuccessful turns the detail reply into label text. The request runs on io threads and
 * answers on the main thread through ApiClient's transformer, and onDestroy ends the kept
 * subscriptions. investRecord, set in onCreate, is also what onClick uses to open the agreement
 * list.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.InvestmentRecord;
import com.alvotro.app.entity.InvestmentRecordDetail;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one investment record: loads its detail from the server and fills the labels; the
 * agreement button opens the record's agreement list.
 */
public class RecordQianDetailActivity extends BaseActivity implements View.OnClickListener {
	@Bind(R.id.nav_title_tv)
	TextView nav_title_tv;
	@Bind(R.id.tv_tzje)
	TextView tv_tzje;//投资金额
	@Bind(R.id.tv_nh)
	TextView tv_nh;//年化
	@Bind(R.id.tv_nh_ew)
	TextView tv_nh_ew;//加息
	@Bind(R.id.tv_qs)
	TextView tv_qs;//期限
	@Bind(R.id.tv_lx)
	TextView tv_lx;//收益
	@Bind(R.id.tv_tzdate)
	TextView tv_tzdate;//投资日期
	@Bind(R.id.tv_dqdate)
	TextView tv_dqdate;//回款日期
	@Bind(R.id.invest_btn)
	Button invest_btn;

	/**
	 * Record passed in through the to_invest extra; its investId drives both the detail request
	 * and the agreement list.
	 */
	private InvestmentRecord investRecord;
	/**
	 * Detail parsed from a successful reply; it stays null until then, or when returnData is
	 * absent.
	 */
	private InvestmentRecordDetail detailRecord;

	/**
	 * The extra key must match the one onCreate reads back with getSerializableExtra.
	 */
	public static void launch(Context context, InvestmentRecord record) {
		Intent intent = new Intent(context, RecordQianDetailActivity.class);
		intent.putExtra("to_invest", record);
		context.startActivity(intent);
	}

	private void requestDetail(String sessionId, String investId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("investId", investId);
		params.put("clientType", "ANDROID");
		// The signature source is investId followed by the same client type as in the params, e.g.
		// investId 88 gives "88ANDROID". The subscription is kept through addSubscription, and
		// onDestroy later calls unsubscribeAll.
		addSubscription(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://api.lending.example/user/investRecordDetail", ApiClient.buildRequestBody(params, investId + "ANDROID"))
				.compose(ApiClient.<String> createTransformer())
				.subscribe(new QianDetailCallback(this, activity, true)));
	}

	/** 详情返回: returnCode "0" fills the labels, any other code shows returnMsg */
	void isSuCommandSuccessful(String data) {
		JSONObject json = JSON.parseObject(data);
		// Any code other than "0", a missing one included, shows returnMsg and leaves every label
		// as it was.
		if (!"0".equals(json.getString("returnCode"))) {
			ToastUtil.showToast(activity, json.getString("returnMsg"));
			return;
		}
		detailRecord = json.getObject("returnData", InvestmentRecordDetail.class);
		if (detailRecord == null) {
			return;
		}
		// Each field is written only when not blank, so a blank value keeps the layout's text.
		if (!FormatUtil.isBlank(detailRecord.getBorrowTitle())) {
			nav_title_tv.setText(detailRecord.getBorrowTitle());
		}
		if (!FormatUtil.isBlank(detailRecord.getInvestAmount())) {
			tv_tzje.setText(detailRecord.getInvestAmount() + "元");
		}
		if (!FormatUtil.isBlank(detailRecord.getAnnualRate())) {
			tv_nh.setText(detailRecord.getAnnualRate() + "%");
		}
		// 加息只在大于0时显示
		if (!FormatUtil.isBlank(detailRecord.getVipRate()) && Double.parseDouble(detailRecord.getVipRate()) > 0) {
			// E.g. vipRate "1.5" shows " +1.5%", while "0" or blank hides the label with GONE, so
			// it takes no space.
			tv_nh_ew.setVisibility(View.VISIBLE);
			tv_nh_ew.setText(" +" + detailRecord.getVipRate() + "%");
		} else {
			tv_nh_ew.setVisibility(View.GONE);
		}
		if (!FormatUtil.isBlank(detailRecord.getDeadline())) {
			// isDayThe "1" counts the term in days and anything else in months: deadline 30 with
			// "1" gives "30天", and deadline 3 otherwise gives "3个月".
			tv_qs.setText(detailRecord.getDeadline() + ("1".equals(detailRecord.getIsDayThe()) ? "天" : "个月"));
		}
		if (!FormatUtil.isBlank(detailRecord.getInterest())) {
			tv_lx.setText(detailRecord.getInterest() + "元");
		}
		if (!FormatUtil.isBlank(detailRecord.getInvestTime())) {
			tv_tzdate.setText(detailRecord.getInvestTime());
		}
		if (!FormatUtil.isBlank(detailRecord.getRepayDate())) {
			tv_dqdate.setText(detailRecord.getRepayDate());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_left:
			finish();
			break;
		case R.id.invest_btn:
			// Uses investRecord from the intent, not detailRecord, so this does not wait for the
			// detail reply.
			AgreementListActivity.start(activity, investRecord.getInvestId());
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, whose required lookups would fail on an
		// empty content view.
		setContentView(R.layout.userinfo_new_investmentrecorddetail);
		ButterKnife.bind(activity);
		investRecord = (InvestmentRecord) getIntent().getSerializableExtra("to_invest");
		UserInfoDao userManager = UserInfoDao.getInstance(this);
		// Without a record or a stored user no request is sent and the labels keep their layout
		// text; only the first stored user's sessionId is used.
		if (investRecord != null && userManager.queryUsers().size() > 0) {
			requestDetail(userManager.queryUsers().get(0).getSessionId(), investRecord.getInvestId());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the bound fields through the view binder's unbind, then ends the kept
		// subscriptions.
		ButterKnife.unbind(activity);
		unsubscribeAll();
	}
}
