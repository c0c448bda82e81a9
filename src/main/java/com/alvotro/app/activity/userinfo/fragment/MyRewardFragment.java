/*
 * Shows the first cached user's reward records as a paged pull-to-refresh list. initViews wires
 * the list header and footer plus the refresh, load-more and button listeners. The refresh
 * listener clears rewards and requests page 1, and the load-more listener requests the next page
 * while currentPage is below totalPages. loadRewards posts each request and registers it with the
 * base fragment, and MyRewardSubscriber hands the reply body to parseRewards, which updates the
 * page counters and appends to the shared rewards list. onDestroy releases the registered
 * subscriptions.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.adapter.MyRewardAdapter;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.MyReward;
import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.zrclistview.SimpleFooter;
import com.alvotro.app.widget.zrclistview.SimpleHeader;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyRewardFragment extends BaseFragment {

    /**
     * The hosting activity, set in onCreateView before initViews; the header, footer, loading
     * dialog, subscriber and button listener all use it.
     */
    Context context;
    private View emptyView;
    /**
     * Copied from each reply's pageNum, alongside totalPages; both start at 0, so a load-more
     * before the first reply finds no page left and stops.
     */
    int currentPage;
    /**
     * Created in initViews and handed to the adapter by setItems, so appending here and then
     * notifying the adapter is how new rows reach the list.
     */
    List<MyReward> rewards;
    TextView actionButton;
    UserInfoDao userCache;
    ZrcListView listView;
    private MyRewardAdapter rewardAdapter;
    int totalPages;
    /**
     * Becomes true once the adapter is attached, so setAdapter and setItems run for the first
     * non-empty page only.
     */
    private boolean adapterBound;

    public MyRewardFragment() {
        adapterBound = false;
        pendingLoad = true;
    }

    public static MyRewardFragment newInstance(String s) {
        return new MyRewardFragment();
    }

    /**
     * Needs context set first, since the header and footer are built with it.
     */
    private void initViews(View view) {
        emptyView = view.findViewById(R.id.empty_view);
        TextView textview = (TextView) view.findViewById(R.id.top_text_view);
        actionButton = (TextView) view.findViewById(R.id.add_money);
        textview.setText(R.string.lab_reward);
        rewards = new ArrayList<MyReward>();
        listView = (ZrcListView) view.findViewById(R.id.zListView);
        rewardAdapter = new MyRewardAdapter(getActivity());
        SimpleHeader simpleheader = new SimpleHeader(context);
        simpleheader.setTextColor(getResources().getColor(R.color.sz_fe1943));
        simpleheader.setCircleColor(getResources().getColor(R.color.sz_fe1943));
        listView.setHeadable(simpleheader);
        SimpleFooter simplefooter = new SimpleFooter(context);
        simplefooter.setCircleColor(getResources().getColor(R.color.sz_fe1943));
        listView.setFootable(simplefooter);
        listView.refresh();
        listView.setOnRefreshStartListener(new MyRewardRefreshListener(this));
        listView.setOnLoadMoreStartListener(new MyRewardLoadMoreListener(this));
        actionButton.setOnClickListener(new MyRewardActionClickListener(this));
    }

    /**
     * Builds the form fields with page and size as decimal strings (page 2 and size 10 give "2"
     * and "10") and a fixed usestatus of "1". The subscriber is created with showLoading false, so
     * when show_loading is set this method shows the dialog itself and MyRewardSubscriber
     * dismisses it; refresh travels with the subscriber to parseRewards.
     */
    final void loadRewards(String sessionId, int page, int size, boolean refresh, boolean show_loading) {
        HashMap<String, String> hashmap = new HashMap<String, String>();
        hashmap.put("sessionId", sessionId);
        hashmap.put("usestatus", "1");
        hashmap.put("page", (new StringBuilder(String.valueOf(page))).toString());
        hashmap.put("size", (new StringBuilder(String.valueOf(size))).toString());
        hashmap.put("clientType", "ANDROID");
        if (show_loading) {
            LoadingHelper.showLoading(context);
        }
        // addSubscribe registers the request with the base fragment, so the unSubscribe call in
        // onDestroy can release it.
        addSubscribe(ApiClient.getInstance().createService(ApiService.class).postJson("https://app.service.example/user/getMyReward", ApiClient.buildRequestBody(hashmap, "ANDROID")).compose(ApiClient.createTransformer()).subscribe(new MyRewardSubscriber(this, context, false, refresh)));
    }

    /**
     * Shows exactly one of the list and the empty view; a null argument throws when it is unboxed.
     */
    public void setListVisible(Boolean b) {
        if (b.booleanValue()) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads pageNum, totalPageNum and the page array from returnData; the call throws if
     * returnData or page is missing.
     */
    protected void parseRewards(String s, boolean refresh) {
        JSONObject jsonobject = JSON.parseObject(s).getJSONObject("returnData");
        // The counters are updated before the page is checked, so even an empty page changes them.
        currentPage = jsonobject.getIntValue("pageNum");
        totalPages = jsonobject.getIntValue("totalPageNum");
        List<MyReward> list = JSON.parseArray(jsonobject.get("page").toString(), MyReward.class);
        // A null or empty page shows the empty view and hides the list, on refresh and load-more
        // alike, and leaves the list's refresh and load-more state as it is.
        if (list != null && list.size() > 0) {
            for (int i=0; i < list.size();i++){
                MyReward p = list.get(i);
                rewards.add(p);
            }
            // setItems shares the rewards list itself with the adapter, so later pages only need
            // the notify below.
            if (list.size() > 0 && !adapterBound) {
                listView.setAdapter(rewardAdapter);
                rewardAdapter.setItems(rewards);
                adapterBound = true;
            }
            // After a refresh the list is marked done and switched into load-more; after a
            // load-more only the footer is marked done.
            if (refresh) {
                listView.setRefreshSuccess("加载成功");
                listView.startLoadMore();
            } else {
                listView.setLoadMoreSuccess();
            }
            if (adapterBound) {
                rewardAdapter.notifyDataSetChanged();
            }
        } else {
            setListVisible(Boolean.valueOf(false));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // userCache and context are set before initViews because the header, footer and listeners
        // it installs read them.
        View view = layoutinflater.inflate(R.layout.ac_my_reward, null);
        userCache = UserInfoDao.getInstance(getActivity());
        context = getActivity();
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe();
    }

    private boolean pendingLoad;
}
