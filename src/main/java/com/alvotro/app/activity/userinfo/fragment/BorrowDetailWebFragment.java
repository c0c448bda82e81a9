/*
 * Shows a borrow's details as a web page inside a WebView, picked from the BorrowDetail passed in
 * the fragment arguments. onCreateView reads the arguments and the host activity. initViews then
 * wires up the views, a LoadingDialog and a BorrowWebViewClient that shows that dialog while pages
 * load. When the detail is missing or incomplete, the WebView is hidden and the no-data view is
 * shown instead.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alvotro.app.R;
import com.alvotro.app.entity.BorrowDetail;
import com.alvotro.app.http.LoadingDialog;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.BaseFragment;

public class BorrowDetailWebFragment extends BaseFragment {

	private WebView webView;
	private View loadingView;
	private Activity activity;
	/**
	 * Package-private so that BorrowWebViewClient can show and dismiss it during page loads.
	 */
	LoadingDialog loadingDialog;

	/**
	 * Held per instance and read from the arguments that newInstance gives.
	 */
	private BorrowDetail borrowDetail;

	public static BorrowDetailWebFragment newInstance(
			BorrowDetail borrowDetail) {
		BorrowDetailWebFragment fragment = new BorrowDetailWebFragment();
		Bundle args = new Bundle();
		args.putSerializable("borrowDetail", borrowDetail);
		fragment.setArguments(args);
		return fragment;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews(View v) {

		// Created before the client is attached at setWebViewClient, so the first onPageStarted
		// never finds the dialog unset.
		loadingDialog = new LoadingDialog(activity);

		loadingView = v.findViewById(R.id.rl_nodata);

		webView = (WebView) v.findViewById(R.id.wv_main);

		webView.setWebViewClient(new BorrowWebViewClient(this));

		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);

		String url = "";

		// setContentVisible uses webView and loadingView, so it can only run after both lookups
		// above.
		if (borrowDetail != null) {
			setContentVisible(true);
		} else {
			setContentVisible(false);
			return;
		}
		if (FormatUtil.isBlank(borrowDetail.getBorrowWay())
				|| FormatUtil.isBlank(borrowDetail.getProductType())) {
			setContentVisible(false);
			return;
		}

		// When both codes are "1", the type=2 page is loaded with no borrow id. Any other pair,
		// such as borrowWay "1" with productType "2", loads type=3 with borrowId set to getId().
		if ("1".equals(borrowDetail.getBorrowWay())
				&& "1".equals(borrowDetail.getProductType())) {
			url = "https://app.loanplatform.example"
					+ "/invest/getBorrowInfo3?type=2";

		} else {
			url = "https://app.loanplatform.example"
					+ "/invest/getBorrowInfo3?type=3&borrowId="+borrowDetail.getId();
		}
		webView.loadUrl(url);

	}

	public void setContentVisible(boolean visible) {

		if (visible) {
			webView.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
		} else {
			webView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		activity = getActivity();
		// Must be set before initViews, which reads it. Absent arguments leave it null, and
		// initViews then shows the no-data view.
		borrowDetail = getArguments() != null ? (BorrowDetail) getArguments().getSerializable("borrowDetail") : null;

		View v = inflater.inflate(R.layout.fragment_loan_web, null);

		initViews(v);

		return v;
	}

}
