/*
 * Estimates a reward from an amount and a day count, using a rate tier chosen by the amount, and
 * opens the invite screen for signed-in users. onCreateView reads the id of the first stored user
 * and binds the views. The compute button runs checkInput and then calculateReward, which writes
 * the result text. The two text handlers limit decimal input through FormatUtil and reset the
 * result to 0.00元 when a field is cleared or the amount falls below 10000.
 */
package com.alvotro.app.activity.main.money;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alvotro.app.R;
import com.alvotro.app.activity.userinfo.InviteRewardActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil;
import com.alvotro.app.utils.ToastUtil2;

import java.math.BigDecimal;

public class CalculatorRewardFragment extends Fragment {
    @Bind(R.id.btn_jssy)
    Button btn_jssy;
    @Bind(R.id.tv_yongjing_sy)
    TextView tv_yongjing_sy;
    @Bind(R.id.et_tzqx)
    EditText et_tzqx;
    @Bind(R.id.et_tzje)
    EditText et_tzje;
    @Bind(R.id.old_friend_to)
    TextView old_friend_to;
    private Activity activity;
    /**
     * Set by calculateReward before each use; every amount of 10000 or more falls into exactly one
     * tier, so it is never read unset.
     */
    private BigDecimal rate;
    private UserInfoDao userInfoManager;
    /**
     * Stays null when no user is stored or the first user's id is blank; the invite click then
     * shows the login notice.
     */
    private String userId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.calculator_fragment_layout, container, false);
        activity = getActivity();
        userInfoManager = UserInfoDao.getInstance(activity);
        // Only the first record of queryUsers is consulted.
        if(userInfoManager.queryUsers().size() > 0) {
            if(!FormatUtil.isBlank(((UserInfo) userInfoManager.queryUsers().get(0)).getId())) {
                userId = ((UserInfo) userInfoManager.queryUsers().get(0)).getId();
            }
        }
        // bind fills the annotated fields and attaches the click and text handlers, so it must run
        // before the view is returned.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_jssy, R.id.old_friend_to})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_jssy:
                String strTzje = et_tzje.getText().toString();
                String strTzqx = et_tzqx.getText().toString();
                if(checkInput(strTzje, strTzqx)) {
                    try {
                        calculateReward(strTzje, strTzqx);
                    } catch (NumberFormatException e) {
                        tv_yongjing_sy.setText("0.00元");
                    }
                }
                break;
            case R.id.old_friend_to:
                if(!FormatUtil.isBlank(userId)) {
                    InviteRewardActivity.start(activity);
                } else {
                    ToastUtil.showToast(activity,activity.getResources().getString(R.string.login_in_notice));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 计算奖励
     */
    private void calculateReward(String strTzje, String strTzqx) {
        BigDecimal data = new BigDecimal(Double.parseDouble(strTzje));
        // Lower tier bounds are inclusive and upper bounds exclusive, so exactly 50000 takes
        // 0.011, and anything under 10000 yields 0.00元 whatever the day count.
        if(data.compareTo(new BigDecimal(10000)) >= 0) {
            //如果投资金额为1万到5万
            if(data.compareTo(new BigDecimal(50000)) < 0) {
                rate = new BigDecimal("0.008");
            }
            //如果投资金额为5万到20万
            else if(data.compareTo(new BigDecimal(50000)) >= 0 && data.compareTo(new BigDecimal(200000)) < 0) {
                rate = new BigDecimal("0.011");
            }
            //如果投资金额为20万到50万
            else if(data.compareTo(new BigDecimal(200000)) >= 0 && data.compareTo(new BigDecimal(500000)) < 0) {
                rate = new BigDecimal("0.015");
            }
            //如果投资金额为50万到100万
            else if(data.compareTo(new BigDecimal(500000)) >= 0 && data.compareTo(new BigDecimal(1000000)) < 0) {
                rate = new BigDecimal("0.016");
            }
            //如果投资金额为100万到200万
            else if(data.compareTo(new BigDecimal(1000000)) >= 0 && data.compareTo(new BigDecimal(2000000)) < 0) {
                rate = new BigDecimal("0.017");
            }
            else if(data.compareTo(new BigDecimal(2000000)) >= 0) {
                rate = new BigDecimal("0.018");
            }
            // The reward is amount times days times rate divided by 360, truncated to 2 decimals.
            // For example, 100000 for 360 days in the 0.011 tier gives 1100.00元.
            BigDecimal mulValue = data.multiply(new BigDecimal(strTzqx)).multiply(rate);
            // ROUND_DOWN truncates rather than rounds: 10001 for 7 days at 0.008 gives 560.056 /
            // 360 = 1.5557…, which is shown as 1.55元.
            BigDecimal realValue = mulValue.divide(new BigDecimal(360), 2, BigDecimal.ROUND_DOWN);
            tv_yongjing_sy.setText(new StringBuilder(String.valueOf(String.valueOf(realValue))).append("元").toString());
        } else {
            tv_yongjing_sy.setText("0.00元");
        }
    }

    /**
     * 检查输入是否合法
     */
    public boolean checkInput(String strTzje, String strTzqx) {
        // The amount is checked first, so when both fields are blank only the amount toast shows;
        // any non-blank text passes, and numeric errors are left to the caller's catch.
        boolean isYes = false;
        if(FormatUtil.isBlank(strTzje)) {
            ToastUtil2.showToast(activity, R.drawable.icon_alert,R.string.et_invest_money_notice);
        } else if(FormatUtil.isBlank(strTzqx)) {
            ToastUtil2.showToast(activity, R.drawable.icon_alert,R.string.usually_invest_day_notice1);
        } else{
            isYes = true;
        }
        return isYes;
    }

    @OnTextChanged(value = R.id.et_tzje, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // The regex matches any text with two or more dots, and in that case neither the decimal
        // limit nor the result reset is applied.
        if (sequence.toString().contains("..")
                || sequence.toString().matches("^.*[.].*[.].*$")) {
            // 含多个小数点时不处理
        } else {
            FormatUtil.limitDecimalInput(sequence, et_tzje);
            if(FormatUtil.isBlank(sequence.toString())) {
                tv_yongjing_sy.setText("0.00元");
            } else {
                double data;
                try {
                    data = Double.parseDouble(sequence.toString());
                } catch (NumberFormatException e) {
                    // Text that does not parse, such as "-", counts as 0 and so resets the result.
                    data = 0;
                }
                // Amounts of 10000 or more keep the previously computed result until the button is
                // pressed again.
                if(data < 10000) {
                    tv_yongjing_sy.setText("0.00元");
                }
            }
        }
    }

    @OnTextChanged(value = R.id.et_tzqx, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextTZQXChanged(CharSequence sequence, int start, int before, int count) {
        if (sequence.toString().contains("..")
                || sequence.toString().matches("^.*[.].*[.].*$")) {
            // 含多个小数点时不处理
        } else {
            FormatUtil.limitDecimalInput(sequence, et_tzqx);
            // Only clearing the day field resets the result; other edits keep the last value.
            if(FormatUtil.isBlank(sequence.toString())) {
                tv_yongjing_sy.setText("0.00元");
            }
        }
    }
}
