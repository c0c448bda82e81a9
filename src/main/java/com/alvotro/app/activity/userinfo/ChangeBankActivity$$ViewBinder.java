/*
 * Binds et_yuanpwd and btn_next in ChangeBankActivity, forwarding each finished edit of et_yuanpwd
 * to afterTextChangedTel and clicks on btn_next to click. unbind nulls both fields.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.R;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChangeBankActivity$$ViewBinder<T extends ChangeBankActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_yuanpwd, "field 'et_yuanpwd' and method 'afterTextChangedTel'");
    target.et_yuanpwd = finder.castView(view, R.id.et_yuanpwd, "field 'et_yuanpwd'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
        target.afterTextChangedTel(finder.<Editable>castParam(editable, "afterTextChanged", 0, "afterTextChangedTel", 0));
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'click'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
    // Repeated taps within one debounce window reach click once, so a quick double tap sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_yuanpwd = null;
    target.btn_next = null;
  }
}
