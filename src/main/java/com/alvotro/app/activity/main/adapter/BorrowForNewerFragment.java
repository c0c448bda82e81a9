/*
 * Shows a paged list of borrow items for newcomers in a pull-to-refresh list and posts page
 * requests to a remote service. setupList builds the list, reads the current user id from the
 * local user store and attaches the listeners. handleResponse turns a JSON reply into items and
 * appends them to the shared newers list, which the adapter shows. It switches to the empty view
 * when a reload brings back nothing. A tap on that empty view calls requestPage for page 1 again,
 * and the reply is handed to a RecordSubscriber.
 */
package com.alvotro.app.activity.main.adapter;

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
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.api.RetryWithDelay;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.BorrowForNewer;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ViewFinder;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.zrclistview.SimpleFooter;
import com.alvotro.app.widget.zrclistview.SimpleHeader;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BorrowForNewerFragment extends BaseFragment implements View.OnClickListener {
    private ZrcListView listView;
    private View emptyView;
    TextView emptyText;
    private View footerView;
    Activity activity;
    /**
     * Grows with every non-empty page that handleResponse parses; the adapter is given this same
     * list, so appending to it and then notifying is enough to update the screen.
     */
    List<BorrowForNewer> newers = new ArrayList<>();
    NewerBorrowAdapter adapter;
    private UserInfoDao userStore;
    /**
     * Stays empty when no user is stored; it is sent as customerId and stamped on each parsed
     * item.
     */
    String userId = "";
    /**
     * Set once the adapter is first attached in handleResponse, so the adapter is attached only
     * once however many pages arrive.
     */
    private boolean adapterReady = false;
    private boolean refreshing = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_borrow_for_newer, null);
        activity = getActivity();
        // The user store must exist before setupList, which reads it, and initViews must run first
        // so that listView is set.
        userStore = UserInfoDao.getInstance(activity);
        initViews(view);
        setupList();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe();
    }

    private void initViews(View v) {
        ViewFinder finder = new ViewFinder(v);
        listView = (ZrcListView) finder.findView(R.id.record_list);
        emptyView = finder.findView(R.id.loading_layout);

        emptyText = (TextView) finder.findView(R.id.empty_text);
        emptyText.setVisibility(View.VISIBLE);
        emptyView.setOnClickListener(this);
    }

    public void setupList() {
        adapter = new NewerBorrowAdapter(activity);

        // Only the first stored user is used; with an empty store, userId keeps its empty default.
        if (userStore.queryUsers().size() > 0) {
            userId = ((UserInfo) userStore.queryUsers().get(0)).getId();
        }

        SimpleHeader header = new SimpleHeader(activity);
        header.setTextColor(getResources().getColor(R.color.record_list_header));
        header.setCircleColor(getResources().getColor(R.color.record_list_header));
        listView.setHeadable(header);

        SimpleFooter footer = new SimpleFooter(activity);
        footer.setCircleColor(getResources().getColor(R.color.record_list_header));
        listView.setFootable(footer);
        listView.setItemAnimForTopIn(R.anim.topitem_in);
        listView.setItemAnimForBottomIn(R.anim.bottomitem_in);
        listView.refresh();

        footerView = LayoutInflater.from(activity).inflate(R.layout.list_footer, null);

        listView.setOnRefreshStartListener(new ReloadStartListener(this));
        listView.setOnItemClickListener(new RecordItemClickListener(this));

        // The gift header image is added only when no user id was found.
        if (FormatUtil.isBlank(userId)) {
            ImageView headerView = new ImageView(activity);
            headerView.setImageResource(R.drawable.header_available_gift);
            listView.addHeaderView(headerView);
        }

        if (footerView != null) {
            listView.addFooterView(footerView);
        }
    }

    /**
     * Expects a "returnData" array in the reply; if that key is missing, get returns null and the
     * toString call throws.
     */
    protected void handleResponse(String json, boolean isReload) {
        JSONObject jsonObject = JSON.parseObject(json);
        List<BorrowForNewer> data = JSON.parseArray(jsonObject.get("returnData").toString(),
                BorrowForNewer.class);

        if (data.size() > 0) {

            for (BorrowForNewer item : data) {
                item.setUserid(userId);
                newers.add(item);
            }

            // Checked after the append, so the first page with items attaches the adapter; a later
            // page skips this and only notifies.
            if (newers.size() > 0 && !adapterReady) {

                listView.setAdapter(adapter);
                adapter.setItems(newers);
                adapterReady = true;
            }

            // A reload ends the refresh and at once starts loading more, while a page load only
            // ends the load-more footer.
            if (isReload) {
                listView.setRefreshSuccess("");
                listView.startLoadMore();
            } else {
                listView.setLoadMoreSuccess();
            }

            if (adapterReady) {
                adapter.notifyDataSetChanged();
            }
        } else if (isReload) {
            setContentVisible(false);
        } else {
            listView.stopLoadMore();
        }
    }

    public void setContentVisible(boolean b) {
        if (b) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loading_layout:
                // Retries from page 1 as a refresh with the current userId.
                requestPage(1, true, true, userId);
                break;
            default:
                break;
        }
    }

    /**
     * The page number is sent as a decimal string, so page 1 becomes "1".
     */
    protected void requestPage(int pageNumber, final boolean isRefresh, boolean showDialog, String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("clientType", "ANDROID");
        map.put("page", pageNumber + "");
        map.put("customerId", userId);

        // A failed call goes through RetryWithDelay before the result reaches RecordSubscriber;
        // the subscription is registered with addSubscribe, and onDestroy calls unSubscribe.
        addSubscribe(ApiClient.getInstance().createService(ApiService.class)
                .postJson("https://app.lending.example/invest/borrowForNewer", ApiClient.buildRequestBody(map, userId + "ANDROID"))
                .retryWhen(new RetryWithDelay()).compose(ApiClient.createTransformer())
                .subscribe(new RecordSubscriber(this,
                        activity, false, isRefresh)));
    }
}
