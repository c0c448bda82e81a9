/*
 * Opens the authorization page in a WebView set up by the base class. start puts the url and form
 * body into the intent, and onCreate posts the body to the url. Loading and progress are handled
 * by the two client classes, and the page's scripts reach this activity through two bridges named
 * "backhome" and "backcancel".
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.utils.FormatUtil;

import org.apache.http.util.EncodingUtils;

/**
 * 三方授权(存管自动投标授权)页面: the url and postData the server gave are posted to the WebView.
 * The page's scripts close it; the result goes out as an EventMessage ("1" authorized, "0" not).
 */
@ActivityConfig(bgResId = R.string.grant_authorization_title)
public class GoToGrantAuthorizationActivity extends WebPageActivity {
	ProgressBar progressBar;
	String extraUrl;
	String status;

	public static void start(Context context, String url, String postData) {
		Intent intent = new Intent(context, GoToGrantAuthorizationActivity.class);
		intent.putExtra("to_url", url);
		intent.putExtra("to_postdata", postData);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grant_auto_rization);
		progressBar = (ProgressBar) viewFinder.findView(R.id.pb);
		setUpWebView(R.id.wv_show);
		// The WebView does not keep form data typed into the authorization page.
		webView.getSettings().setSaveFormData(false);
		webView.setWebViewClient(new GoToGrantWebViewClient(this));
		webView.setWebChromeClient(new GoToGrantChromeClient(this));
		webView.addJavascriptInterface(new GoToGrantJsBridge(this), "backhome");
		webView.addJavascriptInterface(new GoToGrantSecondJsBridge(this), "backcancel");
		String url = getIntent().getStringExtra("to_url");
		String postData = getIntent().getStringExtra("to_postdata");
		// A blank url loads nothing and leaves the screen empty; a null postData is posted as an
		// empty body.
		if (!FormatUtil.isBlank(url)) {
			webView.postUrl(url, EncodingUtils.getBytes(postData == null ? "" : postData, "BASE64"));
		}
	}
}
