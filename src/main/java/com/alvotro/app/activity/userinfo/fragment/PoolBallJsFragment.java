/*
 * Loads a pool ball page in a WebView for one borrow id. newInstance writes the product id and the
 * detail's ball type into the arguments. onCreateView inflates the layout and hands it to
 * loadJsPage, which reads both values back and chooses the page path. With no arguments, a null
 * detail or a blank ball type, the WebView stays empty.
 */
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
     * Read from the arguments that newInstance gives, with the detail's ball type, so a restored
     * fragment loads the same page.
     */
    private String borrowId;
    private WebView webView;

    public static PoolBallJsFragment newInstance(String productId, PoolBallDetail detail) {
        PoolBallJsFragment fragment = new PoolBallJsFragment();
        Bundle args = new Bundle();
        args.putString("borrowId", productId);
        // A null detail stores a null type, which loadJsPage treats the same as having no type.
        args.putString("poolBallType", detail != null ? detail.getPoolBallType() : null);
        fragment.setArguments(args);
        return fragment;
    }

    public void loadJsPage(View view) {
        webView = (WebView) view.findViewById(R.id.wv_common);
        String poolBallType = null;
        Bundle args = getArguments();
        if (args != null) {
            borrowId = args.getString("borrowId");
            poolBallType = args.getString("poolBallType");
        }
        // Type "1" picks the _newer page and any other non-blank type the plain pooljs page. The
        // borrow id goes into pborrowId unchanged, so an id of 7 yields pooljs?pborrowId=7.
        if (poolBallType != null && !FormatUtil.isBlank(poolBallType)) {
            if ("1".equals(poolBallType)) {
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
