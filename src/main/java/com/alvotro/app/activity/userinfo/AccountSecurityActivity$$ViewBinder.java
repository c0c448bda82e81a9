/*
 * Wires AccountSecurityActivity's five fields to views in source and routes clicks on the three
 * password rows to target.onClick. layout_xgsspwd and iv_guan are only stored; the activity
 * attaches the switch's listener itself. unbind nulls all five fields.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AccountSecurityActivity$$ViewBinder<T extends AccountSecurityActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_xgsspwd, "field 'layout_xgsspwd'");
    target.layout_xgsspwd = finder.castView(view, R.id.layout_xgsspwd, "field 'layout_xgsspwd'");
    // Every clickable row passes the clicked view on unchanged, so onClick tells the rows apart by
    // id.
    view = finder.findRequiredView(source, R.id.layout_updateloginpassword, "field 'layout_updateloginpassword' and method 'onClick'");
    target.layout_updateloginpassword = finder.castView(view, R.id.layout_updateloginpassword, "field 'layout_updateloginpassword'");
    // DebouncingOnClickListener forwards to doClick only when no other debounced click is still
    // being handled, so fast repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_updatesspassword, "field 'layout_updatesspassword' and method 'onClick'");
    target.layout_updatesspassword = finder.castView(view, R.id.layout_updatesspassword, "field 'layout_updatesspassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_guan, "field 'iv_guan'");
    target.iv_guan = finder.castView(view, R.id.iv_guan, "field 'iv_guan'");
    view = finder.findRequiredView(source, R.id.layout_update_huifu_password, "field 'layout_update_huifu_password' and method 'onClick'");
    target.layout_update_huifu_password = finder.castView(view, R.id.layout_update_huifu_password, "field 'layout_update_huifu_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.layout_xgsspwd = null;
    target.layout_updateloginpassword = null;
    target.layout_updatesspassword = null;
    target.iv_guan = null;
    target.layout_update_huifu_password = null;
  }
}
