/*
 * Shows a page of entry rows that each open another screen, plus a dot that flags a pending
 * sign-in. onCreateView inflates the layout, binds the fields and calls initData. initData
 * registers with EventBus and, if a stored user has an id, posts a request for that user's counts.
 * updateSignDot reads a response's returnData and shows the dot when isTodaySign is "0", and
 * SignMessage events update the same dot on the main thread. onClicks checks the network, then
 * routes by view id, sending login-gated entries to login when userId is blank. onDestroyView
 * unbinds the views and unregisters from EventBus.
 */
package com.alvotro.app.activity.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.activity.main.faxian.ProductionIntruductionActivity;
import com.alvotro.app.activity.main.faxian.WbShowActivity;
import com.alvotro.app.activity.main.money.CalculatorActivity;
import com.alvotro.app.activity.userinfo.MainLunBoTuDetailActivity;
import com.alvotro.app.activity.userinfo.SignActivity;
import com.alvotro.app.activity.userinfo.UserOldFriendPartner;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.SignMessage;
import com.alvotro.app.entity.UserAllCount;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.NetworkUtils;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.app.widget.ADInfo;
import com.alvotro.app.widget.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentFaXian extends BaseFragment {
    /**
     * Stays null when there is no stored user or the first user's id is blank. onClicks treats
     * that blank state as logged out for sign and invite, while the mall entry receives the value
     * as it is.
     */
    private String userId;
    private UserInfoDao userInfoManager;
    /**
     * Captured in onCreateView before binding and initData, so the user lookup, the request
     * subscriber and every click all use it.
     */
    private Activity activity;
    @Bind(R.id.faxian_pig_brand)
    LinearLayout faxian_pig_brand;
    @Bind(R.id.faxian_pig_sign)
    LinearLayout faxian_pig_sign;
    @Bind(R.id.faxian_pig_new_guide)
    LinearLayout faxian_pig_new_guide;
    @Bind(R.id.faxian_pig_invite)
    RelativeLayout faxian_pig_invite;

    @Bind(R.id.faxian_dot)
    ImageView faxian_dot;

    @Bind(R.id.faxian_pig_help)
    LinearLayout faxian_pig_help;
    @Bind(R.id.faxian_pig_mall)
    RelativeLayout faxian_pig_mall;

    @Bind(R.id.faxian_pig_cal)
    LinearLayout faxian_pig_cal;

    // 轮播图
    private ArrayList<ADInfo> adInfos = new ArrayList<ADInfo>();






    /**
     * 加载数据
     *
     * @param userId
     */
    private void loadUserAllCount(String userId) {
        // The body carries customerId and clientType "ANDROID", and buildRequestBody also gets
        // userId + "ANDROID". For user "42" that second argument is "42ANDROID".
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("customerId",userId);
        params.put("clientType","ANDROID");
        addSubscribe(ApiClient.getInstance().createService(ApiService.class).postJson("https://app.finance-app.example/user/getUserAllCount",
                ApiClient.buildRequestBody(params,userId+"ANDROID"))
                .compose(ApiClient.createTransformer())
                .subscribe(new FaXianStringSubscriber(FragmentFaXian.this, activity, false)));
    }

    @Override
    public void initData(View view) {
        // The guard keeps a second initData call on the same instance from registering twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userInfoManager = UserInfoDao.getInstance(activity);
        // Only the first stored user counts. With no users the dot is shown at once. With a user
        // whose id is blank, neither the request nor any dot change happens.
        if (userInfoManager.queryUsers().size() > 0) {
            if (!FormatUtil.isBlank(userInfoManager.queryUsers().get(0).getId())) {
                userId = userInfoManager.queryUsers().get(0).getId();
                loadUserAllCount(userId);
            }
        } else {
            faxian_dot.setVisibility(View.VISIBLE);
        }
    }

    protected void updateSignDot(String resp) {
        UserAllCount userAllCount;
        JSONObject jsonObject = JSON.parseObject(resp);
        // If returnData is missing, the result is null and the dot is left as it is.
        userAllCount = jsonObject.getObject("returnData", UserAllCount.class);
        if (userAllCount != null) {
            // Only "0" shows the dot and any other non-blank value hides it, so "0" gives visible
            // and "1" gives gone. A blank value changes nothing.
            if (!FormatUtil.isBlank(userAllCount.getIsTodaySign())) {
                if ("0".equals(userAllCount
                        .getIsTodaySign())) {
                    faxian_dot.setVisibility(View.VISIBLE);
                } else {
                    faxian_dot.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Eight ids share this one handler, including information_disclosure, which has no bound
     * field.
     */
    @OnClick({R.id.faxian_pig_mall, R.id.faxian_pig_cal,
            R.id.faxian_pig_sign, R.id.faxian_pig_invite,
            R.id.faxian_pig_help, R.id.faxian_pig_new_guide,R.id.faxian_pig_brand,R.id.faxian_pig_information_disclosure})

    public void onClicks(View view) {
        // Without a network every entry, including the calculator, only shows the error toast.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtil2.showToast(activity, R.string.net_custom_error);
        } else {
            switch (view.getId()) {
                case R.id.faxian_pig_mall:
                    ProductionIntruductionActivity.start(activity,userId);
                    break;
                case R.id.faxian_pig_cal:
                    CalculatorActivity.start(activity);
                    break;
                case R.id.faxian_pig_sign:
                    // Sign and invite need a user id; a blank id, as when there is no stored user,
                    // opens the login screen instead.
                    if (!FormatUtil.isBlank(userId)) {
                        SignActivity.start(activity);
                    } else {
                        NewLoginActivity.start(activity);
                    }
                    break;
                case R.id.faxian_pig_invite:
                    if (!FormatUtil.isBlank(userId)) {
                        UserOldFriendPartner.start(activity);
                    } else {
                        NewLoginActivity.start(activity);
                    }
                    break;
                case R.id.faxian_pig_help:
                    // Help passes a trailing true flag through startWithHelp, while the guide and
                    // brand entries use start with a string-resource title.
                    WbShowActivity.startWithHelp(activity, "https://app.finance-app.example/user/toHelpInfo", "帮助与反馈", true);
                    break;
                case R.id.faxian_pig_new_guide:
                    WbShowActivity.start(activity, "https://app.finance-app.example/xsyd.html", getResources().getString(R.string.xin_shou_yin_dao));
                    break;

                case R.id.faxian_pig_brand:
                    WbShowActivity.start(activity, "https://m.finance-app.example/anuos", getResources().getString(R.string.brandam));
                    break;
                case R.id.faxian_pig_information_disclosure:
                    // Disclosure goes through MainLunBoTuDetailActivity with "0" as its second
                    // argument rather than through WbShowActivity.
                    MainLunBoTuDetailActivity.start(activity, "https://m.finance-app.example//information", "0", getResources().getString(R.string.info));
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_faxian, container, false);
        // activity must be set before initData runs, since the user lookup inside it already uses
        // the activity.
        activity = getActivity();
        ButterKnife.bind(this, view);
        initData(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
        // This pairs with the guarded register in initData, so a later onCreateView registers
        // again cleanly.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SignMessage msg) {
        // "isSigned" hides the dot and any other non-blank message shows it; a blank message
        // changes nothing.
        if (!FormatUtil.isBlank(msg.getMessage())) {
            if ("isSigned".equals(msg.getMessage())) {
                faxian_dot.setVisibility(View.GONE);
            } else {
                faxian_dot.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking under "MainScreen" is ended here and started again in onResume, so each
        // visible stretch is counted once.
        com.analytics.agent.AnalyticsAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart("MainScreen");
    }
}
