/*
 * Butter Knife binder for GroupRecordQianDetailActivity: bind looks up each required view in the
 * source by resource id, casts it to the type of its field and stores it on the target. Four views
 * also get a QianGroupClickListener built from this binder and the target, and one of them,
 * nav_left, only gets the listener and has no field. unbind sets to null the seventeen fields that
 * bind filled and leaves the listeners on the views.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.R;
import android.view.View;

import butterknife.ButterKnife;

public class GroupRecordQianDetailActivity$$ViewBinder<T extends GroupRecordQianDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids makes bind throw
   * rather than leave a field null. The quoted text names the field, or the field and the method,
   * in that error. castView then casts to the declared type of the field, and a view of the wrong
   * class also fails there with the same description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_expect_pipeiTime, "field 'tv_expect_pipeiTime'");
    target.tv_expect_pipeiTime = finder.castView(view, R.id.tv_expect_pipeiTime, "field 'tv_expect_pipeiTime'");
    view = finder.findRequiredView(source, R.id.tv_expect_annualized_totalInterest, "field 'tv_expect_annualized_totalInterest'");
    target.tv_expect_annualized_totalInterest = finder.castView(view, R.id.tv_expect_annualized_totalInterest, "field 'tv_expect_annualized_totalInterest'");
    view = finder.findRequiredView(source, R.id.group_residualClosePeriod, "field 'group_residualClosePeriod'");
    target.group_residualClosePeriod = finder.castView(view, R.id.group_residualClosePeriod, "field 'group_residualClosePeriod'");
    view = finder.findRequiredView(source, R.id.tv_expect_annualized_realAmount, "field 'tv_expect_annualized_realAmount'");
    target.tv_expect_annualized_realAmount = finder.castView(view, R.id.tv_expect_annualized_realAmount, "field 'tv_expect_annualized_realAmount'");
    view = finder.findRequiredView(source, R.id.tv_expect_annualized_investTime_dis, "field 'tv_expect_annualized_investTime_dis'");
    target.tv_expect_annualized_investTime_dis = finder.castView(view, R.id.tv_expect_annualized_investTime_dis, "field 'tv_expect_annualized_investTime_dis'");
    view = finder.findRequiredView(source, R.id.tv_expect_annualized_coupons, "field 'tv_expect_annualized_coupons'");
    target.tv_expect_annualized_coupons = finder.castView(view, R.id.tv_expect_annualized_coupons, "field 'tv_expect_annualized_coupons'");
    view = finder.findRequiredView(source, R.id.tv_expect_annualized_annualRate_toher, "field 'tv_expect_annualized_annualRate_toher'");
    target.tv_expect_annualized_annualRate_toher = finder.castView(view, R.id.tv_expect_annualized_annualRate_toher, "field 'tv_expect_annualized_annualRate_toher'");
    view = finder.findRequiredView(source, R.id.tv_expect_annualized_residualClosePeriod, "field 'tv_expect_annualized_residualClosePeriod'");
    target.tv_expect_annualized_residualClosePeriod = finder.castView(view, R.id.tv_expect_annualized_residualClosePeriod, "field 'tv_expect_annualized_residualClosePeriod'");
    // The description names both the field and 'onClick' because this view is stored on the target
    // and also gets a listener; invest_btn and group_detail_intent below follow the same pattern.
    view = finder.findRequiredView(source, R.id.nav_right_text, "field 'nav_right_text' and method 'onClick'");
    target.nav_right_text = finder.castView(view, R.id.nav_right_text, "field 'nav_right_text'");
    // A new QianGroupClickListener is made for each clickable view rather than one shared
    // instance; each is built from this binder and the target.
    view.setOnClickListener(new QianGroupClickListener(this, target));
    view = finder.findRequiredView(source, R.id.sc_view, "field 'sc_view'");
    target.sc_view = finder.castView(view, R.id.sc_view, "field 'sc_view'");
    view = finder.findRequiredView(source, R.id.invester_ll, "field 'invester_ll'");
    target.invester_ll = finder.castView(view, R.id.invester_ll, "field 'invester_ll'");
    view = finder.findRequiredView(source, R.id.tv_expect_annualized_hasClosePeriod, "field 'tv_expect_annualized_hasClosePeriod'");
    target.tv_expect_annualized_hasClosePeriod = finder.castView(view, R.id.tv_expect_annualized_hasClosePeriod, "field 'tv_expect_annualized_hasClosePeriod'");
    view = finder.findRequiredView(source, R.id.invest_btn, "field 'invest_btn' and method 'onClick'");
    target.invest_btn = finder.castView(view, R.id.invest_btn, "field 'invest_btn'");
    view.setOnClickListener(new QianGroupClickListener(this, target));
    view = finder.findRequiredView(source, R.id.group_detail_intent, "field 'group_detail_intent' and method 'onClick'");
    target.group_detail_intent = finder.castView(view, R.id.group_detail_intent, "field 'group_detail_intent'");
    view.setOnClickListener(new QianGroupClickListener(this, target));
    view = finder.findRequiredView(source, R.id.nav_title_tv, "field 'nav_title_tv'");
    target.nav_title_tv = finder.castView(view, R.id.nav_title_tv, "field 'nav_title_tv'");
    view = finder.findRequiredView(source, R.id.tv_expect_annualized_annualRate, "field 'tv_expect_annualized_annualRate'");
    target.tv_expect_annualized_annualRate = finder.castView(view, R.id.tv_expect_annualized_annualRate, "field 'tv_expect_annualized_annualRate'");
    view = finder.findRequiredView(source, R.id.tv_expect_annualized_investTime, "field 'tv_expect_annualized_investTime'");
    target.tv_expect_annualized_investTime = finder.castView(view, R.id.tv_expect_annualized_investTime, "field 'tv_expect_annualized_investTime'");
    // nav_left is looked up only to attach a listener, so no cast or field assignment follows and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.nav_left, "method 'onClick'");
    view.setOnClickListener(new QianGroupClickListener(this, target));
  }

  /**
   * Clears exactly the fields assigned in bind, in the same order, so the target no longer
   * references its views; the listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.tv_expect_pipeiTime = null;
    target.tv_expect_annualized_totalInterest = null;
    target.group_residualClosePeriod = null;
    target.tv_expect_annualized_realAmount = null;
    target.tv_expect_annualized_investTime_dis = null;
    target.tv_expect_annualized_coupons = null;
    target.tv_expect_annualized_annualRate_toher = null;
    target.tv_expect_annualized_residualClosePeriod = null;
    target.nav_right_text = null;
    target.sc_view = null;
    target.invester_ll = null;
    target.tv_expect_annualized_hasClosePeriod = null;
    target.invest_btn = null;
    target.group_detail_intent = null;
    target.nav_title_tv = null;
    target.tv_expect_annualized_annualRate = null;
    target.tv_expect_annualized_investTime = null;
  }
}
