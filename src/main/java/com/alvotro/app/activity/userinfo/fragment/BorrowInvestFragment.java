/*
 * Shows a paged list of investment records for one borrow id taken from the fragment arguments.
 * onCreateView reads that id and calls initViews, which picks the customer id, wires the refresh
 * and load-more listeners and requests page 1. Each response reaches onRecordsLoaded through
 * BorrowInvestSubscriber, which stores the page counters the listeners read and appends the items
 * to records. onDestroyView clears records and the adapter flag so a recreated view starts again
 * from page 1.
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
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.ProductRecord;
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

/**
 * @describe   项目交易记录
 */
public class BorrowInvestFragment extends BaseFragment{
    ZrcListView listView;
    private FragmentActivity activity;
    private ProductRecordAdapter adapter;
    private final String sourceTag = "main";
    List<ProductRecord> records = new ArrayList<ProductRecord>();

    /**
     * Stays empty unless initViews finds a stored user with a non-blank id; it is sent as a
     * request field and heads the string given to buildRequestBody.
     */
    String customerId = "";
    private UserInfoDao userManager;
    /**
     * Overwritten from each response; the load-more listener compares them and bumps currentPage
     * before requesting, e.g. page 1 of 3 becomes a request for page 2.
     */
    int currentPage,totalPage;
    private View emptyView;
    /**
     * Set per instance from the arguments that newInstance gives.
     */
    String borrowId;

    /**
     * Reset in onDestroyView so the next view attaches its adapter again.
     */
    private boolean adapterSet = false;//是否已经设置了适配器
    private boolean enabled = true;

    public static BorrowInvestFragment newInstance(String borrowIds){
        BorrowInvestFragment fragment = new BorrowInvestFragment();
        Bundle args = new Bundle();
        args.putString("borrowId", borrowIds);
        fragment.setArguments(args);
        return fragment;
    }

    // 项目交易队列
    final void loadInvestRecords(String borrowId, String customerId, int page, final boolean isRefresh) {
        // The second argument to buildRequestBody joins customerId, borrowId and the client type,
        // e.g. "12", "7" and "ANDROID" give "127ANDROID"; addSubscribe registers the call and the
        // subscriber carries isRefresh back to onRecordsLoaded.
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("borrowId", borrowId);
        params.put("page", page + "");
        params.put("clientType", "ANDROID");
        addSubscribe(ApiClient
                .getInstance()
                .createService(ApiService.class)
                .postJson("https://app.lending.example/invest/getBorrowInvestPageListForPB",
                        ApiClient.buildRequestBody(params, String.valueOf(customerId) + borrowId + "ANDROID"))
                .compose(ApiClient.createTransformer())
                .subscribe(new BorrowInvestSubscriber(this, activity, false, isRefresh)));
    }

    public void initViews(View view) {
        ViewFinder finder = new ViewFinder(view);
        // Only the first stored user counts; with no users, or a blank id, customerId keeps its
        // empty default.
        if (userManager.queryUsers() != null && userManager.queryUsers().size() > 0){
            if (!FormatUtil.isBlank(userManager.queryUsers().get(0).getId()))
                customerId = userManager.queryUsers().get(0).getId();
        }
        emptyView = finder.findView(R.id.empty);
        listView = (ZrcListView) finder.findView(R.id.listView);
        adapter = new ProductRecordAdapter(activity);

        SimpleHeader header = new SimpleHeader(activity);
        header.setTextColor(getResources().getColor(R.color.blue));
        header.setCircleColor(getResources().getColor(R.color.blue));
        listView.setHeadable(header);

        // 设置加载更多的样式（可选）
        SimpleFooter footer = new SimpleFooter(activity);
        footer.setCircleColor(getResources().getColor(R.color.blue));
        listView.setFootable(footer);

        listView.setItemAnimForTopIn(R.anim.topitem_in);
        listView.setItemAnimForBottomIn(R.anim.bottomitem_in);
        listView.setOnRefreshStartListener(new BorrowInvestRefreshListener(this));
        listView.setOnLoadMoreStartListener(new BorrowInvestLoadMoreListener(this));
        // Page 1 is requested as a refresh, so its success also switches on load-more.
        loadInvestRecords(borrowId, customerId, 1,true);
    }

    // 查询加载成功时刷新列表
    protected void onRecordsLoaded(String str,boolean isRefresh) {
        // Expects returnData to hold totalPage, currentPage and a poolInvestDetailList array; the
        // refresh or load-more indicator is finished before the items are read.
        JSONObject obj = JSON.parseObject(str);
        JSONObject json_obj = obj.getJSONObject("returnData");
        totalPage = json_obj.getIntValue("totalPage");
        currentPage = json_obj.getIntValue("currentPage");
        if (isRefresh) {
            listView.setRefreshSuccess("加载成功"); // 通知加载成功
            listView.startLoadMore(); // 开启LoadingMore功能
        } else {
            listView.setLoadMoreSuccess();
        }

        List<ProductRecord> lists = JSON.parseArray(json_obj.get("poolInvestDetailList").toString(),ProductRecord.class);
        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                ProductRecord record = lists.get(i);
                records.add(record);
            }
            // The adapter gets the records list once, on the first non-empty page; later pages
            // only append to that list and notify.
            if (lists.size() > 0 && !adapterSet) {
                listView.setAdapter(adapter);
                listView.refresh();
                adapter.setItems(records);
                adapterSet = true;
            }
            if (adapterSet) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty page hides the list only when no records have been shown yet.
            if (records.isEmpty()) {
                setContentVisible(false);
            }
        }
    }

    /**
     * Swaps the list and the empty view; this fragment calls it only with false.
     */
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_record_list, null);
        // activity and userManager are set before initViews because it uses both to build views
        // and find the customer id.
        activity = getActivity();
        userManager = UserInfoDao.getInstance(getActivity());
        if (getArguments() != null) {
            borrowId = getArguments().getString("borrowId");
        }
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // unSubscribe matches the addSubscribe in loadInvestRecords; clearing records and
        // adapterSet lets the next onCreateView rebuild from an empty list.
        super.onDestroyView();
        unSubscribe();
        adapterSet = false;
        records.clear();
    }
}
