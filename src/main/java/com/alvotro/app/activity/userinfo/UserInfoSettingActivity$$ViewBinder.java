/*
 * Connects the settings screen's layout views to the fields of its activity. bind finds each of
 * twelve views by ID, casts it to its field type and stores it. Five of the rows also get a click
 * listener built from this binder and the target; the activity's own code calls setOnClickListener
 * nowhere. unbind clears the same twelve fields.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.alvotro.app.R;

public class UserInfoSettingActivity$$ViewBinder<T extends UserInfoSettingActivity> implements ViewBinder<T> {
	/**
	 * The view variable is reused, so each listener is attached straight after its own lookup.
	 * findRequiredView makes the whole bind fail if any of these IDs is missing from the inflated
	 * layout.
	 */
	@Override public void bind(Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_bb, "field 'tv_bb'");
		target.tv_bb = finder.castView(view, R.id.tv_bb, "field 'tv_bb'");
		view = finder.findRequiredView(source, R.id.layout_dqbb, "field 'layout_dqbb' and method 'onClick'");
		target.layout_dqbb = finder.castView(view, R.id.layout_dqbb, "field 'layout_dqbb'");
		view.setOnClickListener(new SettingItemClickListener(this, target));
		view = finder.findRequiredView(source, R.id.tv_hc, "field 'tv_hc'");
		target.tv_hc = finder.castView(view, R.id.tv_hc, "field 'tv_hc'");
		view = finder.findRequiredView(source, R.id.iv_jtbb, "field 'iv_jtbb'");
		target.iv_jtbb = finder.castView(view, R.id.iv_jtbb, "field 'iv_jtbb'");
		view = finder.findRequiredView(source, R.id.iv_jt4, "field 'iv_jt4'");
		target.iv_jt4 = finder.castView(view, R.id.iv_jt4, "field 'iv_jt4'");
		view = finder.findRequiredView(source, R.id.iv_jt2, "field 'iv_jt2'");
		target.iv_jt2 = finder.castView(view, R.id.iv_jt2, "field 'iv_jt2'");
		view = finder.findRequiredView(source, R.id.layout_score, "field 'layout_score' and method 'onClick'");
		target.layout_score = finder.castView(view, R.id.layout_score, "field 'layout_score'");
		view.setOnClickListener(new SettingLogoutClickListener(this, target));
		view = finder.findRequiredView(source, R.id.layout_tuisong_setting, "field 'layout_tuisong_setting' and method 'onClick'");
		target.layout_tuisong_setting = finder.castView(view, R.id.layout_tuisong_setting, "field 'layout_tuisong_setting'");
		view.setOnClickListener(new SettingCacheClickListener(this, target));
		view = finder.findRequiredView(source, R.id.layout_safe_setting, "field 'layout_safe_setting' and method 'onClick'");
		target.layout_safe_setting = finder.castView(view, R.id.layout_safe_setting, "field 'layout_safe_setting'");
		view.setOnClickListener(new SettingAvatarClickListener(this, target));
		view = finder.findRequiredView(source, R.id.iv_jt3, "field 'iv_jt3'");
		target.iv_jt3 = finder.castView(view, R.id.iv_jt3, "field 'iv_jt3'");
		view = finder.findRequiredView(source, R.id.tv_current_version, "field 'tv_current_version'");
		target.tv_current_version = finder.castView(view, R.id.tv_current_version, "field 'tv_current_version'");
		view = finder.findRequiredView(source, R.id.layout_qchc, "field 'layout_qchc' and method 'onClick'");
		target.layout_qchc = finder.castView(view, R.id.layout_qchc, "field 'layout_qchc'");
		// Each of the five listeners is a new instance per bind call and holds both this binder
		// and the target activity.
		view.setOnClickListener(new SettingNameClickListener(this, target));
	}
	@Override public void unbind(T target) {
		// Only the fields are nulled; the five click listeners stay attached to the views.
		target.tv_bb = null;
		target.layout_dqbb = null;
		target.tv_hc = null;
		target.iv_jtbb = null;
		target.iv_jt4 = null;
		target.iv_jt2 = null;
		target.layout_score = null;
		target.layout_tuisong_setting = null;
		target.layout_safe_setting = null;
		target.iv_jt3 = null;
		target.tv_current_version = null;
		target.layout_qchc = null;
	}
}
