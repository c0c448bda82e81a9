package com.alvotro.app.activity.main.faxian;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.checkpic.UserInfoFeedbackActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.http.LoadingDialog;
import com.alvotro.app.utils.FormatUtil;

@SuppressLint("SetJavaScriptEnabled")
public class WbShowActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout backLayout;
    private TextView titleView;
    ProgressBar progressBar;
    private String url;
    private String title;
    private WebView webView;
    private boolean isHelp;
    private View errorView;
    private TextView feedbackButton;
    private LoadingDialog loadingDialog;
    private UserInfoDao userDao;
    private UserInfo currentUser;
    String userId;
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WbShowActivity.class);
        intent.putExtra("to_url", url);
        intent.putExtra("to_title", title);
        context.startActivity(intent);
    }

    public static void startWithHelp(Context context, String url, String title, boolean isHelp) {
        Intent intent = new Intent(context, WbShowActivity.class);
        intent.putExtra("to_url", url);
        intent.putExtra("to_title", title);
        intent.putExtra("IS_HELP", isHelp);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_show);

        readIntentExtras();
        userDao = UserInfoDao.getInstance(this);
        if (userDao.queryUsers().size() > 0) {
            if (!FormatUtil.isBlank(userDao.queryUsers().get(0).getId())) {
                currentUser = userDao.queryUsers().get(0);

                if (!FormatUtil.isBlank(currentUser.getId())) {
                    userId = currentUser.getId();
                }
            }
        }
        applyNavigationAnnotation();

        if (!FormatUtil.isBlank(url)) {
            setContentVisible(true);

            webView.loadUrl(url);
        } else {
            setContentVisible(false);
        }
    }

    private void readIntentExtras() {
        try {
            url = getIntent().getStringExtra("to_url");
            title = getIntent().getStringExtra("to_title");
            isHelp = getIntent().getBooleanExtra("IS_HELP", false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setContentVisible(boolean visible) {
        if (visible) {
            webView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void applyNavigationAnnotation() {
        backLayout = ((LinearLayout) findViewById(R.id.head_left_layout));

        titleView = (TextView) viewFinder.findView(R.id.head_title);
        backLayout.setOnClickListener(new WbBackClickListener(this));
        if (!FormatUtil.isBlank(title)) {
            titleView.setText(title);
        }
        loadingDialog = new LoadingDialog(this);
        errorView = findViewById(R.id.error_layout);
        feedbackButton = (TextView) findViewById(R.id.show_feedback);
        webView = (WebView) findViewById(R.id.show_webview);
        progressBar = (ProgressBar) viewFinder.findView(R.id.progressBar);
        if (!FormatUtil.isBlank(title)) {
            titleView.setText(title);
        }
        if (isHelp) {
            feedbackButton.setText("意见反馈");
            feedbackButton.setTextColor(getResources().getColor(R.color.red));
            feedbackButton.setVisibility(View.VISIBLE);
            feedbackButton.setOnClickListener(this);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setUseWideViewPort(true);
        webView.requestFocus();
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WbWebViewClient(this));
        webView.setWebChromeClient(new WbChromeClient(this));


        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.addJavascriptInterface(new WbLoginJsBridge(this), "backhome");
        webView.addJavascriptInterface(new WbServiceJsBridge(this), "serviceOnline");
        webView.addJavascriptInterface(new WbDialJsBridge(this), "contactPhone");


    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    @Override
    public void onBackPressed() {
        if (canGoBack()) {
            goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_feedback: {
                if (FormatUtil.isBlank(userId)) {
                    NewLoginActivity.start(activity);
                    finish();
                } else {
                    UserInfoFeedbackActivity.start(activity);
                }

            } break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }
}
