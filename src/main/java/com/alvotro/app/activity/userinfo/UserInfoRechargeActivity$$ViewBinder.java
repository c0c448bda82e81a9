/*
 * Connects the recharge screen's layout views to the fields of its activity, and later clears
 * them. bind looks up each of seventeen views by ID with findRequiredView, casts it with castView
 * to the field's declared type and stores it on the target. Three of those views also get a
 * listener built from this binder and the target. unbind clears the same seventeen fields, so it
 * only makes sense after bind has run.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.alvotro.app.R;

public class UserInfoRechargeActivity$$ViewBinder<T extends UserInfoRechargeActivity> implements ViewBinder<T> {
	/**
	 * The single local view is reused for every lookup, so each listener has to be attached right
	 * after its own view is found, before the next lookup overwrites the variable. The quoted
	 * descriptions only name the field or method in the error raised when a required view is
	 * absent or has the wrong type.
	 */
	@Override public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_recharge_bank, "field 'iv_recharge_bank'");
		target.iv_recharge_bank = finder.castView(view, R.id.iv_recharge_bank, "field 'iv_recharge_bank'");
		view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
		target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
		view.setOnClickListener(new RechargeFirstClickListener(this, target));
		view = finder.findRequiredView(source, R.id.et_je, "field 'et_je' and method 'afterTextChangedTel'");
		// The text watcher is added through a TextView cast, which holds because et_je is an
		// EditText, a TextView subclass. Being added rather than set, it runs alongside any other
		// watchers on the field.
		target.et_je = finder.castView(view, R.id.et_je, "field 'et_je'");
		((TextView) view).addTextChangedListener(new AmountTextWatcher(this, target));
		view = finder.findRequiredView(source, R.id.tv_cxk, "field 'tv_cxk'");
		target.tv_cxk = finder.castView(view, R.id.tv_cxk, "field 'tv_cxk'");
		view = finder.findRequiredView(source, R.id.et_yhkh, "field 'et_yhkh'");
		target.et_yhkh = finder.castView(view, R.id.et_yhkh, "field 'et_yhkh'");
		view = finder.findRequiredView(source, R.id.tv_xe, "field 'tv_xe'");
		target.tv_xe = finder.castView(view, R.id.tv_xe, "field 'tv_xe'");
		view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
		target.layout_bottom = finder.castView(view, R.id.layout_bottom, "field 'layout_bottom'");
		view = finder.findRequiredView(source, R.id.tv_je2, "field 'tv_je2'");
		target.tv_je2 = finder.castView(view, R.id.tv_je2, "field 'tv_je2'");
		view = finder.findRequiredView(source, R.id.tv_cxk_num, "field 'tv_cxk_num'");
		target.tv_cxk_num = finder.castView(view, R.id.tv_cxk_num, "field 'tv_cxk_num'");
		view = finder.findRequiredView(source, R.id.layout_cxk, "field 'layout_cxk'");
		target.layout_cxk = finder.castView(view, R.id.layout_cxk, "field 'layout_cxk'");
		view = finder.findRequiredView(source, R.id.tv_cxk_title, "field 'tv_cxk_title'");
		target.tv_cxk_title = finder.castView(view, R.id.tv_cxk_title, "field 'tv_cxk_title'");
		view = finder.findRequiredView(source, R.id.nav_right_text, "field 'nav_right_text' and method 'onClick'");
		target.nav_right_text = finder.castView(view, R.id.nav_right_text, "field 'nav_right_text'");
		view.setOnClickListener(new RechargeSecondClickListener(this, target));
		view = finder.findRequiredView(source, R.id.tv_yhkh, "field 'tv_yhkh'");
		target.tv_yhkh = finder.castView(view, R.id.tv_yhkh, "field 'tv_yhkh'");
		view = finder.findRequiredView(source, R.id.layout_nc, "field 'layout_nc'");
		target.layout_nc = finder.castView(view, R.id.layout_nc, "field 'layout_nc'");
		view = finder.findRequiredView(source, R.id.layout_yhkh, "field 'layout_yhkh'");
		target.layout_yhkh = finder.castView(view, R.id.layout_yhkh, "field 'layout_yhkh'");
		view = finder.findRequiredView(source, R.id.tv_xe_danbi, "field 'tv_xe_danbi'");
		target.tv_xe_danbi = finder.castView(view, R.id.tv_xe_danbi, "field 'tv_xe_danbi'");
		view = finder.findRequiredView(source, R.id.recharge_xiane, "field 'recharge_xiane'");
		target.recharge_xiane = finder.castView(view, R.id.recharge_xiane, "field 'recharge_xiane'");
	}
	@Override public void unbind(T target) {
		// Only the field references are cleared here; the two click listeners and the text watcher
		// attached in bind stay on the views themselves.
		target.iv_recharge_bank = null;
		target.btn_next = null;
		target.et_je = null;
		target.tv_cxk = null;
		target.et_yhkh = null;
		target.tv_xe = null;
		target.layout_bottom = null;
		target.tv_je2 = null;
		target.tv_cxk_num = null;
		target.layout_cxk = null;
		target.tv_cxk_title = null;
		target.nav_right_text = null;
		target.tv_yhkh = null;
		target.layout_nc = null;
		target.layout_yhkh = null;
		target.tv_xe_danbi = null;
		target.recharge_xiane = null;
	}
}
