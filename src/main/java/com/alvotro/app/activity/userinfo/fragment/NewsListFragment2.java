/*
 * Shows a paged news list of type "1" in a ZrcListView with pull-to-refresh and load-more.
 * onCreateView finds the views, and setupList installs the header, footer, item animations and
 * three listeners. Each page is posted through ApiClient, and NewsSubscriber passes the JSON text
 * to handleResponse. handleResponse appends the items to newsItems and stores the page counters
 * that the load-more listener reads. A failed request shows the empty view, and tapping that view
 * reloads page 1.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.adapter.NewNoticeAdapter;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.NewNoticeList;
import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.ViewFinder;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.zrclistview.SimpleFooter;
import com.alvotro.app.widget.zrclistview.SimpleHeader;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListFragment2 extends BaseFragment implements
		View.OnClickListener {

	FragmentActivity activity;


	ZrcListView listView;
	View emptyView;
	TextView hintText;
	NewNoticeAdapter adapter;

	private UserInfoDao userManager;
	List<NewNoticeList> newsList = new ArrayList<NewNoticeList>();

	private boolean adapterAttached = false;
	private static String newsType = "1";

	/**
	 * Set from each non-empty response by handleResponse, and compared by EventsLoadMoreListener
	 * to decide whether another page exists.
	 */
	protected int currentPage;
	protected int totalPage;
	/**
	 * Inflated once in setupList, added when the last page is reached, and removed again on
	 * refresh.
	 */
	protected View footerView;
	TextView footerText;

	/**
	 * Accumulates items across pages. It is handed to the adapter once and cleared by
	 * EventsRefreshListener.
	 */
	List<NewNoticeList> newsItems = new ArrayList<NewNoticeList>();

	public static NewsListFragment2 newInstance() {
		return new NewsListFragment2();
	}

	/**
	 * Posts page, type and clientType as a JSON body. showLayout chooses between the refresh and
	 * load-more success calls in handleResponse. showLoading shows an overlay that NewsSubscriber
	 * dismisses after a successful response.
	 */
	final void requestNewsList(int page, String type, boolean showLayout,
			boolean showLoading) {


		if (showLoading)
			LoadingHelper.showLoading(activity);

		Map<String, String> maps = new HashMap<String, String>();
		maps.put("page", "" + page);
		maps.put("type", type);
		maps.put("clientType", "ANDROID");

		addSubscribe(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://app.loanplatform.example/home/getNewsList",
						ApiClient.buildRequestBody(maps, "ANDROID"))
				.compose(ApiClient.<String> createTransformer())
				.subscribe(new NewsSubscriber(this, activity, false, showLayout)));
	}

	private void initViews(View v) {

		ViewFinder finder = new ViewFinder(v);

		listView = (ZrcListView) finder.findView(R.id.listView_news);
		emptyView = finder.findView(R.id.rl_nodata);
		hintText = (TextView) finder.findView(R.id.tv_hint);

		hintText.setVisibility(View.VISIBLE);

		emptyView.setOnClickListener(this);

	}

	private void setupList() {

		adapter = new NewNoticeAdapter(activity);

		// 设置下拉刷新的样式（可选，但如果没有Header则无法下拉刷新）
		SimpleHeader header = new SimpleHeader(activity);
		header.setTextColor(getResources().getColor(R.color.primary));
		header.setCircleColor(getResources().getColor(R.color.primary));
		listView.setHeadable(header);

		// 设置加载更多的样式（可选）
		SimpleFooter footer = new SimpleFooter(activity);
		footer.setCircleColor(getResources().getColor(R.color.primary));
		listView.setFootable(footer);

		// The end-of-list footer, separate from the SimpleFooter that shows load-more progress.
		footerView = LayoutInflater
				.from(activity).inflate(R.layout.listview_footer, null);
		footerText = (TextView) footerView.findViewById(R.id.footer_text);
		footerText.setText("更多历史信息可前往PC端查看");

		// 设置列表项出现动画（可选）
		listView.setItemAnimForTopIn(R.anim.topitem_in);
		listView.setItemAnimForBottomIn(R.anim.bottomitem_in);

		// 开启自动刷新
		listView.refresh();

		// 下拉刷新事件回调（可选）
		listView.setOnRefreshStartListener(new EventsRefreshListener(this));
		listView.setOnLoadMoreStartListener(new EventsLoadMoreListener(this));
		listView.setOnItemClickListener(new EventsItemClickListener(this));

	}

	/**
	 * Expects a JSON object whose returnData holds newList, totalPage and currentPage. Items are
	 * appended, so callers clear newsItems first when they want a fresh list, as
	 * EventsRefreshListener does.
	 */
	protected void handleResponse(String result, boolean showLayout) {

		JSONObject jo = JSON.parseObject(result);
		jo = (JSONObject) jo.get("returnData");
		JSONArray ja = jo.getJSONArray("newList");

		if (ja.size() > 0) {

			List<NewNoticeList> newsList2 = JSON.parseArray(
					ja.toJSONString(), NewNoticeList.class);
			for (NewNoticeList vo : newsList2) {
				newsItems.add(vo);
			}

			totalPage = jo.getIntValue("totalPage");
			currentPage = jo.getIntValue("currentPage");

			// The adapter is attached only with the first non-empty page, so the list has no
			// adapter before data arrives.
			if (newsList2.size() > 0 && !adapterAttached) {

				listView.setAdapter(adapter);

				adapter.setItems(newsItems);

				adapterAttached = true;

			}

			// A refresh response with items reports success and turns load-more on; a load-more
			// response only reports load-more success.
			if (showLayout) {
				listView.setRefreshSuccess("加载成功");
				listView.startLoadMore(); // 开启LoadingMore功能
			} else {
				listView.setLoadMoreSuccess();
			}

			if (adapterAttached)
				adapter.notifyDataSetChanged();
		} else {
			// An empty newList means there are no more pages, so load-more is stopped and the
			// end-of-list footer is added.
			if (showLayout) {
				listView.setRefreshSuccess("加载成功");
			}
			listView.stopLoadMore();
			if (footerView != null) {
				listView.addFooterView(footerView);
				adapter.notifyDataSetChanged();
			}
		}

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

	/**
	 * Tapping the empty view reloads page 1 with newsType, the type "1" that the refresh and
	 * load-more listeners ask for.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_nodata:
			requestNewsList(1, newsType, true, true);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Must be set first, because setupList builds the adapter, header and footer from it after
		// initViews has found listView.
		activity = getActivity();

		View v = inflater.inflate(R.layout.fragment_news_list, null);

		userManager = UserInfoDao.getInstance(activity);

		initViews(v);
		setupList();
		return v;
	}

}
