/*
 * Binds the user centre screen with ButterKnife. bind looks up four required views and stores them
 * in the activity's fields. It then gives seven rows and the logout button one listener each.
 * unbind clears the four fields again.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.alvotro.app.R;

/**
 * Binds the user centre's views; each row and the logout button send their click to click(View).
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
	/**
	 * source is the object whose views are searched. For ButterKnife.bind(this) in the activity,
	 * it is the activity itself.
	 */
	@Override public void bind(Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws with the quoted description if the id is not in the layout, so
		// every id listed here must stay in the layout.
		view = finder.findRequiredView(source, R.id.iv_himg, "field 'iv_himg'");
		target.iv_himg = finder.castView(view, R.id.iv_himg, "field 'iv_himg'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
		target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
		view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
		target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
		view = finder.findRequiredView(source, R.id.iv_message_dot, "field 'iv_message_dot'");
		target.iv_message_dot = finder.castView(view, R.id.iv_message_dot, "field 'iv_message_dot'");
		view = finder.findRequiredView(source, R.id.layout_himg, "method 'click'");
		// Each view gets its own listener class, and each is given this binder and the target
		// activity.
		view.setOnClickListener(new UserInfoClickFirst(this, target));
		view = finder.findRequiredView(source, R.id.layout_nc, "method 'click'");
		view.setOnClickListener(new UserInfoClickSecond(this, target));
		view = finder.findRequiredView(source, R.id.layout_tel, "method 'click'");
		view.setOnClickListener(new UserInfoClickThird(this, target));
		view = finder.findRequiredView(source, R.id.layout_bank, "method 'click'");
		view.setOnClickListener(new UserInfoClickFourth(this, target));
		view = finder.findRequiredView(source, R.id.rl_account_message, "method 'click'");
		view.setOnClickListener(new UserInfoClickFifth(this, target));
		view = finder.findRequiredView(source, R.id.layout_ljzc, "method 'click'");
		view.setOnClickListener(new UserInfoClickSixth(this, target));
		view = finder.findRequiredView(source, R.id.layout_to_setting, "method 'click'");
		view.setOnClickListener(new UserInfoClickSeventh(this, target));
		view = finder.findRequiredView(source, R.id.btn_exitlogin, "method 'click'");
		view.setOnClickListener(new UserInfoClickEighth(this, target));
	}
	/**
	 * Only the four view fields are set to null; the click listeners set in bind are not removed
	 * here.
	 */
	@Override public void unbind(T target) {
		target.iv_himg = null;
		target.tv_name = null;
		target.tv_tel = null;
		target.iv_message_dot = null;
	}
}
