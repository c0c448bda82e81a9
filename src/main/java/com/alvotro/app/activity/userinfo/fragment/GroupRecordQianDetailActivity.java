/*
 * Shows the details of one group investment record and lets the user leave the group. onCreate
 * binds the views and takes the first stored user's id, then reads the record from the intent and
 * posts a detail request for it. isSuCommandSuccessful turns a detail reply into view text and
 * keeps the parsed record in detailRecord. onClick relies on that state, and runAsSu handles a
 * leave reply by opening LeavePoolActivity on success or by showing the returned message.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.GroupInvestmentDetailRecord;
import com.alvotro.app.entity.GroupInvestmentRecord;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.DialogUtil;
import com.alvotro.app.utils.FormatUtil;

import java.util.HashMap;
import java.util.Map;

public class GroupRecordQianDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_expect_pipeiTime)
    TextView tv_expect_pipeiTime;//匹配时间
    @Bind(R.id.tv_expect_annualized_totalInterest)
    TextView tv_expect_annualized_totalInterest;//待收收益
    @Bind(R.id.group_residualClosePeriod)
    RelativeLayout group_residualClosePeriod;
    
    @Bind(R.id.tv_expect_annualized_realAmount)
    TextView tv_expect_annualized_realAmount;//加入金额
    @Bind(R.id.tv_expect_annualized_investTime_dis)
    TextView tv_expect_annualized_investTime_dis;
    @Bind(R.id.tv_expect_annualized_coupons)
    TextView tv_expect_annualized_coupons;
    @Bind(R.id.tv_expect_annualized_annualRate_toher)
    TextView tv_expect_annualized_annualRate_toher;//加息文字
    @Bind(R.id.tv_expect_annualized_residualClosePeriod)
    TextView tv_expect_annualized_residualClosePeriod;
    @Bind(R.id.nav_right_text)
    TextView nav_right_text;
    
    @Bind(R.id.sc_view)
    ScrollView sc_view;
    
    @Bind(R.id.invester_ll)
    LinearLayout invester_ll;
    
    @Bind(R.id.tv_expect_annualized_hasClosePeriod)
    TextView tv_expect_annualized_hasClosePeriod;
    @Bind(R.id.invest_btn)
    Button invest_btn;
    @Bind(R.id.group_detail_intent)
    RelativeLayout group_detail_intent;
    @Bind(R.id.nav_title_tv)
    TextView nav_title_tv;
    @Bind(R.id.tv_expect_annualized_annualRate)
    TextView tv_expect_annualized_annualRate;//年化
    @Bind(R.id.tv_expect_annualized_investTime)
    TextView tv_expect_annualized_investTime;
    /**
     * The record travels as a Serializable extra under "to_invest", the same key that
     * applyNavigationAnnotation reads back with getSerializableExtra.
     */
    public static void start(Context context, GroupInvestmentRecord investment) {
        Intent starter = new Intent(context, GroupRecordQianDetailActivity.class);
        starter.putExtra("to_invest", investment);
        context.startActivity(starter);
    }
    private UserInfoDao userManager;
    private String userId;
    private String returnCode;
    private String addRatio;
    /**
     * The coupon text pieces start empty, so any piece the reply leaves blank adds nothing when
     * isSuCommandSuccessful joins them.
     */
    private String voucherText="";
    private String bonusText="";
    private String addAmtText="";
    private String addRateCouponText="";
    GroupInvestmentRecord investRecord;
    private GroupInvestmentDetailRecord detailRecord;
    /**
     * Posts customerId, invstId and clientType to the record detail endpoint, with uid plus
     * "ANDROID" as the second argument to buildRequestBody; the reply goes to a
     * GroupRecordQianDetailSubscriber built on this activity.
     */
    private void requestDetail(String uid,String id){
    	Map<String,String>params=new HashMap<String,String>();
    	params.put("customerId", uid);
    	params.put("invstId", id);
    	params.put("clientType", "ANDROID");
    	addSubscription(ApiClient.getInstance().createService(ApiService.class).postJson("https://app.lending.example/user/myPoolRecordDetail", ApiClient.buildRequestBody(params,uid+"ANDROID"))
			.compose(ApiClient.createTransformer())
			.subscribe(new GroupRecordQianDetailSubscriber(this, activity, false)));
    }
    /**
     * Runs from onCreate after userId is set, because requestDetail sends it. With no "to_invest"
     * extra, investRecord is null, getId throws and the catch prints the trace, so no request is
     * made; a blank id also skips the request.
     */
    private void applyNavigationAnnotation() {
        try {
        	investRecord = (GroupInvestmentRecord) getIntent()
                    .getSerializableExtra("to_invest");
            //加载数据
            if(!FormatUtil.isBlank(investRecord.getId())){
            	requestDetail(userId,investRecord.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Unlike requestDetail, this sends no customerId, only investId and clientType, and it gives
     * the investment id plus "ANDROID" to buildRequestBody.
     */
    final void requestLeavePool(String id){
    	Map<String,String>params=new HashMap<String,String>();
    	params.put("investId", id);
    	params.put("clientType", "ANDROID");
    	addSubscription(ApiClient.getInstance().createService(ApiService.class).postJson("https://app.lending.example/invest/leavePool", ApiClient.buildRequestBody(params,id+"ANDROID"))
		.compose(ApiClient.createTransformer())
		.subscribe(new GroupRecordQianResponseSubscriber(this, activity, true)));
    }
    /**
     * Reads "returnData" into detailRecord, then sets each view only when its source value is
     * non-blank, so blank fields leave the layout's text in place. Values passed to
     * Double.parseDouble must be numeric, or this method throws NumberFormatException.
     */
    protected void isSuCommandSuccessful(String data) {
    	JSONObject json = JSON.parseObject(data);
    	detailRecord = (GroupInvestmentDetailRecord) json.getObject("returnData", GroupInvestmentDetailRecord.class);
    	// The rate line needs both values. With annualRate "8" and addRatio "1.5" the views read
    	// "8%" and " +1.5%"; with addRatio "0" only "8%" shows and the extra text is hidden. If
    	// either value is blank, neither view changes.
    	if(!FormatUtil.isBlank(detailRecord.getAnnualRate())&&!FormatUtil.isBlank(detailRecord.getAddRatio())){
    		if(Double.parseDouble(detailRecord.getAddRatio())>0){
    			addRatio=detailRecord.getAddRatio();
    			tv_expect_annualized_annualRate.setText(detailRecord.getAnnualRate()+"%");
    			tv_expect_annualized_annualRate_toher.setVisibility(View.VISIBLE);
    			tv_expect_annualized_annualRate_toher.setText(" +"+addRatio+"%");
    		}else{
    			tv_expect_annualized_annualRate.setText(detailRecord.getAnnualRate()+"%");
    			tv_expect_annualized_annualRate_toher.setVisibility(View.GONE);
    		}
    	}
        if(!FormatUtil.isBlank(detailRecord.getBorrowTitle())){
        nav_title_tv.setText(detailRecord.getBorrowTitle());
        }
        if(!FormatUtil.isBlank(detailRecord.getHasPeriod())){
        tv_expect_annualized_hasClosePeriod.setText(detailRecord.getHasPeriod()+"天");
        }
        if(!FormatUtil.isBlank(detailRecord.getRealAmount())){
        tv_expect_annualized_realAmount.setText(detailRecord.getRealAmount()+"元");
        }
        // The bonus amount is parsed and printed back, so addAmt "2.50" becomes "+2.5元" and income
        // "120.00" shows as "120.00元+2.5元"; a zero addAmt leaves just the income.
        if(!FormatUtil.isBlank(detailRecord.getIncome())){
        	   if(!FormatUtil.isBlank(detailRecord.getAddAmt())){
        		   if(Double.parseDouble(detailRecord.getAddAmt())>0){
        			   addAmtText="+"+Double.parseDouble(detailRecord.getAddAmt())+"元";
        		   }else{
        			   addAmtText="";
        		   }
           	}
        	 tv_expect_annualized_totalInterest.setText(detailRecord.getIncome()+"元"+addAmtText);   
        }
        if(!FormatUtil.isBlank(detailRecord.getInvestFinishTime())){
        tv_expect_pipeiTime.setText(detailRecord.getInvestFinishTime());
        }
        // Pool type "4" hides the remaining-period row and the leave action. For any other
        // non-blank type the status comes from the intent's investRecord, not from the reply, and
        // a blank status changes nothing.
        if(!FormatUtil.isBlank(detailRecord.getPoolBallType())){
        	if("4".equals(detailRecord.getPoolBallType())){
        		  group_residualClosePeriod.setVisibility(View.GONE);
        		  nav_right_text.setVisibility(View.GONE);
        	}else if(!FormatUtil.isBlank(investRecord.getInvestStatus())){
        		// Status "1" shows the leave action "申请退团" in apply_leave_color, and the row shows
        		// getExitDate only when getResidualClosePeriod is non-blank. Any other status
        		// hides the action and relabels the row as the exit time, filled with the intent
        		// record's leaveTime.
        		if("1".equals(investRecord.getInvestStatus())){
        			if(!FormatUtil.isBlank(detailRecord.getResidualClosePeriod())){
            			tv_expect_annualized_residualClosePeriod.setText(detailRecord.getExitDate());
            		  }
                	  nav_right_text.setVisibility(View.VISIBLE);
                	  nav_right_text.setText("申请退团");
                	  nav_right_text.setTextColor(getResources().getColor(R.color.apply_leave_color));
                }else{
                	 //退出隐藏
                	 nav_right_text.setVisibility(View.GONE);
                	 tv_expect_annualized_investTime_dis.setText("退出时间");
                	 tv_expect_annualized_residualClosePeriod.setText(investRecord.getLeaveTime());
                }
        	}
        }
        if(!FormatUtil.isBlank(detailRecord.getInvestTime())){
        tv_expect_annualized_investTime.setText(detailRecord.getInvestTime());
        }
        if(!FormatUtil.isBlank(detailRecord.getVoucherAmt())){
        	voucherText=detailRecord.getVoucherAmt();
        }
        if(!FormatUtil.isBlank(detailRecord.getBonusAmt())){
        	bonusText=detailRecord.getBonusAmt();
        }
        // A positive amount gains its unit and a zero or negative one becomes empty: voucher "50"
        // gives "50元现金券" and bonus "0" gives "".
        if(!FormatUtil.isBlank(voucherText)){
        	if(Double.parseDouble(voucherText)>0){
        		voucherText=voucherText+"元现金券";
        	}else{
        		voucherText="";
        	}
        	
        }
        if(!FormatUtil.isBlank(bonusText)){
        	if(Double.parseDouble(bonusText)>0){
        		bonusText=bonusText+"元红利";
        	}else{
        		bonusText="";
        	}
        	
        }
        // The ratio is parsed again, so "1.50" yields "1.5%加息券".
        if(!FormatUtil.isBlank(detailRecord.getAddRatio())){
        	if(Double.parseDouble(detailRecord.getAddRatio())>0){
        	    addRateCouponText=Double.parseDouble(detailRecord.getAddRatio())+"%加息券";
        	}else{
        		addRateCouponText="";
        	}
        }
        // The pieces are joined with no separator, as in "50元现金券1.5%加息券"; if all of them are empty
        // the view reads "无".
        String couponStr=voucherText+bonusText+addRateCouponText;
        if(!FormatUtil.isBlank(couponStr)){
        	tv_expect_annualized_coupons.setText(couponStr);
        }else{
        	tv_expect_annualized_coupons.setText("无");
        }
    }
    /**
     * Handles the leave reply. returnCode "1" opens LeavePoolActivity, and any other code, a
     * missing one included, shows returnMsg in a tip dialog with a QianDetailClickListener.
     */
    protected void runAsSu(String message) {
    	JSONObject json = JSON.parseObject(message);
    	returnCode = json.getString("returnCode");
    	String returnMsg = json.getString("returnMsg");
		if ("1".equals(returnCode)) {
			LeavePoolActivity.start(activity);
		} else {
			DialogUtil.showTipDialog(activity, returnMsg, 8, new QianDetailClickListener(this));
	    }
    }
    @OnClick({R.id.nav_left,R.id.invest_btn,R.id.group_detail_intent,R.id.nav_right_text})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.group_detail_intent:
        	GroupRecordToDetailActivity.start(activity, investRecord.getId());
            break;
        case R.id.nav_right_text:
        	// A positive remaining closed period sends the leave request at once; zero, less or
        	// blank asks for confirmation first. detailRecord is null until the detail reply
        	// arrives, so a tap before that is ignored.
        	if(detailRecord==null){
        		break;
        	}
        	if(!FormatUtil.isBlank(detailRecord.getResidualClosePeriod())&&Double.parseDouble(detailRecord.getResidualClosePeriod())>0){
        		requestLeavePool(investRecord.getId());
        	}else{
        		// The confirm dialog names the group by detailRecord's borrow title and gets a
        		// QianClickHandler built on this activity.
        		DialogUtil.showActionDialog(activity, "您确定申请退出"+detailRecord.getBorrowTitle()+"吗？", new QianClickHandler(this));
        	}
            break;
        case R.id.invest_btn:
        	AgreementListActivity.start(activity,investRecord.getId());
            break;
        case R.id.nav_left:
            finish();
            break;
        default:
            break;
        }
    }
    /**
     * The order matters here. The layout is set before binding, and the views are bound and userId
     * read before applyNavigationAnnotation starts the request whose reply writes to those views.
     * Only the first stored user is used, and userId stays null when there is no user or the id is
     * blank.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo_new_group_investmentrecorddetail);
        ButterKnife.bind(activity);
        userManager = UserInfoDao.getInstance(this);
        if (userManager != null && userManager.queryUsers().size() > 0
                && !FormatUtil.isBlank(userManager.queryUsers().get(0).getId())) {
        	userId = userManager.queryUsers().get(0).getId();
        }
        applyNavigationAnnotation();
    }
    /**
     * Clears the bound fields, then calls unsubscribeAll, which pairs with the addSubscription
     * calls in the two request methods.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(activity);
        unsubscribeAll();
    }
}
