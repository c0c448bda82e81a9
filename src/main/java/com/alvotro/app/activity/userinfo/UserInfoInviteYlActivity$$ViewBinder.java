package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds three fields and four click targets by numeric id. Every click goes to target.onClick,
 * which switches on the view id.
 */
public class UserInfoInviteYlActivity$$ViewBinder<T extends com.alvotro.app.activity.userinfo.UserInfoInviteYlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, so every id here must exist in the layout.
    view = finder.findRequiredView(source, 2131493944, "field 'img_show'");
    target.img_show = finder.castView(view, 2131493944, "field 'img_show'");
    view = finder.findRequiredView(source, 2131493245, "field 'nav_right_text'");
    target.nav_right_text = finder.castView(view, 2131493245, "field 'nav_right_text'");
    view = finder.findRequiredView(source, 2131493564, "field 'tv_weixin'");
    target.tv_weixin = finder.castView(view, 2131493564, "field 'tv_weixin'");
    view = finder.findRequiredView(source, 2131493823, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131493824, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131493825, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131493024, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the fields; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.img_show = null;
    target.nav_right_text = null;
    target.tv_weixin = null;
  }
}
