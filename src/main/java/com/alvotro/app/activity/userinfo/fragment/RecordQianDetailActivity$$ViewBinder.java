/*
 * Looks up each required view of RecordQianDetailActivity in the given source, casts it into the
 * matching field of the target, and attaches click listeners to invest_btn and nav_left, while
 * unbind clears the fields again. bind must run after the activity's layout is set, since every
 * lookup here is required.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alvotro.app.R;

/**
 * Binds RecordQianDetailActivity's fields to their views; the back button and the agreement
 * button send their clicks to onClick.
 */
public class RecordQianDetailActivity$$ViewBinder<T extends RecordQianDetailActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each findRequiredView fails when the id is absent from source, and the quoted text names
		// the field or method only for that failure's message.
		view = finder.findRequiredView(source, R.id.nav_title_tv, "field 'nav_title_tv'");
		target.nav_title_tv = finder.castView(view, R.id.nav_title_tv, "field 'nav_title_tv'");
		view = finder.findRequiredView(source, R.id.tv_tzje, "field 'tv_tzje'");
		target.tv_tzje = finder.castView(view, R.id.tv_tzje, "field 'tv_tzje'");
		view = finder.findRequiredView(source, R.id.tv_nh, "field 'tv_nh'");
		target.tv_nh = finder.castView(view, R.id.tv_nh, "field 'tv_nh'");
		view = finder.findRequiredView(source, R.id.tv_nh_ew, "field 'tv_nh_ew'");
		target.tv_nh_ew = finder.castView(view, R.id.tv_nh_ew, "field 'tv_nh_ew'");
		view = finder.findRequiredView(source, R.id.tv_qs, "field 'tv_qs'");
		target.tv_qs = finder.castView(view, R.id.tv_qs, "field 'tv_qs'");
		view = finder.findRequiredView(source, R.id.tv_lx, "field 'tv_lx'");
		target.tv_lx = finder.castView(view, R.id.tv_lx, "field 'tv_lx'");
		view = finder.findRequiredView(source, R.id.tv_tzdate, "field 'tv_tzdate'");
		target.tv_tzdate = finder.castView(view, R.id.tv_tzdate, "field 'tv_tzdate'");
		view = finder.findRequiredView(source, R.id.tv_dqdate, "field 'tv_dqdate'");
		target.tv_dqdate = finder.castView(view, R.id.tv_dqdate, "field 'tv_dqdate'");
		// invest_btn is both a field and a click target, so its lookup message names both, and the
		// listener goes on the same view just cast into the field.
		view = finder.findRequiredView(source, R.id.invest_btn, "field 'invest_btn' and method 'onClick'");
		target.invest_btn = finder.castView(view, R.id.invest_btn, "field 'invest_btn'");
		view.setOnClickListener(new RecordQianDetailClickListener(this, target));
		// nav_left gets no field, only a listener, so unbind has nothing of it to clear.
		view = finder.findRequiredView(source, R.id.nav_left, "method 'onClick'");
		view.setOnClickListener(new QianDetailAltClickListener(this, target));
	}

	@Override
	public void unbind(T target) {
		// Clears exactly the nine fields that bind filled, so the activity holds no views after
		// unbind.
		target.nav_title_tv = null;
		target.tv_tzje = null;
		target.tv_nh = null;
		target.tv_nh_ew = null;
		target.tv_qs = null;
		target.tv_lx = null;
		target.tv_tzdate = null;
		target.tv_dqdate = null;
		target.invest_btn = null;
	}
}
