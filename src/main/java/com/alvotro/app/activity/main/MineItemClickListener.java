/*
 * Click listener that carries one string fixed at construction and, on every click, passes it to
 * MineFragment.openBankAccount, whichever view was clicked.
 */
package com.alvotro.app.activity.main;

import android.annotation.SuppressLint;
import android.view.View;

class MineItemClickListener implements View.OnClickListener {
    final  MineFragment fragment;
    private final  String value;

    MineItemClickListener(MineFragment fragment ,String value) {
        this.fragment = fragment;
        this. value =  value;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View v) {
        fragment. openBankAccount(value);
    }
}
