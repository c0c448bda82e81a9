/*
 * Shows a mall page in a WebView, opened by POSTing the caller's customer id to a server URL.
 * onCreate reads the intent extras, then initViews configures the WebView and the session cookie.
 * Next, loadPostPage picks one of two endpoints and registers the JavaScript objects. The order
 * matters because loadPostPage needs both the extras and the configured WebView.
 * ProductionChromeClient sends page progress to the bar, ProductionUrlWebClient keeps link
 * navigation inside the WebView, and the page can close the activity through the backhome object.
 */
package com.alvotro.app.activity.main.faxian;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.base.BaseFragmentActivity;
import com.alvotro.app.http.LoadingDialog;
import com.alvotro.apps.PIGApplication;

import org.apache.http.util.EncodingUtils;

@ActivityConfig(bgResId = R.drawable.home_selected)
public class ProductionIntruductionActivity extends BaseFragmentActivity {

    private WebView webView;

    /**
     * Package-private so ProductionChromeClient can update it. It is assigned in initViews before
     * any page loads.
     */
    ProgressBar progressBar;
    private String loopUrl;
    private String needLogin;
    private String userId;
    private String postData;
    private LoadingDialog loadingDialog;
    private View errorView;

    /**
     * Only user_id is set here. The lunbourl and to_needlogin extras stay absent, so
     * getStringExtra returns null for them and loadPostPage takes the logingmall branch.
     */
    public static void start(Context activity,String user_id) {
        Intent intent = new Intent(activity, ProductionIntruductionActivity.class);
        intent.putExtra("user_id", user_id);
        activity.startActivity(intent);
    }

    private void readIntentExtras(){
        try {
            loopUrl = getIntent().getStringExtra("lunbourl");
            needLogin = getIntent().getStringExtra("to_needlogin");
            userId = getIntent().getStringExtra("user_id");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("NewApi")
    private void loadPostPage(){
        if("1".equals(needLogin)){
            postData = "customerId="+userId+"&url="+Uri.encode(loopUrl);
            webView.postUrl("https://app.mall.example/user/forUrl", EncodingUtils.getBytes(postData, "BASE64"));
        }else{
            postData = "customerId="+userId;
            webView.postUrl("https://app.mall.example/mall/logingmall", EncodingUtils.getBytes(postData, "BASE64"));
        }

        // Drops any JavaScript objects registered under these two names before the activity adds
        // its own.
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        // The page calls backhome.clickOnAndroid() to close this activity. The backlogin object
        // exposes no bridge methods.
        webView.addJavascriptInterface(new FinishJsBridge(this), "backhome");
        webView.addJavascriptInterface(new ProductionActivityHolder(this), "backlogin");

        // Mixed-content mode exists only from API 21, so older versions keep the WebView default.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setWebViewClient(new ProductionUrlWebClient(this));

    }



    @SuppressLint("SetJavaScriptEnabled")
    public void initViews() {
        errorView = viewFinder.findView(R.id.error_layout);
        progressBar = (ProgressBar) viewFinder.findView(R.id.progressBar);
        webView = (WebView) viewFinder.findView(R.id.webview);
        webView.setScrollBarStyle(0);
        loadingDialog = new LoadingDialog(this);
        errorView = findViewById(R.id.error_layout);
        webView = (WebView) findViewById(R.id.webview);
        // JavaScript must be on for the objects added in loadPostPage to be callable from the
        // page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.requestFocus();
        webView.getSettings().setBlockNetworkImage(false);
        // LOAD_NO_CACHE fetches every resource from the network instead of the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new ProductionUrlWebClient(this));
        webView.setWebChromeClient(new ProductionChromeClient(this));
        // Pass the stored session ticket to the web pages as a cookie
        syncCookie(activity, "https://app.mall.example", "session_user_ticket="+PIGApplication.getInstance().getPreference("cookies"));
    }

    /**
     * Writes one cookie for the given URL into the shared CookieManager after removing session
     * cookies. CookieSyncManager is created and synced for Android versions that need an explicit
     * flush. Any exception is only printed, and the page still loads without the cookie.
     */
    public void syncCookie(Context context, String url, String cookie) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.setCookie(url, cookie);
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle arg0) {
        // setContentView must come before initViews looks up views, and readIntentExtras before
        // loadPostPage builds the POST body from the extras.
        super.onCreate(arg0);
        setContentView(R.layout.activity_webview);
        readIntentExtras();
        initViews();
        loadPostPage();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history and finishes the activity only when there is no
        // earlier page. Other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView.canGoBack() == true)) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
