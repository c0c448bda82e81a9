/*
 * Binds the detail screen's layout views to fields of a NewMoneyDetailActivity and routes their
 * events back to it. bind looks up each view by id in the source, casts it to the field's type and
 * stores it on the target. For eleven of the views it also attaches a click listener that forwards
 * to the target's onClick, and for claims_et_count a text watcher that forwards to onTextChanged.
 * unbind later clears every field it set, so bind must run before the fields are read and unbind
 * after the views are no longer used.
 */
package com.alvotro.app.activity.main.money;

import com.alvotro.app.R;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets the same binder serve NewMoneyDetailActivity or a subclass, writing
 * straight into its fields, so those fields cannot be private.
 */
public class NewMoneyDetailActivity$$ViewBinder<T extends NewMoneyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, passed unchanged to every finder call; target
   * receives the fields and the forwarded events. The lookups run in a fixed sequence and stop at
   * the first one that fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the listeners never read it and use the clicked view
    // they are handed instead, so reassigning it later does not affect them.
    View view;
    // A required lookup: if the layout has no view with this id, ButterKnife raises an exception
    // whose message includes the quoted description, so the field name in that string is what a
    // maintainer sees in the error.
    view = finder.findRequiredView(source, R.id.credit_rl_ewai, "field 'credit_rl_ewai'");
    // castView casts the found view to the declared type of credit_rl_ewai; a layout view of an
    // incompatible class fails here, with the same description in the message.
    target.credit_rl_ewai = finder.castView(view, R.id.credit_rl_ewai, "field 'credit_rl_ewai'");
    view = finder.findRequiredView(source, R.id.pb_jd, "field 'pb_jd'");
    target.pb_jd = finder.castView(view, R.id.pb_jd, "field 'pb_jd'");
    // The description mentions both the field and onClick because this view is stored and also
    // given a click listener, and a missing view breaks both bindings.
    view = finder.findRequiredView(source, R.id.rl_new_money_touzifanxian, "field 'rl_new_money_touzifanxian' and method 'onClick'");
    target.rl_new_money_touzifanxian = finder.castView(view, R.id.rl_new_money_touzifanxian, "field 'rl_new_money_touzifanxian'");
    // DebouncingOnClickListener is ButterKnife's click wrapper that drops a repeat click arriving
    // before the previous one has been let through, which guards against a double tap firing
    // onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every clickable view funnels into the same target.onClick, so the activity must tell
          // them apart by the passed view, for example by its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.all_btn_tb, "field 'all_btn_tb' and method 'onClick'");
    target.all_btn_tb = finder.castView(view, R.id.all_btn_tb, "field 'all_btn_tb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.credit_xe, "field 'credit_xe'");
    target.credit_xe = finder.castView(view, R.id.credit_xe, "field 'credit_xe'");
    view = finder.findRequiredView(source, R.id.credit_touzi_fanxian, "field 'credit_touzi_fanxian'");
    target.credit_touzi_fanxian = finder.castView(view, R.id.credit_touzi_fanxian, "field 'credit_touzi_fanxian'");
    view = finder.findRequiredView(source, R.id.all_tv_recharge, "field 'all_tv_recharge' and method 'onClick'");
    target.all_tv_recharge = finder.castView(view, R.id.all_tv_recharge, "field 'all_tv_recharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.credit_tv_dqsy, "field 'credit_tv_dqsy'");
    target.credit_tv_dqsy = finder.castView(view, R.id.credit_tv_dqsy, "field 'credit_tv_dqsy'");
    view = finder.findRequiredView(source, R.id.all_cb_xy, "field 'all_cb_xy' and method 'onClick'");
    target.all_cb_xy = finder.castView(view, R.id.all_cb_xy, "field 'all_cb_xy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.credit_is_need_tv, "field 'credit_is_need_tv'");
    target.credit_is_need_tv = finder.castView(view, R.id.credit_is_need_tv, "field 'credit_is_need_tv'");
    view = finder.findRequiredView(source, R.id.all_iv_choose_youhui, "field 'all_iv_choose_youhui'");
    target.all_iv_choose_youhui = finder.castView(view, R.id.all_iv_choose_youhui, "field 'all_iv_choose_youhui'");
    view = finder.findRequiredView(source, R.id.all_detail_et_count, "field 'all_detail_et_count'");
    target.all_detail_et_count = finder.castView(view, R.id.all_detail_et_count, "field 'all_detail_et_count'");
    view = finder.findRequiredView(source, R.id.credit_edu_money, "field 'credit_edu_money'");
    target.credit_edu_money = finder.castView(view, R.id.credit_edu_money, "field 'credit_edu_money'");
    // The field name ptrFrame differs from the layout id, so renaming either side means changing
    // the lookup, the cast and the description string together.
    view = finder.findRequiredView(source, R.id.fragment_rotate_header_with_view_group_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.fragment_rotate_header_with_view_group_frame, "field 'ptrFrame'");
    view = finder.findRequiredView(source, R.id.all_nll, "field 'all_nll'");
    target.all_nll = finder.castView(view, R.id.all_nll, "field 'all_nll'");
    view = finder.findRequiredView(source, R.id.all_detail_login, "field 'all_detail_login' and method 'onClick'");
    target.all_detail_login = finder.castView(view, R.id.all_detail_login, "field 'all_detail_login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.all_tv_qt, "field 'all_tv_qt' and method 'onClick'");
    target.all_tv_qt = finder.castView(view, R.id.all_tv_qt, "field 'all_tv_qt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.credit_progress, "field 'credit_progress'");
    target.credit_progress = finder.castView(view, R.id.credit_progress, "field 'credit_progress'");
    // The only view given a text watcher; all_detail_et_count is stored as a field but gets no
    // listener here.
    view = finder.findRequiredView(source, R.id.claims_et_count, "field 'claims_et_count' and method 'onTextChanged'");
    target.claims_et_count = finder.castView(view, R.id.claims_et_count, "field 'claims_et_count'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        // Fires on each edit with the full current text in p0; the start, before and count values
        // in p1 to p3 are not passed on, so the target sees only the new text.
        @Override public void onTextChanged(
          java.lang.CharSequence p0, 
          int p1, 
          int p2, 
          int p3
        ) {
          // Called synchronously while the text is changing, so the target's handler runs on every
          // keystroke, including programmatic setText calls.
          target.onTextChanged(p0);
        }
        // Left empty because only the change notification is forwarded.
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        // Also empty; nothing reacts after the Editable settles.
        @Override public void afterTextChanged(android.text.Editable p0) {
        }
      });
    view = finder.findRequiredView(source, R.id.all_ll_youhui, "field 'all_ll_youhui' and method 'onClick'");
    target.all_ll_youhui = finder.castView(view, R.id.all_ll_youhui, "field 'all_ll_youhui'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.nav_title_tv, "field 'nav_title_tv'");
    target.nav_title_tv = finder.castView(view, R.id.nav_title_tv, "field 'nav_title_tv'");
    view = finder.findRequiredView(source, R.id.all_title, "field 'all_title'");
    target.all_title = finder.castView(view, R.id.all_title, "field 'all_title'");
    view = finder.findRequiredView(source, R.id.all_dayOrMh_count, "field 'all_dayOrMh_count'");
    target.all_dayOrMh_count = finder.castView(view, R.id.all_dayOrMh_count, "field 'all_dayOrMh_count'");
    view = finder.findRequiredView(source, R.id.new_main_dw_prize, "field 'new_main_dw_prize'");
    target.new_main_dw_prize = finder.castView(view, R.id.new_main_dw_prize, "field 'new_main_dw_prize'");
    view = finder.findRequiredView(source, R.id.new_main_mb_prize, "field 'new_main_mb_prize'");
    target.new_main_mb_prize = finder.castView(view, R.id.new_main_mb_prize, "field 'new_main_mb_prize'");
    // The navigation controls nav_left and nav_right_text take part in the same onClick routing as
    // the content buttons.
    view = finder.findRequiredView(source, R.id.nav_left, "field 'nav_left' and method 'onClick'");
    target.nav_left = finder.castView(view, R.id.nav_left, "field 'nav_left'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.credit_style, "field 'credit_style'");
    target.credit_style = finder.castView(view, R.id.credit_style, "field 'credit_style'");
    view = finder.findRequiredView(source, R.id.credit_tv_anb, "field 'credit_tv_anb'");
    target.credit_tv_anb = finder.castView(view, R.id.credit_tv_anb, "field 'credit_tv_anb'");
    view = finder.findRequiredView(source, R.id.credit_sign, "field 'credit_sign'");
    target.credit_sign = finder.castView(view, R.id.credit_sign, "field 'credit_sign'");
    view = finder.findRequiredView(source, R.id.all_tv_youhui, "field 'all_tv_youhui'");
    target.all_tv_youhui = finder.castView(view, R.id.all_tv_youhui, "field 'all_tv_youhui'");
    view = finder.findRequiredView(source, R.id.new_main_m, "field 'new_main_m'");
    target.new_main_m = finder.castView(view, R.id.new_main_m, "field 'new_main_m'");
    view = finder.findRequiredView(source, R.id.all_tian_or_month, "field 'all_tian_or_month'");
    target.all_tian_or_month = finder.castView(view, R.id.all_tian_or_month, "field 'all_tian_or_month'");
    view = finder.findRequiredView(source, R.id.nav_right_text, "field 'nav_right_text' and method 'onClick'");
    target.nav_right_text = finder.castView(view, R.id.nav_right_text, "field 'nav_right_text'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.credit_tv_ewsy, "field 'credit_tv_ewsy'");
    target.credit_tv_ewsy = finder.castView(view, R.id.credit_tv_ewsy, "field 'credit_tv_ewsy'");
    view = finder.findRequiredView(source, R.id.credit_rl, "field 'credit_rl'");
    target.credit_rl = finder.castView(view, R.id.credit_rl, "field 'credit_rl'");
    view = finder.findRequiredView(source, R.id.credit_qt, "field 'credit_qt'");
    target.credit_qt = finder.castView(view, R.id.credit_qt, "field 'credit_qt'");
    view = finder.findRequiredView(source, R.id.credit_wanbang, "field 'credit_wanbang'");
    target.credit_wanbang = finder.castView(view, R.id.credit_wanbang, "field 'credit_wanbang'");
    view = finder.findRequiredView(source, R.id.claims_denge_benxi, "field 'claims_denge_benxi'");
    target.claims_denge_benxi = finder.castView(view, R.id.claims_denge_benxi, "field 'claims_denge_benxi'");
    view = finder.findRequiredView(source, R.id.credit_edu, "field 'credit_edu'");
    target.credit_edu = finder.castView(view, R.id.credit_edu, "field 'credit_edu'");
    view = finder.findRequiredView(source, R.id.credit_progress_can_tou, "field 'credit_progress_can_tou'");
    target.credit_progress_can_tou = finder.castView(view, R.id.credit_progress_can_tou, "field 'credit_progress_can_tou'");
    view = finder.findRequiredView(source, R.id.iv_new_money_detail, "field 'iv_new_money_detail'");
    target.iv_new_money_detail = finder.castView(view, R.id.iv_new_money_detail, "field 'iv_new_money_detail'");
    view = finder.findRequiredView(source, R.id.can_use_youhui, "field 'can_use_youhui'");
    target.can_use_youhui = finder.castView(view, R.id.can_use_youhui, "field 'can_use_youhui'");
    view = finder.findRequiredView(source, R.id.new_main_danOr_luck, "field 'new_main_danOr_luck'");
    target.new_main_danOr_luck = finder.castView(view, R.id.new_main_danOr_luck, "field 'new_main_danOr_luck'");
    // all_iv_jsq and all_tv_ht are the last views wired to onClick in this sequence.
    view = finder.findRequiredView(source, R.id.all_iv_jsq, "field 'all_iv_jsq' and method 'onClick'");
    target.all_iv_jsq = finder.castView(view, R.id.all_iv_jsq, "field 'all_iv_jsq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.new_main_d, "field 'new_main_d'");
    target.new_main_d = finder.castView(view, R.id.new_main_d, "field 'new_main_d'");
    view = finder.findRequiredView(source, R.id.credit_rl_per, "field 'credit_rl_per'");
    target.credit_rl_per = finder.castView(view, R.id.credit_rl_per, "field 'credit_rl_per'");
    view = finder.findRequiredView(source, R.id.all_tv_ht, "field 'all_tv_ht' and method 'onClick'");
    target.all_tv_ht = finder.castView(view, R.id.all_tv_ht, "field 'all_tv_ht'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The field keeps the spelling credir_is_need, matching its layout id; a rename has to be
    // repeated in the lookup, the cast, the description and unbind.
    view = finder.findRequiredView(source, R.id.credir_is_need, "field 'credir_is_need'");
    target.credir_is_need = finder.castView(view, R.id.credir_is_need, "field 'credir_is_need'");
    view = finder.findRequiredView(source, R.id.credit_tv_xsb_vip, "field 'credit_tv_xsb_vip'");
    target.credit_tv_xsb_vip = finder.castView(view, R.id.credit_tv_xsb_vip, "field 'credit_tv_xsb_vip'");
    view = finder.findRequiredView(source, R.id.credit_vip, "field 'credit_vip'");
    target.credit_vip = finder.castView(view, R.id.credit_vip, "field 'credit_vip'");
  }

  /**
   * Clears every field bind assigned so the activity stops holding the views; the listeners remain
   * attached to the views themselves, and any field read after this returns null.
   */
  @Override public void unbind(T target) {
    // The fields are nulled in the same sequence they were bound, which makes it easy to check
    // that a newly added binding also gets cleared.
    target.credit_rl_ewai = null;
    target.pb_jd = null;
    target.rl_new_money_touzifanxian = null;
    target.ll = null;
    target.all_btn_tb = null;
    target.credit_xe = null;
    target.credit_touzi_fanxian = null;
    target.all_tv_recharge = null;
    target.credit_tv_dqsy = null;
    target.all_cb_xy = null;
    target.credit_is_need_tv = null;
    target.all_iv_choose_youhui = null;
    target.all_detail_et_count = null;
    target.credit_edu_money = null;
    target.ptrFrame = null;
    target.all_nll = null;
    target.all_detail_login = null;
    target.all_tv_qt = null;
    target.credit_progress = null;
    target.claims_et_count = null;
    target.all_ll_youhui = null;
    target.sv = null;
    target.nav_title_tv = null;
    target.all_title = null;
    target.all_dayOrMh_count = null;
    target.new_main_dw_prize = null;
    target.new_main_mb_prize = null;
    target.nav_left = null;
    target.credit_style = null;
    target.credit_tv_anb = null;
    target.credit_sign = null;
    target.all_tv_youhui = null;
    target.new_main_m = null;
    target.all_tian_or_month = null;
    target.nav_right_text = null;
    target.credit_tv_ewsy = null;
    target.credit_rl = null;
    target.credit_qt = null;
    target.credit_wanbang = null;
    target.claims_denge_benxi = null;
    target.credit_edu = null;
    target.credit_progress_can_tou = null;
    target.iv_new_money_detail = null;
    target.can_use_youhui = null;
    target.new_main_danOr_luck = null;
    target.all_iv_jsq = null;
    target.new_main_d = null;
    target.credit_rl_per = null;
    target.all_tv_ht = null;
    target.credir_is_need = null;
    target.credit_tv_xsb_vip = null;
    // credit_vip is the last binding; a field added to bind without a matching line here would
    // keep its view reference after unbind.
    target.credit_vip = null;
  }
}
