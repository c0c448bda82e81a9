/*
 * Binds NewFragmentMain's view fields to the inflated layout and releases them again. bind looks
 * up each required id in the source, casts it to the field's declared type and stores it on the
 * target. Four of the views also get a click listener built from this binder and the target, and
 * these are the same four ids listed on the fragment's @OnClick. unbind clears the same fields,
 * and ButterKnife reaches this class when the fragment calls ButterKnife.bind and
 * ButterKnife.unbind.
 */
package com.alvotro.app.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.alvotro.app.R;

public class NewFragmentMain$$ViewBinder<T extends NewFragmentMain> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated view, with source being the root view the fragment passed to
   * ButterKnife.bind. A missing id makes findRequiredView throw IllegalStateException carrying the
   * description string, and a view of the wrong type makes castView throw. A layout change that
   * drops or retypes any of these ids therefore fails here at bind time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; after each findRequiredView it holds the view just found, which the
    // following setOnClickListener calls rely on.
    View view;
    view = finder.findRequiredView(source, R.id.main_tv_cumulative_turnover_yuan, "field 'main_tv_cumulative_turnover_yuan'");
    target.main_tv_cumulative_turnover_yuan = finder.castView(view, R.id.main_tv_cumulative_turnover_yuan, "field 'main_tv_cumulative_turnover_yuan'");
    view = finder.findRequiredView(source, R.id.main_interest_rate_new, "field 'main_interest_rate_new'");
    target.main_interest_rate_new = finder.castView(view, R.id.main_interest_rate_new, "field 'main_interest_rate_new'");
    view = finder.findRequiredView(source, R.id.main_tv_time_new, "field 'main_tv_time_new'");
    target.main_tv_time_new = finder.castView(view, R.id.main_tv_time_new, "field 'main_tv_time_new'");
    view = finder.findRequiredView(source, R.id.main_tv_cumulative_profit, "field 'main_tv_cumulative_profit'");
    target.main_tv_cumulative_profit = finder.castView(view, R.id.main_tv_cumulative_profit, "field 'main_tv_cumulative_profit'");
    // The description names both the field and the onClick method, so an error for this id
    // mentions both bindings.
    view = finder.findRequiredView(source, R.id.hot_choose, "field 'hot_choose' and method 'onClick'");
    target.hot_choose = finder.castView(view, R.id.hot_choose, "field 'hot_choose'");
    // The listener goes on the raw view just found, so it must come after the lookup for
    // hot_choose and before view is reassigned.
    view.setOnClickListener(
      new NewMainHotChooseClickListener(this
        ,target));
    // ptr is the PtrClassicFrameLayout that the fragment configures in initViews for
    // pull-to-refresh.
    view = finder.findRequiredView(source, R.id.ptr, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.ptr, "field 'ptr'");
    view = finder.findRequiredView(source, R.id.main_tv_time, "field 'main_tv_time'");
    target.main_tv_time = finder.castView(view, R.id.main_tv_time, "field 'main_tv_time'");
    view = finder.findRequiredView(source, R.id.main_start, "field 'main_start'");
    target.main_start = finder.castView(view, R.id.main_start, "field 'main_start'");
    view = finder.findRequiredView(source, R.id.layout_b, "field 'layout_b'");
    target.layout_b = finder.castView(view, R.id.layout_b, "field 'layout_b'");
    // Same pattern as hot_choose: store the field, then put a listener on the same view, here
    // NewMainNewcomerInvestClickListener.
    view = finder.findRequiredView(source, R.id.main_bt_ljtz, "field 'main_bt_ljtz' and method 'onClick'");
    target.main_bt_ljtz = finder.castView(view, R.id.main_bt_ljtz, "field 'main_bt_ljtz'");
    view.setOnClickListener(
      new NewMainNewcomerInvestClickListener(this
        ,target));
    // main_new_more gets NewMainNewcomerMoreClickListener; its id is also among those on the
    // fragment's @OnClick.
    view = finder.findRequiredView(source, R.id.main_new_more, "field 'main_new_more' and method 'onClick'");
    target.main_new_more = finder.castView(view, R.id.main_new_more, "field 'main_new_more'");
    view.setOnClickListener(
      new NewMainNewcomerMoreClickListener(this
        ,target));
    view = finder.findRequiredView(source, R.id.main_showAddRate, "field 'main_showAddRate'");
    target.main_showAddRate = finder.castView(view, R.id.main_showAddRate, "field 'main_showAddRate'");
    view = finder.findRequiredView(source, R.id.main_tv_time_dis_txt, "field 'main_tv_time_dis_txt'");
    target.main_tv_time_dis_txt = finder.castView(view, R.id.main_tv_time_dis_txt, "field 'main_tv_time_dis_txt'");
    view = finder.findRequiredView(source, R.id.main_ll_cumulative_turnover_yuan, "field 'main_ll_cumulative_turnover_yuan'");
    target.main_ll_cumulative_turnover_yuan = finder.castView(view, R.id.main_ll_cumulative_turnover_yuan, "field 'main_ll_cumulative_turnover_yuan'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layout_main'");
    target.layout_main = finder.castView(view, R.id.layout_main, "field 'layout_main'");
    view = finder.findRequiredView(source, R.id.main_tv_dis_txt, "field 'main_tv_dis_txt'");
    target.main_tv_dis_txt = finder.castView(view, R.id.main_tv_dis_txt, "field 'main_tv_dis_txt'");
    view = finder.findRequiredView(source, R.id.main_tv_ketou_sum_or_people, "field 'main_tv_ketou_sum_or_people'");
    target.main_tv_ketou_sum_or_people = finder.castView(view, R.id.main_tv_ketou_sum_or_people, "field 'main_tv_ketou_sum_or_people'");
    view = finder.findRequiredView(source, R.id.main_interest_rate, "field 'main_interest_rate'");
    target.main_interest_rate = finder.castView(view, R.id.main_interest_rate, "field 'main_interest_rate'");
    view = finder.findRequiredView(source, R.id.main_tv_cumulative_turnover_wan, "field 'main_tv_cumulative_turnover_wan'");
    target.main_tv_cumulative_turnover_wan = finder.castView(view, R.id.main_tv_cumulative_turnover_wan, "field 'main_tv_cumulative_turnover_wan'");
    view = finder.findRequiredView(source, R.id.main_tv_keyou_or_account_dis_txt, "field 'main_tv_keyou_or_account_dis_txt'");
    target.main_tv_keyou_or_account_dis_txt = finder.castView(view, R.id.main_tv_keyou_or_account_dis_txt, "field 'main_tv_keyou_or_account_dis_txt'");
    // castView infers its return type from the assignment, so mAdView becomes an ImageCycleView
    // and main_marqueeview below a MarqueeView, the custom widget types declared on the fields.
    view = finder.findRequiredView(source, R.id.mAdView, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.mAdView, "field 'mAdView'");
    view = finder.findRequiredView(source, R.id.main_tv_cumulative_profit_yuan, "field 'main_tv_cumulative_profit_yuan'");
    target.main_tv_cumulative_profit_yuan = finder.castView(view, R.id.main_tv_cumulative_profit_yuan, "field 'main_tv_cumulative_profit_yuan'");
    view = finder.findRequiredView(source, R.id.main_marqueeview, "field 'main_marqueeview'");
    target.main_marqueeview = finder.castView(view, R.id.main_marqueeview, "field 'main_marqueeview'");
    // main_more is the last clickable view; with hot_choose, main_bt_ljtz and main_new_more it
    // covers every id listed on NewFragmentMain.onClick.
    view = finder.findRequiredView(source, R.id.main_more, "field 'main_more' and method 'onClick'");
    target.main_more = finder.castView(view, R.id.main_more, "field 'main_more'");
    view.setOnClickListener(
      new NewMainNoticeMoreClickListener(this
        ,target));
    view = finder.findRequiredView(source, R.id.main_tv_cumulative_turnover, "field 'main_tv_cumulative_turnover'");
    target.main_tv_cumulative_turnover = finder.castView(view, R.id.main_tv_cumulative_turnover, "field 'main_tv_cumulative_turnover'");
  }

  /**
   * Nulls every field that bind set, so the fragment drops its view references after
   * onDestroyView; the click listeners stay on the views themselves, which are not touched here.
   */
  @Override public void unbind(T target) {
    target.main_tv_cumulative_turnover_yuan = null;
    target.main_interest_rate_new = null;
    target.main_tv_time_new = null;
    target.main_tv_cumulative_profit = null;
    target.hot_choose = null;
    target.ptr = null;
    target.main_tv_time = null;
    target.main_start = null;
    target.layout_b = null;
    target.main_bt_ljtz = null;
    target.main_new_more = null;
    target.main_showAddRate = null;
    target.main_tv_time_dis_txt = null;
    target.main_ll_cumulative_turnover_yuan = null;
    target.layout_main = null;
    target.main_tv_dis_txt = null;
    target.main_tv_ketou_sum_or_people = null;
    target.main_interest_rate = null;
    target.main_tv_cumulative_turnover_wan = null;
    target.main_tv_keyou_or_account_dis_txt = null;
    target.mAdView = null;
    target.main_tv_cumulative_profit_yuan = null;
    target.main_marqueeview = null;
    target.main_more = null;
    target.main_tv_cumulative_turnover = null;
  }
}
