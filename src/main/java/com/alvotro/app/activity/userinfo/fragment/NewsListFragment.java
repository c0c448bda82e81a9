/*
 * Shows a paged list of news items of one type, given to newInstance and read back in
 * onCreateView. initViews and initList wire the list widget with refresh, load-more and item-click
 * listeners. requestNews posts page and type, and NewsListSubscriber shows the list and hands the
 * reply to parseNews, which appends to newsItems, binds the adapter once and updates the page
 * counters. When a reply has no items, or load-more runs past the last page, a fixed hint row is
 * added as the list footer, and a refresh removes it again.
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

public class NewsListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set from getActivity in onCreateView and used for the adapter, header, footer, loading
     * dialog and the item listener's network check.
     */
    FragmentActivity activity;
    ZrcListView listView;
    NewNoticeAdapter newsAdapter;
    /**
     * A single hint row built in initList; empty replies and the load-more listener add it as a
     * footer, and NewsRefreshListener removes the same instance.
     */
    protected View footerView;
    /**
     * Filled from each non-empty reply's currentPage, with totalPages from totalPage;
     * NewsLoadMoreListener compares them and advances currentPage before requesting.
     */
    protected int currentPage;
    /**
     * Set per instance from the arguments that newInstance gives.
     */
    String newsType;
    /**
     * Shown by setListVisible(false) after a failed request; tapping it calls onClick, which
     * reloads page 1.
     */
    View emptyView;
    TextView headerText;
    TextView footerText;
    protected int totalPages;
    /**
     * Shared with newsAdapter through setItems; each page appends here and NewsRefreshListener
     * clears it.
     */
    List<NewNoticeList> newsItems = new ArrayList<NewNoticeList>();
    List<NewNoticeList> pendingNews = new ArrayList<NewNoticeList>();
    private UserInfoDao userCache;
    /**
     * Limits setAdapter and setItems to the first reply that has items.
     */
    private boolean adapterBound;

    public NewsListFragment() {
        adapterBound = false;
    }

    /**
     * The type goes into the arguments bundle, which the framework keeps when it recreates the
     * fragment; onCreateView reads it back.
     */
    public static NewsListFragment newInstance(String newsType) {
        NewsListFragment newsListFragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString("newsType", newsType);
        newsListFragment.setArguments(args);
        return newsListFragment;
    }

    /**
     * Sends the page number as a string (3 becomes "3") with the type and client fields. The
     * subscriber gets showLoading false, so the dialog is shown here when asked and
     * NewsListSubscriber dismisses it after parsing; refresh travels with the subscriber to
     * parseNews.
     */
    final void requestNews(int page, String newsType, boolean refresh, boolean showLoading) {
        if (showLoading) {
            LoadingHelper.showLoading(activity);
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", "" + page);
        hashMap.put("type", newsType);
        hashMap.put("clientType", "ANDROID");

        addSubscribe(ApiClient.getInstance().createService(ApiService.class)
                .postJson("https://app.service.example/home/getNewsList", ApiClient.buildRequestBody(hashMap, "ANDROID"))
                .compose(ApiClient.createTransformer())
                .subscribe(new NewsListSubscriber(this, activity, false, refresh)));
    }

    /**
     * Runs before initList so listView exists when it is configured; taps on the empty view go to
     * this fragment's onClick.
     */
    private void initViews(View view) {
        ViewFinder finder = new ViewFinder(view);
        listView = (ZrcListView) finder.findView(R.id.list_view);
        emptyView = finder.findView(R.id.empty_view);
        headerText = (TextView) finder.findView(R.id.title_right_text);
        headerText.setVisibility(View.VISIBLE);
        emptyView.setOnClickListener(this);
    }

    /**
     * Needs activity and listView already set by onCreateView and initViews.
     */
    private void initList() {
        newsAdapter = new NewNoticeAdapter(activity);
        SimpleHeader simpleheader = new SimpleHeader(activity);
        simpleheader.setTextColor(getResources().getColor(R.color.sz_fe1943));
        simpleheader.setCircleColor(getResources().getColor(R.color.sz_fe1943));
        listView.setHeadable(simpleheader);
        SimpleFooter simplefooter = new SimpleFooter(activity);
        simplefooter.setCircleColor(getResources().getColor(R.color.sz_fe1943));
        listView.setFootable(simplefooter);
        // The footer reuses the item_news row layout with its title set to a fixed hint text; it
        // is only built here, not added to the list.
        footerView = LayoutInflater.from(activity).inflate(R.layout.item_news, null);
        footerText = (TextView) footerView.findViewById(R.id.title);
        footerText.setText("更多历史信息可前往PC端查看");
        listView.setItemAnimForTopIn(R.anim.topitem_in);
        listView.setItemAnimForBottomIn(R.anim.bottomitme_in);
        listView.refresh();
        listView.setOnRefreshStartListener(new NewsRefreshListener(this));
        listView.setOnLoadMoreStartListener(new NewsLoadMoreListener(this));
        listView.setOnItemClickListener(new NewsItemClickListener(this));
    }

    /**
     * Reads newList, totalPage and currentPage from returnData; the call throws if returnData or
     * newList is missing.
     */
    protected void parseNews(String s, boolean refresh) {
        JSONObject jsonObject = JSON.parseObject(s);
        jsonObject = (JSONObject) jsonObject.get("returnData");
        JSONArray jsonArray = jsonObject.getJSONArray("newList");
        if (jsonArray.size() > 0) {
            List<NewNoticeList> news = JSON.parseArray(jsonArray.toJSONString(), NewNoticeList.class);
            for (NewNoticeList news_ : news) {
                newsItems.add(news_);
            }
            // The counters change only for pages with items; for example totalPage 4 and
            // currentPage 2 let the next load-more ask for page 3.
            totalPages = jsonObject.getIntValue("totalPage");
            currentPage = jsonObject.getIntValue("currentPage");
            // setItems shares newsItems itself, so later pages only need notifyDataSetChanged.
            if (news.size() > 0 && !adapterBound) {
                listView.setAdapter(newsAdapter);
                newsAdapter.setItems(newsItems);
                adapterBound = true;
            }
            // A refresh reply ends the pull state and moves straight on to load-more; a load-more
            // reply only marks the footer done.
            if (refresh) {
                listView.setRefreshSuccess("加载成功");
                listView.startLoadMore();
            } else {
                listView.setLoadMoreSuccess();
            }
            if (adapterBound) {
                newsAdapter.notifyDataSetChanged();
                return;
            }
        } else {
            // An empty page ends any refresh, stops load-more and appends the hint row, with the
            // page counters left as they were.
            if (refresh) {
                listView.setRefreshSuccess("加载成功");
            }
            listView.stopLoadMore();
            if (footerView != null) {
                listView.addFooterView(footerView);
                newsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows exactly one of the list and the empty view.
     */
    public void setListVisible(boolean visible) {
        if (visible) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the empty view is handled: it reloads page 1 as a refresh with the loading dialog,
     * using the fragment's type.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.empty_view:
                requestNews(1, newsType, true, true);
                break;
            default:
                break;
        }
    }

    /**
     * activity is set before initViews and initList, which use it; without arguments newsType
     * stays null and is passed to requestNews as null.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        activity = getActivity();
        newsType = getArguments() != null ? getArguments().getString("newsType") : null;
        View view = layoutInflater.inflate(R.layout.activity_list, null);
        userCache = UserInfoDao.getInstance(activity);
        initViews(view);
        initList();
        return view;
    }
}
