/*
 * Screen where the stored customer flips three SlideSwitch settings and picks a mode and a day
 * count, each change being posted to the server at once. onCreate inflates the layout and binds
 * views, then applyNavigationAnnotation reads the customer id, starts an initial request, fills
 * the spinner and registers this activity on the three switches. Toggles call updateReceive with a
 * fixed type id; spinner picks and day edits call updateSendNew. Every request reuses the
 * customerId field set during setup, and signType carries the last spinner pick into later day
 * edits.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.NumBean;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.SlideSwitch;

import java.util.ArrayList;
import java.util.List;

@ActivityConfig(bgResId = R.string.account_push_title)
public class AccountPushActivity extends BaseActivity implements SlideSwitch.OnStateChangedListener {

    /**
     * Mode from the last spinner pick, "0", "1" or "2"; starts at "0", so a day edit made before
     * any pick is sent with mode "0".
     */
    String signType = "0";
    private String customerId;
    private UserInfoDao userInfoManager;
    protected boolean pending = false;
    @Bind(R.id.push_coupon_one)
    SlideSwitch push_coupon_one;

    @Bind(R.id.tv_type_per)
    EditText tv_type_per;
    @Bind(R.id.account_vis_or_invis)
    LinearLayout account_vis_or_invis;

    @Bind(R.id.push_new_three)
    SlideSwitch push_new_three;
    @Bind(R.id.push_payment_two)
    SlideSwitch push_payment_two;
    @Bind(R.id.spinner1)
    Spinner spinner1;
    private ArrayAdapter<String> spinnerAdapter;
    NumBean numBean;

    public static void start(Context activity) {
        Intent intent = new Intent(activity, AccountPushActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Writes to bound views, so it must run after ButterKnife.bind. When the first stored user has
     * a non-blank id, that id becomes customerId, all three switches are set open, the days row is
     * shown and isSuCommandSuccessful sends a request; otherwise customerId stays null and the
     * views keep their layout state.
     */
    private void applyNavigationAnnotation() {
        userInfoManager = UserInfoDao.getInstance(AccountPushActivity.this);
        if (userInfoManager.queryUsers().size() > 0) {
            if (!FormatUtil.isBlank(userInfoManager.queryUsers().get(0).getId())) {
                customerId = userInfoManager.queryUsers().get(0).getId();
                push_coupon_one.setOpened(true);
                push_payment_two.setOpened(true);
                push_new_three.setOpened(true);
                account_vis_or_invis.setVisibility(View.VISIBLE);
                isSuCommandSuccessful(customerId);
            }
        }
        //展示天番选择
        String[] push = this.getResources().getStringArray(R.array.languages);
        spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, push);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinner1.setAdapter(spinnerAdapter);
        push_coupon_one.setOnStateChangedListener(this);
        push_payment_two.setOnStateChangedListener(this);
        push_new_three.setOnStateChangedListener(this);
    }

    /**
     * Only starts a request: posts customerId and client type "ANDROID", with customerId +
     * "ANDROID" as the extra argument, and leaves the reply to AccountPushInfoCallback.
     */
    public void isSuCommandSuccessful(String customerId) {
        List<String[]> pas = new ArrayList<String[]>();
        pas.add(new String[]{"customerId", customerId});
        pas.add(new String[]{"clientType", "ANDROID"});
        new AccountPushInfoCallback(AccountPushActivity.this, AccountPushActivity.this, "https://app.service.example/user/getSendType", customerId + "ANDROID", true).execute(pas);
    }

    /**
     * The toggles below pass receive "1" when a switch closes and "0" when it opens, with type id
     * "8", "9" or "6" depending on the switch.
     */
    public void updateReceive(String customerId, String receive, String typeId) {
        List<String[]> pas = new ArrayList<String[]>();
        pas.add(new String[]{"customerId", customerId});
        pas.add(new String[]{"receive", receive});
        pas.add(new String[]{"typeid", typeId});
        pas.add(new String[]{"clientType", "ANDROID"});
        new AccountPushQueryCallback(AccountPushActivity.this, AccountPushActivity.this, "https://app.service.example/user/updateReceiveBySendType", customerId + "ANDROID", true).execute(pas);
    }

    /**
     * days is the raw field text, so a spinner pick made while the field is empty sends an empty
     * string.
     */
    public void updateSendNew(String customerId, String sign, String days) {
        List<String[]> pas = new ArrayList<String[]>();
        pas.add(new String[]{"customerId", customerId});
        pas.add(new String[]{"sign", sign});
        pas.add(new String[]{"days", days});
        pas.add(new String[]{"clientType", "ANDROID"});
        new AccountPushCallback(AccountPushActivity.this, AccountPushActivity.this, "https://app.service.example/user/updateBySendNew", customerId + "ANDROID", true).execute(pas);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_push);
        ButterKnife.bind(activity);
        applyNavigationAnnotation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(activity);
    }

    /**
     * Each case sends the update and then sets the switch closed; for push_new_three it also hides
     * account_vis_or_invis, which toggleToOn shows again. Unlisted ids are ignored.
     */
    @Override
    public void toggleToOff(SlideSwitch view) {
        switch (view.getId()) {
            case R.id.push_coupon_one:
                updateReceive(customerId, "1", "8");
                push_coupon_one.setOpened(false);
                break;
            case R.id.push_payment_two:
                updateReceive(customerId, "1", "9");
                push_payment_two.setOpened(false);
                break;
            case R.id.push_new_three:
                updateReceive(customerId, "1", "6");
                push_new_three.setOpened(false);
                account_vis_or_invis.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void toggleToOn(SlideSwitch view) {
        switch (view.getId()) {
            case R.id.push_coupon_one:
                updateReceive(customerId, "0", "8");
                push_coupon_one.setOpened(true);
                break;
            case R.id.push_payment_two:
                updateReceive(customerId, "0", "9");
                push_payment_two.setOpened(true);
                break;
            case R.id.push_new_three:
                updateReceive(customerId, "0", "6");
                push_new_three.setOpened(true);
                account_vis_or_invis.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Position maps straight to mode: position 1, for example, stores "1" in signType and sends it
     * with the current day text. Positions above 2 change nothing.
     */
    @OnItemSelected(R.id.spinner1)
    public void onItemSelecte(int position) {
        switch (position) {
            case 0:
                signType = "0";
                updateSendNew(customerId, "0", tv_type_per.getText().toString());
                break;
            case 1:
                signType = "1";
                updateSendNew(customerId, "1", tv_type_per.getText().toString());
                break;
            case 2:
                signType = "2";
                updateSendNew(customerId, "2", tv_type_per.getText().toString());
                break;
        }
    }

    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED, value = R.id.tv_type_per)
    public void onTextChanged(CharSequence s) {
        if (!FormatUtil.isBlank(s.toString())) {
            int days = Integer.parseInt(s.toString());
            // 天数上限为 360
            if (days > 360) {
                tv_type_per.setText("360");
                tv_type_per.setSelection(tv_type_per.getText().length());
                return;
            }
            updateSendNew(customerId, signType, s.toString());
        }
    }
}
