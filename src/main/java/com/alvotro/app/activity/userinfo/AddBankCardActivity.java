/*
 * Loads a server-supplied page into a WebView for the stored customer. onCreate finds the views,
 * configures the WebView and posts the customer id; isSuCommandSuccessful then posts the returned
 * postData to the returned url inside the WebView. Page script gets the object registered as
 * "backhome", and the back key walks WebView history before leaving.
 */
package com.alvotro.app.activity.userinfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.http.LoadingDialog;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.FormatUtil;

import java.util.HashMap;

import org.apache.http.util.EncodingUtils;

@ActivityConfig(bgResId = R.string.add_bank_card_title)
public class AddBankCardActivity extends BaseActivity {

	private WebView webView;
	private View loadingView;
    LoadingDialog webViewHelper;
    UserInfoDao userInfoManager;

	private void runAsSu(final String customerId) {
		HashMap<String, String> params = new HashMap<String, String>();
	    params.put("customerId", customerId);
	    params.put("clientType", "ANDROID");
		addSubscription(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://app.service.example/hf/hfAddBankCard", ApiClient.buildRequestBody(params, customerId + "ANDROID"))
				.compose(ApiClient.createTransformer())
				.subscribe(new AddBankCardSubscriber(AddBankCardActivity.this, activity, false)));
	}

	// 供页面 js 通过 "backhome" 调用的桥接对象
	private Object createJsBridge() {
		return new AddBankCardActivityHolder(this);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		// Password and form-data saving are off, the page is fitted to a wide viewport with zoom
		// off, and JavaScript plus DOM storage are on; AddBankCardWebViewClient receives the
		// page's navigation.
		WebSettings webSettings = webView.getSettings();
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new AddBankCardWebViewClient(this));
	}

	/**
	 * Expects returnData with url and postData; postData is converted to bytes with EncodingUtils
	 * and sent as the POST body, so the page is shown by the WebView, not returned here.
	 */
	protected void isSuCommandSuccessful(String response) {
		JSONObject parseObject = JSON.parseObject(response);
		JSONObject returnData = parseObject.getJSONObject("returnData");
		String url = returnData.getString("url");
		String postData = returnData.getString("postData");
		webView.postUrl(url, EncodingUtils.getBytes(postData, "BASE64"));
	}

	/**
	 * Exactly one of the WebView and the loading layout is visible.
	 */
	public void showWebView(boolean show) {
		if (show) {
			webView.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
		} else {
			webView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void applyNavigationAnnotation() {
		// Must run before initWebView and isSuCommandSuccessful, which both use webView.
		loadingView = viewFinder.findView(R.id.layout_loading);
		webViewHelper = new LoadingDialog(this);
		webView = (WebView) viewFinder.findView(R.id.webview);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_addbankcard);
		userInfoManager = UserInfoDao.getInstance(this);
		applyNavigationAnnotation();
		initWebView();
        // Without a stored user with a non-blank id no request is sent and the WebView stays
        // empty.
        if(userInfoManager.queryUsers()!=null&& userInfoManager.queryUsers().size()>0){
            if(!FormatUtil.isBlank(userInfoManager.queryUsers().get(0).getId())){
				runAsSu(userInfoManager.queryUsers().get(0).getId());
            }
        }
		// Returning true consumes long presses, so the WebView shows no selection or context menu.
		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		// Removes the interfaces under these two names so page script cannot call them, before the
		// bridge is added.
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");

		webView.addJavascriptInterface(createJsBridge(), "backhome");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// true also clears the disk cache; pending requests are then unsubscribed.
		webView.clearCache(true);
    	webView.clearHistory();
		unsubscribeAll();
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
 	     // Back first steps through WebView history; only when there is none does it close the
 	     // screen.
 	     if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
 	    	webView.goBack();
 	      return true;
 		}
 		return super.onKeyDown(keyCode, event);
    }

}
