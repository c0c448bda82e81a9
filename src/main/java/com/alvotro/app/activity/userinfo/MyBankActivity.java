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
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.RatioImageView;

import java.util.HashMap;
import java.util.List;

/**
 * 我的银行卡
 */
@ActivityConfig(bgResId = 2131296996)
public class MyBankActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shows the first card bound to the user, or a placeholder that starts card binding when there
     * is none.
     */
    @Bind(R.id.iv_bank)
    ImageView iv_bank;

    @Bind(R.id.tv_xe)
    TextView tv_xe;

    @Bind(R.id.tv_cardno)
    TextView tv_cardno;

    @Bind(R.id.iv_nodata)
    RatioImageView iv_nodata;

    @Bind(R.id.nav_right_img)
    ImageView nav_right_img;//顶部导航栏右图标

    @Bind(R.id.layout_appsm)
    RelativeLayout layout_appsm;

    @Bind(R.id.bank_xiane)
    LinearLayout bank_xiane;

    private UserInfoDao userManager;// 用户信息

    private Dialog dialog;

    private String sessionId;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyBankActivity.class));
    }

    /**
     * Parses the "returnData" array and uses only the first bank. The card number is masked to its
     * last four characters, e.g. "6222000012341234" becomes "**** **** ****1234". A card number
     * shorter than four characters makes substring throw.
     */
    protected void isSuCommandSuccessful(String result) {
        JSONObject dataJson = JSON.parseObject(result);
        JSONArray jsonArray = dataJson.getJSONArray("returnData");
        List<Bank> banks = JSON.parseArray(jsonArray.toJSONString(),Bank.class);
        if(banks.size()>0){
            Bank bank = banks.get(0);
            tv_cardno.setText("**** **** ****"+bank.getCardNo().substring(bank.getCardNo().length()-4,bank.getCardNo().length()));
            bank_xiane.setVisibility(View.VISIBLE);
            iv_nodata.setVisibility(View.GONE);
            layout_appsm.setVisibility(View.VISIBLE);
            nav_right_img.setVisibility(View.VISIBLE);
            nav_right_img.setImageResource(2130837519);
            // Limits are shown exactly as the server sends them, with no formatting.
            tv_xe.setText("单笔限额"+bank.getSingleMax()+" 单日限额"+bank.getDayMax());
            if(!FormatUtil.isBlank(bank.getBankCode())){
                // 按银行编码显示对应图标
                if(getString(2131297262).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837720);
                }else if(getString(2131297263).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837696);
                }else if(getString(2131297264).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837704);
                }else if(getString(2131297265).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837698);
                }else if(getString(2131297266).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837706);
                }else if(getString(2131297267).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837708);
                }else if(getString(2131297268).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837702);
                }else if(getString(2131297269).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837721);
                }else if(getString(2131297272).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837723);
                }else if(getString(2131297273).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837724);
                }else if(getString(2131297275).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837700);
                }else if(getString(2131297276).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837711);
                }else if(getString(2131297277).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837713);
                }else if(getString(2131297279).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837716);
                }else if(getString(2131297280).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837718);
                }else if(getString(2131297284).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837606);
                }else if(getString(2131297285).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837658);
                }else if(getString(2131297286).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837664);
                }else if(getString(2131297287).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837974);
                }else if(getString(2131297288).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130838127);
                }else if(getString(2131297289).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130838213);
                }else if(getString(2131297290).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130838348);
                }else if(getString(2131297291).equals(bank.getBankCode())){
                    iv_bank.setImageResource(2130837721);
                }
            }
        }else{
            bank_xiane.setVisibility(View.GONE);
            layout_appsm.setVisibility(View.GONE);
            nav_right_img.setVisibility(View.GONE);
            iv_nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads "returnData.url" and opens it in a page titled "存管". A response without returnData
     * throws here.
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
        // Carries the same parameters and signature seed as bindBankCard; only the endpoint and
        // the subscriber differ.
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

    /**
     * The placeholder is sized by width with a 1.96 ratio, e.g. 392px wide gives 200px high.
     */
    public void applyNavigationAnnotation() {
        iv_nodata.setHeight(true);
        iv_nodata.setPicRatio(1.96f);

        if(userManager.queryUsers() != null && userManager.queryUsers().size()>0){
            // With no stored user, sessionId stays null and the query is still sent.
            sessionId = ((UserInfo) userManager.queryUsers().get(0)).getSessionId();
        }
        //请求查询银行卡
        queryBankCard(sessionId);
    }

    /**
     * The generated binder routes clicks on these views through a debouncing listener.
     */
    @OnClick({
            R.id.iv_nodata,
            R.id.nav_right_img
    })
    void clicks(View v) {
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
        setContentView(2130903307);
        userManager = UserInfoDao.getInstance(MyBankActivity.this);
        // Must bind before applyNavigationAnnotation, which uses iv_nodata immediately.
        ButterKnife.bind(activity);
        applyNavigationAnnotation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        ButterKnife.unbind(activity);
    }

    /**
     * Bottom sheet asking whether to change the card. A new Dialog is created on every call and
     * replaces the field.
     */
    private  void showChangeBankDialog(){
        LayoutInflater factory = LayoutInflater.from(activity);
        final View myView = factory.inflate(2130903052,null);
        dialog = new Dialog(MyBankActivity.this, 2131361840);
        dialog.setContentView(myView);
        dialog.show();
        Button btn1 = (Button) ButterKnife.findById(myView,R.id.btn_change);
        Button btn2 = (Button) ButterKnife.findById(myView,R.id.btn_notchange);
        btn2.setOnClickListener(this);
        btn1.setOnClickListener(this);
        // Window attributes are changed after show(), on the live window.
        Window dlgwin = dialog.getWindow();
        //去掉dialog 系统默认的padding
        dlgwin.getDecorView().setPadding(0, 0, 0, 0);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = dlgwin.getAttributes();
        //设置窗口动画
        dlgwin.setWindowAnimations(2131361840);
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        //将属性设置给窗口
        dlgwin.setAttributes(lp);
    }

    /**
     * Handles only the two dialog buttons. Choosing change opens the change screen and closes this
     * one, so returning does not land here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_notchange://取消
                dialog.dismiss();
                break;
            case R.id.btn_change://修改
                dialog.dismiss();
                ChangeBankActivity.start(activity);
                finish();
                break;
        }
    }

}
