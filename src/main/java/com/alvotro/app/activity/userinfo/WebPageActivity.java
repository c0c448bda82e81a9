package com.alvotro.app.activity.userinfo;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.alvotro.app.activity.BaseActivity;

/**
 * What the web pages of this package share (授权, 轮播图详情, 邀请有礼): the WebView with JS and DOM
 * storage on and without the accessibility bridges, the back key going back in the page first.
 */
@SuppressLint("SetJavaScriptEnabled")
abstract class WebPageActivity extends BaseActivity {
	WebView webView;

	WebView setUpWebView(int id) {
		webView = (WebView) viewFinder.findView(id);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// Drops the interfaces registered under these names, so page scripts reach only the ones
		// each screen adds.
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		return webView;
	}

	/**
	 * webView is set only by setUpWebView, which every screen here calls in onCreate.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键先回退网页
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This relies on setUpWebView having run; a null webView throws here.
		webView.destroy();
	}
}
