/*
 * Shows three coupon tabs (cash vouchers, bonus, added interest) for an investment, built from
 * lists and a BorrowDetail passed in the Intent. onCreate must call readIntentExtras before
 * initViews, because initViews reads borrowdetail and the lists to create the tab fragments. Both
 * the confirm button and the back row return RESULT_OK and finish, and the back row also clears
 * seven coupon entries from the application cache. Several fields are static, so their values are
 * shared with any other instance and remain after this activity finishes.
 */
package com.alvotro.app.activity.main.money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ScrollableActivity;
import com.alvotro.app.activity.userinfo.fragment.HongLiFragment;
import com.alvotro.app.activity.userinfo.fragment.JxqFragment;
import com.alvotro.app.activity.userinfo.fragment.VoucherFragment;
import com.alvotro.app.entity.BorrowDetail;
import com.alvotro.app.entity.HongLi;
import com.alvotro.app.entity.Jxq;
import com.alvotro.app.entity.Xjq;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.apps.PIGApplication;

import java.util.LinkedHashMap;
import java.util.List;

public class UserCouponActivity extends ScrollableActivity implements View.OnClickListener {

	private Button button;
	private LinearLayout toll;
	private LinearLayout out;
	/**
	 * These static lists are overwritten by each launch of this activity and shared by every
	 * instance.
	 */
	private static List<Xjq> xjqlist;
	private static List<Jxq> jxqlist;
	private static List<HongLi> honglilist;
	private boolean isgroup;
	private TextView title2;
	private BorrowDetail borrowdetail;
	private String honglijes;
	private String xjqjes,djqjes;
	/**
	 * Public static, so other classes can read the input amount and pool type from the last launch
	 * of this activity.
	 */
	public static String xjqje,poolballtype;
	/**
	 * Public static and initialised to an empty string; this class never assigns it.
	 */
	public static String dhRate="";
	private BaseFragment mfragment2,xjq_mfragment;

    LinkedHashMap<String, BaseFragment> tabFragments = new LinkedHashMap<>();

	/**
	 * Any exception while reading the extras is printed and swallowed, so fields read after the
	 * failing one keep their previous values.
	 */
	private void readIntentExtras() {
		try {
			xjqlist=(List<Xjq>) this.getIntent().getSerializableExtra("to_xjq");
			jxqlist=(List<Jxq>) this.getIntent().getSerializableExtra("to_jxq");
			honglilist=(List<HongLi>) this.getIntent().getSerializableExtra("to_hl");
			// Defaults to false, which makes the buttons target NewMoneyDetailActivity instead of
			// the group variant.
			isgroup= this.getIntent().getBooleanExtra("isgroup", false);
			borrowdetail=(BorrowDetail) this.getIntent().getSerializableExtra("to_borrow");
			xjqje=this.getIntent().getStringExtra("to_inputje");
            poolballtype=this.getIntent().getStringExtra("poolballtype");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Requires borrowdetail to have been read, since it is dereferenced here without a null check.
	 */
	private void initViews() {
		out=(LinearLayout) viewFinder.findView(R.id.yhq_ly);
		button=(Button) viewFinder.findView(R.id.btn_yhq);
		title2=(TextView) viewFinder.findView(R.id.title2);
		toll=(LinearLayout) viewFinder.findView(R.id.back_tola);
		toll.setVisibility(View.VISIBLE);
		out.setVisibility(View.VISIBLE);
		button.setOnClickListener(this);
		toll.setOnClickListener(this);
		title2.setTextColor(getResources().getColor(R.color.btn_red));
		setTitle(R.string.text_money_moneydetail_yhq);
		setIconResource(R.drawable.user_ic_lock);

        // Each used-amount field is copied only when non-blank; otherwise it stays null and is
        // passed to its fragment as null.
        if (!FormatUtil.isBlank(borrowdetail.getBonusUsed())){
			honglijes=borrowdetail.getBonusUsed();
		}
		if(!FormatUtil.isBlank(borrowdetail.getVoucherUsed())){
			xjqjes=borrowdetail.getVoucherUsed();
		}
		if(!FormatUtil.isBlank(borrowdetail.getAddUsed())){
			djqjes=borrowdetail.getAddUsed();
		}

		// Insertion order fixes the tab order: vouchers first, then bonus, then added interest.
		xjq_mfragment = VoucherFragment.newInstance(xjqlist,xjqje,xjqjes,borrowdetail,poolballtype);
		tabFragments.put(getString(R.string.text_money_moneydetail_voucher), xjq_mfragment);

		mfragment2 = HongLiFragment.newInstance(honglilist, xjqje,honglijes);
		tabFragments.put(getString(R.string.text_money_moneydetail_hb), mfragment2);

		JxqFragment jxq_mfragment = JxqFragment.newInstance(jxqlist,xjqje,djqjes);
		tabFragments.put(getString(R.string.text_money_moneydetail_jiaxi), jxq_mfragment);

		setupPages(tabFragments);

		// setupPages and selectPage come from ScrollableActivity; page 0 is the voucher tab.
		selectPage(0);
	}


	/**
	 * Removes seven cache keys in total, covering the bonus, voucher and interest lists and their
	 * amounts.
	 */
	private void clearCouponCaches() {
		PIGApplication.getInstance().removeCache("TO_HONGLILIST");
		PIGApplication.getInstance().removeCache("TO_XJQLILIST");
		PIGApplication.getInstance().removeCache("TO_HONGLILIST_JE");
		PIGApplication.getInstance().removeCache("TO_JXQLIST_JE");
		PIGApplication.getInstance().removeCache("TO_JXQLIST");
		PIGApplication.getInstance().removeCache("TO_XJQLIST");
		PIGApplication.getInstance().removeCache("TO_XJQ_MINREQINVAMT");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Confirming returns OK with an Intent whose component depends on isgroup, and leaves
			// the cached coupon entries in place.
			case R.id.btn_yhq:
				if (isgroup){
					setResult(Activity.RESULT_OK, new Intent(activity, NewGroupMoneyDetailActivity.class));
					finish();
				}else{
					setResult(Activity.RESULT_OK, new Intent(activity, NewMoneyDetailActivity.class));
					finish();
				}
				break;
			case R.id.back_tola:
				if (isgroup){
					setResult(Activity.RESULT_OK, new Intent(activity, NewGroupMoneyDetailActivity.class));
					finish();
				}else{
					setResult(Activity.RESULT_OK, new Intent(activity, NewMoneyDetailActivity.class));
					finish();
				}
				// Runs after finish(), which only schedules the close, so the cache is still
				// cleared on this path.
				clearCouponCaches();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readIntentExtras();
		initViews();
	}

}
