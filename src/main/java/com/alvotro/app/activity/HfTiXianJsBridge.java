/*
 * Exposed to page JavaScript; clickOnAndroid is called off the UI thread, so it posts
 * HfTiXianCloseTask with runOnUiThread before the activity is touched.
 */
package com.alvotro.app.activity;

import android.webkit.JavascriptInterface;

public class HfTiXianJsBridge
{

    final HfTiXianActivity activity;

    public HfTiXianJsBridge(final HfTiXianActivity activity)
    {
        this.activity = activity;
    }

    @JavascriptInterface
    public void clickOnAndroid()
    {
        activity.runOnUiThread(new HfTiXianCloseTask(this));
    }
}
