/*
 * Shows a paged, pull-to-refresh list of pool products from the getPoolProductList endpoint, with
 * GroupAdapter drawing the rows. setupList wires the ZrcListView and the Pool* listener classes,
 * which read and change this fragment's package-private fields directly. Each page request is
 * handled by PoolSubscriber, which either shows the empty view or passes the JSON string to
 * onDataLoaded. onDataLoaded records totalPage and currentPage, appends the page's groups,
 * attaches the adapter on first data, and adds the no-more-data footer once pageNo reaches
 * totalPage.
 */
package com.alvotro.app.activity.main.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.Group;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ViewFinder;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.zrclistview.SimpleFooter;
import com.alvotro.app.widget.zrclistview.SimpleHeader;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PoolFragment extends BaseFragment implements
        View.OnClickListener{
	ZrcListView listView;
	View emptyView;
	TextView titleView;
	List<Group> groups = new ArrayList<Group>();
	protected View footerView;  
	FragmentActivity activity;
	/**
	 * Both are set from each response, and totalPage is 0 until the first one arrives.
	 * PoolLoadMoreListener compares pageNo with totalPage to decide whether another page exists.
	 */
	protected int currentPage, totalPage;
	GroupAdapter adapter;
	private UserInfoDao userManager;
	/**
	 * Makes setAdapter and setItems run only once, on the first non-empty page.
	 */
	private boolean adapterAttached = false;
	/**
	 * A 1-based page counter, advanced by PoolLoadMoreListener and reset to 1 by
	 * PoolRefreshListener before a reload.
	 */
	int pageNo = 1;
	/**
	 * Null until bindViews finds a stored user; null or blank means signed out.
	 */
	String userId;
	/**
	 * Set when any loaded group has borrow status "3". It is never cleared, not even on refresh.
	 */
	boolean hasClosedBorrow;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = getActivity();
		View rootView = inflater.inflate(R.layout.activity_groupmoney, null);
		userManager = UserInfoDao.getInstance(activity);
		bindViews(rootView);
		// bindViews must run before setupList because it sets userId, which decides whether
		// setupList adds the login banner.
		setupList();
		return rootView;
	}

	private void setupList() {
		adapter = new GroupAdapter(activity);
		SimpleHeader header = new SimpleHeader(activity);
		header.setTextColor(getResources().getColor(R.color.main_bg_red));
		header.setCircleColor(getResources().getColor(R.color.main_bg_red));
		listView.setHeadable(header);

		// 设置加载更多的样式（可选）
		SimpleFooter footer = new SimpleFooter(activity);
		footer.setCircleColor(getResources().getColor(R.color.main_bg_red));
		listView.setFootable(footer);

		// 设置列表项出现动画（可选）
		listView.setItemAnimForTopIn(R.anim.topitem_in);
		listView.setItemAnimForBottomIn(R.anim.bottomitem_in);

		listView.refresh();

		footerView = LayoutInflater.from(activity).inflate(R.layout.footer_no_more_data_view, null);

		// 下拉刷新事件回调（可选）
		listView.setOnRefreshStartListener(new PoolRefreshListener(this));

		// 加载更多事件回调（可选）
		listView.setOnLoadMoreStartListener(new PoolLoadMoreListener(this));
		listView.setOnItemClickListener(new PoolItemClickListener(this));
		if (FormatUtil.isBlank(userId)) {
			ImageView loginView = new ImageView(activity);
	        loginView.setImageResource(R.drawable.nologinbanner_newuser);
	        listView.addHeaderView(loginView);
		}
	}

	/**
	 * The body carries no customer id and the call has no retry step. more becomes the
	 * subscriber's refresh flag and is true for page-1 requests.
	 */
	final void loadPage(int pageNo, boolean more, boolean loading) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", pageNo + "");
		params.put("clientType", "ANDROID");
		String url = "https://api.lending.example/invest/getPoolProductList";
		addSubscribe(ApiClient
				.getInstance()
				.createService(ApiService.class)
				.postJson(url,
						ApiClient.buildRequestBody(params, "ANDROID"))
				.compose(ApiClient.createTransformer())
				.subscribe(new PoolSubscriber(this, activity, false, more)));
	}

	private void bindViews(View rootView) {
		ViewFinder finder = new ViewFinder(rootView);
		listView = (ZrcListView)finder.findView(R.id.list);
		emptyView = finder.findView(R.id.empty);

		titleView = (TextView)finder.findView(R.id.title);
		
		titleView.setVisibility(View.VISIBLE);

		emptyView.setOnClickListener(this);
		List<UserInfo> users = userManager.queryUsers();
		if (users.size() > 0) {
			userId = users.get(0).getId();
		}
	}

	protected void onDataLoaded(String result, boolean more) {
		// returnData must be a JSON object holding totalPage and currentPage as numeric strings
		// plus a poolBallBorrowList array. A missing key throws before groups is changed.
		JSONObject json = (JSONObject)JSON.parseObject(result).get("returnData");
		totalPage = Integer.parseInt(json.getString("totalPage"));
		currentPage = Integer.parseInt(json.getString("currentPage"));
		JSONArray arr4List = json.getJSONArray("poolBallBorrowList");
		if (arr4List.size() > 0) {
			List<Group> list = JSON.parseArray(arr4List.toJSONString(), Group.class);
	    	if (list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					Group group = list.get(i);
					if ("3".equals(group.getBorrowStatus())) {
						hasClosedBorrow = true;
					}
					// Each group gets the current user id, which GroupAdapter checks on the first
					// row to show or hide its layout.
					group.setUserid(userId);
					groups.add(group);
				}
				if (groups.size() > 0) {
					if (!adapterAttached) {
						listView.setAdapter(adapter);
						adapter.setItems(groups);
						adapterAttached = true;
					}
				}
				if (more) {
					listView.setRefreshSuccess("");
					listView.startLoadMore();
				} else {
					listView.setLoadMoreSuccess();
				}
				// The check uses the fragment's pageNo, not the parsed currentPage. With totalPage
				// 3, the load of page 3 adds the footer; a single-page result adds it right after
				// the first load.
				if (pageNo >= totalPage) {
					listView.stopLoadMore();
					if (footerView != null) {
						listView.addFooterView(footerView);
					}
				}
				if (adapterAttached) adapter.notifyDataSetChanged();
			}else{
				setContentVisible(false);
			}
		} else if (more) {
			setContentVisible(false);
		} else {
			listView.stopLoadMore();
		}
	}
	public void setContentVisible(boolean b) {
		if (b) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.empty:
			loadPage(1, true, true);
			break;
		}
		
	}

}
