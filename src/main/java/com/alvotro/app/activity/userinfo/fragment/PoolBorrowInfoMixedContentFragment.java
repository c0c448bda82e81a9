/*
 * Shows one of three pool borrow info tabs in a WebView, as PoolBorrowInfoFragment does, but also
 * sets a mixed content mode on systems that support it. newInstance stores the borrow id and tab
 * index as arguments, and onCreateView reads them into fields. setupWebView then creates the
 * loading dialog, configures the WebView, attaches PoolBorrowInfoMixedContentWebClient and loads
 * the tab. The client shows and dismisses loadingDialog around each page load.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alvotro.app.R;
import com.alvotro.app.http.LoadingDialog;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.BaseFragment;

public class PoolBorrowInfoMixedContentFragment extends BaseFragment {
    /**
     * Both values come from the fragment arguments, so each instance loads its own page.
     */
    private String borrowId;
    private String index;
    private WebView webView;
    private View emptyView;
    private Activity activity;
    /**
     * Read by PoolBorrowInfoMixedContentWebClient on every page start and finish, so it must be
     * set before any page is loaded.
     */
    LoadingDialog loadingDialog;

    public PoolBorrowInfoMixedContentFragment() {
    }

    public static PoolBorrowInfoMixedContentFragment newInstance(String productId, String index) {
        PoolBorrowInfoMixedContentFragment fragment = new PoolBorrowInfoMixedContentFragment();
        Bundle args = new Bundle();
        args.putString("borrowId", productId);
        args.putString("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The NewApi lint check is silenced because the one call that needs API level 21 is guarded by
     * a version check below.
     */
    @SuppressLint("NewApi")
    private void setupWebView(View view) {
        loadingDialog = new LoadingDialog(activity);
        emptyView = view.findViewById(R.id.ll_empty_view);
        webView = (WebView) view.findViewById(R.id.webview);
        // setMixedContentMode exists only from API level 21. On older systems the WebView keeps
        // its default mixed content behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new PoolBorrowInfoMixedContentWebClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        setWebViewVisible(true);
        // Without a borrow id the empty view replaces the WebView. With one, index "1" to "3"
        // selects the tab and any other index loads nothing.
        if (!FormatUtil.isBlank(borrowId)) {
            if ("1".equals(index)) {
                webView.loadUrl("https://service.example/invest/getPoolBorrowInfo?pborrowId=" + borrowId + "&index=1");
            } else if ("2".equals(index)) {
                webView.loadUrl("https://service.example/invest/getPoolBorrowInfo?pborrowId=" + borrowId + "&index=2");
            } else if ("3".equals(index)) {
                webView.loadUrl("https://service.example/invest/getPoolBorrowInfo?pborrowId=" + borrowId + "&index=3");
            }
        } else {
            setWebViewVisible(false);
        }
    }

    /**
     * After each call one of the WebView and the empty view is VISIBLE and the other is GONE.
     */
    public void setWebViewVisible(boolean autoVisible) {
        if (autoVisible) {
            webView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Captured before setupWebView runs, because setupWebView passes it to the LoadingDialog.
        activity = getActivity();
        // With no arguments, both borrowId and index stay null when setupWebView reads them.
        if (getArguments() != null) {
            borrowId = getArguments().getString("borrowId");
            index = getArguments().getString("index");
        }
        View root = inflater.inflate(R.layout.fragment_webview, null);
        setupWebView(root);
        return root;
    }
}
