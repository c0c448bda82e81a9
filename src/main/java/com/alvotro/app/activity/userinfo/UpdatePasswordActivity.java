/*
 * Password change screen. onCreate inflates the layout, gets the stored-user and message stores,
 * shows a save label on the top navigation and fills a masked phone number from the first stored
 * user. Taps on the right navigation area go to UpdatePasswordClickListener. validatePassword
 * checks the two inputs, and submitPasswordUpdate encodes both passwords and posts them through
 * UpdatePasswordCallback. isSuCommandSuccessful hands the customer id to the handler as message
 * 1000 and resumes JPush if it is stopped.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.data.MessageDao;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.security.PasswordEncoder;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 修改密码页面
 */
@ActivityConfig(bgResId = R.string.title_update_password)
public class UpdatePasswordActivity extends BaseActivity {

    private final String tag = "updatepassword";
    EditText oldPwdEdit;
    EditText newPwdEdit;

    /**
     * Both user-store fields are filled by the same UserInfoDao.getInstance call in onCreate.
     */
    UserInfoDao userStore;
    MessageDao accountStore;
    UserInfoDao cachedUserStore;
    private TextView phoneText;

    /**
     * PasswordUpdateHandler receives the alias message that isSuCommandSuccessful sends.
     */
    Handler handler=new PasswordUpdateHandler(this);

    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, UpdatePasswordActivity.class);
        ctx.startActivity(intent);
    }

    final TagAliasCallback aliasCallback =new UpdatePasswordTagAliasCallback(this);

    /**
     * The customer id travels as the message object with what set to 1000. JPush is resumed only
     * when isPushStopped reports it stopped.
     */
    void isSuCommandSuccessful(String customerId) {
        String alias = customerId;
        handler.sendMessage(handler.obtainMessage(1000, alias));
        // 调用JPush API设置Alias
        if (JPushInterface.isPushStopped(getApplicationContext()))// 唤醒jPush
            JPushInterface.resumePush(getApplicationContext());

    }

    /**
     * 定义右侧按钮方法
     */
    private void setupRightButton() {
        getTopNavigation().getRightLayout().setOnClickListener(
                new UpdatePasswordClickListener(this));
    }

    // 连接服务器
    public void submitPasswordUpdate(String customerId, String oldPwd,
                                     String newPwd) {
        // The passwords are reassigned to their PasswordEncoder form here, so both the parameters
        // and the concatenated string below carry encoded values, never the typed text.
        List<String[]> params = new ArrayList<String[]>(3);
        oldPwd = PasswordEncoder.encode(oldPwd);
        newPwd = PasswordEncoder.encode(newPwd);
        String customerIdString = customerId;
        params.add(new String[]{"customerId", customerIdString});
        params.add(new String[]{"password", oldPwd});
        params.add(new String[]{"newPwd", newPwd});
        params.add(new String[]{"clientType", "ANDROID"});
        // The fourth argument joins the customer id, the encoded old password, the encoded new
        // password and "ANDROID" in the same order as the parameters.
        UpdatePasswordCallback callback = new UpdatePasswordCallback(this, this,
                "https://app.mall.example/user/udpatePwd", customerIdString
                + oldPwd + newPwd + "ANDROID", true);
        callback.execute(params);
    }

    // 密码验证
    public boolean validatePassword(String oldPwd, String newPwd) {
        boolean result = false;
        if (FormatUtil.isBlank(oldPwd)) {
            ToastUtil2.showToast(this, R.drawable.icon_error,
                    R.string.no_password);
        } else if (FormatUtil.isBlank(newPwd)) {
            ToastUtil2.showToast(this, R.drawable.icon_error,
                    R.string.no_new_password);
        } else if (oldPwd.equals(newPwd)) {
            ToastUtil2.showToast(this, R.drawable.icon_error,
                    R.string.old_same_new_password);
        } else {
            if (!FormatUtil.isBlank(newPwd)) {
                int size = newPwd.length();
                if (size > 20 || size < 6) {
                    ToastUtil2.showToast(this, R.drawable.icon_error,
                            R.string.pwd_error);
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    public void applyNavigationAnnotation() {
        phoneText = (TextView) findViewById(R.id.user_mobile);
        oldPwdEdit = (EditText) findViewById(R.id.pwd_old);
        newPwdEdit = (EditText) findViewById(R.id.pwd);
        // The phone row is filled only when a first user exists with a non-blank mobile number;
        // errors from masking are caught and the text stays unset.
        if (userStore.queryUsers() != null && userStore.queryUsers().size() > 0
                && !FormatUtil.isBlank(userStore.queryUsers().get(0).getMobilePhone())) {
            try {
                phoneText.setText(FormatUtil.maskPhoneMiddle(userStore.queryUsers().get(0).getMobilePhone()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_person_updatepwd);
        // The stores must be ready before applyNavigationAnnotation, which queries userStore.
        userStore = UserInfoDao.getInstance(this);
        cachedUserStore = UserInfoDao.getInstance(this);
        accountStore = MessageDao.getInstance(this);

        getTopNavigation().getRightTxt().setVisibility(View.VISIBLE);
        getTopNavigation().getRightTxt().setText(
                getResources().getString(R.string.save));
        getTopNavigation()
                .getRightTxt()
                .setTextColor(getResources().getColor(R.color.bg_ff));
        applyNavigationAnnotation();
        setupRightButton();
    }

}
