/*
 * Each entry pairs a layout id with a MineFragment field, a click target, or both.
 * findRequiredView looks the id up in source, and castView assigns the view to the fragment's
 * field. Clickable ids get a listener built from this binder and the fragment. Views that are only
 * click targets get no field, so unbind nulls just the eleven fields.
 */
package com.alvotro.app.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.alvotro.app.R;

/**
 * Binds MineFragment's views by id; each clickable entry goes to onClicks through its own
 * debouncing listener.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The pull-to-refresh frame must exist in the layout; onCreateView sets its handler right
    // after binding.
    view = finder.findRequiredView(source, R.id.ptr, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr, "field 'mPtrFrame'");
    // The avatar image is both a field and a click target; its click reaches the iv_himg case of
    // onClicks, which opens UserInfoActivity.
    view = finder.findRequiredView(source, R.id.iv_himg, "field 'iv_himg' and method 'onClicks'");
    target.iv_himg = finder.castView(view, R.id.iv_himg, "field 'iv_himg'");
    view.setOnClickListener(new MineAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.new_mine_return_msg, "field 'new_mine_return_msg'");
    target.new_mine_return_msg = finder.castView(view, R.id.new_mine_return_msg, "field 'new_mine_return_msg'");
    // The close icon is a field because the fragment shows and hides it together with
    // new_mine_return_msg.
    view = finder.findRequiredView(source, R.id.new_mine_return_msg_close, "field 'new_mine_return_msg_close' and method 'onClicks'");
    target.new_mine_return_msg_close = finder.castView(view, R.id.new_mine_return_msg_close, "field 'new_mine_return_msg_close'");
    view.setOnClickListener(new MineReturnMsgCloseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.new_mine_level, "field 'new_mine_level'");
    target.new_mine_level = finder.castView(view, R.id.new_mine_level, "field 'new_mine_level'");
    // The message entry is a click target only; the unread marker new_mine_dot is bound separately
    // below.
    view = finder.findRequiredView(source, R.id.new_mine_email, "method 'onClicks'");
    view.setOnClickListener(new MineMessageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.new_mine_dot, "field 'new_mine_dot'");
    target.new_mine_dot = finder.castView(view, R.id.new_mine_dot, "field 'new_mine_dot'");
    view = finder.findRequiredView(source, R.id.new_mine_custom, "method 'onClicks'");
    view.setOnClickListener(new MineCustomerServiceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.new_mine_tv_total_asset, "field 'new_mine_tv_total_asset'");
    target.new_mine_tv_total_asset = finder.castView(view, R.id.new_mine_tv_total_asset, "field 'new_mine_tv_total_asset'");
    // The eye icon is kept as a field so onClicks can swap its drawable when the amounts are
    // masked or shown.
    view = finder.findRequiredView(source, R.id.new_mine_open_is_close, "field 'new_mine_open_is_close' and method 'onClicks'");
    target.new_mine_open_is_close = finder.castView(view, R.id.new_mine_open_is_close, "field 'new_mine_open_is_close'");
    view.setOnClickListener(new MineAmountToggleClickListener(this, target));
    view = finder.findRequiredView(source, R.id.new_mine_account_balance, "field 'new_mine_account_balance'");
    target.new_mine_account_balance = finder.castView(view, R.id.new_mine_account_balance, "field 'new_mine_account_balance'");
    // A click-only view whose case in onClicks shows the mine_accumulate_tip text dialog.
    view = finder.findRequiredView(source, R.id.new_mine_hifu_wenhao, "method 'onClicks'");
    view.setOnClickListener(new MineAccumulateTipClickListener(this, target));
    // new_mine_accumulate both displays the total profit and opens NewUserInfoLjzcActivity when
    // clicked.
    view = finder.findRequiredView(source, R.id.new_mine_accumulate, "field 'new_mine_accumulate' and method 'onClicks'");
    target.new_mine_accumulate = finder.castView(view, R.id.new_mine_accumulate, "field 'new_mine_accumulate'");
    view.setOnClickListener(new MineAccumulateClickListener(this, target));
    // Recharge and withdraw open their screens only after the fragment's accountReady passes.
    view = finder.findRequiredView(source, R.id.new_mine_recharge, "method 'onClicks'");
    view.setOnClickListener(new MineRechargeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.new_mine_withdraw, "method 'onClicks'");
    view.setOnClickListener(new MineWithdrawClickListener(this, target));
    view = finder.findRequiredView(source, R.id.new_mine_account_overview, "method 'onClicks'");
    view.setOnClickListener(new MineAccountOverviewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.new_mine_return_calender, "method 'onClicks'");
    view.setOnClickListener(new MineReturnCalendarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.new_mine_capital_flow, "method 'onClicks'");
    view.setOnClickListener(new MineCapitalFlowClickListener(this, target));
    view = finder.findRequiredView(source, R.id.new_mine_invest_record, "method 'onClicks'");
    view.setOnClickListener(new MineInvestRecordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.new_mine_group_record, "method 'onClicks'");
    view.setOnClickListener(new MineGroupRecordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.new_mine_coupon, "method 'onClicks'");
    view.setOnClickListener(new MineCouponClickListener(this, target));
    // The risk-assessment text is a field with no listener, filled from the user's risk level.
    view = finder.findRequiredView(source, R.id.new_mine_risk_assessment_style, "field 'new_mine_risk_assessment_style'");
    target.new_mine_risk_assessment_style = finder.castView(view, R.id.new_mine_risk_assessment_style, "field 'new_mine_risk_assessment_style'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView; the fields stay null until the next bind.
   */
  @Override public void unbind(T target) {
    target.mPtrFrame = null;
    target.iv_himg = null;
    target.new_mine_return_msg = null;
    target.new_mine_return_msg_close = null;
    target.new_mine_level = null;
    target.new_mine_dot = null;
    target.new_mine_tv_total_asset = null;
    target.new_mine_open_is_close = null;
    target.new_mine_account_balance = null;
    target.new_mine_accumulate = null;
    target.new_mine_risk_assessment_style = null;
  }
}
