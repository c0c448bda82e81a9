/*
 * Shows the first stored user's rewards requested with usestatus 3, ten per page. initViews builds
 * the list, header and footer and attaches the refresh, load-more and action-text listeners
 * without sending a request; the listeners call loadRewards with that user's session id, and each
 * request is subscribed with a RewardListSubscriber. onRewardsLoaded takes a response body, stores
 * the page counters the load-more listener reads and appends items to rewards.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.adapter.MyRewardAdapter;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.MyReward;
import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.zrclistview.SimpleFooter;
import com.alvotro.app.widget.zrclistview.SimpleHeader;
import com.alvotro.app.widget.zrclistview.ZrcListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UsedRewardFragment extends BaseFragment{
    ZrcListView listView;
    private MyRewardAdapter adapter;
    private View emptyView;
    TextView actionText;
    /**
     * Created in initViews, so null until onCreateView; the refresh listener clears it before
     * requesting page 1.
     */
    List<MyReward> rewards;
    int currentPage,totalPage;
    /**
     * Host activity, assigned in onCreateView ahead of initViews, which uses it for the header and
     * footer; loadRewards passes it to LoadingHelper.showLoading.
     */
    Context context;
    UserInfoDao userManager;

    private boolean adapterSet = false;//是否已经设置了适配器
    private boolean autoLoad = true;

    /**
     * Returns a plain instance with no arguments bundle.
     */
    public static UsedRewardFragment newInstance(String rewardType){
        return new UsedRewardFragment();
    }

    private void initViews(View rootView){
        emptyView = rootView.findViewById(R.id.empty);
        TextView titleText = (TextView) rootView.findViewById(R.id.text_title);
        ImageView actionImg = (ImageView) rootView.findViewById(R.id.icon_right_second);
        actionText = (TextView) rootView.findViewById(R.id.text_right);
        titleText.setText(R.string.my_reward_title);
        rewards = new ArrayList<MyReward>();

        listView = (ZrcListView) rootView.findViewById(R.id.data_list);
        adapter = new MyRewardAdapter(getActivity());
        // Reset per view so the new adapter is attached on that view's first non-empty page.
        adapterSet = false;

        // 设置下拉刷新的样式（可选，但如果没有Header则无法下拉刷新）
        SimpleHeader header = new SimpleHeader(context);
        header.setTextColor(getResources().getColor(R.color.blue));
        header.setCircleColor(getResources().getColor(R.color.blue));
        listView.setHeadable(header);

        // 设置加载更多的样式（可选）
        SimpleFooter footer = new SimpleFooter(context);
        footer.setCircleColor(getResources().getColor(R.color.blue));
        listView.setFootable(footer);
        listView.refresh();

        // 下拉刷新事件回调（可选）
        listView.setOnRefreshStartListener(new UsedRewardRefreshListener(this));

        // 加载更多事件回调（可选）
        listView.setOnLoadMoreStartListener(new UsedRewardLoadMoreListener(this));
        actionText.setOnClickListener(new RewardOpenClickListener(this));
    }

    // 我的奖励列表
    final void loadRewards(String sessionId, int page, int size, final boolean isRefresh,boolean mayCancel) {

        // Same request as UnusedRewardFragment except usestatus is 3; only the client type is
        // passed as buildRequestBody's second argument.
        HashMap<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("usestatus", 3 + "");
        params.put("page", page + "");
        params.put("size", size + "");
        params.put("clientType", "ANDROID");
        // Only refresh requests pass mayCancel true and call LoadingHelper.showLoading; load-more
        // requests pass false.
        if (mayCancel){
            LoadingHelper.showLoading(context);
        }
        addSubscribe(ApiClient
                .getInstance()
                .createService(ApiService.class)
                .postJson("https://app.lending.example/user/getMyReward",
                        ApiClient.buildRequestBody(params, "ANDROID"))
                .compose(ApiClient.createTransformer())
                .subscribe(new RewardListSubscriber(this, context, false, isRefresh)));
    }


    /**
     * Called only with false in this file; a null Boolean would throw on unboxing.
     */
    public void setContentVisible(Boolean visible){
        if (visible){
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

    }


    protected void onRewardsLoaded(String str,boolean isRefresh) {
        // The list indicator is settled first, so it finishes even if the body then fails to
        // parse.
        if (isRefresh) {
            listView.setRefreshSuccess("加载成功"); // 通知加载成功
            listView.startLoadMore(); //开启LoadingMore功能
        } else {
            listView.setLoadMoreSuccess();
        }

        JSONObject obj = JSON.parseObject(str);
        JSONObject json_obj = obj.getJSONObject("returnData");
        // Page numbers are read from pageNum and totalPageNum; items come from the page array.
        currentPage = json_obj.getIntValue("pageNum");
        totalPage = json_obj.getIntValue("totalPageNum");

        List<MyReward> lists = JSON.parseArray(json_obj.get("page").toString(),MyReward.class);
        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                MyReward reward = lists.get(i);
                rewards.add(reward);
            }

            // The first non-empty page binds the rewards list to the adapter; each later non-empty
            // page just appends and notifies.
            if (lists.size() > 0 && !adapterSet) {
                listView.setAdapter(adapter);
                adapter.setItems(rewards);
                adapterSet = true;
            }
            if (adapterSet) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // Every empty page shows the empty view, even a load-more page after rows were shown.
            setContentVisible(false);
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_reward, null);
        // userManager and context are set before initViews; the listeners read userManager for the
        // session id.
        userManager = UserInfoDao.getInstance(getActivity());
        context = getActivity();
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // unSubscribe runs in onDestroy rather than onDestroyView; initViews resets rewards and
        // adapterSet for each new view.
        super.onDestroy();
        unSubscribe();
    }
}
