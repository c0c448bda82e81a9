/*
 * Shows the current user's invitation statistics and rewards and links to the related invite
 * screens. onCreate binds the views, sets up the navigation text and banner, takes the id of the
 * first stored user and, when it is not blank, calls runAsSu to post the request. The response
 * goes to OldFriendPartnerSubscriber; isSuCommandSuccessful parses it into invite, and showInvite
 * fills the counters and amounts. onclick routes the four clickable views, and the share button
 * passes the same invite object on.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.MyInvite;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.widget.RatioImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请好友统计与奖励
 */

@ActivityConfig(bgResId = R.string.title_old_friend_partner)
public class UserOldFriendPartner extends BaseActivity {
    private final static String tag = null;

    /**
     * Starts the screen with a plain Intent; no extras are needed because the user id comes from
     * UserInfoDao.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserOldFriendPartner.class));
    }

    private UserInfoDao userStore;

    @Bind(R.id.all_btn_tb)
    Button all_btn_tb;
    @Bind(R.id.old_partner_current_month_invite_people_number)
    TextView old_partner_current_month_invite_people_number;
    @Bind(R.id.old_partner_reward_three)
    TextView old_partner_reward_three;
    @Bind(R.id.old_partner_reward_one)
    TextView old_partner_reward_one;
    @Bind(R.id.line_two)
    LinearLayout line_two;
    @Bind(R.id.nav_right_text)
    TextView nav_right_text;
    @Bind(R.id.old_partner_reward_two)
    TextView old_partner_reward_two;
    @Bind(R.id.line_one)
    LinearLayout line_one;
    @Bind(R.id.old_partner_current_month_invite_people_number_two)
    TextView old_partner_current_month_invite_people_number_two;
    @Bind(R.id.old_partner_reward)
    LinearLayout old_partner_reward;
    @Bind(R.id.old_partner_current_month_invite_people_number_three)
    TextView old_partner_current_month_invite_people_number_three;
    @Bind(R.id.old_partner_ll)
    LinearLayout old_partner_ll;
    @Bind(R.id.old_partner_accumulate_commison)
    TextView old_partner_accumulate_commison;
    @Bind(R.id.old_partner_reward_total)
    TextView old_partner_reward_total;
    @Bind(R.id.old_partner_banner)
    RatioImageView old_partner_banner;

    protected boolean loaded = false;

    /**
     * Holds the last successfully parsed invite data; it stays null until a response with
     * returnCode "0" arrives, and onclick passes it unchanged to the share screen.
     */
    private MyInvite invite;

    /**
     * Copies each invite figure into its label; only the amount due gets the "元" suffix, the
     * others are shown as returned.
     */
    private void showInvite(MyInvite myInvite) {
        old_partner_current_month_invite_people_number_three.setText(myInvite.getStandardCount());
        old_partner_current_month_invite_people_number_two.setText(myInvite.getInviteInvestCountSum());
        old_partner_current_month_invite_people_number.setText(myInvite.getInviteInvestCount());

        old_partner_reward_one.setText(myInvite.getStandardCountSum());
        old_partner_reward_two.setText(myInvite.getYesterdayComsSum());
        old_partner_reward_three.setText(myInvite.getDueinComsSum() + "元");

        old_partner_reward_total.setText(myInvite.getComsSum());
    }

    /**
     * 加载数据
     */
    private void runAsSu(String userId) {

        // The body is built from customerId and clientType, with the user id followed by "ANDROID"
        // as the second argument to buildRequestBody; the subscription is registered through
        // addSubscription.
        Map<String, String> params = new HashMap<>();
        params.put("customerId", userId);
        params.put("clientType", "ANDROID");
        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        addSubscription(apiService.postJson("https://app.example/user/myInvite",
                ApiClient.buildRequestBody(
                        params, userId + "ANDROID"))
                .compose(ApiClient.createTransformer())
                .subscribe(
                        new OldFriendPartnerSubscriber(this, activity, true)));
    }

    protected void isSuCommandSuccessful(String result) {

        JsonParser jsonPath = new JsonParser(result);
        try {
            // Only a returnCode of "0" updates invite and the labels; other codes leave the screen
            // as it was, and any exception from parsing or from showInvite is printed and
            // swallowed.
            String code = jsonPath.getString("returnCode");
            if ("0".equals(code)) {
                invite = (MyInvite) jsonPath.getObject("returnData", MyInvite.class);
                showInvite(invite);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_partner);
        // Binding has to come before nav_right_text and old_partner_banner are used below, since
        // those fields are null until then.
        ButterKnife.bind(activity);
        userStore = UserInfoDao.getInstance(this);
        nav_right_text.setVisibility(View.VISIBLE);
        nav_right_text.setText("名下好友");
        nav_right_text.setTextColor(getResources().getColor(R.color.apply_leave_color));
        old_partner_banner.setPicRatio(2.13f);
        old_partner_banner.setHeight(true);


        // With no stored user, or a blank id, no request is sent and the labels keep their layout
        // values.
        if (userStore.queryUsers().size() > 0) {
            String userId = userStore.queryUsers().get(0).getId();
            if (!FormatUtil.isBlank(userId)) {
                runAsSu(userId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the fields that ButterKnife.bind filled in onCreate.
        ButterKnife.unbind(activity);
    }

    @OnClick({R.id.all_btn_tb, R.id.old_partner_banner, R.id.user_old_freind_to_activity, R.id.nav_right_text})
    void onclick(View view) {
        // The banner and user_old_freind_to_activity both open InviteRewardActivity; all_btn_tb
        // opens the share screen with invite, which is null if no load has succeeded yet.
        if (view.getId() == R.id.all_btn_tb) {
            UserinfoShareActivity.start(activity, invite);
        } else if (view.getId() == R.id.old_partner_banner) {
            InviteRewardActivity.start(activity);
        } else if (view.getId() == R.id.user_old_freind_to_activity) {
            InviteRewardActivity.start(activity);
        } else if (view.getId() == R.id.nav_right_text) {
            UserinfoInviteFriendsActivity.start(activity);
        }
    }
}
