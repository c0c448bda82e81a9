package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds each field to its view id, failing fast when a view is missing, and sends clicks on the
 * four clickable views to listeners that call onClick.
 */
public class GroupRecordQianDetailActivity$$ViewBinder<T extends GroupRecordQianDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must match the one in the matching @Bind annotation; castView throws if the view has
    // another type.
    view = finder.findRequiredView(source, 2131493989, "field 'tv_expect_pipeiTime'");
    target.tv_expect_pipeiTime = finder.castView(view, 2131493989, "field 'tv_expect_pipeiTime'");
    view = finder.findRequiredView(source, 2131493986, "field 'tv_expect_annualized_totalInterest'");
    target.tv_expect_annualized_totalInterest = finder.castView(view, 2131493986, "field 'tv_expect_annualized_totalInterest'");
    view = finder.findRequiredView(source, 2131493990, "field 'group_residualClosePeriod'");
    target.group_residualClosePeriod = finder.castView(view, 2131493990, "field 'group_residualClosePeriod'");
    view = finder.findRequiredView(source, 2131493985, "field 'tv_expect_annualized_realAmount'");
    target.tv_expect_annualized_realAmount = finder.castView(view, 2131493985, "field 'tv_expect_annualized_realAmount'");
    view = finder.findRequiredView(source, 2131493991, "field 'tv_expect_annualized_investTime_dis'");
    target.tv_expect_annualized_investTime_dis = finder.castView(view, 2131493991, "field 'tv_expect_annualized_investTime_dis'");
    view = finder.findRequiredView(source, 2131493987, "field 'tv_expect_annualized_coupons'");
    target.tv_expect_annualized_coupons = finder.castView(view, 2131493987, "field 'tv_expect_annualized_coupons'");
    view = finder.findRequiredView(source, 2131493983, "field 'tv_expect_annualized_annualRate_toher'");
    target.tv_expect_annualized_annualRate_toher = finder.castView(view, 2131493983, "field 'tv_expect_annualized_annualRate_toher'");
    view = finder.findRequiredView(source, 2131493992, "field 'tv_expect_annualized_residualClosePeriod'");
    target.tv_expect_annualized_residualClosePeriod = finder.castView(view, 2131493992, "field 'tv_expect_annualized_residualClosePeriod'");
    // nav_right_text is both a field and a click target, so it gets a listener as well as an
    // assignment.
    view = finder.findRequiredView(source, 2131493245, "field 'nav_right_text' and method 'onClick'");
    target.nav_right_text = finder.castView(view, 2131493245, "field 'nav_right_text'");
    view.setOnClickListener(new QianGroupClickListener(this, target));
    view = finder.findRequiredView(source, 2131493981, "field 'sc_view'");
    target.sc_view = finder.castView(view, 2131493981, "field 'sc_view'");
    view = finder.findRequiredView(source, 2131493980, "field 'invester_ll'");
    target.invester_ll = finder.castView(view, 2131493980, "field 'invester_ll'");
    view = finder.findRequiredView(source, 2131493984, "field 'tv_expect_annualized_hasClosePeriod'");
    target.tv_expect_annualized_hasClosePeriod = finder.castView(view, 2131493984, "field 'tv_expect_annualized_hasClosePeriod'");
    // invest_btn opens the agreement list for the record's id.
    view = finder.findRequiredView(source, 2131493994, "field 'invest_btn' and method 'onClick'");
    target.invest_btn = finder.castView(view, 2131493994, "field 'invest_btn'");
    view.setOnClickListener(new QianGroupClickListener(this, target));
    // group_detail_intent opens the list of parts of this pool investment.
    view = finder.findRequiredView(source, 2131493993, "field 'group_detail_intent' and method 'onClick'");
    target.group_detail_intent = finder.castView(view, 2131493993, "field 'group_detail_intent'");
    view.setOnClickListener(new QianGroupClickListener(this, target));
    view = finder.findRequiredView(source, 2131493242, "field 'nav_title_tv'");
    target.nav_title_tv = finder.castView(view, 2131493242, "field 'nav_title_tv'");
    view = finder.findRequiredView(source, 2131493982, "field 'tv_expect_annualized_annualRate'");
    target.tv_expect_annualized_annualRate = finder.castView(view, 2131493982, "field 'tv_expect_annualized_annualRate'");
    view = finder.findRequiredView(source, 2131493988, "field 'tv_expect_annualized_investTime'");
    target.tv_expect_annualized_investTime = finder.castView(view, 2131493988, "field 'tv_expect_annualized_investTime'");
    // The back button has no field; only its click is wired, and onClick handles it by finishing.
    view = finder.findRequiredView(source, 2131493076, "method 'onClick'");
    view.setOnClickListener(new QianGroupClickListener(this, target));
  }

  /**
   * Clears every bound field so the activity holds no views after destroy; the back listener needs
   * no clearing since it has no field.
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
