/*
 * Binds UserInfoInviteYlActivity's three annotated view fields and routes clicks on four layouts
 * to its onClick. bind must run after the content view is set, and unbind clears the fields again.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.R;
import android.view.View;

import butterknife.ButterKnife;

public class UserInfoInviteYlActivity$$ViewBinder<T extends com.alvotro.app.activity.userinfo.UserInfoInviteYlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.img_show, "field 'img_show'");
    // castView checks the view against the field's type and fails with the same description on a
    // mismatch.
    target.img_show = finder.castView(view, R.id.img_show, "field 'img_show'");
    view = finder.findRequiredView(source, R.id.nav_right_text, "field 'nav_right_text'");
    target.nav_right_text = finder.castView(view, R.id.nav_right_text, "field 'nav_right_text'");
    view = finder.findRequiredView(source, R.id.tv_weixin, "field 'tv_weixin'");
    target.tv_weixin = finder.castView(view, R.id.tv_weixin, "field 'tv_weixin'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not start two shares.
    view = finder.findRequiredView(source, R.id.layout_yqyl1, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_yqyl2, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_yqyl4, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // All four listeners call the same onClick, which branches on the view id.
    view = finder.findRequiredView(source, R.id.all_btn_tb, "method 'onClick'");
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
   * Only the fields are nulled; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.img_show = null;
    target.nav_right_text = null;
    target.tv_weixin = null;
  }
}
