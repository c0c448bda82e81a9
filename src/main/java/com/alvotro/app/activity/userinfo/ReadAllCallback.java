/*
 * Handles the reply to a read-all request. On returnCode "0" it sets every message already in
 * activity.mails to status "3" and notifies the adapter so all rows redraw. Pages loaded later
 * keep the status the server sends. Other codes leave the list unchanged, and a JSONException is
 * only printed.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.entity.NewQuerySysMails;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.JsonParser;

import org.json.JSONException;

class ReadAllCallback extends NetworkTask {
  final MessageActivity activity;

  ReadAllCallback(MessageActivity activity, Context context, String address, String paramsinfo,
      boolean needDismiss) {
    super(context, address, paramsinfo, needDismiss);
    this.activity = activity;
  }

  @Override public void CorrectResult(Object rMessage) {
    HttpResult result = (HttpResult) rMessage;
    JsonParser jsonParser = new JsonParser(result.getBody());

    try {
      String stateCode = jsonParser.getString("returnCode");
      if ("0".equals(stateCode)) {
        for (Object item : activity.mails) {
          NewQuerySysMails mails = (NewQuerySysMails) item;
          mails.setStatus("3");
        }
        activity.adapter.notifyDataSetChanged();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override public void doNOResult() {

  }
}
