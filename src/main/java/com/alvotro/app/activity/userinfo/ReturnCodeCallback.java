/*
 * Network request made for the detail activity whose success path parses the response body as JSON
 * and reads its "returnCode" field; the no-result callback does nothing.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.JsonParser;

import org.json.JSONException;

class ReturnCodeCallback extends NetworkTask {
    final MainLunBoTuDetailActivity owner;

    ReturnCodeCallback(MainLunBoTuDetailActivity owner, Context context, String url, String signKey, boolean showDialog) {
        super(context, url, signKey, showDialog);
        this.owner = owner;
    }

    @Override
    public void doNOResult() {
    }

    @Override
    public void CorrectResult(Object result) {
        // The result must be an HttpResult or the cast throws; a JSONException while reading
        // returnCode is only printed.
        HttpResult httpResult = (HttpResult) result;
        JsonParser parser = new JsonParser(httpResult.getBody());
        try {
            parser.getString("returnCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
