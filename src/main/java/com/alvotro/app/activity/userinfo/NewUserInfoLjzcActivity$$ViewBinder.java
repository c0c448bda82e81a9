/*
 * Binds 13 views of NewUserInfoLjzcActivity's layout into the activity's fields and connects 3 of
 * them to its click method, while unbind sets the same 13 fields back to null. bind looks up each
 * id in source, casts the view and stores it in the target. For ljzc_time, ljzc_all_style and
 * nav_right_text it also attaches a listener that forwards the tapped view to target.click.
 * ButterKnife.bind in the activity's onCreate runs bind, and ButterKnife.unbind in onDestroy runs
 * unbind, so the fields hold views only between those two calls.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.R;
import android.view.View;

public class NewUserInfoLjzcActivity$$ViewBinder<T extends NewUserInfoLjzcActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so every one of these views must
    // exist in the inflated layout; the quoted text only labels the error message.
    view = finder.findRequiredView(source, R.id.credit_ljzc, "field 'credit_ljzc'");
    target.credit_ljzc = finder.castView(view, R.id.credit_ljzc, "field 'credit_ljzc'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow'");
    target.iv_arrow = finder.castView(view, R.id.iv_arrow, "field 'iv_arrow'");
    view = finder.findRequiredView(source, R.id.ljzc_time, "field 'ljzc_time' and method 'click'");
    target.ljzc_time = finder.castView(view, R.id.ljzc_time, "field 'ljzc_time'");
    // The debouncing listener drops a second click that arrives while the first is still being
    // dispatched, so a fast double tap calls click once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.all_style, "field 'all_style'");
    target.all_style = finder.castView(view, R.id.all_style, "field 'all_style'");
    view = finder.findRequiredView(source, R.id.ljzc_all_style, "field 'ljzc_all_style' and method 'click'");
    target.ljzc_all_style = finder.castView(view, R.id.ljzc_all_style, "field 'ljzc_all_style'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ljzc_sum, "field 'tv_ljzc_sum'");
    target.tv_ljzc_sum = finder.castView(view, R.id.tv_ljzc_sum, "field 'tv_ljzc_sum'");
    view = finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
    // view_nodata is declared as a plain View, so it is stored without a cast.
    target.view_nodata = view;
    view = finder.findRequiredView(source, R.id.iv_time_arrow, "field 'iv_time_arrow'");
    target.iv_time_arrow = finder.castView(view, R.id.iv_time_arrow, "field 'iv_time_arrow'");
    view = finder.findRequiredView(source, R.id.tv_ljzc_type, "field 'tv_ljzc_type'");
    target.tv_ljzc_type = finder.castView(view, R.id.tv_ljzc_type, "field 'tv_ljzc_type'");
    view = finder.findRequiredView(source, R.id.ljzc_all_style_tv, "field 'ljzc_all_style_tv'");
    target.ljzc_all_style_tv = finder.castView(view, R.id.ljzc_all_style_tv, "field 'ljzc_all_style_tv'");
    view = finder.findRequiredView(source, R.id.nav_right_text, "field 'nav_right_text' and method 'click'");
    target.nav_right_text = finder.castView(view, R.id.nav_right_text, "field 'nav_right_text'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ljzc_time_tv, "field 'ljzc_time_tv'");
    target.ljzc_time_tv = finder.castView(view, R.id.ljzc_time_tv, "field 'ljzc_time_tv'");
    view = finder.findRequiredView(source, R.id.rl_ljzc, "field 'rl_ljzc'");
    target.rl_ljzc = finder.castView(view, R.id.rl_ljzc, "field 'rl_ljzc'");
  }

  @Override public void unbind(T target) {
    // After these assignments every bound field is null, so code that runs after onDestroy must
    // not touch these views.
    target.credit_ljzc = null;
    target.iv_arrow = null;
    target.ljzc_time = null;
    target.all_style = null;
    target.ljzc_all_style = null;
    target.tv_ljzc_sum = null;
    target.view_nodata = null;
    target.iv_time_arrow = null;
    target.tv_ljzc_type = null;
    target.ljzc_all_style_tv = null;
    target.nav_right_text = null;
    target.ljzc_time_tv = null;
    target.rl_ljzc = null;
  }
}
