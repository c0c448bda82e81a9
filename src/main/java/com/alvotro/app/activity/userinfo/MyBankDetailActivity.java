/*
 * Shows a bank card's three amounts, each prefixed with ¥, from a serialized object passed in the
 * intent under the key "mybank". onCreate sets the layout and finds the three text views, and only
 * then fills them, because the fill writes straight to those views.
 */
package com.alvotro.app.activity.userinfo;

import android.os.Bundle;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.entity.MyBank;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil2;

/**
 * 银行卡详情
 */
@ActivityConfig(bgResId = R.string.my_bank_title)
public class MyBankDetailActivity extends BaseActivity {

    private TextView oneText;
    private TextView quotoText;
    private TextView oneCardText;

    private void applyNavigationAnnotation(){
        try {
            MyBank  mybank= (MyBank)getIntent().getSerializableExtra("mybank");
            if(mybank != null){
                // Example: an onecard value of 5000 displays as ¥ 5000; each value is used as
                // returned, with no formatting.
                oneCardText.setText("¥ "+mybank.getOnecard());
                quotoText.setText("¥ "+mybank.getQuoto());
                oneText.setText("¥ "+mybank.getOne());
            }else{
                if(FormatUtil.isBlank(mybank.getOnecard()) || FormatUtil.isBlank(mybank.getQuoto()) || FormatUtil.isBlank(mybank.getOne())){
                    ToastUtil2.showToast(MyBankDetailActivity.this,R.drawable.tips_error,"银行卡信息有错误");
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void bindViews(){
        oneCardText = (TextView) viewFinder.findView(R.id.onecard_Text);
        quotoText = (TextView) viewFinder.findView(R.id.quoto_Text);
        oneText = (TextView) viewFinder.findView(R.id.one_Text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_detail);

        // Must precede applyNavigationAnnotation, which writes to the three fields this assigns.
        bindViews();
        applyNavigationAnnotation();
    }
}
