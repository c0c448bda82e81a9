/*
 * Click listener bound to one item name at creation; every click passes that same name to the
 * activity's item handler, so each item needs its own instance.
 */
package com.alvotro.app.activity.main.money;

import android.annotation.SuppressLint;
import android.view.View;

class ClaimsItemClickListener
        implements android.view.View.OnClickListener {

    ClaimsItemClickListener(NewClaimsDetalsActivity activity, String s) {
        this.activity = activity;
        name = s;
    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public void onClick(View view) {
        activity.handleItemClick(name);
    }

    final NewClaimsDetalsActivity activity;
    private final String name;
}
