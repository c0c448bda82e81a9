/*
 * Read-all button handler. It calls isSuCommandSuccessful with userId and then immediately greys
 * out and disables the button. The button stays disabled until MessageListCallback loads a page
 * that contains a status "1" message.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.R;
import android.view.View;

class MessageRightButtonClick implements View.OnClickListener {
  final MessageActivity activity;

  MessageRightButtonClick(MessageActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.isSuCommandSuccessful(activity.userId);
    activity.getTopNavigation().getRightTxt().setTextColor(activity.getResources().getColor(R.color.message_read_all_disabled));
    activity.getTopNavigation().getRightTxt().setText(activity.getResources().getString(R.string.message_read_all));
    activity.getTopNavigation().getRightTxt().setEnabled(false);
  }
}
