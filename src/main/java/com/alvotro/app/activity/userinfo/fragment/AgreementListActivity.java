/*
 * Shows a paged, pull-to-refresh list of agreements for one investment, identified by the bvid
 * extra that start puts in the Intent. onCreate inflates the layout and wires the ZrcListView with
 * header, footer and listeners. loadPage sends one page request and subscribes an
 * AgreementCallback carrying the refresh flag; handleResponse takes a response string with that
 * flag, appends the page to items, binds the adapter on the first non-empty page and ends the
 * list's refresh or load-more state. Requests go through addSubscription so onDestroy can cancel
 * them.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.activity.main.faxian.WbShowActivity;
import com.alvotro.app.adapter.AgreementListAdapter;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.AgreementList;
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

@ActivityConfig(bgResId = R.string.agreement_list_title)
public class AgreementListActivity extends BaseActivity {

    /**
     * Launch helper; the bvid extra set here is read back in applyNavigationAnnotation.
     */
    public static void start(Context context, String bvid) {
        Intent intent = new Intent(context, AgreementListActivity.class);
        intent.putExtra("bvid", bvid);
        context.startActivity(intent);
    }

    ZrcListView listView;
    private View emptyView;

    String bvid;
    int pageNum;
    int totalPageNum;
    List<AgreementList> items = new ArrayList<>();

    private AgreementListAdapter adapter;
    private boolean adapterBound = false;

    /**
     * Stays empty when no user is stored or the first stored user's id is blank.
     */
    String customerId = "";

    private void applyNavigationAnnotation() {
        try {
            bvid = getIntent().getStringExtra("bvid");
            userInfoManager = UserInfoDao.getInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ViewFinder finder = new ViewFinder(activity);
        listView = (ZrcListView) finder.findView(R.id.listView);
        emptyView = finder.findView(R.id.empty_view);
        adapter = new AgreementListAdapter(activity);
        if (userInfoManager.queryUsers().size() > 0 && !FormatUtil.isBlank(userInfoManager.queryUsers().get(0).getId())) {
            customerId = userInfoManager.queryUsers().get(0).getId();
        }

        SimpleHeader header = new SimpleHeader(activity);
        header.setTextColor(getResources().getColor(R.color.theme_color));
        header.setCircleColor(getResources().getColor(R.color.theme_color));
        listView.setHeadable(header);

        SimpleFooter footer = new SimpleFooter(activity);
        footer.setCircleColor(getResources().getColor(R.color.theme_color));
        listView.setFootable(footer);

        listView.setItemAnimForTopIn(R.anim.topitem_in);
        listView.setItemAnimForBottomIn(R.anim.bottomitem_in);

        listView.refresh();

        listView.setOnRefreshStartListener(new AgreementListStartListener(this));
        listView.setOnLoadMoreStartListener(new AgreementLoadMoreListener(this));
        listView.setOnItemClickListener(new AgreementItemClickListener(this));
    }

    private UserInfoDao userInfoManager;

    /**
     * investId is the bvid; refresh selects which list state to finish.
     */
    final void loadPage(String investId, String customerId, int page, boolean refresh) {

        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("bInvestId", investId);
        map.put("page", "" + page);
        map.put("clientType", "ANDROID");

        // seq goes to buildRequestBody with the map and is the customer id followed by ANDROID;
        // with an empty id it is just ANDROID.
        String seq = customerId + "ANDROID";

        // Registered through addSubscription so unsubscribeAll in onDestroy drops it when the
        // screen closes; the refresh flag travels with the AgreementCallback.
        addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .postJson("https://app.lending.example/user/myPoolContactsList", ApiClient.buildRequestBody(map, seq))
                .compose(ApiClient.createTransformer())
                .subscribe(new AgreementCallback(this, this.activity, false, refresh)));
    }

    protected void openPreservation(AgreementList bean) {
        // A null bean is ignored; otherwise its preservation URL opens in WbShowActivity under the
        // preservation title.
        if (bean != null) {
            String url = bean.getPreservationUrl();
            WbShowActivity.start(this,url,getResources().getString(R.string.preservation_title));
        }
    }

    /**
     * refresh is true for a refresh and false for load-more. pageNum and totalPageNum are read from the
     * top level, not from returnData.
     */
    protected void handleResponse(String response, boolean refresh) {
        JSONObject jsonObject = JSON.parseObject(response);
        JSONObject jsonobject = jsonObject.getJSONObject("returnData");

        // getIntValue yields 0 when a key is absent.
        pageNum = jsonObject.getIntValue("pageNum");
        totalPageNum = jsonObject.getIntValue("totalPageNum");
        // A missing returnData or page key makes this line throw, and nothing in this method
        // catches it.
        List<AgreementList> beanTemps = JSON.parseArray(jsonobject.get("page").toString(), AgreementList.class);

        if (beanTemps != null && beanTemps.size() > 0) {
            for (int i = 0; i < beanTemps.size(); i++) {
                AgreementList _bean = beanTemps.get(i);
                items.add(_bean);
            }
            // The adapter is attached and given items only on the first non-empty page; later
            // pages rely on notifyDataSetChanged below.
            if (beanTemps.size() > 0 && !adapterBound) {
                listView.setAdapter(adapter);
                adapter.setItems(items);
                adapterBound = true;
            }
            // A successful refresh immediately starts a load-more; a load-more response only marks
            // the footer's load as successful.
            if (refresh) {
                listView.setRefreshSuccess("加载成功");
                listView.startLoadMore();
            } else {
                listView.setLoadMoreSuccess();
            }
            if (adapterBound) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty page, whether from refresh or load-more, hides the list and shows the empty
            // view.
            showContent(false);
        }
    }

    /**
     * true shows the list and hides the empty view; false does the opposite.
     */
    public void showContent(boolean should) {
        if (should) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_recordall_fragment2);

        // Must follow setContentView, since it looks the views up in the inflated layout.
        applyNavigationAnnotation();
    }

    @Override
    protected void onDestroy() {
        // Unbinds the Butter Knife views and cancels the subscriptions registered with
        // addSubscription, so a late response does not reach a destroyed screen.
        super.onDestroy();
        ButterKnife.unbind(activity);
        unsubscribeAll();
    }
}
