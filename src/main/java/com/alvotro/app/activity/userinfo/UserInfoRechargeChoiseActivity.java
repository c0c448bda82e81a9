/*
 * Lets the user pick a recharge method in a full-width panel anchored to the bottom of the screen,
 * and reports the choice back to the caller. The second option, and the first unless the tomsg
 * extra is -3, returns result code -1 (Activity.RESULT_OK) with choise_type set to 2 or 1 and
 * closes. When tomsg is -3, the first option shows a not-open dialog instead. Cancel just closes.
 */
package com.alvotro.app.activity.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alvotro.app.R;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.utils.DialogUtil;
import com.alvotro.app.utils.ViewFinder;

/**
 * 充值方式选择
 */
public class UserInfoRechargeChoiseActivity extends Activity implements View.OnClickListener {

    private LinearLayout cancelLayout,  firstTypeLayout,secondTypeLayout;
    private UserInfoDao userInfoManager;
    private String toMsg;
    
    public void initViews() {
        try {
        	// Any exception while finding views or attaching listeners is only printed, leaving
        	// the remaining listeners unattached.
        	toMsg = getIntent().getStringExtra("tomsg");
            ViewFinder finder = new ViewFinder(this);
            cancelLayout = (LinearLayout) finder.findView(R.id.layout_cancel);
            firstTypeLayout = (LinearLayout) finder.findView(R.id.layout_first_type);
            secondTypeLayout = (LinearLayout) finder.findView(R.id.layout_second_type);

            cancelLayout.setOnClickListener(this);
            firstTypeLayout.setOnClickListener(this);
            secondTypeLayout.setOnClickListener(this);
  
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取控件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo_rechargechoise);

        userInfoManager = UserInfoDao.getInstance(this);
        // Window size and gravity are set after setContentView so the panel spans the full width,
        // takes only the height it needs and sits at the bottom.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        initViews();
    }

    /**
     * 方法的监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
		case R.id.layout_cancel:
            finish();
            break;
		case R.id.layout_first_type:
			if ("-3".equals(toMsg)) {
				DialogUtil.showTextDialog(this,this.getResources().getString(R.string.recharge_not_open), new RechargeChoiceClickListener(this));
			}else {
				// The intent's target class is never started; the intent only carries choise_type
				// back through setResult.
				Intent intent1 = new Intent(this,UserInfoRechargeActivity.class);
				intent1.putExtra("choise_type", "1");
				setResult(-1, intent1);
				finish();
			}
			break;
		case R.id.layout_second_type:
			Intent intent2 = new Intent(this,UserInfoRechargeActivity.class);
			intent2.putExtra("choise_type", "2");
			setResult(-1, intent2);
			finish();
			break;
		default:
			break;
		}
    }

}
