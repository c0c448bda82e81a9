/*
 * Receives share data from page JavaScript and posts a ShareRunnable to the UI thread, reordering
 * the arguments into the constructor order url, description, image, content, isReward, title.
 */
package com.alvotro.app.activity.userinfo;

import android.webkit.JavascriptInterface;

public class ShareJsInterface {
    final MainLunBoTuDetailActivity owner;

    public ShareJsInterface(MainLunBoTuDetailActivity owner) {
        this.owner = owner;
    }

    @JavascriptInterface
    public void clickOnAndroid(String url, String image, String content, String title, String isReward, String description) {
        owner.runOnUiThread(new ShareRunnable(this, url, description, image, content, isReward, title));
    }
}
