/*
 * Runs a card-binding flow inside a WebView. onCreate reads the user id from the "to_userid" extra
 * and configures the WebView; for a non-blank id, runAsSu posts the bind request.
 * isSuCommandSuccessful takes the JSON response, reads url and postData from returnData and loads
 * that page with an HTTP POST. A bridge object is exposed to page scripts as "backhome", the
 * loading view hides when a page finishes, and the back key walks the WebView history before
 * leaving the screen.
 */
package com.alvotro.app.activity.userinfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.http.LoadingDialog;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.FormatUtil;

import java.util.HashMap;

import org.apache.http.util.EncodingUtils;

@ActivityConfig(bgResId = R.string.title_bind_card)
public class UserInfoBindCardActivity extends BaseActivity {
    private WebView webView;
    private String userId;
    private View loadingView;
    LoadingDialog cardManager;
    /**
     * Sends the customer id; the id joined with "ANDROID" is the second argument for building the
     * request body.
     */
    private void runAsSu(String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", userId);
        params.put("clientType", "ANDROID");
        addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .postJson("https://app.example/hf/userBindCard",
                        ApiClient.buildRequestBody(params,userId+"ANDROID"))
                .compose(ApiClient.createTransformer())
                .subscribe(new UserInfoBindCardSubscriber(this,
                        activity, false)));
    }

    /**
     * Creates the object handed to page scripts, built with this activity.
     */
    private Object createJsBridge() {
        return new UserInfoBindCardHolder(this);
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // 不保存密码等表格信息
        WebSettings settings = this.webView.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        // A wide viewport with overview mode lays the page out at its own width and scales it to
        // fit the screen; zoom is turned off below.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptEnabled(true);// 可用JS
        webView.getSettings().setDomStorageEnabled(true);// 设置适应Html5
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs for every finished page, so the loading view stays hidden for later
                // navigations too.
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * returnData must be an object; if it is missing, ja is null and the getString call throws.
     */
    protected void isSuCommandSuccessful(String jsonString) {

        JSONObject jo = JSON.parseObject(jsonString);
        JSONObject ja = jo.getJSONObject("returnData");
        String url=ja.getString("url");
        String  postData=ja.getString("postData");
        webView.postUrl(url,EncodingUtils.getBytes(postData,"BASE64"));
    }
    public void applyNavigationAnnotation() {
        // Exceptions here are only printed, so onCreate carries on with whichever fields were set
        // before the failure.
        try {
            userId = getIntent().getStringExtra("to_userid");

            loadingView = viewFinder.findView(R.id.loading_view);
            cardManager = new LoadingDialog(this);
            webView = (WebView) viewFinder.findView(R.id.wv_fragment_common_detail_webview);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo_bindcard);
        applyNavigationAnnotation();
        setupWebView();
        // Without an id no request is sent and the WebView stays blank.
        if (!FormatUtil.isBlank(userId)) {
            runAsSu(userId);
        }
        // Returning true consumes long presses, so the WebView's own long-press handling, such as
        // text selection, does not start.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Drops any interfaces registered under these two names, so "backhome" is the only one
        // this activity adds.
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.addJavascriptInterface(createJsBridge(), "backhome");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true also removes cached files on disk, and history is cleared alongside as the
        // screen closes.
        webView.clearCache(true);
        webView.clearHistory();
        unsubscribeAll();
    }
    /**
     * 回退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous web page while there is one; only at the first page does it
        // fall through to normal back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
