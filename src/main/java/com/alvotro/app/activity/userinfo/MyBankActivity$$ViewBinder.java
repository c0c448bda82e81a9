/*
 * Binds MyBankActivity's seven annotated view fields from a view source and routes clicks on two
 * of them, iv_nodata and nav_right_img, to its clicks method; unbind clears the same seven fields.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvotro.app.R;

public class MyBankActivity$$ViewBinder<T extends MyBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is not in the bound layout, so
    // every id listed here must exist there.
    view = finder.findRequiredView(source, R.id.iv_bank, "field 'iv_bank'");
    target.iv_bank = finder.castView(view, R.id.iv_bank, "field 'iv_bank'");
    view = finder.findRequiredView(source, R.id.tv_xe, "field 'tv_xe'");
    target.tv_xe = finder.castView(view, R.id.tv_xe, "field 'tv_xe'");
    view = finder.findRequiredView(source, R.id.tv_cardno, "field 'tv_cardno'");
    target.tv_cardno = finder.castView(view, R.id.tv_cardno, "field 'tv_cardno'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'iv_nodata' and method 'clicks'");
    target.iv_nodata = finder.castView(view, R.id.iv_nodata, "field 'iv_nodata'");
    // Both click targets call the same clicks method, which tells them apart by view id; the
    // debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav_right_img, "field 'nav_right_img' and method 'clicks'");
    target.nav_right_img = finder.castView(view, R.id.nav_right_img, "field 'nav_right_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_appsm, "field 'layout_appsm'");
    target.layout_appsm = finder.castView(view, R.id.layout_appsm, "field 'layout_appsm'");
    view = finder.findRequiredView(source, R.id.bank_xiane, "field 'bank_xiane'");
    target.bank_xiane = finder.castView(view, R.id.bank_xiane, "field 'bank_xiane'");
  }

  @Override public void unbind(T target) {
    // Nulls every bound field so the activity no longer holds the views after unbinding.
    target.iv_bank = null;
    target.tv_xe = null;
    target.tv_cardno = null;
    target.iv_nodata = null;
    target.nav_right_img = null;
    target.layout_appsm = null;
    target.bank_xiane = null;
  }
}
