/*
 * Computes a two-way conversion between two amounts from a rate and a quantity the user types, and
 * shows the result line. Tapping the change row flips the direction of the conversion by swapping
 * the labels and hint and flipping the lr and isho flags together. The compute button validates
 * both fields, then uses lr to pick which FormatUtil formula builds the text. The hosting activity
 * is captured in onCreateView before the views are bound, because validateInputs needs it to show
 * its toasts.
 */
package com.alvotro.app.activity.main.money;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.app.utils.ViewFinder;

public class CouponExchangeFragment extends Fragment implements View.OnClickListener {
	private Activity activity;
	private LinearLayout change;
	private TextView change_left;
	private TextView change_righr,change_danwei;
	/**
	 * Selects the formula for the compute button: false uses formatMonths, true uses
	 * formatDailyRate. It is always set alongside isho, so the two stay equal.
	 */
	private boolean lr = false;
	private TextView txt_rate;
	/**
	 * Toggle state of the change row; each tap flips it and rewrites the labels to match the new
	 * direction.
	 */
	private boolean isho = false;
	private EditText rate,yue;
	private Button rate_btn_change;
	private RelativeLayout rel;

	public void bindViews(View view) {
		ViewFinder finder = new ViewFinder(view);

		change_left = (TextView) finder.findView(R.id.change_left);
		change = (LinearLayout) finder.findView(R.id.change);
        change_righr = (TextView) finder.findView(R.id.change_righr);
		change_danwei = (TextView) finder.findView(R.id.intall_danwei);
		rate = (EditText) finder.findView(R.id.rate);
		yue = (EditText) finder.findView(R.id.yue);
		change.setOnClickListener(this);
		rate_btn_change = (Button) finder.findView(R.id.rate_btn_change);
		rate_btn_change.setOnClickListener(this);
		txt_rate = (TextView) finder.findView(R.id.txt_rate);
		rel = (RelativeLayout) finder.findView(R.id.rel);
	}

	/**
	 * Checks rate before yue and shows a toast only for the first blank field, so with both fields
	 * empty the user sees only the rate prompt.
	 */
	public boolean validateInputs(String rate,String yue) {
		boolean isValid = false;

		if (FormatUtil.isBlank(rate)) {
			ToastUtil2.showToast(activity, R.drawable.www1, R.string.text_tools_coupon_tips_qingshuru_xhl);
		}  else if (FormatUtil.isBlank(yue)) {
			ToastUtil2.showToast(activity, R.drawable.www1, R.string.text_tools_coupon_tips_qingshuru_xhcs);
		} else {
			isValid = true;
		}
		return isValid;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.change:
				if (!isho) {
					change_righr.setText(getResources().getString(R.string.text_money_hbgift));
					change_danwei.setText(getResources().getString(R.string.text_tgjc_yuebiaoyi));
					change_left.setText(getResources().getString(R.string.text_money_hbgift));
					rate.setHint(getResources().getString(R.string.text_tgjc_yuebiao));
					lr = true;
					isho = true;
				}else if (isho) {
					change_righr.setText(getResources().getString(R.string.text_tgjc_yuebiaoyi));
					change_left.setText(getResources().getString(R.string.text_tgjc_yuebiaoyi));
					change_danwei.setText(getResources().getString(R.string.text_money_hbgift));
					rate.setHint(getResources().getString(R.string.text_rate_cou));
					lr = false;
					isho = false;
				}
				break;
			case R.id.rate_btn_change:
				String jeStr = yue.getText().toString();
				String hongliStr = rate.getText().toString();
				// On invalid input the method returns early and the result row keeps its previous
				// state.
				if (validateInputs(hongliStr,jeStr) == false) {
					return;
				} else {
					// jeint is parsed from the rate field's text and lilv from the yue field's
					// text, as a double and an int respectively.
					double jeint = Double.parseDouble(hongliStr);
					int lilv = Integer.parseInt(jeStr);
					// For example, with lr false, rate "100" and yue "3", the text becomes "100元="
					// plus formatMonths(100.0, 3) plus "个".
					if (!lr) {
						txt_rate.setText(hongliStr + "元=" + FormatUtil.formatMonths(jeint, lilv) + "个");
					} else if (lr) {
						txt_rate.setText(FormatUtil.formatDailyRate(jeint, lilv) + "元=" + hongliStr + "个");
					}
					// The result row becomes visible only after a successful computation and is
					// never hidden again by this fragment.
					rel.setVisibility(View.VISIBLE);
				}
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_convert_redbonus, container, false);
		// Must run before bindViews so that validateInputs has a context for its toasts.
		activity = getActivity();
		bindViews(view);
		return view;
	}
}
