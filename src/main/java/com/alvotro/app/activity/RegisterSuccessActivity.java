/*
 * Screen shown after registration: it reads the phone number passed in by start, loads the first
 * stored user and requests the registration reward while being created. One button disables itself
 * and posts the phone and client type to an account-opening endpoint; isSuCommandSuccessful
 * re-enables it and opens a detail screen with the returned url. The other button starts the login
 * screen. Clicks rely on phone having been set during onCreate.
 */
package com.alvotro.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;
import com.alvotro.app.activity.userinfo.MainLunBoTuDetailActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ActivityTitle(title = R.string.register_success_title)
public class RegisterSuccessActivity extends BaseActivity {
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.one)
    TextView one;
    @Bind(R.id.new_register_liaojie)
    Button new_register_liaojie;
    @Bind(R.id.tvs_person_sum)
    TextView tvs_person_sum;
    @Bind(R.id.tv_person_sum_down)
    TextView tv_person_sum_down;


    @Bind(R.id.layout)
    LinearLayout layout;
    private UserInfo user;
    private UserInfoDao dbHelper;

    private String phone;
    private final String serviceName = "userService";

    /**
     * The number is stored under the "to_tel" extra, which applyNavigationAnnotation reads back
     * into phone.
     */
    public static void start(Context context, String tel) {
        Intent intent = new Intent(context, RegisterSuccessActivity.class);
        intent.putExtra("to_tel", tel);
        context.startActivity(intent);
    }


    @OnClick({
            R.id.new_register_liaojie,
            R.id.now_login
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_register_liaojie:
                // Disabling first blocks repeat taps while the request is pending.
                new_register_liaojie.setEnabled(false);
                runAsSu(phone);
                break;
            case R.id.now_login:
                NewLoginActivity.start(activity);
                break;
            default:
                break;
        }
    }

    /**
     * 银行存管开户
     */
    private void runAsSu(String phone) {
        Map<String, String> body = new HashMap<String, String>();
        body.put("phone", phone);

        body.put("clientType", "ANDROID");
        // The second argument to buildRequestBody is the phone with "ANDROID" appended, so phone
        // "123" gives "123ANDROID". The subscription is added through addSubscription.
        addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .postJson("https://app.lender.example/srBankCreateAccount", ApiClient.buildRequestBody(body, phone + "ANDROID"))
                .compose(ApiClient.createTransformer())
                .subscribe(new RegisterSuccessResponseCallback(this, activity, false)));
    }

    protected void isSuCommandSuccessful(String bodyJson) {
        new_register_liaojie.setEnabled(true);
        // Expects an object whose returnData object has a url string; with fastjson, a missing
        // returnData makes getString throw a NullPointerException.
        String key = JSON.parseObject(bodyJson).getJSONObject("returnData").getString("url");

        MainLunBoTuDetailActivity.start(activity, key, "0", "银行存管开户");

    }

    public void applyNavigationAnnotation() {
        try {
            dbHelper = UserInfoDao.getInstance(RegisterSuccessActivity.this);
            // Only the first stored user is kept; with an empty list, user stays null.
            if (dbHelper.queryUsers().size() > 0) {
                user = (UserInfo) dbHelper.queryUsers().get(0);
            }
            phone = getIntent().getStringExtra("to_tel");
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadRegisterReward();
    }

    public void loadRegisterReward() {
        List<String[]> request = new ArrayList<String[]>(1);
        request.add(new String[]{"clientType", "ANDROID"});
        // The request carries a single pair, clientType=ANDROID.
        new RegisterRewardCallback(this, this, "https://app.lender.example/home/getRegisterReward", "ANDROID", true).execute(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_success_bank);
        // Binding must follow setContentView so the bound views exist, and must come before
        // applyNavigationAnnotation so the fields are set before any callback uses them.
        ButterKnife.bind(activity);
        applyNavigationAnnotation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(activity);
        unsubscribeAll();
    }

}
