/*
 * Binds the five views that CalculatorRewardFragment declares with @Bind by looking each one up by
 * id in source and casting it into the matching field. It attaches text watchers to the two inputs
 * and click listeners to the button and the invite view, and each listener is given this binder
 * and the target. unbind clears the same five fields, so the fragment holds no views after
 * teardown.
 */
package com.alvotro.app.activity.main.money;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.alvotro.app.R;

public class CalculatorRewardFragment$$ViewBinder<T extends CalculatorRewardFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so each of these
    // ids must exist in the view passed as source.
    view = finder.findRequiredView(source, R.id.tv_yongjing_sy, "field 'tv_yongjing_sy'");
    target.tv_yongjing_sy = finder.castView(view, R.id.tv_yongjing_sy, "field 'tv_yongjing_sy'");
    view = finder.findRequiredView(source, R.id.et_tzqx, "field 'et_tzqx' and method 'onTextTZQXChanged'");
    target.et_tzqx = finder.castView(view, R.id.et_tzqx, "field 'et_tzqx'");
    ((TextView) view).addTextChangedListener(new CalculatorRewardTzqxWatcher(this,target));
    view = finder.findRequiredView(source, R.id.btn_jssy, "field 'btn_jssy' and method 'onClick'");
    target.btn_jssy = finder.castView(view, R.id.btn_jssy, "field 'btn_jssy'");
    view.setOnClickListener(new CalculatorRewardComputeClickListener(this,target));
    view = finder.findRequiredView(source, R.id.old_friend_to, "field 'old_friend_to' and method 'onClick'");
    target.old_friend_to = finder.castView(view, R.id.old_friend_to, "field 'old_friend_to'");
    view.setOnClickListener(new CalculatorRewardInviteClickListener(this,target));
    view = finder.findRequiredView(source, R.id.et_tzje, "field 'et_tzje' and method 'onTextChanged'");
    target.et_tzje = finder.castView(view, R.id.et_tzje, "field 'et_tzje'");
    ((TextView) view).addTextChangedListener(new CalculatorRewardTzjeWatcher(this,target));
  }

  @Override public void unbind(T target) {
    target.tv_yongjing_sy = null;
    target.et_tzqx = null;
    target.btn_jssy = null;
    target.old_friend_to = null;
    target.et_tzje = null;
  }
}
