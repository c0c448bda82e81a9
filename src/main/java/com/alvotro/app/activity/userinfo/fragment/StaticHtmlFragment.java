/*
 * Displays an HTML page bundled in the app's assets inside a WebView. The layout is inflated in
 * onCreateView, and the WebView is found and loaded in onViewCreated, once the view exists.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import com.alvotro.app.R;
import com.alvotro.app.widget.BaseFragment;

public class StaticHtmlFragment extends BaseFragment {

	private WebView webView;
	private ScrollView scrollView;

	public static StaticHtmlFragment newInstance(String url) {
		return new StaticHtmlFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_static_html, container, false);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		initViews(view);
	}

	public void initViews(View v) {

		webView = (WebView) v.findViewById(R.id.wv_content);
		scrollView = (ScrollView) v.findViewById(R.id.view_scroll_view);
		webView.loadUrl("file:///android_asset/cjwtzq.html");

	}
}
