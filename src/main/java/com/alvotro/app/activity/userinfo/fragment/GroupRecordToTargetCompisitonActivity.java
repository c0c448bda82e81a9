/*
 * Shows a paged, pull-to-refresh list of pool investment records for one item id, which comes from
 * the launching intent. applyNavigationAnnotation finds the views and reads the customer id from
 * the first stored user. It then wires the refresh and load-more listeners and requests page 1.
 * Each request is posted as JSON and its result goes to TargetCompositionResultSubscriber.
 * handleResponse parses a response text, appends its borrowList to records and attaches the
 * adapter on the first non-empty batch. Requests are registered through addSubscription so
 * onDestroy can drop them, and tapping a row opens details for the record stored in that row
 * view's tag.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.activity.main.money.TargetCompositionDetailsActivity;
import com.alvotro.app.adapter.PoolInvestListAdapter;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.PoolInvestPageList;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ViewFinder;
import com.alvotro.app.widget.zrclistview.SimpleFooter;
import com.alvotro.app.widget.zrclistview.SimpleHeader;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 项目编号record
 */
@ActivityConfig(bgResId = R.string.project_composition_title)
public class GroupRecordToTargetCompisitonActivity extends BaseActivity implements ZrcListView.OnItemClickListener {

    /**
     * Intent extra key under which the launching screen passes the item id that is read into
     * ballId.
     */
    private static String extraKey = "TargetCompisiton";

    ZrcListView listView;
    private PoolInvestListAdapter adapter;
    private final String source = "main";
    private View emptyView;
    /**
     * Static, so every instance of this screen shares the id, and the last instance set up
     * overwrites it.
     */
    static String ballId;
    String customerId;
    /**
     * totalPage and currentPage are overwritten from the returnData of each parsed response.
     */
    int totalPage;
    int currentPage;
    /**
     * Guards the one-time setAdapter, refresh and setItems done on the first non-empty batch.
     */
    private boolean adapterAttached = false;
    private boolean firstLoad =true;
    /**
     * Accumulates every received batch in arrival order; nothing in this class clears it, so a
     * reload appends after the existing rows.
     */
    List<PoolInvestPageList> records = new ArrayList<>();
    private UserInfoDao userInfoDao;

    /** 请求页
     */
    final void requestPage(final String ballId, final String customerId, final int page, final boolean reload) {
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("customerId", customerId);
        requestMap.put("ballBorrowId", ballId);
        requestMap.put("page", page + "");
        requestMap.put("clientType", "ANDROID");
        // The request body is built from the map plus the text customerId + ballId + "ANDROID"; a
        // null customerId is concatenated as the word null.
        addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .postJson("https://api.lending.example/invest/getPoolBorrowPageList", ApiClient.buildRequestBody(requestMap,customerId+ballId+"ANDROID"))
                .compose(ApiClient.createTransformer())
                .subscribe(new TargetCompositionResultSubscriber(this, activity, false, reload)));
    }

    protected void handleResponse(String result, boolean showRefresh) {
        JSONObject json = JSON.parseObject(result);
        JSONObject jsondata = json.getJSONObject("returnData");
        totalPage = jsondata.getIntValue("totalPage");
        currentPage = jsondata.getIntValue("currentPage");
        List<PoolInvestPageList> jsonDats =JSON.parseArray(jsondata.get("borrowList").toString(), PoolInvestPageList.class);
        // After a refresh the list is told the refresh succeeded and immediately starts loading
        // more; otherwise only the load-more footer is marked finished.
        if (showRefresh) {
            listView.setRefreshSuccess("加载成功");
            listView.startLoadMore();
        } else {
            listView.setLoadMoreSuccess();
        }
        if (null!=jsonDats&&jsonDats.size()>0) {
         for (int i = 0; i < jsonDats.size(); i++) {
            PoolInvestPageList records1 =(PoolInvestPageList)jsonDats.get(i);
            records.add(records1);
        }
        if (jsonDats.size()>0) {
            // The adapter is attached only once: setItems(records) hands it the accumulated list,
            // and later batches only need notifyDataSetChanged.
            if(!adapterAttached){
                listView.setAdapter(adapter);
                listView.refresh();
                adapter.setItems(records);
                adapterAttached =true;
            } 
        }
        if(adapterAttached){
            adapter.notifyDataSetChanged();
        }
       }else{
           // A null or empty borrowList hides the list and shows the error/empty view instead.
           setListVisible(false);
       }
    }
    public void setListVisible(boolean isVisive){
        if(isVisive){
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else{
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }
    
    public void applyNavigationAnnotation() {
           try {
           //获取项目编号id
           ballId =(String)getIntent().getStringExtra(extraKey);
           
           } catch (Exception e) {
               e.printStackTrace();
           }
        ViewFinder viewFinder = new ViewFinder(activity);
        emptyView = (View) viewFinder.findView(R.id.error_msg_lyt);
        listView = (ZrcListView) viewFinder.findView(R.id.main_investment_listview);
        adapter = new PoolInvestListAdapter(activity);
        userInfoDao = UserInfoDao.getInstance(this);
        // customerId comes from the first stored user and stays null when there is no user or that
        // user's id is blank.
        if(userInfoDao != null && userInfoDao.queryUsers().size() > 0 ) {
            if(!FormatUtil.isBlank(userInfoDao.queryUsers().get(0).getId())){
                customerId = userInfoDao.queryUsers().get(0).getId();
            }
        }     
        listView.setOnItemClickListener(this);
        SimpleHeader header = new SimpleHeader(activity);
        header.setTextColor(getResources().getColor(R.color.money_color));
        header.setCircleColor(getResources().getColor(R.color.money_color));
        listView.setHeadable(header);
        SimpleFooter footer = new SimpleFooter(activity);
        footer.setCircleColor(getResources().getColor(R.color.money_color));
        listView.setFootable(footer);
        // 设置列表项出现动画
        listView.setItemAnimForTopIn(R.anim.topitem_in);
        listView.setItemAnimForBottomIn(R.anim.bottomitem_in);
        // 下拉刷新事件回调
        listView.setOnRefreshStartListener(new TargetCompositionRefreshListener(this));
        // 加载更多事件回调
        listView.setOnLoadMoreStartListener(new TargetCompositionLoadMoreListener(this));
        // The first load asks for page 1 as a reload, so its response takes the refresh-success
        // path.
        requestPage(ballId,customerId ,1,true);       
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before applyNavigationAnnotation, because its view lookups search
        // this layout.
        setContentView(R.layout.my_invest_list);
        applyNavigationAnnotation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the subscriptions registered through addSubscription, so pending requests stop
        // reporting to this screen.
        unsubscribeAll();
    }

    @Override
    public void onItemClick(ZrcListView parent, View view,
            int position, long id) {
        // The record is read from the tapped row view's tag, not by position; a row without that
        // tag does nothing.
        PoolInvestPageList infos = (PoolInvestPageList) view.getTag(R.id.textViewTag);
        if (null != infos) {
            TargetCompositionDetailsActivity.start(activity, infos);
        }
    }
}
