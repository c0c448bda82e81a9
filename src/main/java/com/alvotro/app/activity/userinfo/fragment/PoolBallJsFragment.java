package com.alvotro.app.activity.userinfo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alvotro.app.R;
import com.alvotro.app.entity.PoolBallDetail;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.BaseFragment;

public class PoolBallJsFragment extends BaseFragment {
    /**
     * Both values are static, so the most recent newInstance call decides what every instance of
     * this fragment loads.
     */
    private static String borrowId;
    private static PoolBallDetail ballDetail;
    private WebView webView;

    public static PoolBallJsFragment newInstance(String productId, PoolBallDetail detail) {
        PoolBallJsFragment fragment = new PoolBallJsFragment();
        borrowId = productId;
        ballDetail = detail;
        return fragment;
    }

    public void loadJsPage(View view) {
        webView = (WebView) view.findViewById(R.id.wv_common);
        // The ball type only chooses the page. The query id comes from borrowId, not from the
        // detail.
        if (ballDetail != null && !FormatUtil.isBlank(ballDetail.getPoolBallType())) {
            if ("1".equals(ballDetail.getPoolBallType())) {
                webView.loadUrl("https://service.example/user/pooljs_newer?pborrowId=" + borrowId);
            } else {
                webView.loadUrl("https://service.example/user/pooljs?pborrowId=" + borrowId);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view_without_title, container, false);
        loadJsPage(view);
        return view;
    }
}
