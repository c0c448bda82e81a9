/*
 * Drives the detail activity's progress bar from WebView load progress, keeping it visible while a
 * page loads and hiding it at 100.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailChromeClient extends WebChromeClient {
    final MainLunBoTuDetailActivity owner;

    DetailChromeClient(MainLunBoTuDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Example: progress 40 makes a hidden bar visible and sets it to 40; progress 100 hides
        // the bar without updating its value.
        if (newProgress == 100) {
            owner.progressBar.setVisibility(View.GONE);//加载完网页进度条消失
        } else {
            if (owner.progressBar.getVisibility() == View.GONE) {
                owner.progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
            }
            owner.progressBar.setProgress(newProgress);//设置进度值
        }
        super.onProgressChanged(view, newProgress);
    }
}
