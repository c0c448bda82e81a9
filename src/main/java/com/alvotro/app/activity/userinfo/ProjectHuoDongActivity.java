/*
 * Shows a bundled HTML page from the app's assets in a WebView, under a navigation bar titled with
 * the project investment string and with the right-hand text hidden. onCreate sets the layout and
 * then calls initViews, which looks up the views, loads the page and attaches the back handler.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.base.BaseFragmentActivity;

/**
 * 加载本地项目详情页面
 */
public class ProjectHuoDongActivity extends BaseFragmentActivity {

    private WebView webView;
    private TextView titleText, rightText;
    private LinearLayout backLayout;
    /**
     * 初始化视图
     */
    private void initViews() {
        webView=(WebView) findViewById(R.id.webview);
        titleText = (TextView) findViewById(R.id.nav_title);
        rightText = (TextView) findViewById(R.id.all_project);
        backLayout = (LinearLayout) findViewById(R.id.nav_back_btn);

        // The right-hand navigation text is hidden because this page has no second action.
        rightText.setVisibility(View.GONE);
        titleText.setText(getResources().getString(R.string.project_investment));

        webView.loadUrl("file:///android_asset/projrctdetail.html");
        // The back area is handled by a separate listener class that receives this activity.
        backLayout.setOnClickListener(new ProjectBackClickListener(this));

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ProjectHuoDongActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        // Must follow setContentView, because initViews looks up its views in that layout.
        initViews();
    }
}
