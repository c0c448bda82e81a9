/*
 * Shows one pool ball detail as a web page. newInstance stores the detail's ball type and id as
 * string arguments. onCreateView inflates a layout holding a WebView and calls loadDetailPage,
 * which reads those arguments back and picks one of two page paths by ball type. Because the
 * values live in the arguments rather than in fields, a fragment recreated by the system loads the
 * same page.
 */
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
    /** The detail's pool ball type and id, kept in the fragment arguments. */
    private static final String ARG_POOL_BALL_TYPE = "pool_ball_type";
    private static final String ARG_DETAIL_ID = "detail_id";
    private ScrollView scrollView;
    private WebView webView;

    public static PoolBallDetailFragment newInstance(PoolBallDetail detail) {
        PoolBallDetailFragment fragment = new PoolBallDetailFragment();
        Bundle args = new Bundle();
        // A null detail leaves the arguments empty, so loadDetailPage finds no ball type and loads
        // nothing.
        if (detail != null) {
            args.putString(ARG_POOL_BALL_TYPE, detail.getPoolBallType());
            // The id is stored as text and later appended to the query unchanged; an id of 42
            // gives a query ending in pborrowId=42.
            args.putString(ARG_DETAIL_ID, String.valueOf(detail.getId()));
        }
        fragment.setArguments(args);
        return fragment;
    }

    public void loadDetailPage(View view) {
        webView = (WebView) view.findViewById(R.id.wv_common);
        scrollView = (ScrollView) view.findViewById(R.id.sv_common_container);
        Bundle args = getArguments();
        String poolBallType = args != null ? args.getString(ARG_POOL_BALL_TYPE) : null;
        String detailId = args != null ? args.getString(ARG_DETAIL_ID) : null;
        // A missing or blank type leaves the WebView without a page. Type "1" selects the _newer
        // page and every other type selects the plain one.
        if (poolBallType != null && !FormatUtil.isBlank(poolBallType)) {
            if ("1".equals(poolBallType)) {
                webView.loadUrl("https://service.example/user/poolcjwt_newer?pborrowId=" + detailId);
            } else {
                webView.loadUrl("https://service.example/user/poolcjwt?pborrowId=" + detailId);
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
