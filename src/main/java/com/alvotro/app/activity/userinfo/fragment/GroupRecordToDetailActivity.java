/*
 * Shows a pull-to-refresh, paged list of the entries that make up one group investment, and opens
 * a target's details on tap. start passes the investment id, which applyNavigationAnnotation
 * stores in the static investId while it finds the views, builds the adapter, reads the first
 * stored user's id and installs the header, the footer and the refresh and load-more listeners.
 * requestPage posts one page request, and handlePageResponse appends the GroupDetail items of a
 * page to details, the list the adapter shows.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.activity.main.money.TargetCompositionDetailsActivity;
import com.alvotro.app.adapter.GroupDetailAdapter;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.GroupDetail;
import com.alvotro.app.entity.PoolInvestPageList;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ViewFinder;
import com.alvotro.app.widget.zrclistview.SimpleFooter;
import com.alvotro.app.widget.zrclistview.SimpleHeader;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ActivityConfig(bgResId = R.string.project_composition_title)
public class GroupRecordToDetailActivity extends BaseActivity implements
        ZrcListView.OnItemClickListener {
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, GroupRecordToDetailActivity.class);
        starter.putExtra(targetExtraKey, id);
        context.startActivity(starter);
    }

    ZrcListView listView;
    int pageIndex = 1;
    int totalPages;
    private View emptyView;
    /**
     * Key shared by start and applyNavigationAnnotation for the investment id extra.
     */
    private static String targetExtraKey = "TargetCompisiton";
    GroupDetailAdapter adapter;
    List<GroupDetail> details = new ArrayList<GroupDetail>();
    private final String sourceTag = "main";
    private UserInfoDao userManager;
    String userId;
    /**
     * Static, so every instance of this activity shares the id and the most recent one to read its
     * intent overwrites it.
     */
    static String investId;
    /**
     * Set once the first non-empty page has attached the adapter; later pages only notify it.
     */
    private boolean adapterBound = false;
    private boolean hasMore = true;
    /**
     * id is sent as invstId and id1 as customerId, and id1 plus "ANDROID" goes to
     * buildRequestBody. page goes as text, so 2 becomes "2". isRefresh is passed on to a
     * DetailResultSubscriber together with this activity.
     */
    final void requestPage(String id,String id1, int page, boolean isRefresh) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("customerId",id1);
        params.put("invstId", id);
        params.put("page",new StringBuilder(String.valueOf(page)).toString());
        params.put("clientType", "ANDROID");
        addSubscription(ApiClient.getInstance().createService(ApiService.class).postJson("https://app.lending.example/user/myPoolRecordDetailsList",ApiClient.buildRequestBody(params,id1+"ANDROID"))
        .compose(ApiClient.createTransformer())
        .subscribe(new DetailResultSubscriber(this,activity,false,isRefresh)));
    }
	/**
	 * totalPages comes from "totalPageNum", and getIntValue gives 0 when that key is absent. Items
	 * are appended to details and are never cleared here. A page with items either ends the
	 * refresh and starts loading more, or ends a load-more, and then notifies the adapter; an
	 * empty page hides the list and shows the empty view.
	 */
	protected void handlePageResponse(String data, boolean isRefresh) {
    	JSONObject json = JSON.parseObject(data);
    	JSONObject obj = json.getJSONObject("returnData");
		totalPages = (int) obj.getIntValue("totalPageNum");
		List list = JSON.parseArray(obj.get("page").toString(),
				GroupDetail.class);
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				GroupDetail record = (GroupDetail) list
						.get(i);
				details.add(record);
			}
            // details is handed to the adapter only once, so later pages reach the adapter by
            // being added to that same list.
            if (list.size() > 0 && !adapterBound) {
                listView.setAdapter(adapter);
                adapter.setItems(details);
                adapterBound = true;
            }

            if (isRefresh) {
                listView.setRefreshSuccess("加载成功");
                listView.startLoadMore();
            } else {
                listView.setLoadMoreSuccess();
            }
            if (adapterBound) {
                adapter.notifyDataSetChanged();
            }
            return;
		}
		showList(false);
    }
    public void showList(boolean show) {
        if (show) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void applyNavigationAnnotation() {
        try {
        	investId = getIntent()
                    .getStringExtra(targetExtraKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These views are found here rather than bound, so the lookups must come before any use of
        // listView or emptyView.
        ViewFinder finder = new ViewFinder(activity);
        emptyView = (View) finder.findView(R.id.empty_container);
        listView = (ZrcListView) finder.findView(R.id.invest_list);
        adapter = new GroupDetailAdapter(activity);
        userManager = UserInfoDao.getInstance(this);
        if (userManager != null && userManager.queryUsers().size() > 0
                && !FormatUtil.isBlank(userManager.queryUsers().get(0).getId())) {
            userId = userManager.queryUsers().get(0).getId();
        }
        // 下拉出现的Header和上拉出现的Footer
        SimpleHeader header = new SimpleHeader(activity);
        header.setTextColor(getResources().getColor(R.color.theme_color));
        header.setCircleColor(getResources().getColor((R.color.theme_color)));
        listView.setHeadable(header);

        SimpleFooter footer = new SimpleFooter(activity);
        footer.setCircleColor(getResources().getColor(R.color.theme_color));
        listView.setFootable(footer);

        // 设置列表项出场动画
        listView.setItemAnimForTopIn(R.anim.topitem_in);
        listView.setItemAnimForBottomIn(R.anim.bottomitem_in);

        listView.refresh(); // 主动进行刷新

        listView.setOnItemClickListener(this);

        // 下拉刷新事件回调
        listView.setOnRefreshStartListener(new DetailRefreshListener(GroupRecordToDetailActivity.this));

        // 加载更多（分页）
        listView.setOnLoadMoreStartListener(new DetailLoadMoreListener(GroupRecordToDetailActivity.this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.money_andetailtwo_fragment4);
        applyNavigationAnnotation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addSubscription call in requestPage.
        unsubscribeAll();
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position, long id) {
    	// The row's GroupDetail is read from the view's tag under the agreement_tv id, and a view
    	// with no tag makes the tap do nothing. Six fields are copied into a PoolInvestPageList,
    	// with borrowAmount going to borrowAmt, for TargetCompositionDetailsActivity.
    	GroupDetail record=(GroupDetail)view.getTag(R.id.agreement_tv);
    	if(record!=null){
    		PoolInvestPageList invest=new PoolInvestPageList();
    		invest.setAnnualRate(record.getAnnualRate());
    		invest.setId(record.getId());
    		invest.setBorrowTitle(record.getBorrowTitle());
    		invest.setBorrowAmt(record.getBorrowAmount());
    		invest.setBorrowStatus(record.getBorrowStatus());
    		invest.setDeadline(record.getDeadline());
            TargetCompositionDetailsActivity.start(activity,invest);
    	}
    }
}
