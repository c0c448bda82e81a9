/*
 * Runs the sign-up screen for a phone number passed in through start(), which onCreate reads
 * before initView shows it and draws a local image captcha as the text of btn_txyzm. Three text
 * watchers each set one flag, for the captcha, SMS code and password fields, and btn_next turns
 * green only while all three are set. Asking for an SMS code first compares the typed captcha with
 * the button text, then starts a repeating countdown task and posts the RSA-encrypted phone.
 * Pressing next runs checkInput and then posts the encrypted phone and password with the SMS code
 * and a referrer. isSuCommandSuccessful handles an SMS-send reply body and runAsSu a registration
 * reply, and onDestroy unbinds views, drops subscriptions and stops the scheduler.
 */
package com.alvotro.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;
import com.alvotro.app.crypto.RsaEncryptor;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.CaptchaUtils;
import com.alvotro.app.utils.DialogUtil;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.PhoneValidator;
import com.alvotro.app.utils.ToastUtil;
import com.alvotro.app.utils.ToastUtil2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 注册页面
 */
@ActivityTitle(title = R.string.register_title)
public class NewRegisterActivity extends BaseActivity {

    @Bind(R.id.et_tx_yzm)
    EditText et_tx_yzm;
    @Bind(R.id.et_invite_man)
    EditText et_invite_man;
    @Bind(R.id.cb_xy)
    CheckBox cb_xy;
    @Bind(R.id.tv_tx)
    TextView tv_tx;
    @Bind(R.id.iv_register_phone)
    ImageView iv_register_phone;
    @Bind(R.id.iv_register_password)
    ImageView iv_register_password;
    @Bind(R.id.btn_txyzm)
    Button btn_txyzm;
    @Bind(R.id.register_login_phone_tx)
    TextView register_login_phone_tx;
    @Bind(R.id.tv_xy)
    TextView tv_xy;
    @Bind(R.id.layout_body)
    LinearLayout layout_body;
    @Bind(R.id.login_ib_eyes)
    ImageView login_ib_eyes;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.btn_hqyzm)
    TextView btn_hqyzm;
    @Bind(R.id.iv_register_phone_yz)
    ImageView iv_register_phone_yz;
    @Bind(R.id.et_get_message)
    EditText et_get_message;
    @Bind(R.id.btn_next)
    Button btn_next;
    private UserInfoDao dbHelper;
    /**
     * Single-thread scheduler that runs the countdown task; it is shut down in onDestroy only if a
     * countdown was ever scheduled.
     */
    private ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
    /**
     * Stays null until the first SMS request, which is why cancelCountdown and onDestroy check it
     * before cancelling.
     */
    private ScheduledFuture<?> countdownTask;
    /**
     * Reset to 120 each time a countdown starts or is cancelled.
     */
    int downtime;
    private String phone;
    /**
     * firstFlag, secondFlag and thirdFlag record whether the captcha, SMS code and password fields
     * are non-blank; each watcher updates its own flag and then reads all three.
     */
    private boolean firstFlag = false;
    private boolean secondFlag = false;
    private boolean thirdFlag = false;
    String password;

    /**
     * Starts false and flips on every eye click; togglePasswordVisibility picks its branch from
     * the value before the flip.
     */
    private boolean passwordVisible;
    /**
     * Shifts only ASCII A–Z by the gap between the cases, e.g. 'G' (71) plus 32 gives 'g' (103);
     * digits and other characters come back unchanged.
     */
    private char toLowerChar(char c) {
        if (c >= 'A' && c <= 'Z') {
            c += 'a' - 'A';
        }
        return c;
    }

    /**
     * The extra key must match the one onCreate reads; if the extra is missing, phone is null and
     * the label in initView shows "null".
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, NewRegisterActivity.class);
        intent.putExtra("to_register_phone", phone);
        context.startActivity(intent);
    }


    /**
     * sendCaptcha 发送短信验证码
     */
    private void sendSmsCode(String sendAddress, String sendWay) {
        // The countdown starts before the request is built, so it runs whether or not the send
        // later succeeds.
        applyNavigationAnnotation();
        final Map<String, String> sendCaptchaPostData = new HashMap<String, String>();
        sendCaptchaPostData.put("sendAddress", sendAddress);
        sendCaptchaPostData.put("sendWay", sendWay);
        sendCaptchaPostData.put("clientType", "ANDROID");
        // The second argument is the three posted values joined in insertion order; the
        // subscription is kept so unsubscribeAll in onDestroy can drop it.
        addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .postJson("https://app.lender.example/user/sendCaptcha", ApiClient.buildRequestBody(sendCaptchaPostData, sendAddress + sendWay + "ANDROID"))
                .compose(ApiClient.createTransformer()).subscribe(new RegisterResponseCallback(this, activity, true)));
    }

    /**
     * 注册
     */
    private void register(final String phone_, final String password_, final String code_, String invit_code_) {
        final Map<String, String> registerPostData = new HashMap<String, String>();
        registerPostData.put("username", phone_);
        registerPostData.put("password", password_);
        registerPostData.put("code", code_);
        // The invite code is optional: a blank one is replaced by a fixed default referrer, so the
        // referrer key is always present in the request.
        if (!FormatUtil.isBlank(invit_code_)) {
            registerPostData.put("referrer", invit_code_);
        } else {
            registerPostData.put("referrer", "10000000093");
        }
        registerPostData.put("clientType", "ANDROID");
        // Here the joined string uses the already-encrypted phone and password plus the client
        // type; the SMS code is posted but not part of it.
        addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .postJson("https://app.lender.example/user/register", ApiClient.buildRequestBody(registerPostData, phone_ + password_ + "ANDROID"))
                .compose(ApiClient.createTransformer()).subscribe(new RegisterMessageCallback(this, activity, false)));
    }

    /**
     * Lowercases character by character through toLowerChar; empty input returns "" and null input
     * throws NullPointerException at str.length().
     */
    private String toLowerString(String str) {
        String newStr = "";
        for (int i = 0; i < str.length(); i++) {
            newStr += toLowerChar(str.charAt(i));
        }
        return newStr;
    }

    private void initView() {
        dbHelper = UserInfoDao.getInstance(NewRegisterActivity.this);
        // The phone shown here is the plain value from the intent, not the encrypted form sent to
        // the server.
        register_login_phone_tx.setText("注册手机号:" + phone);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/EstaBold.ttf");
        btn_txyzm.setTypeface(typeface);
        // The captcha exists only as this button text; both the SMS request and checkInput compare
        // typed input against it, so replacing the text invalidates the old answer.
        btn_txyzm.setText(CaptchaUtils.generateCaptcha());
    }

    private void togglePasswordVisibility() {
        // When the flag is true the text is shown as plain with the open-eye icon; when false it
        // is masked with the closed-eye icon.
        if (passwordVisible) {
            et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            login_ib_eyes.setImageResource(R.drawable.register_open_gray);
        } else {
            et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            login_ib_eyes.setImageResource(R.drawable.register_biyan_gray);
        }
        //显示和隐藏都会在edittext有效，需要重现设置一下光标到文本尾部
        passwordVisible = !passwordVisible;
        et_password.postInvalidate();
        // Setting the selection to the Editable's length puts the cursor after the last character,
        // e.g. index 8 for an eight-character password.
        Editable et = et_password.getText();
        if (et instanceof Spannable) {
            Selection.setSelection((Spannable) et, et.length());
        }
    }


    @OnClick({
            R.id.btn_txyzm,
            R.id.btn_hqyzm,
            R.id.btn_next,
            R.id.login_ib_eyes,
            R.id.tv_xy
    })
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.btn_txyzm:
                //刷新验证码
                btn_txyzm.setText(CaptchaUtils.generateCaptcha());
                break;
            case R.id.btn_next:
                // Only the captcha input is lowercased before comparison; the SMS code, invite
                // code and password are passed as typed.
                String tx_message_ = toLowerString(et_tx_yzm.getText().toString());
                String get_message_ = et_get_message.getText().toString();
                String invit_message_ = et_invite_man.getText().toString();
                String password_ = et_password.getText().toString();
                // btn_next is never disabled, so its green or grey colour is only a hint; this
                // check is what actually blocks a bad submit.
                if (checkInput(tx_message_, get_message_, password_)) {
                    try {
                        // Loading is shown before encryption; if encryption throws, the exception
                        // is only printed.
                        LoadingHelper.showLoading(activity);
                        // Phone and password are each encrypted separately with the same public
                        // key string before being handed to register.
                        register(RsaEncryptor.encrypt(phone, "MIGfMA0GCSbBUNc5SMKJOHFFG1GUGFBXiDWFeQFfXMsSIX5AKYt6Xhpfr/BSAPjjKMIKDQP7XRNmEhhapKgpEjHHJnVTle6yL1jZfY0zJ4+7t+PRG69/gofNeqkRCuvNcJHiOBePnQ8cNp3VeI2GM3XUm5v9CsJy08PkbxgBg4NWRlvKuSSG5UeCMtvCwAaYkNhjITlQ0YYdrCqmNJEGADWY"),
                                RsaEncryptor.encrypt(password_, "MIGfMA0GCSbBUNc5SMKJOHFFG1GUGFBXiDWFeQFfXMsSIX5AKYt6Xhpfr/BSAPjjKMIKDQP7XRNmEhhapKgpEjHHJnVTle6yL1jZfY0zJ4+7t+PRG69/gofNeqkRCuvNcJHiOBePnQ8cNp3VeI2GM3XUm5v9CsJy08PkbxgBg4NWRlvKuSSG5UeCMtvCwAaYkNhjITlQ0YYdrCqmNJEGADWY"),
                                get_message_, invit_message_);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.btn_hqyzm:
                try {
                    //申请验证码
                    String txyzm = toLowerString(et_tx_yzm.getText().toString());
                    // The mismatch check runs before the blank check, and on a match the encrypted
                    // phone is sent with an empty send way.
                    if (!txyzm.equals(btn_txyzm.getText().toString().trim())) {
                        ToastUtil2.showToast(activity, R.drawable.tips_error, R.string.register_captcha_error);
                    } else if (FormatUtil.isBlank(et_tx_yzm.getText().toString())) {
                        ToastUtil.showToast(activity, "请输入图形验证码");
                    } else {
                        sendSmsCode(RsaEncryptor.encrypt(phone, "MIGfMA0GCSbBUNc5SMKJOHFFG1GUGFBXiDWFeQFfXMsSIX5AKYt6Xhpfr/BSAPjjKMIKDQP7XRNmEhhapKgpEjHHJnVTle6yL1jZfY0zJ4+7t+PRG69/gofNeqkRCuvNcJHiOBePnQ8cNp3VeI2GM3XUm5v9CsJy08PkbxgBg4NWRlvKuSSG5UeCMtvCwAaYkNhjITlQ0YYdrCqmNJEGADWY"), "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.login_ib_eyes:
                // Captures the current password text into the password field before the display
                // mode changes.
                password = et_password.getText().toString();
                togglePasswordVisibility();
                break;

            case R.id.tv_xy:
                // The agreement checkbox is passed to the dialog helper along with the page
                // address.
                DialogUtil.showWebDialog("https://app.lender.example/user/serviceContract?atype=2&ptype=1",NewRegisterActivity.this,cb_xy);
                break;
            default:
                break;
        }
    }

    protected void isSuCommandSuccessful(String bodyJson) {
        // The send button is disabled and recoloured before the reply is read, so it stays
        // disabled whether the code succeeded or failed.
        btn_hqyzm.setEnabled(false);
        btn_hqyzm.setTextColor(getResources().getColor(R.color.register_code_sent));
        String resonsCode = JSON.parseObject(bodyJson).getString("returnCode");
        if (!FormatUtil.isBlank(resonsCode)) {
            // Only a returnCode of exactly "0" counts as success; any other value, or a blank or
            // missing one, shows the failure toast.
            if ("0".equals(resonsCode)) {
                ToastUtil2.showToast(NewRegisterActivity.this, 2130838265, R.string.get_code_success);
            } else {
                ToastUtil2.showToast(NewRegisterActivity.this, R.drawable.tips_error, R.string.get_code_failure);
            }
        } else {
            ToastUtil2.showToast(NewRegisterActivity.this, R.drawable.tips_error, R.string.get_code_failure);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one toast and leaves
     * the result false; true needs every check to pass.
     */
    public boolean checkInput(String tx_message, String message_, String password_) {
        boolean flag = false;
        if (FormatUtil.isBlank(tx_message)) {
            ToastUtil2.showToast(activity, R.drawable.tips_error, R.string.register_captcha_empty);

        } else if (!tx_message.equals(btn_txyzm.getText().toString().trim())) {
            ToastUtil2.showToast(activity, R.drawable.tips_error, R.string.register_captcha_error);
            btn_txyzm.setText(CaptchaUtils.generateCaptcha());
        } else if (FormatUtil.isBlank(message_)) {
            ToastUtil2.showToast(NewRegisterActivity.this, R.drawable.tips_error, R.string.register_sms_empty);

        } else if (FormatUtil.isBlank(password_)) {
            ToastUtil2.showToast(activity, R.string.register_password_empty);

        } else if (password_.length() < 6 || password_.length() > 20) {
            ToastUtil2.showToast(activity, R.string.register_password_length);

        } else if (!FormatUtil.isBlank(et_invite_man.getText().toString()) && !PhoneValidator.isValidPhone(et_invite_man.getText().toString())) {
            ToastUtil2.showToast(NewRegisterActivity.this, R.drawable.tips_error, R.string.register_inviter_invalid);

        } else if (!cb_xy.isChecked()) {
            ToastUtil2.showToast(NewRegisterActivity.this, R.drawable.tips_error, R.string.register_agree_protocol);
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 图形验证码
     */
    @OnTextChanged(value = R.id.et_tx_yzm, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedName(Editable s) {
        if (!FormatUtil.isBlank(s.toString())) {
            // Non-blank input below four characters, e.g. "ab3", sets firstFlag but leaves the
            // send button's enabled state as it was.
            if (s.toString().length() >= 4) {
                btn_hqyzm.setEnabled(true);
                btn_hqyzm.setTextColor(getResources().getColor(R.color.register_code_enabled));
            }
            firstFlag = true;
            iv_register_phone.setImageResource(R.drawable.register_login_yz_green);
        } else {
            btn_hqyzm.setEnabled(false);
            btn_hqyzm.setTextColor(getResources().getColor(R.color.register_code_disabled));
            firstFlag = false;
            iv_register_phone.setImageResource(R.drawable.register_login_yz_gray);
        }
        // The same all-three test ends each watcher, so whichever field changes last decides the
        // next button's colour.
        if (firstFlag && thirdFlag && secondFlag) {
            btn_next.setBackgroundResource(R.drawable.register_btn_succes_green);
        } else {
            btn_next.setBackgroundResource(R.drawable.register_btn_succes_gray);
        }
    }

    /**
     * 短信验证码
     */
    @OnTextChanged(value = R.id.et_get_message, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedYZM(Editable s) {

        if (!FormatUtil.isBlank(s.toString())) {
            secondFlag = true;
            iv_register_phone_yz.setImageResource(R.drawable.register_login_sj_green);
        } else {
            secondFlag = false;
            iv_register_phone_yz.setImageResource(R.drawable.register_login_sj_gray);
        }
        if (firstFlag && thirdFlag && secondFlag) {
            btn_next.setBackgroundResource(R.drawable.register_btn_succes_green);
        } else {
            btn_next.setBackgroundResource(R.drawable.register_btn_succes_gray);
        }
    }

    /**
     * 密码
     */
    @OnTextChanged(value = R.id.et_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedPassword(Editable s) {
        if (!FormatUtil.isBlank(s.toString())) {
            thirdFlag = true;
            iv_register_password.setImageResource(R.drawable.register_login_lock_green);
        } else {
            thirdFlag = false;
            iv_register_password.setImageResource(R.drawable.register_login_lock_gray);
        }
        if (firstFlag && thirdFlag && secondFlag) {
            btn_next.setBackgroundResource(R.drawable.register_btn_succes_green);
        } else {
            btn_next.setBackgroundResource(R.drawable.register_btn_succes_gray);
        }
    }

    protected void runAsSu(String bodyJson) {
        // Loading is dismissed before the body is parsed, so a parse failure cannot leave it on
        // screen.
        LoadingHelper.dismissLoading();
        // 注册用户业务逻辑
        UserInfo user_ = JSON.parseObject(bodyJson).getObject("returnData",//json  解析
                UserInfo.class);
        // The success screen gets the plain phone, and finish() removes this screen so going back
        // does not return to the form.
        RegisterSuccessActivity.start(activity, phone);
        finish();
    }

    public void applyNavigationAnnotation() {
        downtime = 120;
        // First run comes one second after scheduling and then one second after each run ends; the
        // handle is kept so it can be cancelled.
        countdownTask = scheduler.scheduleWithFixedDelay(new RegisterCountdownRunnable(this), 1, 1, TimeUnit.SECONDS);
    }

    public void cancelCountdown() {
        downtime = 120;
        if (countdownTask != null) {
            // cancel(false) lets a run already in progress finish; the scheduler itself stays
            // usable for a later countdown.
            countdownTask.cancel(false);
        }
    }

    public void resetSendButton() {
        // Restores the label, enabled colour and clickability of the send button.
        btn_hqyzm.setText(R.string.get_code);
        btn_hqyzm.setTextColor(getResources().getColor(R.color.register_code_enabled));
        btn_hqyzm.setEnabled(true);
    }

    /**
     * Created along with the activity instance, so it exists before onCreate runs.
     */
    Handler handler = new RegisterCountdownHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or the required-view lookups in the binder find
        // nothing and binding fails.
        setContentView(R.layout.register_login_one);
        ButterKnife.bind(activity);
        // phone must be read before initView, which puts it into the label.
        phone = getIntent().getStringExtra("to_register_phone");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets every bound view field to null.
        ButterKnife.unbind(activity);
        unsubscribeAll();
        // The scheduler is shut down only when a countdown was scheduled; otherwise its thread
        // pool is left as created.
        if (countdownTask != null) {
            countdownTask.cancel(false);
            scheduler.shutdown();
        }
    }

}
