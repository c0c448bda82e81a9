/*
 * Butter Knife binder for NewGroupMoneyDetailActivity. bind looks up each required view by id in
 * source and casts it into the target's field; for the ten clickable views it also installs a
 * listener that holds this binder and the target. unbind sets the same fields back to null.
 * findRequiredView fails with the given description when an id is missing from the layout, so the
 * layout and this binder must change together.
 */
package com.alvotro.app.activity.main.money;

import com.alvotro.app.R;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the views of NewGroupMoneyDetailActivity by their numeric ids; the ten clickable ones go
 * to click through the GroupMoney*ClickListener forwarders.
 */
public class NewGroupMoneyDetailActivity$$ViewBinder<T extends NewGroupMoneyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how ids are looked up in source, for example on an Activity or a View. The
   * single view variable is reused for every id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_rotate_header_with_view_group_frame, "field 'ptrFrame'");
    // castView converts the view to the field's type and fails with the description if the view
    // has another class.
    target.ptrFrame = finder.castView(view, R.id.fragment_rotate_header_with_view_group_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.nav_title_tv, "field 'nav_title_tv'");
    target.nav_title_tv = finder.castView(view, R.id.nav_title_tv, "field 'nav_title_tv'");
    view = finder.findRequiredView(source, R.id.group_detail_title, "field 'group_detail_title'");
    target.group_detail_title = finder.castView(view, R.id.group_detail_title, "field 'group_detail_title'");
    view = finder.findRequiredView(source, R.id.group_detail_annualRate, "field 'group_detail_annualRate'");
    target.group_detail_annualRate = finder.castView(view, R.id.group_detail_annualRate, "field 'group_detail_annualRate'");
    view = finder.findRequiredView(source, R.id.group_detail_closePeriod, "field 'group_detail_closePeriod'");
    target.group_detail_closePeriod = finder.castView(view, R.id.group_detail_closePeriod, "field 'group_detail_closePeriod'");
    view = finder.findRequiredView(source, R.id.group_detail_periodType, "field 'group_detail_periodType'");
    target.group_detail_periodType = finder.castView(view, R.id.group_detail_periodType, "field 'group_detail_periodType'");
    view = finder.findRequiredView(source, R.id.group_detail_borrowStatus, "field 'group_detail_borrowStatus'");
    target.group_detail_borrowStatus = finder.castView(view, R.id.group_detail_borrowStatus, "field 'group_detail_borrowStatus'");
    view = finder.findRequiredView(source, R.id.group_detail_totalInvestAmount, "field 'group_detail_totalInvestAmount'");
    target.group_detail_totalInvestAmount = finder.castView(view, R.id.group_detail_totalInvestAmount, "field 'group_detail_totalInvestAmount'");
    view = finder.findRequiredView(source, R.id.group_detail_totalLeagueNum, "field 'group_detail_totalLeagueNum'");
    target.group_detail_totalLeagueNum = finder.castView(view, R.id.group_detail_totalLeagueNum, "field 'group_detail_totalLeagueNum'");
    // On the claim screen, the same two ids are used for the amount input and the balance text.
    view = finder.findRequiredView(source, R.id.claims_et_count, "field 'claims_et_count'");
    target.claims_et_count = finder.castView(view, R.id.claims_et_count, "field 'claims_et_count'");
    view = finder.findRequiredView(source, R.id.all_detail_et_count, "field 'all_detail_et_count'");
    target.all_detail_et_count = finder.castView(view, R.id.all_detail_et_count, "field 'all_detail_et_count'");
    view = finder.findRequiredView(source, R.id.can_use_youhui, "field 'can_use_youhui'");
    target.can_use_youhui = finder.castView(view, R.id.can_use_youhui, "field 'can_use_youhui'");
    view = finder.findRequiredView(source, R.id.all_tv_youhui, "field 'all_tv_youhui'");
    target.all_tv_youhui = finder.castView(view, R.id.all_tv_youhui, "field 'all_tv_youhui'");
    // From here on, each view is both a field and a click source, and the description string names
    // the 'click' method as well.
    view = finder.findRequiredView(source, R.id.nav_left, "field 'nav_left' and method 'click'");
    target.nav_left = finder.castView(view, R.id.nav_left, "field 'nav_left'");
    // Each listener is a separate forwarder class that receives the binder and the target; ten are
    // installed in all.
    view.setOnClickListener(new GroupMoneyBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.all_btn_tb, "field 'all_btn_tb' and method 'click'");
    target.all_btn_tb = finder.castView(view, R.id.all_btn_tb, "field 'all_btn_tb'");
    view.setOnClickListener(new GroupMoneyInvestClickListener(this, target));
    view = finder.findRequiredView(source, R.id.all_tv_recharge, "field 'all_tv_recharge' and method 'click'");
    target.all_tv_recharge = finder.castView(view, R.id.all_tv_recharge, "field 'all_tv_recharge'");
    view.setOnClickListener(new GroupMoneyRechargeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.all_cb_xy, "field 'all_cb_xy' and method 'click'");
    target.all_cb_xy = finder.castView(view, R.id.all_cb_xy, "field 'all_cb_xy'");
    view.setOnClickListener(new GroupMoneyAgreementBoxClickListener(this, target));
    view = finder.findRequiredView(source, R.id.all_tv_ht, "field 'all_tv_ht' and method 'click'");
    target.all_tv_ht = finder.castView(view, R.id.all_tv_ht, "field 'all_tv_ht'");
    view.setOnClickListener(new GroupMoneyContractClickListener(this, target));
    view = finder.findRequiredView(source, R.id.all_ll_youhui, "field 'all_ll_youhui' and method 'click'");
    target.all_ll_youhui = finder.castView(view, R.id.all_ll_youhui, "field 'all_ll_youhui'");
    view.setOnClickListener(new GroupMoneyCouponClickListener(this, target));
    view = finder.findRequiredView(source, R.id.all_iv_jsq, "field 'all_iv_jsq' and method 'click'");
    target.all_iv_jsq = finder.castView(view, R.id.all_iv_jsq, "field 'all_iv_jsq'");
    view.setOnClickListener(new GroupMoneyCalculatorClickListener(this, target));
    view = finder.findRequiredView(source, R.id.all_tv_qt, "field 'all_tv_qt' and method 'click'");
    target.all_tv_qt = finder.castView(view, R.id.all_tv_qt, "field 'all_tv_qt'");
    view.setOnClickListener(new GroupMoneyInvestAllClickListener(this, target));
    view = finder.findRequiredView(source, R.id.all_detail_login, "field 'all_detail_login' and method 'click'");
    target.all_detail_login = finder.castView(view, R.id.all_detail_login, "field 'all_detail_login'");
    view.setOnClickListener(new GroupMoneyLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.nav_right_text, "field 'nav_right_text' and method 'click'");
    target.nav_right_text = finder.castView(view, R.id.nav_right_text, "field 'nav_right_text'");
    view.setOnClickListener(new GroupMoneyProjectDetailsClickListener(this, target));
  }

  /**
   * Clears all 23 fields set by bind, in the same order. Only the fields are cleared; the
   * listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ptrFrame = null;
    target.nav_title_tv = null;
    target.group_detail_title = null;
    target.group_detail_annualRate = null;
    target.group_detail_closePeriod = null;
    target.group_detail_periodType = null;
    target.group_detail_borrowStatus = null;
    target.group_detail_totalInvestAmount = null;
    target.group_detail_totalLeagueNum = null;
    target.claims_et_count = null;
    target.all_detail_et_count = null;
    target.can_use_youhui = null;
    target.all_tv_youhui = null;
    target.nav_left = null;
    target.all_btn_tb = null;
    target.all_tv_recharge = null;
    target.all_cb_xy = null;
    target.all_tv_ht = null;
    target.all_ll_youhui = null;
    target.all_iv_jsq = null;
    target.all_tv_qt = null;
    target.all_detail_login = null;
    target.nav_right_text = null;
  }
}
