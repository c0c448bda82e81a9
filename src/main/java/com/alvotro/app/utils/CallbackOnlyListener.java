/*
 * Click listener that hands the stored button, not the clicked view, to a ClickCallback and leaves
 * the dialog open; DialogUtil.showThreeLineDialog attaches it to its only button.
 */
package com.alvotro.app.utils;

import android.view.View;
import android.widget.Button;

class CallbackOnlyListener implements View.OnClickListener {
    private final ClickCallback callback;
    private final Button btn_confirm;

    CallbackOnlyListener(ClickCallback callback, Button btn_confirm) {
        this.callback = callback;
        this.btn_confirm = btn_confirm;
    }

    @Override
    public void onClick(View v) {

        callback.onClick(btn_confirm);

    }
}
