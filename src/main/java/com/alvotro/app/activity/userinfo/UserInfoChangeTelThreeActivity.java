/*
 * Second SMS step of changing the phone number: the user types a new number, asks for a code and
 * confirms through the right-hand navigation area. A send-code tap encrypts the typed number with
 * an embedded RSA public key and posts it to sendCaptcha, while updatePhone posts the session, the
 * new number and the code. A single-thread scheduler drives a countdown whose value lives in
 * countdown, with startCountdown, stopCountdown and resetSendButton handling the send button.
 * isSuCommandSuccessful wipes the stored messages, codes and users, then opens the login screen.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.crypto.RsaEncryptor;
import com.alvotro.app.data.MessageDao;
import com.alvotro.app.data.SignalCodeDao;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.PhoneValidator;
import com.alvotro.app.utils.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 更换手机号短信认证第二步
 *
 */
@ActivityConfig(bgResId = R.string.title_change_tel_three)
public class UserInfoChangeTelThreeActivity extends BaseActivity implements
        View.OnClickListener {
    @Override
    public void onClick(View view) {

        // Only the send-code button is registered with this listener, in
        // applyNavigationAnnotation.
        switch (view.getId()) {
            case R.id.btn_changetel_sendverifycode:
                try {
                    String sendAddress = telInput.getText().toString();
                    // Only blankness is checked here; PhoneValidator runs only in validateInput.
                    if (FormatUtil.isBlank(sendAddress)) {
                        ToastUtil2.showToast(this,
                                R.drawable.ic_launcher, R.string.reg_hint3);
                        return;
                    }
                    // 手机号经公钥加密后再发送
                    String phoneNum = RsaEncryptor.encrypt(sendAddress,
                            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDaYJwLZL1UWAp2Waplz/HKIEmlKUIVDWJ5PTJsXgnuaWmzPmXHUrXOmo2kB3jOdV0uG8+7t+TQV07/qysCyqsKDkuCjQIrKXzEgE8tEl8MsF2YQ4TVk2k7EmXu93QxmruYp3XKQekLtAZA4TtVGvySpDsHqTkwWYcU2DMbbXxyVQIDAQAB");
                    String path = "";
                    // Any exception, including one from encryption, is printed and swallowed, so
                    // no request goes out and the user sees no message.
                    this.sendCaptcha(phoneNum, path);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 倒计时
     */
    int countdown;

    /**
     * 定时器目标
     */
    Handler tokenHandler = new ChangeTelThreeHandler(this);
    /**
     * One worker thread runs the countdown ticks off the main thread; ChangeTelThreeCountdown
     * receives this activity.
     */
    private ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(
            1);

    /**
     * 定时器任务
     */
    private ScheduledFuture<?> countdownTask;

    /**
     * 启动
     */
    public void startCountdown() {
        // The first run comes after one second, then one second after each run ends. Each call
        // schedules a new task and replaces countdownTask, and stopCountdown can cancel only the
        // latest task, so stop before starting again.
        countdown = 120;
        countdownTask = scheduler.scheduleWithFixedDelay(
                new ChangeTelThreeCountdown(this), 1, 1, TimeUnit.SECONDS);
    }

    public void stopCountdown() {
        // Puts the counter back to its start value; cancel(false) lets a tick that is already
        // running finish instead of interrupting it.
        countdown = 120;
        if (countdownTask != null) {
            countdownTask.cancel(false);
        }
    }

    public void resetSendButton() {
        // Restores the button to its enabled, unsent look.
        sendCodeButton.setText(R.string.verification_code_get);
        sendCodeButton.setEnabled(true);
        sendCodeButton
                .setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.userinfo_change_tel_next_btn_selector));

    }

    public static void launch(Context context) {
        Intent intent = new Intent(context,
                UserInfoChangeTelThreeActivity.class);
        context.startActivity(intent);
    }

    private void runAsSu(String runstring) {
        // Message 1002 carries the string to pushHandler as obj; push is resumed afterwards if it
        // had been stopped.
        pushHandler.sendMessage(pushHandler.obtainMessage(1002, runstring));
        if (JPushInterface.isPushStopped(getApplicationContext()))
            JPushInterface.resumePush(getApplicationContext());
    }

    Handler pushHandler = new ChangeTelThreeAliasHandler(this);
    /**
     * 设置别名的回调
     */
    final TagAliasCallback tagAliasCallback = new ChangeTelThreeAliasCallback(this);
    /**
     * Assigned in onCreate; isSuCommandSuccessful uses all three.
     */
    private MessageDao settingsManager;
    UserInfoDao userDataManager;
    private SignalCodeDao cacheManager;

    /**
     * 向服务端更新当前设备的用户状态
     */
    final void updateAppUser(String sessionid, String status, String imeiCode) {
        // The second argument to buildRequestBody is the session id, the IMEI and "ANDROID" joined
        // in that order; for session "s1" and IMEI "i9" it is "s1i9ANDROID".
        HashMap<String, String> dto = new HashMap<String, String>();// 构建实体数据
        dto.put("clientType", "ANDROID");
        dto.put("customerId", sessionid);
        dto.put("status", status);
        dto.put("imei", imeiCode);
        ApiService service = ApiClient.getInstance().createService(
                ApiService.class);

        // The subscription is handed to addSubscription rather than kept here.
        addSubscription(service.postJson("https://api.savings-app.example/user/updateAppUser",
                ApiClient.buildRequestBody(dto, sessionid + imeiCode + "ANDROID"))
                .compose(ApiClient.createTransformer())
                .subscribe(
                        new ChangeTelThreeSubscriber(this, activity,
                                false)));
    }
    /**登出后处理逻辑**/
    protected void isSuCommandSuccessful(String sessionid) {
        // Needs onCreate to have run first, because the three DAOs are assigned there. Local data
        // is cleared before the login screen opens and this activity finishes.
        settingsManager.clearMessages();
        cacheManager.clearSignalCodes();
        userDataManager.clearUsers();
        runAsSu("");
        NewLoginActivity.launch(activity);
        activity.finish();

    }

    public void updatePhone(String sessionid, String tel,
                                String phoneCode) {

        // Each entry is a key/value pair; the callback gets the URL and tel plus "ANDROID", so tel
        // "123" gives "123ANDROID".
        List<String[]> params = new ArrayList<String[]>(4);
        params.add(new String[] { "sessionId",
                sessionid });
        params.add(new String[] { "phone",
                tel });
        params.add(new String[] { "code",
                phoneCode });
        params.add(new String[] { "clientType",
                "ANDROID" });
        ChangeTelThreeRebindCallback mLoadLatest2 = new ChangeTelThreeRebindCallback(
                this,
                this,
                "https://api.savings-app.example/user/updatePhone",
                tel + "ANDROID", true);
        mLoadLatest2.execute(params); // 异步查询

    }

    public boolean validateInput(String phoneNum, String codeNum) {
        // The checks run in order and stop at the first failure, which shows its own toast: blank
        // number, then bad format, then blank code.
        if (FormatUtil.isBlank(phoneNum)) {
            ToastUtil2.showToast(this, R.drawable.ic_launcher,
                    R.string.reg_hint3);
            return false;
        } else if (!PhoneValidator.isValidPhone(phoneNum)) {
            ToastUtil2.showToast(this, R.drawable.ic_launcher,
                    R.string.phone_validator_error);
            return false;
        } else if (FormatUtil.isBlank(codeNum)) {
            ToastUtil2.showToast(this, R.drawable.ic_launcher,
                    R.string.verifycode_hint);
            return false;
        }
        return true;
    }

    public void sendCaptcha(String sendAddress, String sendWay) {

        List<String[]> params = new ArrayList<String[]>(3);
        params.add(new String[] { "sendAddress",
                sendAddress });
        params.add(new String[] { "sendWay",
                sendWay });
        params.add(new String[] { "clientType",
                "ANDROID" });
        // When called from onClick, sendAddress is already the encrypted number, so the key string
        // built from it, sendWay and "ANDROID" contains the ciphertext.
        ChangeTelThreeSendCodeCallback mLoadLatest = new ChangeTelThreeSendCodeCallback(
                this, this, "https://api.savings-app.example/user/sendCaptcha",
                sendAddress + sendWay + "ANDROID", true);
        mLoadLatest.execute(params); // 异步查询

    }

    EditText telInput;
    EditText codeInput;
    Button sendCodeButton;

    public void applyNavigationAnnotation() {
        // Needs the layout set in onCreate.
        telInput = (EditText) viewFinder.findView(R.id.et_changetel_tel);
        codeInput = (EditText) viewFinder.findView(R.id.et_changetel_code);
        sendCodeButton = (Button) viewFinder.findView(R.id.btn_changetel_sendverifycode);
        sendCodeButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo_change_tel_new_tel);
        // The DAOs are fetched before any click handler can reach isSuCommandSuccessful.
        userDataManager = UserInfoDao.getInstance(this);
        cacheManager = SignalCodeDao.getInstance(this);
        settingsManager = MessageDao.getInstance(this);
        getTopNavigation().getRightTxt().setVisibility(View.VISIBLE);
        getTopNavigation().getRightTxt().setText(
                getResources().getString(R.string.change_tel_ok_title));
        applyNavigationAnnotation();
        // Confirming goes through the right-hand navigation area, not through a button in the
        // form.
        getTopNavigation().getRightLayout().setOnClickListener(new ChangeTelThreeSubmitListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The executor is shut down only when a countdown was started.
        if (countdownTask != null) {
            // Stop the countdown timer
            countdownTask.cancel(false);
            scheduler.shutdown();
        }
    }

}
