/*
 * Drives a withdrawal screen. On creation it reads the UserInfo passed through start and a session
 * id from the first stored user, then requests bank card details and shows the card's last four
 * digits, name and icon. Each edit of the amount requests a fee quote for the current
 * withdrawType. The next button validates the amount against the rules for that type and the
 * usable balance, then submits and keeps the button disabled until onWithdrawResult runs. A bottom
 * dialog switches withdrawType between "1" and "2" and shows or hides the bank number row. Every
 * request goes through addSubscription, and onDestroy cancels them all.
 */
package com.alvotro.app.activity.userinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.Bank;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.utils.DialogUtil;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also implements View.OnClickListener, so a single instance handles the dialog's buttons and,
 * after applyNavigationAnnotation, three of the screen's views.
 */
@ActivityConfig(bgResId = R.string.title_withdraw)
public class UserInfoWithrawalsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the amount text. Its watcher drives the fee request, and the next button reads its
     * trimmed content.
     */
    @Bind(R.id.txt_tel)
    EditText et_je;

    @Bind(R.id.tv_je2) TextView tv_je2;

    @Bind(R.id.id_next)
    Button btn_next;

    @Bind(R.id.tv_cxk_num) TextView tv_cxk_num;

    @Bind(R.id.tv_je3) TextView tv_je3;

    @Bind(R.id.withdraw_questionnaire) TextView withdraw_questionnaire;

    @Bind(R.id.recharge_find) LinearLayout recharge_find;

    @Bind(R.id.tv_xe_danbi) TextView tv_xe_danbi;

    @Bind(R.id.tv_xe) TextView tv_xe;

    @Bind(R.id.tv_sxf) TextView tv_sxf;

    @Bind(R.id.with_draw_type) TextView with_draw_type;

    @Bind(R.id.et_lianhang) EditText et_lianhang;

    @Bind(R.id.layout_cxk) RelativeLayout layout_cxk;

    @Bind(R.id.layout_nc) RelativeLayout layout_nc;

    @Bind(R.id.tv_bankname) TextView tv_bankname;

    @Bind(R.id.tv_cxk_title) TextView tv_cxk_title;

    @Bind(R.id.iv_recharge_bank) ImageView iv_recharge_bank;

    @Bind(R.id.tv_je4) TextView tv_je4;

    @Bind(R.id.with_draw_lianhang) RelativeLayout with_draw_lianhang;

    @Bind(R.id.withdraw_method) RelativeLayout withdraw_method;

    private final int requestCode = 111;

    /**
     * Comes from the first user UserInfoDao returns. It stays null when no user is stored, and
     * requests are still sent with that null value.
     */
    private String sessionId;

    private String bankNumber = "";

    private UserInfo userInfo;

    /**
     * Captured as trimmed text each time the next button is pressed, then passed to
     * submitWithdraw.
     */
    private String withdrawAmount;

    /**
     * Replaced by a new Dialog each time the type chooser opens, so onClick dismisses only the
     * most recent one.
     */
    private Dialog dialog;

    /**
     * "1" selects the small path and "2" the large path. The value is sent as wtype with both the
     * fee request and the submission.
     */
    private String withdrawType = "1";

    private UserInfoDao userManager;

    /**
     * Puts the user under the "to_userid" extra. applyNavigationAnnotation reads it back with
     * getSerializableExtra.
     */
    public static void start(Context context, UserInfo userInfo) {
        Intent starter = new Intent(context, UserInfoWithrawalsActivity.class);
        starter.putExtra("to_userid", userInfo);
        context.startActivity(starter);
    }

    /**
     * Runs its checks in order, and the first failure shows a toast and returns false. For
     * example, 30000 fails the 50000 minimum; 60000 against a usable balance of 55000 fails the
     * balance check; 60000 with an empty bank number fails the last check. The parameter hides the
     * field of the same name.
     */
    public boolean validateLargeWithdraw(String bankNumber) {
        boolean flag = false;

        if(FormatUtil.isBlank(et_je.getText().toString().trim())) {
            ToastUtil.showToast(activity, "请输入提现金额");
        } else if(Double.parseDouble(et_je.getText().toString()) < 50000) {
            ToastUtil.showToast(activity, "大额提现金额最少50000元起");
        } else if(Double.parseDouble(userInfo.getUsableSum()) < Double.parseDouble(et_je.getText().toString())) {
            ToastUtil.showToast(activity, "提现金额大于可用余额");
        } else if(FormatUtil.isBlank(bankNumber)) {
            ToastUtil.showToast(activity, "联行号不能为空");
        } else {
            flag = true;
        }

        return flag;
    }

    /**
     * Accepts amounts where 1 < money ≤ 50000 and money does not exceed usableSum. For example, 1
     * is rejected, 1.01 passes, and 50000.01 is rejected. Exactly 50000 satisfies both this range
     * and the large minimum.
     */
    private boolean checkSmallWithdraw(String money) {
        boolean flag = false;

        if(FormatUtil.isBlank(money)) {
            ToastUtil.showToast(activity, "请输入提现金额");
        } else if(Double.parseDouble(money) <= 1) {
            ToastUtil.showToast(activity, "提现金额必须大于1元");
        } else if(Double.parseDouble(money) > 50000) {
            ToastUtil.showToast(activity, "提现金额必须小于50000元");
        } else if(Double.parseDouble(userInfo.getUsableSum()) < Double.parseDouble(money)) {
            ToastUtil.showToast(activity, "提现金额大于可用余额");
        } else {
            flag = true;
        }

        return flag;
    }

    /**
     * Reads realAmount and cost from the returnData object and writes them into the same two views
     * that afterTextChangedTel resets to 0.00 when the input is cleared.
     */
    protected void runAsSu(String result) {
        JSONObject jsonObject = JSON.parseObject(result).getJSONObject("returnData");
        String realAmount = jsonObject.getString("realAmount");
        String cost = jsonObject.getString("cost");
        tv_xe.setText("实际到账：" + realAmount + "元");
        tv_sxf.setText("提现费用：" + cost + "元");
    }

    /**
     * Serializes the returnData array back to text so that fastjson can parse it into a list of
     * Bank. Only the first bank is shown, and an empty list leaves the views unchanged.
     */
    protected void isSuCommandSuccessful(String result) {
        JSONArray data = JSON.parseObject(result).getJSONArray("returnData");
        String bankInfo = data.toJSONString();
        List<Bank> banks = JSON.parseArray(bankInfo, Bank.class);

        if(banks.size() > 0) {
            Bank bank = banks.get(0);
            // Keeps the last four characters, so "6222001234567890" shows as 7890. The card number
            // needs at least four characters for substring to succeed.
            tv_cxk_num.setText("尾号" + bank.getCardNo().substring(bank.getCardNo().length() - 4, bank
                    .getCardNo().length()));
            showBankIcon(bank);
            // The bank name is only overwritten when sampleName is non-blank; otherwise the
            // layout's text stays.
            if(!FormatUtil.isBlank(bank.getSampleName())) {
              tv_bankname.setText(bank.getSampleName());
            }
        }
    }

    /**
     * 根据银行卡编码设置图标
     */
    public void showBankIcon(Bank bank) {
        // Compares the code against string resources in order, and the first match sets the icon.
        // A blank or unmatched code leaves the current image. The pingan and sdb codes both map to
        // the same drawable.
        if(!FormatUtil.isBlank(bank.getBankCode())) {
            if(getString(R.string.bank_code_icbc).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.ic_bankabc_two);
            } else if(getString(R.string.bank_code_ccb).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.ic_bankccbank_two);
            } else if(getString(R.string.bank_code_boc).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.ic_bankboc_two);
            } else if(getString(R.string.bank_code_ceb).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.ic_bankceb_two);
            } else if(getString(R.string.bank_code_cib).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.ic_bankcib_two);
            } else if(getString(R.string.bank_code_citic).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.ic_bankccb_two);
            } else if(getString(R.string.bank_code_pingan).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.ic_bankpingan_two);
            } else if(getString(R.string.bank_code_spdb).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.ic_bankspdb_two);
            } else if(getString(R.string.bank_code_bocom).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.ic_bankbocom_two);
            } else if(getString(R.string.bank_code_cmb).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.ic_bankcmb_two);
            } else if(getString(R.string.bank_code_cmbc).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.ic_bankcmbc_two);
            } else if(getString(R.string.bank_code_gdb).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.ic_bankgdb_two);
            } else if(getString(R.string.bank_code_hxb).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.ic_bankhxb_two);
            } else if(getString(R.string.bank_code_dongguan).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.dongguan_two);
            } else if(getString(R.string.bank_code_guangzhou).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.guangzhou_two);
            } else if(getString(R.string.bank_code_hengfeng).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.hengfeng_two);
            } else if(getString(R.string.bank_code_nanyue).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.nanyue_two);
            } else if(getString(R.string.bank_code_ningbo).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.ningbo_two);
            } else if(getString(R.string.bank_code_shanghai).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.shanghai_two);
            } else if(getString(R.string.bank_code_sdb).equals(bank.getBankCode())) {
                iv_recharge_bank.setImageResource(R.drawable.ic_bankpingan_two);
            }
        }
    }

    /**
     * 显示提现类型选择
     */
    private void showWithdrawTypeDialog() {
        // Inflates with no parent, so the root's XML layout params are not applied; the window
        // params set below give the width instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.bank_bottom_share, null);
        dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        Button small_btn = (Button) ButterKnife.findById(view, R.id.small_btn);
        Button cancel_btn = (Button) ButterKnife.findById(view, R.id.cancel_btn);
        Button large_btn = (Button) ButterKnife.findById(view, R.id.large_btn);
        // All three buttons route to onClick, which tells them apart by id.
        small_btn.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
        large_btn.setOnClickListener(this);
        // The window is adjusted after show. Zero decor padding, MATCH_PARENT width and BOTTOM
        // gravity make the dialog a full-width sheet at the bottom.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.common_dialog);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * 获取提现费率
     */
    private void requestWithdrawFee(String sessionId, String wamount, String wtyp) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionId", sessionId);
        map.put("wtype", wtyp);
        map.put("money", wamount);
        map.put("clientType", "ANDROID");
        String _url = "https://app.example/findWithdrawFee";

        // Registering through addSubscription lets unsubscribeAll in onDestroy cancel a quote that
        // is still pending.
        addSubscription(ApiClient.getInstance().createService(ApiService.class).postJson(_url,
                ApiClient.buildRequestBody(map, "ANDROID")).compose(ApiClient
                .<String>createTransformer()).subscribe(new WithdrawalsFailureSubscriber(this,
                activity, false)));
    }

    /**
     * 提交提现
     */
    private void submitWithdraw(String sessionId, String withdrawAmount, String withdrawType,
                                String bankNumber) {
        // Disabled before the request is built. Only onWithdrawResult enables the button again.
        btn_next.setEnabled(false);
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionId", sessionId);
        map.put("wtype", withdrawType);
        map.put("money", withdrawAmount);
        // The small path passes an empty bank number; the large path passes the et_lianhang text.
        map.put("bankNumber", bankNumber);
        map.put("clientType", "ANDROID");
        String _url = "https://app.example/withdraw";

        addSubscription(ApiClient.getInstance().createService(ApiService.class).postJson(_url,
                ApiClient.buildRequestBody(map, sessionId + "ANDROID")).compose
                (ApiClient.<String>createTransformer()).subscribe(new WithdrawalsErrorSubscriber
                (this, activity, false)));
    }

    /**
     * 获取银行卡信息
     */
    private void requestBankCardInfo(String sessionId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionId", sessionId);
        map.put("clientType", "ANDROID");
        String _url = "https://app.example/findBankCardinfo";

        addSubscription(ApiClient.getInstance().createService(ApiService.class).postJson(_url,
                ApiClient.buildRequestBody(map, sessionId + "ANDROID")).compose
                (ApiClient.<String>createTransformer()).subscribe(new WithdrawalsResultSubscriber
                (this, activity, true)));
    }

    /**
     * Cancels pending requests before unbinding the views, so no handler is left with nulled
     * fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unsubscribeAll();
        ButterKnife.unbind(this);
    }

    /**
     * Runs after every edit of the amount. The Editable first goes through limitDecimalInput.
     * Non-blank text turns the button green and requests a fee for the current withdrawType, while
     * blank text resets both amounts to 0.00 and turns it gray. Switching the type alone sends no
     * new fee request until the text changes again.
     */
    @OnTextChanged(value = R.id.txt_tel, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedTel(Editable text) {
        FormatUtil.limitDecimalInput(text, et_je);
        if(!FormatUtil.isBlank(text.toString())) {
            btn_next.setBackgroundResource(R.drawable.recharge_green);
            //请求费率接口
            requestWithdrawFee(sessionId, text.toString(), withdrawType);
        } else {
            tv_xe.setText("实际到账：0.00元");
            tv_sxf.setText("提现费用:0.00元");
            btn_next.setBackgroundResource(R.drawable.recharge_gray);
        }
    }

    @OnClick({R.id.id_next, R.id.withdraw_questionnaire, R.id.recharge_find, R.id.withdraw_method})
    public void onClicks(View v) {
        switch(v.getId()) {
            case R.id.id_next: // 提现
                withdrawAmount = et_je.getText().toString().trim();
                // Only "2" uses the large rules and the bank number field; any other value takes
                // the small rules.
                if("2".equals(withdrawType)) {
                    if(validateLargeWithdraw(et_lianhang.getText().toString())) {
                        submitWithdraw(sessionId, withdrawAmount, withdrawType, et_lianhang.getText()
                                .toString());
                    }
                } else {
                    if(checkSmallWithdraw(withdrawAmount)) {
                        submitWithdraw(sessionId, withdrawAmount, withdrawType, "");
                    }
                }
                break;
            case R.id.withdraw_questionnaire: // 提现调查问卷
                MainLunBoTuDetailActivity.start(activity, "https://m.example/queryWithdwQuestion?channel=app", "1",
                        "提现调查问卷");
                break;
            case R.id.recharge_find: // 查看联行号
                MainLunBoTuDetailActivity.start(activity, "http://www.lianhanghao.com/index.php",
                        "1",
                        "联行号查询");
                break;
            case R.id.withdraw_method: // 显示提现方式
                showWithdrawTypeDialog();
                break;
        }
    }

    /**
     * The order matters. The binder needs the content view to find ids, and
     * applyNavigationAnnotation uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo_withrawals);
        ButterKnife.bind(this);
        applyNavigationAnnotation();
    }

    /**
     * The whole body is wrapped in one try. An exception is printed and skips every step after it,
     * including the bank card request and the listener setup.
     */
    public void applyNavigationAnnotation() {
        try {
            userInfo = (UserInfo) getIntent().getSerializableExtra("to_userid");
            userManager = UserInfoDao.getInstance(this);
            // queryUsers is called up to three times, and only the first user's session id is
            // kept.
            if(userManager.queryUsers() != null && userManager.queryUsers().size() > 0) {
                sessionId = userManager.queryUsers().get(0).getSessionId();
            }
            requestBankCardInfo(sessionId);
            // These calls replace the debounced listeners the binder attached, so clicks on these
            // three views reach onClick without debouncing; onClicks then only receives id_next.
            withdraw_questionnaire.setOnClickListener(this);
            recharge_find.setOnClickListener(this);
            withdraw_method.setOnClickListener(this);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.cancel_btn:
                // cancel_btn exists only inside the chooser, so dialog has already been assigned
                // by the time this runs.
                dialog.dismiss();
                break;
            case R.id.small_btn:
                // Small mode hides the bank number row and its lookup link; large mode shows them.
                // The hint changes to match each minimum.
                withdrawType = "1";
                with_draw_type.setText("小额提现");
                with_draw_lianhang.setVisibility(View.GONE);
                recharge_find.setVisibility(View.GONE);
                et_je.setHint("提现金额最少1元起");
                dialog.dismiss();
                break;
            case R.id.large_btn:
                withdrawType = "2";
                with_draw_type.setText("大额提现");
                et_je.setHint("提现金额最少50000元起");
                with_draw_lianhang.setVisibility(View.VISIBLE);
                recharge_find.setVisibility(View.VISIBLE);
                dialog.dismiss();
                //提醒弹窗
                DialogUtil.showTitledDialog(activity, "确认", "联行号错误会导致提现失败资金冻\n"
                              + "结，建议您首次提现时先进行小额\n提现到账后再正常提现。", 0,
                        new WithdrawalsNoopClickListener(this));
                break;
            case R.id.withdraw_method:
                showWithdrawTypeDialog();
                break;
            case R.id.recharge_find: // 查看联行号
                MainLunBoTuDetailActivity.start(activity, "http://www.lianhanghao.com/index.php",
                        "1",
                        "联行号查询");
                break;
            case R.id.withdraw_questionnaire:
                MainLunBoTuDetailActivity.start(activity, "https://m.example/queryWithdwQuestion?channel=app", "1",
                        "提现调查问卷");
                break;
        }
    }

    /**
     * Enables the next button again first, whatever the outcome. A code of "000" opens the
     * returned url in the detail screen with "0"; any other code shows msg as a toast.
     */
    protected void onWithdrawResult(String result) {
        btn_next.setEnabled(true);
        JSONObject jo = JSON.parseObject(result);
        JSONObject returnData = jo.getJSONObject("returnData");

        if("000".equals(returnData.getString("code"))) {
            String url = returnData.getString("url");
            MainLunBoTuDetailActivity.start(activity, url, "0", "存管");
        } else {
            ToastUtil.showToast(activity, returnData.getString("msg"));
        }
    }
}
