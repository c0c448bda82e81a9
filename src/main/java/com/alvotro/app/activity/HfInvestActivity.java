/*
 * Opens a depository page from intent extras. The title extra replaces the navigation title, and
 * postData is POSTed to url in a JS-enabled WebView that has a JS interface and a chrome client.
 */
package com.alvotro.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alvotro.app.R;

/**
 * 存管页面(自动投标授权等): 把 postData 提交到 url, 页面完成后由 JS 回调 clickOnAndroid.
 */
@ActivityTitle(title = R.string.hf_invest_title)
public class HfInvestActivity extends HfWebActivity {
	ProgressBar progressBar;

	public static void start(Context context, String url, String postData, String title) {
		Intent intent = new Intent(context, HfInvestActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("postData", postData);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hf_money_inverst);
		// getTopNavigation is non-null only because @ActivityTitle makes setContentView add the
		// navigation, so this line must follow setContentView.
		getTopNavigation().setTitle(getIntent().getStringExtra("title"));
		progressBar = viewFinder.findView(R.id.pb_jd);
		WebView webView = setUpWebView(R.id.wv_tz, new HfInvestJsInterface(this));
		webView.setWebChromeClient(new HfInvestChromeClient(this));
		String postData = getIntent().getStringExtra("postData");
		// Null postData sends an empty body.
		webView.postUrl(getIntent().getStringExtra("url"), postData == null ? new byte[0] : postData.getBytes());
	}
}
