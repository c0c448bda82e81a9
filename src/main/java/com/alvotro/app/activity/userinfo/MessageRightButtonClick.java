package com.alvotro.app.activity.userinfo;

import android.view.View;

/**
 * Right-button handler that calls isSuCommandSuccessful with the user id and then disables the
 * button.
 */
class MessageRightButtonClick implements View.OnClickListener {
  final MessageActivity activity;

  MessageRightButtonClick(MessageActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.isSuCommandSuccessful(activity.userId);
    // Disabling the button right away blocks a second tap while the request runs.
    activity.getTopNavigation().getRightTxt().setTextColor(activity.getResources().getColor(2131165302));
    activity.getTopNavigation().getRightTxt().setText(activity.getResources().getString(2131296913));
    activity.getTopNavigation().getRightTxt().setEnabled(false);
  }
}
