/*
 * Looks up each view that RecordClaimsDetailActivity declares with @Bind in the given source and
 * stores it in the matching field. It then attaches debounced click handlers that forward to
 * target.onClick, so a rapid second tap does not run onClick twice. invest_btn is both stored and
 * clickable; back is only clickable and is never stored. unbind clears every stored view field,
 * but the click listeners stay on the views.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.alvotro.app.R;

public class RecordClaimsDetailActivity$$ViewBinder<T extends RecordClaimsDetailActivity>
		implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		// One local is reused for every lookup. Each findRequiredView/castView pair checks that
		// the view exists and has the field's type, and names the field in any failure message.
		View view;
		// nav_title_tv is later filled with the record's title by showRecord.
		view = (View) finder.findRequiredView(source, R.id.nav_title_tv, "field 'nav_title_tv'");
		target.nav_title_tv = (TextView) finder.castView(view, R.id.nav_title_tv, "field 'nav_title_tv'");
		view = (View) finder.findRequiredView(source, R.id.tv_tzje, "field 'tv_tzje'");
		target.tv_tzje = (TextView) finder.castView(view, R.id.tv_tzje, "field 'tv_tzje'");
		view = (View) finder.findRequiredView(source, R.id.invester_ll, "field 'invester_ll'");
		target.invester_ll = (LinearLayout) finder.castView(view, R.id.invester_ll, "field 'invester_ll'");
		view = (View) finder.findRequiredView(source, R.id.ll, "field 'll'");
		target.ll = (LinearLayout) finder.castView(view, R.id.ll, "field 'll'");
		view = (View) finder.findRequiredView(source, R.id.tv_qs, "field 'tv_qs'");
		target.tv_qs = (TextView) finder.castView(view, R.id.tv_qs, "field 'tv_qs'");
		view = (View) finder.findRequiredView(source, R.id.tv_ppstatus, "field 'tv_ppstatus'");
		target.tv_ppstatus = (TextView) finder.castView(view, R.id.tv_ppstatus, "field 'tv_ppstatus'");
		view = (View) finder.findRequiredView(source, R.id.tv_lx, "field 'tv_lx'");
		target.tv_lx = (TextView) finder.castView(view, R.id.tv_lx, "field 'tv_lx'");
		view = (View) finder.findRequiredView(source, R.id.only_credit_use_coupon, "field 'only_credit_use_coupon'");
		target.only_credit_use_coupon = (RelativeLayout) finder.castView(view, R.id.only_credit_use_coupon, "field 'only_credit_use_coupon'");
		view = (View) finder.findRequiredView(source, R.id.sc_view, "field 'sc_view'");
		target.sc_view = (ScrollView) finder.castView(view, R.id.sc_view, "field 'sc_view'");
		view = (View) finder.findRequiredView(source, R.id.tv_dqdate, "field 'tv_dqdate'");
		target.tv_dqdate = (TextView) finder.castView(view, R.id.tv_dqdate, "field 'tv_dqdate'");
		view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
		target.tv_type = (TextView) finder.castView(view, R.id.tv_type, "field 'tv_type'");
		view = (View) finder.findRequiredView(source, R.id.tv_nhsy, "field 'tv_nhsy'");
		target.tv_nhsy = (TextView) finder.castView(view, R.id.tv_nhsy, "field 'tv_nhsy'");
		// The description names both a field and a method because this id is bound twice: it is
		// stored as invest_btn and also wired to onClick.
		view = (View) finder.findRequiredView(source, R.id.invest_btn, "field 'invest_btn' and method 'onClick'");
		target.invest_btn = (Button) finder.castView(view, R.id.invest_btn, "field 'invest_btn'");
		// The listener is attached here, before view is reassigned by the next lookup, so it lands
		// on the invest button.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_touzi_money, "field 'tv_touzi_money'");
		target.tv_touzi_money = (TextView) finder.castView(view, R.id.tv_touzi_money, "field 'tv_touzi_money'");
		view = (View) finder.findRequiredView(source, R.id.tv_nh, "field 'tv_nh'");
		target.tv_nh = (TextView) finder.castView(view, R.id.tv_nh, "field 'tv_nh'");
		view = (View) finder.findRequiredView(source, R.id.tv_tzdate, "field 'tv_tzdate'");
		target.tv_tzdate = (TextView) finder.castView(view, R.id.tv_tzdate, "field 'tv_tzdate'");
		view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
		target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
		view = (View) finder.findRequiredView(source, R.id.tv_nh_ew, "field 'tv_nh_ew'");
		target.tv_nh_ew = (TextView) finder.castView(view, R.id.tv_nh_ew, "field 'tv_nh_ew'");
		// back has no field, so only its click listener is set and unbind has nothing to clear for
		// it.
		view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Sets all 18 stored view fields back to null, matching the 18 assigned in bind.
		target.nav_title_tv = null;
		target.tv_tzje = null;
		target.invester_ll = null;
		target.ll = null;
		target.tv_qs = null;
		target.tv_ppstatus = null;
		target.tv_lx = null;
		target.only_credit_use_coupon = null;
		target.sc_view = null;
		target.tv_dqdate = null;
		target.tv_type = null;
		target.tv_nhsy = null;
		target.invest_btn = null;
		target.tv_touzi_money = null;
		target.tv_nh = null;
		target.tv_tzdate = null;
		target.tv_date = null;
		target.tv_nh_ew = null;
	}
}
