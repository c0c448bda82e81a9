/*
 * Shows a paged, pull-to-refresh list of credit rows loaded from a JSON API. onCreateView reads
 * the stored user id and binds the views, then setupList wires the header, footer and listeners
 * and starts a refresh. Refresh clears rows and requests page 1, and load-more requests the next
 * page until currentPage reaches pageCount. CreditSubscriber passes each response to
 * parseCreditList, which appends it to the shared rows list. Errors and empty pages switch to an
 * empty view, and tapping that view reloads page 1.
 */
package com.alvotro.app.activity.main.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.CreditList;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ViewFinder;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.zrclistview.SimpleFooter;
import com.alvotro.app.widget.zrclistview.SimpleHeader;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 债权列表
 */
public class CreditListFragment extends BaseFragment implements View.OnClickListener {
	
	ZrcListView listView;
	TextView tipView;
	
	protected View loadMoreView;
	
	
	/**
	 * Holds the rows of every page loaded so far. Refresh and a tap on the empty view clear it,
	 * and it is the list handed to the adapter on the first non-empty response.
	 */
	List<CreditList.ReturnDataBean.RowsBean> rows = new ArrayList<>();
	
	CreditAdapter adapter;
	
	private boolean firstLoad = true;

	/**
	 * Becomes true once the adapter is attached. It guards the notifyDataSetChanged calls so none
	 * run before setAdapter.
	 */
	private boolean loaded = false;

	/**
	 * Both come from the latest response; CreditLoadMoreListener compares them to decide whether
	 * another page exists.
	 */
	int currentPage;
	int pageCount;
	
	
	Activity activity;
	private View emptyView;
	private UserInfoDao userInfoManager;
	
	/**
	 * Id of the first stored user, or null when no user is stored. A blank id adds a header image
	 * here and makes a tap at position 0 start login.
	 */
	String userId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_mine_list, null);
		
		activity = getActivity();
		
		// Must be set before initViews, which queries users through it.
		userInfoManager = UserInfoDao.getInstance(activity);
		
		// Runs before setupList because setupList uses listView and userId, which initViews
		// assigns.
		initViews(view);
		
		setupList();
		
		return view;
	}

	public void setupList() {
		adapter = new CreditAdapter(activity);
		
		// header
		SimpleHeader header = new SimpleHeader(activity);
		header.setTextColor(getResources().getColor(R.color.deep_gray));
		header.setCircleColor(getResources().getColor(R.color.deep_gray));
		listView.setHeadable(header);
		
		// footer
		SimpleFooter footer = new SimpleFooter(activity);
		footer.setCircleColor(getResources().getColor(R.color.deep_gray));
		listView.setFootable(footer);

		// 设置加载的动画形式
		listView.setItemAnimForTopIn(R.anim.topitem_in);
		listView.setItemAnimForBottomIn(R.anim.bottomitem_in);

		// Inflated once and added as a list footer when load-more finds no further page;
		// CreditRefreshListener removes it again on refresh.
		loadMoreView = LayoutInflater.from(activity).inflate(R.layout.bottom_no_more, null);

		// 加载数据
		listView.refresh();
		
		// The listeners hold this fragment and call back into loadCreditList and the shared
		// fields.
		listView.setOnRefreshStartListener(new CreditRefreshListener(this));
		listView.setOnLoadMoreStartListener(new CreditLoadMoreListener(this));
		listView.setOnItemClickListener(new CreditItemClickListener(this));
		
		// For a user with no stored id, an image is added as a list header instead of personal
		// data.
		if (FormatUtil.isBlank(userId)) {
			
			ImageView imageView = new ImageView(activity);
			imageView.setImageResource(R.drawable.xiagen_021);
			listView.addHeaderView(imageView);
		}
	}
	
	/**
	 * Posts page and pageCount as strings, for example page 2 with pageCount 10 sends "2" and
	 * "10", plus clientType ANDROID. The subscription is registered with addSubscribe so
	 * onDestroyView can drop it. refresh is carried through to parseCreditList.
	 */
	final void loadCreditList(int page, int pageCount, boolean refresh, boolean showWaiting) {
		Map<String, String> params = new HashMap<>();
		params.put("page", "" + page);
		params.put("pageCount", "" + pageCount);
		params.put("clientType", "ANDROID");
		
		addSubscribe(ApiClient.getInstance()
				.createService(ApiService.class)
				.postJson("https://app.lending.example/credit/creditList", 
						ApiClient.buildRequestBody(params, "ANDROID"))
				.compose(ApiClient.createTransformer())
				.subscribe(new CreditSubscriber(this, activity, false, refresh)));
	}

	/**
	 * Parses the JSON reply, stamps each new row with userId and appends it to rows. It attaches
	 * the adapter on the first non-empty result and otherwise notifies it. It then ends the
	 * refresh, going straight on into load-more, or ends the load-more.
	 */
	protected void parseCreditList(String data, boolean refresh) {
		
		CreditList responseData = JSON.parseObject(data, CreditList.class);
		
		// Only the first ReturnDataBean of the reply is read.
		CreditList.ReturnDataBean returnData = responseData.getReturnData().get(0);
		
		if (returnData != null) {
			
			currentPage = returnData.getCurrentPage();
			pageCount = returnData.getPageCount();
			
			List<CreditList.ReturnDataBean.RowsBean> ret = returnData.getRows();
			
			// An empty or missing page shows the empty view and returns early, before the refresh
			// or load-more indicator is marked finished below.
			if (ret == null || ret.size() <= 0) {
				
				// 显示空页面
				setEmptyState(false);
				return;
			}
			
			for (int i = 0; i < ret.size(); i++) {
				CreditList.ReturnDataBean.RowsBean dataItem = ret.get(i);
				dataItem.setUserid(userId);
				rows.add(dataItem);
			}
		} else {
			// 显示空页面
			setEmptyState(false);
		}

		// The adapter is attached only once. Later pages append to the same rows list and just
		// trigger notifyDataSetChanged.
		if (rows.size() > 0 && !loaded) {
			listView.setAdapter(adapter);
			adapter.setItems(rows);
			loaded = true;
			firstLoad = false;
		}

		if (loaded) {
			adapter.notifyDataSetChanged();
		}

		// After a successful refresh, load-more starts at once, so page 2 is requested next if
		// currentPage is below pageCount.
		if (refresh) {
			listView.setRefreshSuccess("加载成功");
			listView.startLoadMore();
		} else {
			listView.setLoadMoreSuccess();
		}
	}

	/**
	 * A true argument shows the list and hides the empty view; false does the reverse.
	 */
	public void setEmptyState(boolean display) {
		
		if (display) {
			listView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}
	
	private void initViews(View view) {
		
		ViewFinder finder = new ViewFinder(view);
		
		listView = (ZrcListView) finder.findView(R.id.zrc_burden_list);
		emptyView = finder.findView(R.id.rl_server_check);
		
		tipView = (TextView) finder.findView(R.id.tv_right_title);
		tipView.setVisibility(View.VISIBLE);
		
		emptyView.setOnClickListener(this);
		
		// Only the first stored user is used. With an empty list userId stays null, which the rest
		// of the class treats as not logged in.
		List<UserInfo> list = userInfoManager.queryUsers();
		if (list.size() > 0) {
			userId = list.get(0).getId();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		// Drops the request subscriptions added by loadCreditList along with the view.
		unSubscribe();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The empty view's tap clears the rows, refreshes the adapter if it is attached and
		// reloads page 1 as a refresh.
		case R.id.rl_server_check:
			rows.clear();
			if (loaded) {
				adapter.notifyDataSetChanged();
			}
			loadCreditList(1, 10, true, true);
			break;

		default:
			break;
		}
	}

}
