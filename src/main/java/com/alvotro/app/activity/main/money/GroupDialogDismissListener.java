package com.alvotro.app.activity.main.money;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;

class GroupDialogDismissListener
        implements android.view.View.OnClickListener {

    GroupDialogDismissListener(NewGroupMoneyDetailActivity newgroupmoneydetailactivity, AlertDialog alertdialog) {
        activity = newgroupmoneydetailactivity;
        dialog = alertdialog;
    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public void onClick(View view) {
        dialog.dismiss();
    }

    final NewGroupMoneyDetailActivity activity;
    private final AlertDialog dialog;
}
