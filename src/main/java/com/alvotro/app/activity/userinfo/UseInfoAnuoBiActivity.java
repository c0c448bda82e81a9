/*
 * Shows the user's records in a paged pull-to-refresh list. Setup styles the header and footer and
 * starts a refresh, and onCreate registers refresh and load-more listener objects built with this
 * activity. loadRecords posts the session id, page and page size, and passes its boolean flag on
 * to the subscriber. onRecordsLoaded takes its own flag, true for a refresh result and false for a
 * load-more result. Parsed records accumulate in recordList, which the adapter shows once the
 * first non-empty batch arrives.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.GetArnoReco;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.widget.zrclistview.SimpleFooter;
import com.alvotro.app.widget.zrclistview.SimpleHeader;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ActivityConfig(bgResId = R.string.title_anuobi)
public class UseInfoAnuoBiActivity extends BaseActivity {
    List<GetArnoReco> recordList = new ArrayList<>();
    private ZrcListView listView;
    private View emptyView;
    private LinearLayout loadFailedLayout;
    private GetArnoRecoAdapter adapter;

    /**
     * Set once the adapter is attached, so setAdapter runs at most once per activity.
     */
    private boolean adapterSet = false;

    UserInfoDao userManager;

    /**
     * onRecordsLoaded compares this with 1 to choose between the empty view and the load-failed
     * layout.
     */
    protected int currentPage = 1;
    public static void start(Context context) {
        Intent intent = new Intent(context, UseInfoAnuoBiActivity.class);
        context.startActivity(intent);
    }
    private void applyNavigationAnnotation(){
        listView = (ZrcListView) viewFinder.findView(R.id.list_view);
        emptyView = viewFinder.findView(R.id.loading_view);
        loadFailedLayout = (LinearLayout)viewFinder.findView(R.id.activity_ranking_load_failed);
        // The adapter is only created here; it is attached to the list later, when data first
        // arrives.
        adapter = new GetArnoRecoAdapter(activity);
        // 设置下拉刷新的样式（可选，但如果没有Header则无法下拉刷新）
        SimpleHeader header = new SimpleHeader(this);
        header.setTextColor(getResources().getColor(R.color.theme_color));
        header.setCircleColor(getResources().getColor(R.color.theme_color));
        listView.setHeadable(header);
        // 设置加载更多的样式（可选）
        SimpleFooter footer = new SimpleFooter(this);
        footer.setCircleColor(getResources().getColor(R.color.theme_color));
        listView.setFootable(footer);
        // 设置列表项出现动画（可选）
        listView.setItemAnimForTopIn(R.anim.topitem_in);
        listView.setItemAnimForBottomIn(R.anim.bottomitem_in);
        // Starts a refresh as soon as the list is configured.
        listView.refresh(); // 主动下拉刷新
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.licai_hot_financial);
        applyNavigationAnnotation();
        userManager = UserInfoDao.getInstance(this);
        listView.setOnRefreshStartListener(new UseInfoAnuoBiRefreshListener(this));
        listView.setOnLoadMoreStartListener(new UseInfoAnuoBiLoadMoreListener(this));

    }

    /**
     * Page and size travel as strings, e.g. page 2 with size 10 sends "2" and "10". The body is
     * built with "ANDROID" as its second argument.
     */
    final void loadRecords(String customerId, int currentPage, int pageSize, boolean b) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sessionId", customerId);
        params.put("page", currentPage + "");
        params.put("pagesize", pageSize + "");
        params.put("clientType", "ANDROID");

        addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .postJson("https://app.example/user/getArnoReco",
                        ApiClient.buildRequestBody(params,"ANDROID"))
                .compose(ApiClient.createTransformer())
                .subscribe(new UseInfoAnuoBiSubscriber(this,
                        activity, false,b)));
    }
    protected void onRecordsLoaded(String jsonString, boolean b) {
       JSONObject jo = JSON.parseObject(jsonString);
        // This is a substring search over the whole serialized object, so it passes whenever
        // "returnData" appears anywhere in the text, not only as a top-level key.
        if (jo.toString().contains("returnData")) {
            List<GetArnoReco> recordArray = JSON.parseArray(jo.get("returnData").toString(), GetArnoReco.class);
            // Each batch is appended to recordList; a null or empty array adds nothing.
            if(recordArray!=null&&recordArray.size()>0) {
                for (int i = 0; i < recordArray.size(); i++) {
                    GetArnoReco record = recordArray.get(i);
                    recordList.add(record);
                }
            }
            // The adapter is attached only when there is something to show, so an empty first
            // result leaves the list without an adapter.
            if(recordList.size()>0&&!adapterSet) {
                listView.setAdapter(adapter);
                adapter.setItems(recordList);
                adapterSet=true;
            }
            // True marks the refresh finished and enables load-more; false ends the load-more
            // indicator.
            if (b) {
                listView.setRefreshSuccess("加载成功"); // 通知加载成功
                listView.startLoadMore(); // 开启LoadingMore功能
            } else {
                listView.setLoadMoreSuccess();
            }
            // Redraws the attached list after every successful response so that appended rows
            // appear.
            if(adapterSet){
                adapter.notifyDataSetChanged();
            }
        }else{
            // Without returnData, a page-1 failure swaps the list for the empty view. On later
            // pages the existing rows stay, the failure layout appears and load-more stops.
            if(1== currentPage){
                showContent(false);
            }else{
                loadFailedLayout.setVisibility(View.VISIBLE);
                listView.stopLoadMore();
            }
        }
    }
    /**
     * True shows the list and hides both the empty view and the failure layout. False hides the
     * list and shows the empty view, but leaves the failure layout as it was.
     */
    public void showContent(boolean availabled) {
        if (availabled) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            loadFailedLayout.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Called after super.onDestroy() so the requests added through addSubscription are dropped
        // with the screen.
        unsubscribeAll();
    }
}
