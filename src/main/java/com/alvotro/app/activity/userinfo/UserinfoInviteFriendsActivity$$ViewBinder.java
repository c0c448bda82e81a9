/*
 * Binds the five views of UserinfoInviteFriendsActivity to its annotated fields, failing in bind
 * if any id is missing from the layout; unbind sets the same five fields back to null.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UserinfoInviteFriendsActivity$$ViewBinder<T extends UserinfoInviteFriendsActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    target.tv_desc = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'"), R.id.tv_desc, "field 'tv_desc'");
    target.iv_data = finder.castView((View) finder.findRequiredView(source, R.id.iv_data, "field 'iv_data'"), R.id.iv_data, "field 'iv_data'");
    target.tv_data = finder.castView((View) finder.findRequiredView(source, R.id.tv_data, "field 'tv_data'"), R.id.tv_data, "field 'tv_data'");
    target.credit_transfer = finder.castView((View) finder.findRequiredView(source, R.id.credit_transfer, "field 'credit_transfer'"), R.id.credit_transfer, "field 'credit_transfer'");
    // view_nodata is declared as a plain View, so it is cast directly instead of going through
    // castView's type check.
    target.view_nodata = (View) finder.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
  }

  @Override public void unbind(T target) {
    target.tv_desc = null;
    target.iv_data = null;
    target.tv_data = null;
    target.credit_transfer = null;
    target.view_nodata = null;
  }
}
