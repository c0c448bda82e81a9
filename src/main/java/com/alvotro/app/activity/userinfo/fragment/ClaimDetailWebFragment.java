/*
 * Shows a claim's repayment details as a web page, built from the ClaimDetails passed in the
 * fragment arguments. onCreateView reads those arguments and the host activity. initViews then
 * wires up a LoadingDialog, a ClaimWebViewClient that shows the dialog while pages load, and the
 * WebView. The request's query string is assembled from the claim's own figures; when the claim is
 * absent, the no-data view replaces the WebView.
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
import com.alvotro.app.entity.ClaimDetails;
import com.alvotro.app.http.LoadingDialog;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.BaseFragment;

public class ClaimDetailWebFragment extends BaseFragment {

	private WebView webView;
	private View loadingView;
	private Activity activity;
	/**
	 * Package-private so that ClaimWebViewClient can show and dismiss it.
	 */
	LoadingDialog loadingDialog;

	/**
	 * Held per instance and read from the arguments that newInstance gives.
	 */
	private ClaimDetails claimDetails;

	public static ClaimDetailWebFragment newInstance(ClaimDetails claimDetail) {
		ClaimDetailWebFragment fragment = new ClaimDetailWebFragment();
		Bundle args = new Bundle();
		args.putSerializable("claimDetails", claimDetail);
		fragment.setArguments(args);
		return fragment;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews(View v) {


		// Created before the client is attached, so the first onPageStarted finds it set.
		loadingDialog = new LoadingDialog(activity);
		loadingView = v.findViewById(R.id.rl_nodata);

		webView = (WebView) v.findViewById(R.id.wv_main);

		webView.setWebViewClient(new ClaimWebViewClient(this));

		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);

		// getId() only gates the load; the URL carries apr, months, dates, amount and
		// repaymentType, not the id. A null claimDetails shows the no-data view.
		if (claimDetails != null && !FormatUtil.isBlank(claimDetails.getId())) {
			setContentVisible(true);
			// Values are joined by plain string concatenation, so a null field appears as the text
			// null, as in months=null.
			webView.loadUrl("https://app.loanplatform.example/invest/getBorrowInfo3?type=1"
					+ "&apr=" + claimDetails.getApr() + "&months="
					+ claimDetails.getMonths() + "&dates="
					+ claimDetails.getDates() + "&amount="
					+ claimDetails.getAmount() + "&repaymentType="
					+ claimDetails.getRepaymentType());
		} else {
			setContentVisible(false);
		}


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
		// Must be set before initViews reads it. Absent arguments leave it null, which shows the
		// no-data view.
		claimDetails = getArguments() != null ? (ClaimDetails) getArguments().getSerializable("claimDetails") : null;

		View v = inflater.inflate(R.layout.fragment_loan_web, null);

		initViews(v);

		return v;
	}

}
