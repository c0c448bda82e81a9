/*
 * Lets the user pick a withdrawal coupon in a full-width window pinned to the bottom of the
 * screen, then hands the choice back as an activity result. onCreate sizes the window and calls
 * initViews, which reads the user id and amount from the launching Intent and wires the grid and
 * buttons. Only a non-blank user id makes loadCoupons post the request, whose response goes to
 * WithdrawalsYhqSubscriber. parseCoupons turns the entries into TxYhq items in coupons for
 * couponAdapter, and the confirm button returns selectedCoupon.
 */
package com.alvotro.app.activity.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.adapter.CouponListAdapter;
import com.alvotro.app.entity.MyTxYhq;
import com.alvotro.app.entity.TxYhq;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现优惠券列表
 */
public class UserInfoWithrawalsYhqActivity extends Activity implements View.OnClickListener {

	private ImageView closeButton;

	private MyGridView couponGrid;

	CouponListAdapter couponAdapter;

	private Button confirmButton;

	TxYhq selectedCoupon;

	private TextView amountText;

	private String amount;// 提现金额

	String unusedToken;

	/**
	 * Holds every coupon parsed by parseCoupons; nothing in this class clears it, so a second
	 * successful parse appends to the first.
	 */
	List<TxYhq> coupons = new ArrayList<TxYhq>();  

	private String  toUserId;

	// 查询提现优惠券
	private void loadCoupons(String customerId) { 
		// The body is built from customerId and clientType, and buildRequestBody also gets
		// customerId followed by "ANDROID", e.g. id "1001" gives "1001ANDROID".
		Map<String, String> params = new HashMap<String, String>();
		params.put("customerId", customerId);
		params.put("clientType", "ANDROID");

		ApiService apiService = ApiClient.getInstance().createService(
				ApiService.class);

		apiService.postJson(
				"https://app.example/user/getWithdrawCoupons",
				ApiClient.buildRequestBody(params, customerId + "ANDROID")
		).compose(ApiClient.createTransformer())
				.subscribe(
						new WithdrawalsYhqSubscriber(this, this, true));
 
	}

	 
	public void initViews() {
		 
		try {
			// Either extra may be absent, leaving the field null; onCreate then skips loading and
			// the amount label keeps its layout text.
			toUserId = getIntent().getStringExtra("to_userid");
			amount = getIntent().getStringExtra("to_je");
		} catch (Exception e) {
			e.printStackTrace();
		}

		amountText = (TextView) findViewById(R.id.tv_tx_yhq_je);
		if (!FormatUtil.isBlank(amount)) {
			amountText.setText(amount);
		}

		closeButton = (ImageView) findViewById(R.id.iv_nav_back);
		closeButton.setOnClickListener(this);

		couponGrid = (MyGridView) findViewById(R.id.gv_tx_yyq);
		couponAdapter = new CouponListAdapter(this);
		couponGrid.setAdapter(couponAdapter);

		confirmButton = (Button) findViewById(R.id.btn_tx_yhq_queding);
		confirmButton.setOnClickListener(this);

		couponGrid.setOnItemClickListener(new WithdrawalsYhqItemClickListener(this));
	}

	/**
	 * 解析优惠券
	 * 
	 * @param result
	 */
	protected void parseCoupons(String result) {
		JsonParser jsonPath = new JsonParser(result);
		try {
			String code = jsonPath.getString("returnCode");
			if ("0".equals(code)) {
				// Only a returnCode of "0" is handled; any other code, or an exception while
				// parsing, leaves coupons and the grid unchanged.
				List<MyTxYhq> list = jsonPath.getList("returnData", "page", MyTxYhq.class);  
				List<MyTxYhq> list_txyhq = new ArrayList<MyTxYhq>();
				if (list != null && list.size() > 0) {
					for (int i = 0; i < list.size(); i++) {
						MyTxYhq b = list.get(i);
						list_txyhq.add(b);
					}
				}

				if (list_txyhq.size() > 0) { 
					for (int j = 0; j < list_txyhq.size(); j++) {
						// Each entry becomes a TxYhq built from id, ratio, ratio again and end
						// time, so the second and third constructor arguments always get the same
						// value.
						TxYhq yhq = new TxYhq(list_txyhq.get(j).getId(),
								list_txyhq.get(j).getRatio(),
								list_txyhq.get(j).getRatio(),
								list_txyhq.get(j).getEndTime()
								);
						coupons.add(yhq);
					} 
				}
				// The adapter only receives the list when it is non-empty, so an empty result
				// keeps whatever the grid showed before.
				if(coupons !=null && coupons.size() > 0){
					couponAdapter.setItems(coupons);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_nav_back:
			finish();
			break;

		case R.id.btn_tx_yhq_queding:
			Intent intent = new Intent(this, UserInfoWithrawalsActivity.class);
			// Returns whatever selectedCoupon holds at this moment, null included, under the
			// "to_yhq" key with RESULT_OK.
			intent.putExtra("to_yhq", selectedCoupon);
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_withrawalsyhq);
		// Full width with content height, pinned to the bottom, so the list shows as a panel over
		// the lower part of the previous screen.
		this.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		this.getWindow().setGravity(Gravity.BOTTOM);

		initViews();

		if (!FormatUtil.isBlank(toUserId)) {
			loadCoupons(toUserId);
		}
	}

}
