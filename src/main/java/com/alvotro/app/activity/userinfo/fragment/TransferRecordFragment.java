/*
 * Shows a paged list of transfer records for one borrow id kept in the fragment arguments.
 * onCreateView reads the id and calls initViews, which wires the refresh and load-more listeners
 * and requests page 1. TransferRecordSubscriber passes each response to onRecordsLoaded, which
 * stores the page counters the load-more listener reads and appends to records. onDestroyView
 * clears records and the adapter flag so a recreated view starts over.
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
import com.alvotro.app.adapter.QueryTransferRecordAdapter;
import com.alvotro.app.entity.QueryTransferRecord;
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

/**
 * @describe  查询转让记录
 */
public class TransferRecordFragment extends BaseFragment{
    ZrcListView listView;
    private FragmentActivity activity;
    private QueryTransferRecordAdapter adapter;
    /**
     * Cleared by the refresh listener before page 1 is requested and appended to by each response;
     * once attached, the adapter is given this same list.
     */
    List<QueryTransferRecord> records = new ArrayList<QueryTransferRecord>();
    /**
     * Replaced from every response; the load-more listener requests currentPage + 1 while it is
     * below totalPage.
     */
    int currentPage,totalPage;
    private View emptyView;

    /**
     * Set per instance from the fragment arguments, so a recreated fragment keeps it too.
     */
    String borrowId;
    /**
     * Reset in onDestroyView so a recreated view attaches its new adapter.
     */
    private boolean adapterSet = false;//是否已经设置标志
    private String tag = "";

    /**
     * The id is stored in the fragment arguments, so each instance keeps its own.
     */
    public static TransferRecordFragment newInstance(String borrowId){
        TransferRecordFragment fragment = new TransferRecordFragment();
        Bundle args = new Bundle();
        args.putString("borrowId", borrowId);
        fragment.setArguments(args);
        return fragment;
    }

    // 加载转让记录
    final void loadRecords(String borrow_Id, int page, final boolean isRefresh) {

        // No customer id is sent here; the second buildRequestBody argument is borrow_Id plus the
        // client type, and String.valueOf turns a null id into the text "null".
        HashMap<String, String> params = new HashMap<>();
        params.put("borrowId", borrow_Id);
        params.put("page", page + "");
        params.put("clientType", "ANDROID");
        addSubscribe(ApiClient
                .getInstance()
                .createService(ApiService.class)
                .postJson("https://app.lending.example/invest/queryTransferRecord",
                        ApiClient.buildRequestBody(params, String.valueOf(borrow_Id) + "ANDROID"))
                .compose(ApiClient.createTransformer())
                .subscribe(new TransferRecordSubscriber(this, activity, false, isRefresh)));
    }


    /**
     * Builds the header, footer and item animations, attaches both listeners and starts with a
     * refresh request for page 1; borrowId must already be read from the arguments.
     */
    public void initViews(View view) {
        ViewFinder finder = new ViewFinder(view);
        emptyView = finder.findView(R.id.empty);
        listView = (ZrcListView) finder.findView(R.id.listView);
        adapter = new QueryTransferRecordAdapter(activity);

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

        // 下拉刷新事件回调（可选）
        listView.setOnRefreshStartListener(new TransferRecordRefreshListener(this));

        // 加载更多事件回调（可选）
        listView.setOnLoadMoreStartListener(new TransferRecordLoadMoreListener(this));
        loadRecords(borrowId, 1,true);
    }


    // 查询加载成功时刷新列表
    protected void onRecordsLoaded(String str,boolean isRefresh) {
        // Expects returnData with totalPage, currentPage and a transferRecordList array; the
        // counters are stored first so a later load-more sees the server's page numbers.
        JSONObject obj = JSON.parseObject(str);
        JSONObject json_obj = obj.getJSONObject("returnData");
        totalPage = json_obj.getIntValue("totalPage");
        currentPage = json_obj.getIntValue("currentPage");
        // A refresh result re-enables load-more; a load-more result only ends the footer.
        if (isRefresh) {
            listView.setRefreshSuccess("加载成功"); // 通知加载成功
            listView.startLoadMore(); // 开启LoadingMore功能
        } else {
            listView.setLoadMoreSuccess();
        }
        List<QueryTransferRecord> lists = JSON.parseArray(json_obj.get("transferRecordList").toString(),QueryTransferRecord.class);
        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                QueryTransferRecord record = lists.get(i);
                records.add(record);
            }
            // First non-empty page: attach the adapter, refresh the list view and bind records;
            // every non-empty page then ends with notifyDataSetChanged.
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
     * Toggles the list against the empty view; only false is passed in this fragment.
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
        // activity must be set before initViews, which passes it to the adapter, header and
        // footer.
        activity = getActivity();
        if (getArguments() != null) {
            borrowId = getArguments().getString("borrowId");
        }
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // unSubscribe matches the addSubscribe in loadRecords; then state is cleared for the next
        // view.
        super.onDestroyView();
        unSubscribe();
        adapterSet = false;
        records.clear();
    }
}
