/*
 * Lists the invest records of one pool page by page in a pull-to-refresh ZrcListView. onCreateView
 * reads the pool id from the arguments. initViews then takes the customer id from the first stored
 * user, sets up the header, footer and listeners, and requests page 1. requestPage posts the
 * request, and PoolInvestSubscriber hands the response text to handleResponse. handleResponse
 * updates the page counters, appends the new items to records and attaches the adapter on the
 * first non-empty page. The refresh listener clears records and asks for page 1 again, and
 * onDestroyView resets this state.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.adapter.ProductRecordAdapter;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.ProductRecord;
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
 * 抱团列表
 *
 */
public class PoolInvestListFragment extends BaseFragment {
    /**
     * Accumulates every item loaded since the last refresh. The refresh listener and onDestroyView
     * both clear it.
     */
    List<ProductRecord> records = new ArrayList<ProductRecord>();
    /**
     * 加载数据源
     */
    private final String source = "main";
    private ProductRecordAdapter adapter;
    private UserInfoDao userInfoManager;

    private FragmentActivity activity;
    private View emptyView;
    /**
     * Package-visible so that the load-more listener can stop the footer when no pages remain.
     */
    ZrcListView listView;
    // 当前页
    int currentPage;
    // 总页数
    int totalPage;
    /**
     * Set from the fragment arguments. The refresh and load-more listeners read it directly.
     */
    String ballId;
    /**
     * Stays empty when no stored user has a non-blank id, and is then sent as an empty customerId.
     */
    String customerId = "";

    /**
     * Set once the adapter is on the list, so that later pages only notify it. It is reset in
     * onDestroyView so that a new view attaches the adapter again.
     */
    private boolean adapterAttached = false;
    private boolean firstLoad = true;

    public static PoolInvestListFragment newInstance(String borrowId) {
        PoolInvestListFragment fragment = new PoolInvestListFragment();
        Bundle args = new Bundle();
        args.putString("borrowId", borrowId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The subscription is registered through addSubscribe so that onDestroyView can release it.
     * isRefresh travels with the subscriber so handleResponse knows whether to end the header or
     * the footer state.
     */
    final void requestPage(final String borrowId, final String customId, final int current, final boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", customId);
        params.put("ballBorrowId", borrowId);
        params.put("page", current + "");
        params.put("clientType", "ANDROID");
        // The signature text is the customer id, pool id and "ANDROID" joined in that order;
        // customer "C1" and pool "P9" give "C1P9ANDROID".
        String signature = customId + borrowId + "ANDROID";
        addSubscribe(ApiClient.getInstance().createService(ApiService.class)
                .postJson("https://service.example/invest/getPoolInvestPageList", ApiClient.buildRequestBody(params, signature))
                .compose(ApiClient.createTransformer())
                .subscribe(new PoolInvestSubscriber(this, activity, false, isRefresh)));
    }

    public void initViews(View view) {
        ViewFinder finder = new ViewFinder(view);

        // queryUsers is called up to four times here. Only the first user's id is used, and only
        // when it is not blank.
        if (userInfoManager.queryUsers() != null
                && userInfoManager.queryUsers().size() > 0
                && !FormatUtil.isBlank(userInfoManager.queryUsers().get(0).getId())) {
            customerId = userInfoManager.queryUsers().get(0).getId();
        }

        emptyView = finder.findView(R.id.ll_empty_view);

        listView = (ZrcListView) finder.findView(R.id.list);
        adapter = new ProductRecordAdapter(activity);

        SimpleHeader header = new SimpleHeader(activity);
        header.setTextColor(getResources().getColor(R.color.theme_color));
        header.setCircleColor(getResources().getColor(R.color.theme_color));
        listView.setHeadable(header);

        SimpleFooter footer = new SimpleFooter(activity);
        footer.setCircleColor(getResources().getColor(R.color.theme_color));
        listView.setFootable(footer);

        // 设置列表项出现动画
        listView.setItemAnimForTopIn(R.anim.ping_top_in_anim);
        listView.setItemAnimForBottomIn(R.anim.ping_bottom_in_anim);

        listView.setOnRefreshStartListener(new PoolInvestRefreshListener(this));
        listView.setOnLoadMoreStartListener(new PoolInvestLoadMoreListener(this));

        // The first request is flagged as a refresh, so its response ends the header state and
        // starts load more.
        requestPage(ballId, customerId, 1, true);
    }

    /**
     * Expects a returnData object holding totalPage, currentPage and poolInvestList. The counters
     * from the server replace the local ones, so after a reply for page 2 of 5 the load-more
     * listener asks for page 3.
     */
    protected void handleResponse(String response, boolean isRefresh) {
        JSONObject jsonObject = JSON.parseObject(response).getJSONObject("returnData");
        totalPage = jsonObject.getIntValue("totalPage");
        currentPage = jsonObject.getIntValue("currentPage");
        List<ProductRecord> listdata = JSON.parseArray(jsonObject.get("poolInvestList").toString(), ProductRecord.class);
        // A refresh response ends the header's refreshing state, and a load-more response ends the
        // footer's.
        if (isRefresh) {
            listView.setRefreshSuccess("加载成功");
            listView.startLoadMore(); // 启动加载更多
        } else {
            listView.setLoadMoreSuccess();
        }
        // An empty page hides the list and shows the empty view only when no records are held.
        if (listdata == null || listdata.size() <= 0) {
            if (records.isEmpty()) {
                setListVisible(false);
            }
        } else {
            setListVisible(true);
            // New items are appended after those already held, so pages stack in the order their
            // responses arrive.
            for (int i = 0; i < listdata.size(); i++) {
                ProductRecord pageList = listdata.get(i);
                records.add(pageList);
            }
            // On the first non-empty page the adapter is attached and given records; after that,
            // each new page only calls notifyDataSetChanged. If every page so far has been empty,
            // the empty view stays.
            if (listdata.size() > 0 && !adapterAttached) {
                listView.setAdapter(adapter);
                listView.refresh(); // 主动下拉刷新
                adapter.setItems(records);
                adapterAttached = true;
            }
            if (adapterAttached) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setListVisible(boolean autoVisible) {
        if (autoVisible) {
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
        View root = inflater.inflate(R.layout.fragment_wallet_finacial, null);
        activity = getActivity();
        // Must be set before initViews runs, because initViews reads the stored users through it.
        userInfoManager = UserInfoDao.getInstance(getActivity());
        if (getArguments() != null) {
            // Without arguments ballId stays null.
            ballId = getArguments().getString("borrowId");
        }

        initViews(root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unSubscribe is called for the subscriptions added by requestPage. Clearing records and
        // the attach flag lets a recreated view start from page 1 with the adapter attached anew.
        unSubscribe();
        adapterAttached = false;
        records.clear();
    }
}
