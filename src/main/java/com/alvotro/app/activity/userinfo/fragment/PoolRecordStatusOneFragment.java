/*
 * Lists pool records fetched with status "1" in a ZrcListView with pull-to-refresh and load-more.
 * initViews builds the list and calls refresh on it before reading the first stored user's id.
 * loadPage posts the request, and PoolRecordStatusOneResultSubscriber passes the reply to
 * handleResponse, which appends it to records and reports completion only for non-empty pages. The
 * refresh listener clears records and asks for page 1, the load-more listener walks currentPage up
 * to totalPages, and onDestroyView resets state for a recreated view.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.adapter.GroupInvestmentRecordAdapter;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.GroupInvestmentRecord;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ViewFinder;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.zrclistview.SimpleFooter;
import com.alvotro.app.widget.zrclistview.SimpleHeader;
import com.alvotro.app.widget.zrclistview.ZrcListView;
import com.alvotro.app.widget.zrclistview.ZrcListView.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PoolRecordStatusOneFragment extends BaseFragment implements OnItemClickListener {

    ZrcListView listView;
    private View emptyView;

    /**
     * Every record received since the last clear; handed to the adapter through setItems and
     * cleared by the refresh listener and onDestroyView.
     */
    List<GroupInvestmentRecord> records = new ArrayList<GroupInvestmentRecord>();
    GroupInvestmentRecordAdapter adapter;
    String userId;

    private Activity activity;
    private UserInfoDao userManager;


    /**
     * True once the first non-empty page has attached the adapter; later pages only notify it.
     */
    private boolean isAdapterSet = false;
    private boolean isFirstLoad = true;

    /**
     * Copied from pageNum and totalPageNum of each reply; the load-more listener requests a page
     * only while currentPage is lower.
     */
    int currentPage;
    int totalPages;

    public static PoolRecordStatusOneFragment newInstance(String status) {

        PoolRecordStatusOneFragment f = new PoolRecordStatusOneFragment();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_tab_1, null);
        activity = getActivity();
        userManager = UserInfoDao.getInstance(activity);
        initViews(v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing records and the flag lets the next onCreateView attach the adapter afresh to an
        // empty list.
        unSubscribe();
        isAdapterSet = false;
        records.clear();
    }

    @SuppressLint("ResourceAsColor")
    public void initViews(View v) {
        ViewFinder finder = new ViewFinder(v);
        TextView tv = (TextView) finder.findView(R.id.list_head_center_tv);
        ImageView imvAction = (ImageView) finder.findView(R.id.list_head_left_imv);
        tv.setText(R.string.pool_record);
        imvAction.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        adapter = new GroupInvestmentRecordAdapter(activity);
        listView = (ZrcListView) finder.findView(R.id.group_details_record);
        emptyView = finder.findView(R.id.empty_view);

        SimpleHeader header = new SimpleHeader(this.activity);
        header.setTextColor(getResources().getColor(R.color.sky_blue));
        header.setCircleColor(getResources().getColor(R.color.sky_blue));
        listView.setHeadable(header);

        // 设置加载更多的样式（可选）
        SimpleFooter footer = new SimpleFooter(this.activity);
        footer.setCircleColor(getResources().getColor(R.color.sky_blue));
        listView.setFootable(footer);

        // 设置列表项出现动画（可选）
        listView.setItemAnimForTopIn(R.anim.topitem_in);
        listView.setItemAnimForBottomIn(R.anim.bottomitem_in);

        // 第一次直接调 下拉刷新，请求服务器
        listView.refresh();
        // Runs after the refresh call above; userId stays unset unless a stored user has a
        // non-blank id.
        if (userManager.queryUsers().size() > 0
                && !FormatUtil.isBlank(userManager.queryUsers().get(0).getId()))
            userId = userManager.queryUsers().get(0).getId();


        listView.setOnItemClickListener(this);

        listView.setOnRefreshStartListener(new PoolRecordStatusOneRefreshListener(this));

        listView.setOnLoadMoreStartListener(new PoolRecordStatusOneLoadMoreListener(this));
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position, long id) {
        GroupInvestmentRecord record = (GroupInvestmentRecord) view.getTag(R.id.item_groupinvestmentrecord_id);
        if (record != null) {
            GroupRecordQianDetailActivity.start(activity, record);
        }
    }

    /**
     * Sends customerId, status, page and clientType, with userId + "ANDROID" as the body key; for
     * example, userId "42" gives the key "42ANDROID". show becomes the subscriber's refresh flag,
     * and its progress flag is false.
     */
    final void loadPage(String status, String userId, int page, boolean show) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("customerId", userId);
        params.put("status", status);
        params.put("page", String.valueOf(page));
        params.put("clientType", "ANDROID");
        String key = userId + "ANDROID";

        addSubscribe(ApiClient.getInstance().createService(ApiService.class)
                .postJson("https://api.lending.example/user/myPoolRecordsList",
                        ApiClient.buildRequestBody(params, key))
                .compose(ApiClient.createTransformer())
                .subscribe(new PoolRecordStatusOneResultSubscriber(this, activity, false, show)));

    }

    /**
     * Parses returnData first: pageNum and totalPageNum update the paging counters, and page gives
     * the records. A non-empty page is shown, appended and attaches the adapter if it is not yet
     * attached, and only then reports completion. An empty reply makes neither completion call and
     * shows the empty view only when no records are held.
     */
    protected void handleResponse(String response, boolean show) {
        JSONObject jsonResult = JSON.parseObject(response);
        JSONObject returnData = jsonResult.getJSONObject("returnData");
        currentPage = returnData.getIntValue("pageNum");
        totalPages = returnData.getIntValue("totalPageNum");
        List<GroupInvestmentRecord> temp = JSON.parseArray(returnData.get("page").toString(), GroupInvestmentRecord.class);
        if (temp != null && temp.size() > 0) {
            setContentVisible(true);
            for (int i = 0; i < temp.size(); i++) {
                GroupInvestmentRecord record = temp.get(i);
                records.add(record);
            }

            if (temp.size() > 0 && !isAdapterSet) {
                listView.setAdapter(adapter);
                adapter.setItems(records);
                isAdapterSet = true;
            }
            // Completion is reported after the new rows are in records. show true ends the refresh
            // and enables load-more, and show false ends the load-more.
            if (show) {
                listView.setRefreshSuccess("加载成功"); // 通知加载成功
                listView.startLoadMore(); // 开启LoadingMore功能
            } else {
                listView.setLoadMoreSuccess();
            }
            // Always true after the first attach, so every appended page notifies the adapter.
            if (isAdapterSet) {
                adapter.notifyDataSetChanged();
            }

        } else {
            // An empty page hides the list only when no records are held.
            if (records.isEmpty()) {
                setContentVisible(false);
            }
        }
    }

    /**
     * Exactly one of the list and the empty view is visible after each call.
     */
    public void setContentVisible(boolean visibility) {
        if (visibility) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }


}
