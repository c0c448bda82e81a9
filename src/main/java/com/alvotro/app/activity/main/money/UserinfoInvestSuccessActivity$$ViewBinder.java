/*
 * Butter Knife view binder for UserinfoInvestSuccessActivity that fills its thirteen @Bind fields
 * and wires the tv_wdzh button to the activity's @OnClick method. Each field is looked up with
 * findRequiredView and cast with castView, and the quoted description is used only in the
 * library's error message when a view is missing or mistyped. unbind nulls the same thirteen
 * fields.
 */
package com.alvotro.app.activity.main.money;

import com.alvotro.app.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UserinfoInvestSuccessActivity$$ViewBinder<T extends com.alvotro.app.activity.main.money.UserinfoInvestSuccessActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = (TextView) finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.tv_je, "field 'tv_je'");
    target.tv_je = (TextView) finder.castView(view, R.id.tv_je, "field 'tv_je'");
    view = finder.findRequiredView(source, R.id.recharge_sucess_account, "field 'recharge_sucess_account'");
    target.recharge_sucess_account = (TextView) finder.castView(view, R.id.recharge_sucess_account, "field 'recharge_sucess_account'");
    // The description mentions the method 'click' as well, because this view carries both a field
    // binding and the click binding.
    view = finder.findRequiredView(source, R.id.tv_wdzh, "field 'tv_wdzh' and method 'click'");
    target.tv_wdzh = (Button) finder.castView(view, R.id.tv_wdzh, "field 'tv_wdzh'");
    // The listener is attached to the found view itself and is given this binder and the target
    // activity; unbind does not remove it.
    view.setOnClickListener(new UserinfoInvestSuccessClickListener(this, target));
    view = finder.findRequiredView(source, R.id.recharge_first, "field 'recharge_first'");
    target.recharge_first = (TextView) finder.castView(view, R.id.recharge_first, "field 'recharge_first'");
    view = finder.findRequiredView(source, R.id.iv_success, "field 'iv_success'");
    target.iv_success = (ImageView) finder.castView(view, R.id.iv_success, "field 'iv_success'");
    view = finder.findRequiredView(source, R.id.rl_vouc, "field 'rl_vouc'");
    target.rl_vouc = (RelativeLayout) finder.castView(view, R.id.rl_vouc, "field 'rl_vouc'");
    view = finder.findRequiredView(source, R.id.reward, "field 'reward'");
    target.reward = (ImageView) finder.castView(view, R.id.reward, "field 'reward'");
    view = finder.findRequiredView(source, R.id.tv_bon_je, "field 'tv_bon_je'");
    target.tv_bon_je = (TextView) finder.castView(view, R.id.tv_bon_je, "field 'tv_bon_je'");
    // The field named ll is bound to the view with id ll; odd short names map one-to-one onto ids
    // here.
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.rl_bon, "field 'rl_bon'");
    target.rl_bon = (RelativeLayout) finder.castView(view, R.id.rl_bon, "field 'rl_bon'");
    view = finder.findRequiredView(source, R.id.tv_vouc_je, "field 'tv_vouc_je'");
    target.tv_vouc_je = (TextView) finder.castView(view, R.id.tv_vouc_je, "field 'tv_vouc_je'");
    view = finder.findRequiredView(source, R.id.first_recharge, "field 'first_recharge'");
    target.first_recharge = (LinearLayout) finder.castView(view, R.id.first_recharge, "field 'first_recharge'");
  }

  /**
   * Nulls exactly the fields assigned in bind; adding a field requires an entry in both methods.
   */
  @Override
  public void unbind(T target) {
    target.tv = null;
    target.tv_je = null;
    target.recharge_sucess_account = null;
    target.tv_wdzh = null;
    target.recharge_first = null;
    target.iv_success = null;
    target.rl_vouc = null;
    target.reward = null;
    target.tv_bon_je = null;
    target.ll = null;
    target.rl_bon = null;
    target.tv_vouc_je = null;
    target.first_recharge = null;
  }
}
