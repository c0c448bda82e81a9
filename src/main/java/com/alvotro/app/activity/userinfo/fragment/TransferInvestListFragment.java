/*
 * Runs the transfer-investment list. onCreateView gets UserInfoDao and the transferId argument.
 * initViews takes the customer id from the first stored user, installs the adapter and refresh
 * listener, and requests page 1. TransferInvestCallback handles each response: it fills
 * transferList, sets adapterLoaded and firstPage, and switches between the list and the empty view
 * through setContentVisible. Pull-to-refresh goes through TransferRefreshListener, which asks for
 * page 1 again.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvotro.app.R;
import com.alvotro.app.adapter.TransferInvestListAdapter;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.TransferInvestList;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ViewFinder;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists investments in one transfer, by the logged-in customer and the transferId argument.
 */
public class TransferInvestListFragment extends BaseFragment {

	ZrcListView listView;
	private View emptyView;
	TransferInvestListAdapter adapter;

	private UserInfoDao userManager;
	List<TransferInvestList> transferList = new ArrayList<TransferInvestList>();

	/**
	 * Stays null when no user is stored or the first user's id is blank; requests then send an
	 * empty customerId.
	 */
	String customerId;

	/**
	 * Set per instance from the arguments that newInstance gives.
	 */
	String transferId;

	private final String sourceTag = "main";

	boolean adapterLoaded = false;

	/**
	 * Passed as the showLoading flag of each request; the callback clears it after the first
	 * successful setup.
	 */
	boolean firstPage = true;

	public static TransferInvestListFragment newInstance(String id) {
		TransferInvestListFragment fragment = new TransferInvestListFragment();
		Bundle args = new Bundle();
		args.putString("transferId", id);
		fragment.setArguments(args);
		return fragment;
	}

	public void initViews(View v) {

		// Only the first stored user's id is used, and only when it is not blank.
		if (userManager.queryUsers() != null
				&& userManager.queryUsers().size() > 0) {
			if (!FormatUtil.isBlank(userManager.queryUsers().get(0).getId())) {
				customerId = userManager.queryUsers().get(0).getId();
			}
		}

		ViewFinder finder = new ViewFinder(v);
		emptyView = finder.findView(R.id.rl_nodata);
		listView = (ZrcListView) finder.findView(R.id.listView_transferInvest);

		adapter = new TransferInvestListAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnRefreshStartListener(new TransferRefreshListener(this));

		requestTransferList(customerId, 1, transferId, true);

	}

	/**
	 * Sends the customerId and transferId fields, each replaced by an empty string when blank.
	 * With no customer, the key becomes just ANDROID.
	 */
	public void requestTransferList(String userId, int page, String id,
			boolean preference) {

		List<String[]> maps = new ArrayList<String[]>();

		String customerId = "";
		String transferId = "";

		if (!FormatUtil.isBlank(this.customerId)) {

			customerId = this.customerId;
		}

		if (!FormatUtil.isBlank(this.transferId)) {
			transferId = this.transferId;
		}

		maps.add(new String[] { "customerId", customerId });
		maps.add(new String[] { "page", "" + page });
		maps.add(new String[] { "transferId", transferId });
		maps.add(new String[] { "clientType", "ANDROID" });

		TransferInvestCallback callback = new TransferInvestCallback(this,
				getActivity(), "https://app.loanplatform.example/credit/transferInvestList", customerId
						+ "ANDROID", firstPage, preference);

		callback.execute(maps);

	}

	public void setContentVisible(boolean visible) {

		if (visible) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_product_list, null);

		userManager = UserInfoDao.getInstance(getActivity());
		// transferId must be read before initViews, which sends the first request with it.
		if (getArguments() != null) {
			transferId = getArguments().getString("transferId");
		}

		initViews(v);

		return v;
	}
}
