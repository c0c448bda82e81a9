package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds five views by id; all are required, so a missing id fails at bind time.
 */
public class UserinfoInviteFriendsActivity$$ViewBinder<T extends UserinfoInviteFriendsActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    target.tv_desc = finder.castView((View) finder.findRequiredView(source, 2131493205, "field 'tv_desc'"), 2131493205, "field 'tv_desc'");
    target.iv_data = finder.castView((View) finder.findRequiredView(source, 2131493221, "field 'iv_data'"), 2131493221, "field 'iv_data'");
    target.tv_data = finder.castView((View) finder.findRequiredView(source, 2131493222, "field 'tv_data'"), 2131493222, "field 'tv_data'");
    target.credit_transfer = finder.castView((View) finder.findRequiredView(source, 2131493203, "field 'credit_transfer'"), 2131493203, "field 'credit_transfer'");
    // view_nodata is declared as View, so it is stored without castView.
    target.view_nodata = (View) finder.findRequiredView(source, 2131493089, "field 'view_nodata'");
  }

  @Override public void unbind(T target) {
    target.tv_desc = null;
    target.iv_data = null;
    target.tv_data = null;
    target.credit_transfer = null;
    target.view_nodata = null;
  }
}
