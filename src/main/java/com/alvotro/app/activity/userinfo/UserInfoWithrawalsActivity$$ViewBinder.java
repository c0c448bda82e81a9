/*
 * Binds the withdrawal screen's views and handlers to the target activity, and clears the view
 * fields again. bind looks up each view by resource id in source through the Finder, casts it to
 * the field's declared type and stores it on the target. Four clickable views get a
 * DebouncingOnClickListener that forwards to onClicks, and the amount input gets a TextWatcher
 * that forwards to afterTextChangedTel. unbind nulls the same twenty fields, so it belongs after
 * bind, and the target must not read those fields afterwards.
 */
package com.alvotro.app.activity.userinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.alvotro.app.R;

/**
 * Sits in the activity's package because the bound fields and afterTextChangedTel have default
 * access. The bound on T lets the assignments and handler calls resolve against those members.
 */
public class UserInfoWithrawalsActivity$$ViewBinder<T extends com.alvotro.app.activity.userinfo
        .UserInfoWithrawalsActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It always holds the view found most recently,
        // which is the view the listener attached just below it receives.
        View view;
        // findRequiredView throws an exception that quotes the description string when the id is
        // missing from source, so every id in this method must exist in the layout or binding
        // stops at that point.
        view = finder.findRequiredView(source, R.id.tv_bankname, "field 'tv_bankname'");
        target.tv_bankname = finder.castView(view, R.id.tv_bankname, "field 'tv_bankname'");
        // The layout id txt_tel is stored in the field et_je. The description names both the field
        // and the handler because this one view serves both.
        view = finder.findRequiredView(source, R.id.txt_tel, "field 'et_je' and method 'afterTextChangedTel'");
        target.et_je = finder.castView(view, R.id.txt_tel, "field 'et_je'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // The live Editable is passed on, so afterTextChangedTel sees and edits the
                // field's current content directly.
                target.afterTextChangedTel(s);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_recharge_bank, "field 'iv_recharge_bank'");
        target.iv_recharge_bank = finder.castView(view, R.id.iv_recharge_bank, "field 'iv_recharge_bank'");
        view = finder.findRequiredView(source, R.id.withdraw_questionnaire, "field 'withdraw_questionnaire' and method 'onClicks'");
        target.withdraw_questionnaire = finder.castView(view, R.id.withdraw_questionnaire, "field 'withdraw_questionnaire'");
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // finished posting, and this applies across every debounced view, which limits double
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cxk_title, "field 'tv_cxk_title'");
        target.tv_cxk_title = finder.castView(view, R.id.tv_cxk_title, "field 'tv_cxk_title'");
        view = finder.findRequiredView(source, R.id.with_draw_type, "field 'with_draw_type'");
        target.with_draw_type = finder.castView(view, R.id.with_draw_type, "field 'with_draw_type'");
        view = finder.findRequiredView(source, R.id.tv_xe, "field 'tv_xe'");
        target.tv_xe = finder.castView(view, R.id.tv_xe, "field 'tv_xe'");
        view = finder.findRequiredView(source, R.id.tv_je2, "field 'tv_je2'");
        target.tv_je2 = finder.castView(view, R.id.tv_je2, "field 'tv_je2'");
        // The layout id id_next is stored in btn_next, the button that the activity disables while
        // a submission is pending.
        view = finder.findRequiredView(source, R.id.id_next, "field 'btn_next' and method 'onClicks'");
        target.btn_next = finder.castView(view, R.id.id_next, "field 'btn_next'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_xe_danbi, "field 'tv_xe_danbi'");
        target.tv_xe_danbi = finder.castView(view, R.id.tv_xe_danbi, "field 'tv_xe_danbi'");
        view = finder.findRequiredView(source, R.id.layout_nc, "field 'layout_nc'");
        target.layout_nc = finder.castView(view, R.id.layout_nc, "field 'layout_nc'");
        view = finder.findRequiredView(source, R.id.tv_cxk_num, "field 'tv_cxk_num'");
        target.tv_cxk_num = finder.castView(view, R.id.tv_cxk_num, "field 'tv_cxk_num'");
        view = finder.findRequiredView(source, R.id.tv_je3, "field 'tv_je3'");
        target.tv_je3 = finder.castView(view, R.id.tv_je3, "field 'tv_je3'");
        view = finder.findRequiredView(source, R.id.et_lianhang, "field 'et_lianhang'");
        target.et_lianhang = finder.castView(view, R.id.et_lianhang, "field 'et_lianhang'");
        view = finder.findRequiredView(source, R.id.tv_sxf, "field 'tv_sxf'");
        target.tv_sxf = finder.castView(view, R.id.tv_sxf, "field 'tv_sxf'");
        view = finder.findRequiredView(source, R.id.with_draw_lianhang, "field 'with_draw_lianhang'");
        target.with_draw_lianhang = finder.castView(view, R.id.with_draw_lianhang, "field 'with_draw_lianhang'");
        view = finder.findRequiredView(source, R.id.withdraw_method, "field 'withdraw_method' and method 'onClicks'");
        target.withdraw_method = finder.castView(view, R.id.withdraw_method, "field 'withdraw_method'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_je4, "field 'tv_je4'");
        target.tv_je4 = finder.castView(view, R.id.tv_je4, "field 'tv_je4'");
        view = finder.findRequiredView(source, R.id.layout_cxk, "field 'layout_cxk'");
        target.layout_cxk = finder.castView(view, R.id.layout_cxk, "field 'layout_cxk'");
        view = finder.findRequiredView(source, R.id.recharge_find, "field 'recharge_find' and method 'onClicks'");
        target.recharge_find = finder.castView(view, R.id.recharge_find, "field 'recharge_find'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicks(clickedView);
            }
        });
    }
    
    /**
     * Only the fields are cleared. The listeners added in bind stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.tv_bankname = null;
        target.et_je = null;
        target.iv_recharge_bank = null;
        target.withdraw_questionnaire = null;
        target.tv_cxk_title = null;
        target.with_draw_type = null;
        target.tv_xe = null;
        target.tv_je2 = null;
        target.btn_next = null;
        target.tv_xe_danbi = null;
        target.layout_nc = null;
        target.tv_cxk_num = null;
        target.tv_je3 = null;
        target.et_lianhang = null;
        target.tv_sxf = null;
        target.with_draw_lianhang = null;
        target.withdraw_method = null;
        target.tv_je4 = null;
        target.layout_cxk = null;
        target.recharge_find = null;
    }
}
