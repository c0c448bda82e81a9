/*
 * Network callback for a single message status update. It reads returnCode but takes no action for
 * any value, so the screen stays as it is. A JSONException is only printed.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.JsonParser;

import org.json.JSONException;

class MessageStatusCallback extends NetworkTask {
  final MessageActivity activity;

  MessageStatusCallback(MessageActivity activity, Context context, String address,
      String paramsinfo, boolean needDismiss) {
    super(context, address, paramsinfo, needDismiss);
    this.activity = activity;
  }

  @Override public void CorrectResult(Object rMessage) {
    HttpResult result = (HttpResult) rMessage;
    JsonParser jsonParser = new JsonParser(result.getBody());

    try {
      String stateCode = jsonParser.getString("returnCode");
      if ("0".equals(stateCode)) {

      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override public void doNOResult() {

  }
}
