/*
 * Confirm button for the group money dialog that confirms the captured group id, may also confirm
 * auto-invest for it, and then closes the dialog.
 */
package com.alvotro.app.activity.main.money;

import android.app.AlertDialog;
import android.view.View;

import com.alvotro.app.utils.FormatUtil;

class GroupConfirmListener
        implements android.view.View.OnClickListener {

    GroupConfirmListener(NewGroupMoneyDetailActivity activity, String s, AlertDialog dialog) {
        this.activity = activity;
        groupId = s;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.confirmGroup(groupId);
        // Auto-invest is confirmed only when autoInvestState is non-blank and equals "0", and only
        // after the group itself is confirmed; the dialog closes last.
        if (!FormatUtil.isBlank(activity.autoInvestState) && "0".equals(activity.autoInvestState))
            activity.confirmAutoInvest(groupId);
        dialog.dismiss();
    }

    final NewGroupMoneyDetailActivity activity;
    private final AlertDialog dialog;
    private final String groupId;
}
