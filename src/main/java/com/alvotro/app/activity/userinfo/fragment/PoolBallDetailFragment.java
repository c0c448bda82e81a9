package com.alvotro.app.activity.userinfo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import com.alvotro.app.R;
import com.alvotro.app.entity.PoolBallDetail;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.BaseFragment;

public class PoolBallDetailFragment extends BaseFragment {
    /**
     * Held in a static field, so a second newInstance call replaces the detail for every instance
     * of this fragment.
     */
    private static PoolBallDetail ballDetail;
    private ScrollView scrollView;
    private WebView webView;

    public static PoolBallDetailFragment newInstance(PoolBallDetail detail) {
        PoolBallDetailFragment fragment = new PoolBallDetailFragment();
        ballDetail = detail;
        return fragment;
    }

    public void loadDetailPage(View view) {
        webView = (WebView) view.findViewById(R.id.wv_common);
        scrollView = (ScrollView) view.findViewById(R.id.sv_common_container);
        // Nothing is loaded when the detail or its pool ball type is missing, which leaves the web
        // view empty.
        if (ballDetail != null && !FormatUtil.isBlank(ballDetail.getPoolBallType())) {
            // Type "1" selects the newer page and any other value selects the standard one. Both
            // are keyed by the detail's id.
            if ("1".equals(ballDetail.getPoolBallType())) {
                webView.loadUrl("https://service.example/user/poolcjwt_newer?pborrowId=" + ballDetail.getId());
            } else {
                webView.loadUrl("https://service.example/user/poolcjwt?pborrowId=" + ballDetail.getId());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view_without_title, container, false);
        loadDetailPage(view);
        return view;
    }
}
