/*
 * Shows the user's bound bank card, starts binding a card when there is none, and offers a bottom
 * dialog that leads to changing the card. onCreate sets the layout, gets the user store and binds
 * views with ButterKnife, then calls applyNavigationAnnotation, which reads the session id and
 * posts the card query. isSuCommandSuccessful turns a card-list JSON reply into either the card
 * view or the no-card image, and runAsSu opens a page at the url in a JSON reply. Tapping the
 * no-card image sends the bind request; the top-right icon opens the change dialog, whose buttons
 * onClick handles.
 */
package com.alvotro.app.activity.userinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.Bank;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.RatioImageView;

import java.util.HashMap;
import java.util.List;

/**
 * 我的银行卡
 */
@ActivityConfig(bgResId = R.string.my_bank_title)
public class MyBankActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_bank)
    ImageView iv_bank;

    @Bind(R.id.tv_xe)
    TextView tv_xe;

    @Bind(R.id.tv_cardno)
    TextView tv_cardno;

    /**
     * Visible only in the no-card state, where tapping it sends the bind request; its ratio of
     * 1.96 is set in applyNavigationAnnotation.
     */
    @Bind(R.id.iv_nodata)
    RatioImageView iv_nodata;

    /**
     * Hidden in the no-card state; tapping it opens the change-card dialog.
     */
    @Bind(R.id.nav_right_img)
    ImageView nav_right_img;//顶部导航栏右图标

    @Bind(R.id.layout_appsm)
    RelativeLayout layout_appsm;

    @Bind(R.id.bank_xiane)
    LinearLayout bank_xiane;

    private UserInfoDao userManager;// 用户信息

    /**
     * Replaced on each showChangeBankDialog call; onClick dismisses the latest one.
     */
    private Dialog dialog;

    /**
     * Stays null when no user is stored, and is then sent as-is in both requests.
     */
    private String sessionId;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyBankActivity.class));
    }

    /**
     * Expects a JSON object whose returnData is an array of cards; only the first card is shown,
     * and an empty array switches to the no-card state.
     */
    protected void isSuCommandSuccessful(String result) {
        JSONObject dataJson = JSON.parseObject(result);
        JSONArray jsonArray = dataJson.getJSONArray("returnData");
        List<Bank> banks = JSON.parseArray(jsonArray.toJSONString(),Bank.class);
        if(banks.size()>0){
            Bank bank = banks.get(0);
            // Keeps only the last four digits, e.g. card number 6222021234567890 gives **** ****
            // ****7890; a card number shorter than four characters makes substring throw.
            tv_cardno.setText("**** **** ****"+bank.getCardNo().substring(bank.getCardNo().length()-4,bank.getCardNo().length()));
            bank_xiane.setVisibility(View.VISIBLE);
            iv_nodata.setVisibility(View.GONE);
            layout_appsm.setVisibility(View.VISIBLE);
            nav_right_img.setVisibility(View.VISIBLE);
            nav_right_img.setImageResource(R.drawable.bank_more);
            // Both limits are shown exactly as the reply gives them, with no formatting.
            tv_xe.setText("单笔限额"+bank.getSingleMax()+" 单日限额"+bank.getDayMax());
            // A blank bank code, or one that equals none of the bank_code string resources below,
            // leaves iv_bank with whatever image it already has.
            if(!FormatUtil.isBlank(bank.getBankCode())){
                // 按银行编码显示对应图标
                if(getString(R.string.bank_code_icbc).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.ic_bankicbc);
                }else if(getString(R.string.bank_code_abc).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.ic_bankabc);
                }else if(getString(R.string.bank_code_ccb).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.ic_bankccbank);
                }else if(getString(R.string.bank_code_boc).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.ic_bankboc);
                }else if(getString(R.string.bank_code_ceb).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.ic_bankceb);
                }else if(getString(R.string.bank_code_cib).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.ic_bankcib);
                }else if(getString(R.string.bank_code_citic).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.ic_bankccb);
                }else if(getString(R.string.bank_code_pingan).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.ic_bankpingan);
                }else if(getString(R.string.bank_code_psbc).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.ic_bankpsbc);
                }else if(getString(R.string.bank_code_spdb).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.ic_bankspdb);
                }else if(getString(R.string.bank_code_bocom).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.ic_bankbocom);
                }else if(getString(R.string.bank_code_cmb).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.ic_bankcmb);
                }else if(getString(R.string.bank_code_cmbc).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.ic_bankcmbc);
                }else if(getString(R.string.bank_code_gdb).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.ic_bankgdb);
                }else if(getString(R.string.bank_code_hxb).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.ic_bankhxb);
                }else if(getString(R.string.bank_code_dongguan).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.dongguan);
                }else if(getString(R.string.bank_code_guangzhou).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.guangzhou);
                }else if(getString(R.string.bank_code_hengfeng).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.hengfeng);
                }else if(getString(R.string.bank_code_nanyue).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.nanyue);
                }else if(getString(R.string.bank_code_ningbo).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.ningbo);
                }else if(getString(R.string.bank_code_shanghai).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.shanghai);
                }else if(getString(R.string.bank_code_zheshang).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.zheshang);
                }else if(getString(R.string.bank_code_sdb).equals(bank.getBankCode())){
                    iv_bank.setImageResource(R.drawable.ic_bankpingan);
                }
            }
        }else{
            // No card: hides the card, limit and menu icon views and shows the bind image instead.
            bank_xiane.setVisibility(View.GONE);
            layout_appsm.setVisibility(View.GONE);
            nav_right_img.setVisibility(View.GONE);
            iv_nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expects returnData to be an object holding url, and opens that url in
     * MainLunBoTuDetailActivity with "0" and the title 存管 as its other arguments.
     */
    protected void runAsSu(String result) {
        JSONObject jbase = JSON.parseObject(result);
        JSONObject jdata = jbase.getJSONObject("returnData");
        String url =jdata.getString("url");
        MainLunBoTuDetailActivity.start(activity,url,"0","存管");
    }

    /**
     * 请求：查询银行卡
     * @param sessionId
     */
    private void queryBankCard(String sessionId){
        // Posts sessionId and clientType to the card query endpoint; the body builder also gets
        // sessionId with ANDROID appended, and MyBankSecondSubscriber handles the reply.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionId",sessionId);
        params.put("clientType","ANDROID");
        addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .postJson("https://app.lender.example/findBankCardinfo",
                        ApiClient.buildRequestBody(params, sessionId + "ANDROID"))
                .compose(ApiClient.createTransformer())
                .subscribe(new MyBankSecondSubscriber(this, activity, true)));
    }

    /**
     * 请求：绑定银行卡
     * @param sessionId
     */
    private void bindBankCard(String sessionId){
        // Same request shape as queryBankCard but to the bind endpoint, with MyBankFirstSubscriber
        // handling the reply.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sessionId",sessionId);
        params.put("clientType","ANDROID");
        addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .postJson("https://app.lender.example/bindBankCard",
                        ApiClient.buildRequestBody(params, sessionId + "ANDROID"))
                .compose(ApiClient.createTransformer())
                .subscribe(new MyBankFirstSubscriber(this, activity, true)));
    }

    public void applyNavigationAnnotation() {
        // Sets the no-card image's ratio mode before any reply can make it visible.
        iv_nodata.setHeight(true);
        iv_nodata.setPicRatio(1.96f);

        // queryUsers is checked for null and for emptiness before get(0); with no user the session
        // stays null but the query below is still sent.
        if(userManager.queryUsers() != null && userManager.queryUsers().size()>0){
            sessionId = userManager.queryUsers().get(0).getSessionId();
        }
        //请求查询银行卡
        queryBankCard(sessionId);
    }

    @OnClick({
            R.id.iv_nodata,
            R.id.nav_right_img
    })
    void clicks(View v) {
        // Both ids reach here through the view binder; any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_nodata://绑定银行卡
                bindBankCard(sessionId);
                break;
            case R.id.nav_right_img://更换银行卡弹窗
                showChangeBankDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo_mybank);
        userManager = UserInfoDao.getInstance(MyBankActivity.this);
        // Binding must come before applyNavigationAnnotation, which uses iv_nodata at once;
        // userManager must also be set first, because that method reads the stored users.
        ButterKnife.bind(activity);
        applyNavigationAnnotation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the fields that bind filled in, after the base teardown has run.
        ButterKnife.unbind(activity);
    }

    private  void showChangeBankDialog(){
        LayoutInflater factory = LayoutInflater.from(activity);
        // Inflated with no parent, so the dialog window set up below decides its size.
        final View myView = factory.inflate(R.layout.bank_info,null);
        dialog = new Dialog(MyBankActivity.this, R.style.common_dialog);
        dialog.setContentView(myView);
        dialog.show();
        Button btn1 = (Button) ButterKnife.findById(myView,R.id.btn_change);
        Button btn2 = (Button) ButterKnife.findById(myView,R.id.btn_notchange);
        // Both buttons report to this activity's onClick.
        btn2.setOnClickListener(this);
        btn1.setOnClickListener(this);
        // Window settings are applied after show(): no decor padding, full screen width, and the
        // dialog sits at the bottom.
        Window dlgwin = dialog.getWindow();
        //去掉dialog 系统默认的padding
        dlgwin.getDecorView().setPadding(0, 0, 0, 0);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = dlgwin.getAttributes();
        //设置窗口动画
        dlgwin.setWindowAnimations(R.style.common_dialog);
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        //将属性设置给窗口
        dlgwin.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_notchange://取消
                dialog.dismiss();
                break;
            // Dismisses the dialog before finishing, so its window does not outlive the activity,
            // then opens ChangeBankActivity; back from there does not return to this screen.
            case R.id.btn_change://修改
                dialog.dismiss();
                ChangeBankActivity.start(activity);
                finish();
                break;
        }
    }

}
