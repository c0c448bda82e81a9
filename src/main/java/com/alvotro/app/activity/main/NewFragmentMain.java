/*
 * Home screen fragment: on view creation it binds its views, reads the first stored user's id and
 * session, then schedules an automatic pull-to-refresh and installs the refresh handler.
 * loadHomeData zips a home request with a banner request and subscribes with a different combiner
 * and subscriber depending on whether a customer id is present. bindHomeData takes a response
 * string, keeps the jxBorrow and newBorrow objects it finds and fills the turnover, profit and
 * product cards. handleHomeResponse fills the ad carousel, notice marquee, suspension and
 * advertisement. The two product fields and a network check gate the click handler, and the
 * lifecycle methods start, pause and tear down the ad cycle and subscriptions.
 */
package com.alvotro.app.activity.main;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import rx.Observable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.NewMainActivity;
import com.alvotro.app.activity.main.money.NewMoneyDetailActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.BorrowForNewer;
import com.alvotro.app.entity.JxBorrow;
import com.alvotro.app.entity.NewList;
import com.alvotro.app.entity.ShowImage;
import com.alvotro.app.entity.Suspension;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.LogUtils;
import com.alvotro.app.utils.NetworkUtils;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.app.widget.ADInfo;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.ImageCycleView;
import com.alvotro.app.widget.MarqueeView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewFragmentMain extends BaseFragment {
    @Bind(R.id.layout_main)
    LinearLayout layout_main;

    /**
     * Set in initViews from UserInfoDao.getInstance(activity), so activity must be assigned first.
     */
    private  UserInfoDao userInfoManager;
    private BorrowForNewer borrowForNewer;
    private JxBorrow jxBorrow;
    /**
     * Host activity captured in onCreateView before initViews; it is the context for the DAO,
     * toasts and launched screens.
     */
    Activity activity;

    @Bind({R.id.main_tv_cumulative_turnover_yuan}) TextView main_tv_cumulative_turnover_yuan;
    @Bind({R.id.main_interest_rate_new}) TextView main_interest_rate_new;
    @Bind({R.id.main_tv_time_new}) TextView main_tv_time_new;
    @Bind({R.id.main_tv_cumulative_profit}) TextView main_tv_cumulative_profit;
    @Bind({R.id.hot_choose}) LinearLayout hot_choose;
    @Bind({R.id.ptr}) PtrClassicFrameLayout ptr;
    @Bind({R.id.main_tv_time}) TextView main_tv_time;
    @Bind({R.id.main_start}) ImageView main_start;
    @Bind({R.id.layout_b}) RelativeLayout layout_b;
    @Bind({R.id.main_bt_ljtz}) Button main_bt_ljtz;
    @Bind({R.id.main_new_more}) TextView main_new_more;
    @Bind({R.id.main_showAddRate}) TextView main_showAddRate;
    @Bind({R.id.main_tv_time_dis_txt}) TextView main_tv_time_dis_txt;
    @Bind({R.id.main_ll_cumulative_turnover_yuan}) LinearLayout main_ll_cumulative_turnover_yuan;
    @Bind({R.id.main_tv_dis_txt}) TextView main_tv_dis_txt;
    @Bind({R.id.main_tv_ketou_sum_or_people}) TextView main_tv_ketou_sum_or_people;
    @Bind({R.id.main_interest_rate}) TextView main_interest_rate;
    @Bind({R.id.main_tv_cumulative_turnover_wan}) TextView main_tv_cumulative_turnover_wan;
    @Bind({R.id.main_tv_keyou_or_account_dis_txt}) TextView main_tv_keyou_or_account_dis_txt;
    @Bind({R.id.mAdView}) ImageCycleView mAdView;
    @Bind({R.id.main_tv_cumulative_profit_yuan}) TextView main_tv_cumulative_profit_yuan;
    @Bind({R.id.main_marqueeview}) MarqueeView main_marqueeview;
    @Bind({R.id.main_more}) TextView main_more;
    @Bind({R.id.main_tv_cumulative_turnover}) TextView main_tv_cumulative_turnover;
    /**
     * Starts empty and is replaced only when a stored user exists; loadHomeData sends it and
     * branches on FormatUtil.isBlank(customerId).
     */
    private String customerId = "" ;
    private String sessionId;
    private ShowImage advertisement;
    private ArrayList<ADInfo> adInfos = new ArrayList<>();
    List<CharSequence> marqueeTexts = new ArrayList<>();
    List<NewList> newListItems = new ArrayList<>();
    private Suspension suspension;
    private List<NewList> newList;
    /**
     * Tracks whether adInfos were handed to mAdView; handleHomeResponse sets it after loading
     * images and clears it on the next call that does not load them.
     */
    private boolean adShown;
    /**
     * Raw returnData values, kept as Object because each may be a JSONObject, another JSON value
     * or null; bindHomeData only parses jxBorrowData and newBorrowData when they are non-empty
     * JSONObjects.
     */
    Object newBorrowData; //新手专享标
    Object borrowData;
    Object poolBallBorrowData ;
    Object newPoolBallBorrowData;
    Object jxBorrowData;

    /**
     * Called from onCreateView after ButterKnife.bind, because ptr and mAdView must already be
     * bound.
     */
    private void initViews() {
        userInfoManager = UserInfoDao.getInstance(activity);
        // Only the first stored user is read; with none, customerId keeps its initial value and
        // sessionId stays null.
        if (userInfoManager.queryUsers().size() > 0) {
            customerId = ((UserInfo) userInfoManager.queryUsers().get(0)).getId();
            sessionId = ((UserInfo) userInfoManager.queryUsers().get(0)).getSessionId();
        }
        ptr.setLastUpdateTimeRelateObject(this);
        // The task runs 100 ms later through the view's message queue, after setPtrHandler below
        // has already run on this thread, so the handler is in place when the task starts.
        ptr.postDelayed(new NewMainAutoRefreshTask(this), 100);
        ptr.setPtrHandler(new NewMainRefreshHandler(this));
        // setRelative(0) and the 1.9 picture ratio are applied to the ImageCycleView here, before
        // handleHomeResponse first supplies images.
        mAdView.setRelative(0);
        mAdView.setPicRatio(1.9f);
    }

    /**
     * Every tap first needs NetworkUtils to report a connection; otherwise a toast is shown and no
     * screen opens.
     */
    @OnClick({R.id.main_more,R.id.hot_choose,R.id.main_new_more,R.id.main_bt_ljtz})
        public void onClick(View view){
            if(!NetworkUtils.isNetworkAvailable(activity)){
                ToastUtil2.showToast(activity, R.string.main_network_error);
                return;
            }

            switch (view.getId()) {
                //更多公告
                case R.id.main_more:
                    MainNoticeActivity.start(activity);
                    break;
                case R.id.main_new_more:
                    NewMainActivity.launch(activity , -1);
                    break;
                //点击 hot_choose  立即出借
                case R.id.hot_choose:
                    // jxBorrow is set only after bindHomeData has parsed a non-empty jxBorrow
                    // object, so a tap before that does nothing.
                    if (jxBorrow != null){
                    NewMoneyDetailActivity.launch(activity , jxBorrow.getId() ,jxBorrow.getBorrowWay() , jxBorrow.getBusinessType() );
                    }
                    break;
                //新手专享标立即出借
                case R.id.main_bt_ljtz:
                    // borrowForNewer, like jxBorrow, exists only once bindHomeData has parsed a
                    // non-empty newBorrow object.
                    if (borrowForNewer != null){
                    NewMoneyDetailActivity.launch(activity , borrowForNewer.getId() ,borrowForNewer.getBorrowWay() , borrowForNewer.getBusinessType() );
                    }
                    break;

                default:
                    break;
            }
    }

    /**
     * Both requests are created first and combined with Observable.zip, so the subscriber gets one
     * merged item only after each request has emitted, and an error from either travels down the
     * same chain.
     */
    void loadHomeData(boolean typeSelfConfig) {
        //请求主界面，公告列表
        HashMap params = new HashMap();
        params.put("clientType", "ANDROID");
        params.put("customerId", customerId);
        HashMap params2 = new HashMap();
        params2.put("clientType", "ANDROID");
        // The home request carries clientType and customerId, with customerId followed by
        // "ANDROID" as the second argument to buildRequestBody.
        Observable observableHome = ApiClient.getInstance().createService(ApiService.class)
                .postJson("https://app.lending.example/home/indexThree", ApiClient.buildRequestBody(params, customerId+"ANDROID"));
        HashMap params1 = new HashMap();
        params1.put("sessionId" ,sessionId);
        params1.put("clientType" ,"ANDROID");
        // The banner request is built from params2, which holds only clientType, and passes
        // "ANDROID" alone as the second argument.
        Observable observableBanner = ApiClient.getInstance().createService(ApiService.class)
                .postJson("https://app.lending.example/user/getBannerList", ApiClient.buildRequestBody(params2, "ANDROID"));
        // With a customer id, NewMainBlenderCreator combines the pair for NewMainHomeSubscriber;
        // without one, NewMainBlenderFunc and NewMainBannerSubscriber are used. Both paths go
        // through createTransformer and addSubscribe.
        if (!FormatUtil.isBlank(customerId)) {
            addSubscribe(Observable
                    .zip(observableHome, observableBanner, new NewMainBlenderCreator(NewFragmentMain.this))
                    .compose(ApiClient.createTransformer())
                    .subscribe(new NewMainHomeSubscriber(this,activity,true)));
        }else {
            addSubscribe(Observable
                    .zip(observableHome, observableBanner, new NewMainBlenderFunc(NewFragmentMain.this))
                    .compose(ApiClient.createTransformer())
                    .subscribe(new NewMainBannerSubscriber(this, activity,true)));
        }
    }

    /**
     * Expects a returnData object holding forInvestEarnList and tradeMoneyList; if returnData or
     * either list is missing, the get or toString calls throw and nothing after them runs.
     */
    final void bindHomeData(String s) {
        LogUtils.log(" tester---",s);
        JSONObject parseObject = JSON.parseObject(s).getJSONObject("returnData");
        newBorrowData =  parseObject.get("newBorrow");
        borrowData = parseObject.get("borrow");
        poolBallBorrowData = parseObject.get("poolBallBorrow");
        newPoolBallBorrowData = parseObject.get("newPoolBallBorrow");
        jxBorrowData =  parseObject.get("jxBorrow");
        // jxBorrow and borrowForNewer are replaced only by a non-empty object; an empty object,
        // null or another type leaves any value from an earlier call in place.
        if (jxBorrowData instanceof JSONObject) {
            if(!((JSONObject)jxBorrowData).isEmpty()){
                jxBorrow = com.alibaba.fastjson.JSON.parseObject(jxBorrowData.toString(), JxBorrow.class);
            }
        }
        if (newBorrowData instanceof JSONObject) {
            if(!((JSONObject)newBorrowData).isEmpty()){
                borrowForNewer = com.alibaba.fastjson.JSON.parseObject(newBorrowData.toString(), BorrowForNewer.class);
            }
        }
        List<String> forInvestEarnList = com.alibaba.fastjson.JSON.parseArray(parseObject.get("forInvestEarnList").toString(), String.class);
        List<String>  tradeMoneyList= com.alibaba.fastjson.JSON.parseArray(parseObject.get("tradeMoneyList").toString(), String.class);
        // Three or more entries, e.g. ["1","234","5678"], fill turnover, wan and yuan in that
        // order and bold all three. Otherwise the first two fill turnover and wan, so the list
        // needs at least two entries, and the yuan row is hidden.
        if (tradeMoneyList.size() > 2) {
            main_tv_cumulative_turnover.setText(tradeMoneyList.get(0));
            main_tv_cumulative_turnover_wan.setText(tradeMoneyList.get(1));
            main_tv_cumulative_turnover_yuan.setText(tradeMoneyList.get(2));
            main_tv_cumulative_turnover_yuan.setTypeface(Typeface.DEFAULT_BOLD);
            main_tv_cumulative_turnover_wan.setTypeface(Typeface.DEFAULT_BOLD);
            main_tv_cumulative_turnover.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            main_tv_cumulative_turnover.setText(tradeMoneyList.get(0));
            main_tv_cumulative_turnover_wan.setText(tradeMoneyList.get(1));
            main_tv_cumulative_turnover_wan.setTypeface(Typeface.DEFAULT_BOLD);
            main_tv_cumulative_turnover.setTypeface(Typeface.DEFAULT_BOLD);
            main_ll_cumulative_turnover_yuan.setVisibility(View.GONE);
        }

        // One entry fills the profit view and hides the yuan view; two or more fill both and any
        // extra entries are ignored. An empty list throws at get(0).
        if (forInvestEarnList.size() < 2) {
            main_tv_cumulative_profit.setText(forInvestEarnList.get(0));
            main_tv_cumulative_profit_yuan.setVisibility(View.GONE);
        } else {
            main_tv_cumulative_profit.setText(forInvestEarnList.get(0));
            main_tv_cumulative_profit_yuan.setText(forInvestEarnList.get(1));
        }
        main_tv_cumulative_profit_yuan.setTypeface(Typeface.DEFAULT_BOLD);
        main_tv_cumulative_profit.setTypeface(Typeface.DEFAULT_BOLD);
        // Each value is applied only when non-blank, so a blank value keeps whatever the view
        // showed before.
        if(borrowForNewer != null){
            if(!FormatUtil.isBlank(borrowForNewer.getAnnualRate())){
                main_interest_rate_new.setText(borrowForNewer.getAnnualRate());
            }
            if(!FormatUtil.isBlank(borrowForNewer.getIsDayThe())){
                // isDayThe picks the unit appended to deadline: "1" adds "天" and "2" adds "个月",
                // e.g. deadline 30 with "1" gives "30天"; any other value leaves the text
                // unchanged.
                if ("1".equals(borrowForNewer.getIsDayThe())) {
                    main_tv_time_new.setText(borrowForNewer.getDeadline() + "天");
                }  else if ("2".equals(borrowForNewer.getIsDayThe())) {
                    main_tv_time_new.setText(borrowForNewer.getDeadline() + "个月");
                }
            }
            if(!FormatUtil.isBlank(borrowForNewer.getBorrowStatus())){
                // borrowStatus must be an integer string or parseInt throws. Above 3 gives the
                // "已售罄" text on rect_juce_gray, exactly "2" gives "立即出借" on rect_juce_yellow, and
                // 0, 1 or 3 leave the button as it was.
                if (Integer.parseInt(borrowForNewer.getBorrowStatus()) > 3) {
                    main_bt_ljtz.setTextColor(getResources().getColor(R.color.new_main_button_text));
                    main_bt_ljtz.setText("已售罄");
                    main_bt_ljtz.setBackgroundResource(R.drawable.rect_juce_gray);
                } else if ("2".equals(borrowForNewer.getBorrowStatus())){
                    main_bt_ljtz.setText("立即出借");
                    main_bt_ljtz.setBackgroundResource(R.drawable.rect_juce_yellow);
                    main_bt_ljtz.setTextColor(getResources().getColor(R.color.new_main_button_text));
                }
            }
        }
        if(jxBorrow != null){
            main_tv_keyou_or_account_dis_txt.setText("剩余可投");
            main_tv_time_dis_txt.setText("期限");
            if(!FormatUtil.isBlank(jxBorrow.getAnnualRate())){
                main_interest_rate.setText(jxBorrow.getAnnualRate());
            }
            if(!FormatUtil.isBlank(jxBorrow.getInvestNum())){
                // investNum is shown with "元" appended, e.g. "5000" becomes "5000元".
                main_tv_ketou_sum_or_people.setText(jxBorrow.getInvestNum()+"元");
            }
            if(!FormatUtil.isBlank(jxBorrow.getIsDayThe())){
                if ("1".equals(jxBorrow.getIsDayThe())) {
                    main_tv_time.setText(jxBorrow.getDeadline() + "天");
                }  else if ("2".equals(jxBorrow.getIsDayThe())) {
                    main_tv_time.setText(jxBorrow.getDeadline() + "个月");
                }
            }
            // The add-rate badge and main_start show only for interest above zero, e.g. "0.5"
            // gives "+0.5%"; zero, negative or blank interest hides both, and a non-numeric value
            // makes parseDouble throw.
            if (!FormatUtil.isBlank(jxBorrow.getInterest())){
                if(Double.parseDouble(jxBorrow.getInterest())>0){
                    main_showAddRate.setVisibility(View.VISIBLE);
                    main_showAddRate.setText("+"+jxBorrow.getInterest()+"%");
                    main_start.setVisibility(View.VISIBLE);

                }else{
                    main_start.setVisibility(View.GONE);
                    main_showAddRate.setVisibility(View.GONE);
                }
            }else {
                main_start.setVisibility(View.GONE);
                main_showAddRate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the carousel, notice marquee, suspension and advertisement from one response. A blank
     * returnCode returns early. Any other failure is caught and printed, which stops the remaining
     * steps but keeps what was already applied, so ads loaded before a bad newList still show.
     */
    protected  void  handleHomeResponse(String content){
        //处理主界面，公告列表
        JsonParser jsonParser = new JsonParser(content);
        try {
            String code = jsonParser.getString("returnCode");
            if (FormatUtil.isBlank(code)) {
                return;
            }
            //首页广告列表
            List<Object> menuImageList = jsonParser.getList("returnData", "home", ShowImage.class);
            // Cleared on every call so each response replaces the previous images; each ShowImage
            // then maps imgPath to the ADInfo url and its url to the content, plus needLogin.
            adInfos.clear();
            if (menuImageList != null && menuImageList.size() > 0) {
                for (int i = 0; i < menuImageList.size(); i++) {
                    ShowImage showImage = (ShowImage) menuImageList.get(i);
                    ADInfo info = new ADInfo();
                    info.setUrl(showImage.getImgPath());
                    info.setContent(showImage.getUrl());
                    info.setNeedLogin(showImage.getNeedLogin());
                    adInfos.add(info);
                }
            }

            // Images go to mAdView only when there are some and adShown is false, and any other
            // call resets adShown; e.g. three responses in a row with ads load images on the first
            // and third call only.
            if (adInfos.size() > 0&& !adShown) {
                mAdView.setImageResources(adInfos, adListener);
                adShown = true;
            }else {
                adShown = false;
            }
            JSONObject parseObject = JSON.parseObject(content).getJSONObject("returnData");
            Object suspension2 = parseObject.get("suspension");

            // Reset to null when the field is absent, so an earlier suspension never outlives a
            // response without one.
            if(suspension2 !=null){
                suspension = JSON.parseObject(suspension2.toString(), Suspension.class);
            }else{
                suspension = null;
            }

            // Cleared so the marquee gets only this response's titles.
            marqueeTexts.clear();
            //某个字段返回，传null 会进catch里面去
            newList = JSON.parseArray(parseObject.get("newList").toString(), NewList.class);

            for (NewList newListItem : newList) {
                CharSequence title = newListItem.getTitle();
                marqueeTexts.add(title);
                newListItems.add(newListItem);
            }

            // The marquee is restarted with the new titles, then given a MarqueeItemClickListener
            // that holds this fragment.
            main_marqueeview.startWithList(marqueeTexts);

            main_marqueeview.setOnItemClickListener(new MarqueeItemClickListener(this));

            // Read last, so it is only updated when every earlier step succeeded.
            advertisement = (ShowImage) jsonParser.getObject("returnData", "advertisement", ShowImage.class);



        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * Built at field initialisation and handed to mAdView together with adInfos in
     * handleHomeResponse.
     */
    private ImageCycleView.ImageCycleViewListener adListener = new ImageCycleListener(this);


    /**
     * Order matters: views are bound first, then activity is set, and initViews needs both the
     * bound views and activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.new_fragment_main, container, false);
        ButterKnife.bind(this, contentView);
        activity = getActivity();
        initViews();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind reaches the binder's unbind, which nulls the view fields;
        // BaseFragment's unSubscribe follows.
        ButterKnife.unbind(this);
        unSubscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pushImageCycle here and startImageCycle in onResume bracket the resumed period of the ad
        // carousel.
        mAdView.pushImageCycle();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAdView.startImageCycle();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
