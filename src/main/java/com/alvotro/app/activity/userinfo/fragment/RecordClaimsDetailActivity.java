/*
 * Shows the details of one transferred-claim investment record passed in through the launching
 * intent. onCreate binds the views, reads the customer id from the first stored user and calls
 * applyNavigationAnnotation. That method pulls the record out of the intent and fills the views
 * through showRecord. The back control closes the screen, and the invest button opens this
 * record's credit contract page in MainLunBoTuDetailActivity.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvotro.app.R;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.activity.userinfo.MainLunBoTuDetailActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.TransferInvestRecord;
import com.alvotro.app.utils.FormatUtil;

/**
*
*债权转让标的详情
 */
public class RecordClaimsDetailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * The record travels under the key "to_claims_invest", which applyNavigationAnnotation reads
     * back with getSerializableExtra.
     */
    public static void start(Context context, TransferInvestRecord entity) {
        Intent intent = new Intent(context, RecordClaimsDetailActivity.class);
        intent.putExtra("to_claims_invest", entity);
        context.startActivity(intent);
    }
    @Bind(R.id.nav_title_tv)
    TextView nav_title_tv;
    @Bind(R.id.tv_touzi_money)
    TextView tv_touzi_money;
    @Bind(R.id.invester_ll)
    LinearLayout invester_ll;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tv_qs)
    TextView tv_qs;
    @Bind(R.id.tv_ppstatus)
    TextView tv_ppstatus;
    @Bind(R.id.tv_lx)
    TextView tv_lx;
    @Bind(R.id.only_credit_use_coupon)
    RelativeLayout only_credit_use_coupon;
    @Bind(R.id.sc_view)
    ScrollView sc_view;
    @Bind(R.id.tv_dqdate)
    TextView tv_dqdate;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_nhsy)
    TextView tv_nhsy;
    @Bind(R.id.invest_btn)
    Button invest_btn;
    @Bind(R.id.tv_tzje)
    TextView tv_tzje;
    @Bind(R.id.tv_nh)
    TextView tv_nh;
    @Bind(R.id.tv_tzdate)
    TextView tv_tzdate;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.tv_nh_ew)
    TextView tv_nh_ew;
    
    /**
     * Null when the extra is missing or cannot be read; the screen then keeps its layout defaults
     * and the invest button does nothing.
     */
    private TransferInvestRecord investRecord;
    
    private UserInfoDao userInfoDao;
    /** 用户id */
    private String customerId;
    
    /**
     * Each view is written only when its source value is non-blank, so a blank value keeps
     * whatever text the layout already has.
     */
    public void showRecord(TransferInvestRecord entity) {
        if(entity !=null){
            if (!FormatUtil.isBlank(entity.getTransferStatus())) {
                // Statuses "1" and "2" show 回款中 with the invest button visible, and "3" shows 已回款
                // and hides the button; any other status changes neither.
                if("1".equals(entity.getTransferStatus()) || "2".equals(entity.getTransferStatus())){
                    tv_ppstatus.setText("回款中");
                    invest_btn.setVisibility(View.VISIBLE);
                }else if("3".equals(entity.getTransferStatus())){
                    tv_ppstatus.setText("已回款");
                    invest_btn.setVisibility(View.GONE);
                }
            }
            if (!FormatUtil.isBlank(entity.getInvestAmount())) {
                // Amounts get a 元 suffix, so "100" shows as 100元; the rate below gets a % suffix
                // in the same way.
                tv_tzje.setText(entity.getInvestAmount()+"元");
                }
            if (!FormatUtil.isBlank(entity.getTitle())) {
                nav_title_tv.setText(entity.getTitle());
            }
            if (!FormatUtil.isBlank(entity.getApr())) {
               tv_nh.setText(entity.getApr()+"%");
            }
            if (!FormatUtil.isBlank(entity.getDateCount())) {
                String date = entity.getDateCount();
                tv_date.setText(date);
            }
            
            if (!FormatUtil.isBlank(entity.getEndDate())) {
                String date = entity.getEndDate();
                tv_dqdate.setText(date);
            }
            if (!FormatUtil.isBlank(entity.getIncome())) {
                tv_lx.setText(entity.getIncome()+"元");
            }
            if (!FormatUtil.isBlank(entity.getTime())) {
                // Keeps the first 10 characters of the time string, so the string must be at least
                // that long; a 19-character value is cut to its first 10 characters.
                tv_tzdate.setText(entity.getTime().subSequence(0, 10));
            }
            if (!FormatUtil.isBlank(entity.getRepaymentTypeName()) ) {
                tv_type.setText(entity.getRepaymentTypeName());
            }
             if(!FormatUtil.isBlank(entity.getDeline()) ){
                 tv_qs.setText(entity.getDeline());
            }
         }
    }
    
    public void applyNavigationAnnotation() {
        try {
            investRecord = (TransferInvestRecord) getIntent().getSerializableExtra("to_claims_invest");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The coupon row is hidden for every record shown on this screen.
        only_credit_use_coupon.setVisibility(View.GONE);
        showRecord(investRecord);
    }
    
    @Override
    @OnClick({R.id.back,R.id.invest_btn})
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back:
            finish();
            break;
        case R.id.invest_btn:
            // All four must be present: the record, the customer id, the record id and the
            // transfer id. Otherwise the tap is ignored.
            if(investRecord != null && !FormatUtil.isBlank(customerId) && !FormatUtil.isBlank(investRecord.getId()) && !FormatUtil.isBlank(investRecord.getTransferId())){
                // The contract URL passes the record id as investId and the customer id as
                // customerId.
                String loadContractUrl = "https://api.lending.example/credit/showCreditContract"
                        + "?investId="
                        + investRecord.getId()+"&customerId="+customerId;
           
                // Opens the contract page with the title taken from the zhuanrangxiaoyi string
                // resource.
                MainLunBoTuDetailActivity.start(activity, loadContractUrl, "0", getResources().getString(R.string.zhuanrangxiaoyi));
            }
            break;
        default:
            break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_juan);
        // Binding comes after setContentView and before applyNavigationAnnotation, because
        // showRecord writes into the bound fields.
        ButterKnife.bind(activity);
        
        userInfoDao =UserInfoDao.getInstance(this);
        // customerId is taken from the first stored user and stays null if there is none, which
        // leaves the invest button inactive.
        if(userInfoDao != null && userInfoDao.queryUsers().size() > 0 ) {
            customerId = userInfoDao.queryUsers().get(0).getId();
        }
        applyNavigationAnnotation();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields so they are not kept after destroy.
        ButterKnife.unbind(activity);
    }
}
