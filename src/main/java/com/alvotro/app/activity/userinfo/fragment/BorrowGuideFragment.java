/*
 * Shows a guide page in a WebView, choosing one of three bundled HTML assets from the borrowWay
 * and productType of the BorrowDetail passed in the fragment arguments.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import com.alvotro.app.R;
import com.alvotro.app.entity.BorrowDetail;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.BaseFragment;

public class BorrowGuideFragment extends BaseFragment {
	private ScrollView scrollView;
	private WebView webView;
	/**
	 * Held per instance and read from the arguments that newInstance gives.
	 */
	private BorrowDetail borrowDetail;

	/**
	 * The key "borrowDetail" must match the one onCreateView reads back.
	 */
	public static BorrowGuideFragment newInstance(BorrowDetail borrowDetail) {
		BorrowGuideFragment fragment = new BorrowGuideFragment();
		Bundle args = new Bundle();
		args.putSerializable("borrowDetail", borrowDetail);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		borrowDetail = getArguments() != null ? (BorrowDetail) getArguments().getSerializable("borrowDetail") : null;
		View view = inflater.inflate(R.layout.fragment_huankuan, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs once the view exists, because loadGuideContent looks up the WebView inside it.
		loadGuideContent(view);
	}

	public void loadGuideContent(View view) {
		webView = (WebView) view.findViewById(R.id.webtext);
		scrollView = (ScrollView) view.findViewById(R.id.scroll_id);
		// With no detail, or a blank borrowWay or productType, no URL is loaded and the WebView
		// stays empty.
		if (borrowDetail == null || FormatUtil.isBlank(borrowDetail.getBorrowWay())
				|| FormatUtil.isBlank(borrowDetail.getProductType())) {

		} else {
			// Checks run in order: borrowWay "1" with productType "1" gets the first page,
			// borrowWay "2" gets the second whatever the product, and anything else, such as "1"
			// with "2", falls to the common page.
			if ("1".equals(borrowDetail.getBorrowWay()) && "1".equals(borrowDetail.getProductType())) {
				webView.loadUrl("file:///android_asset/cjwtxsb.html");
			} else if ("2".equals(borrowDetail.getBorrowWay())) {
				webView.loadUrl("file:///android_asset/cjwtan.html");
			} else {
				webView.loadUrl("file:///android_asset/cjwtcommem.html");
			}
		}
	}
}
