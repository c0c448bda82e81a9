/*
 * Lists pool records fetched with status "5" in a ZrcListView with pull-to-refresh and load-more.
 * initViews builds the list, takes the first stored user's id and calls refresh on the list
 * instead of loading directly. loadPage posts the request, and
 * PoolRecordStatusFiveResultSubscriber passes the reply to handleResponse, which appends it to
 * records. The refresh listener clears records and asks for page 1, the load-more listener walks
 * currentPage up to totalPages, and onDestroyView resets state for a recreated view.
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

public class PoolRecordStatusFiveFragment extends BaseFragment implements OnItemClickListener {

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

    /**
     * Copied from pageNum and totalPageNum of each reply; the load-more listener requests a page
     * only while currentPage is lower.
     */
    int currentPage;
    int totalPages;

    public static PoolRecordStatusFiveFragment newInstance(String status) {

        PoolRecordStatusFiveFragment f = new PoolRecordStatusFiveFragment();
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

        // userId stays unset unless a user is stored and its id is not blank.
        if (userManager.queryUsers().size() > 0
                && !FormatUtil.isBlank(userManager.queryUsers().get(0).getId()))
            userId = userManager.queryUsers().get(0).getId();

        // 第一次直接调 下拉刷新，请求服务器
        listView.refresh();
        // Both start listeners are registered after the refresh call above, and this method itself
        // never calls loadPage.
        listView.setOnItemClickListener(this);

        listView.setOnRefreshStartListener(new PoolRecordStatusFiveRefreshListener(this));

        listView.setOnLoadMoreStartListener(new PoolRecordStatusFiveLoadMoreListener(this));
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
                .subscribe(new PoolRecordStatusFiveResultSubscriber(this, activity, false, show)));

    }

    /**
     * Before the reply is parsed, show true ends the refresh and enables load-more, and show false
     * ends the load-more. returnData gives pageNum, totalPageNum and the page array. A non-empty
     * page is shown and appended, and the first such page attaches the adapter. An empty page
     * shows the empty view only when nothing is held, so an empty page 3 after two full pages
     * keeps those rows.
     */
    protected void handleResponse(String response, boolean show) {
        if (show) {
            listView.setRefreshSuccess("加载成功"); // 通知加载成功
            listView.startLoadMore(); // 开启LoadingMore功能
        } else {
            listView.setLoadMoreSuccess();
        }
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
