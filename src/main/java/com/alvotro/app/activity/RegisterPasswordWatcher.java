/*
 * Only afterTextChanged forwards anything; the two other TextWatcher hooks are empty, so the
 * activity hears of each edit once, after it happens.
 */
package com.alvotro.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Relays text changes of the 密码 field to the activity's afterTextChangedPassword.
 */
class RegisterPasswordWatcher implements TextWatcher {
    final NewRegisterActivity$$ViewBinder binder;
    private final NewRegisterActivity activity;

    RegisterPasswordWatcher(NewRegisterActivity$$ViewBinder binder, NewRegisterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The live Editable is passed, so afterTextChangedPassword sees the whole current
        // password; for example, all six characters once the sixth is typed.
        activity.afterTextChangedPassword(s);
    }
}
