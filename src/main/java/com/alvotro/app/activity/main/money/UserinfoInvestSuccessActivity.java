/*
 * Shows the result screen after an investment, with the invested amount and optional cash-voucher
 * and bonus rows taken from three string extras. start packs the extras, onCreate binds the views
 * with Butter Knife and then applyNavigationAnnotation fills or hides the rows. The single button
 * closes the screen.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvotro.app.R;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.utils.FormatUtil;

public class UserinfoInvestSuccessActivity extends BaseActivity {
    @Bind(R.id.recharge_first)
    TextView recharge_first;
    @Bind(R.id.recharge_sucess_account)
    TextView recharge_sucess_account;
    @Bind(R.id.tv_wdzh)
    Button tv_wdzh;
    @Bind(R.id.iv_success)
    ImageView iv_success;
    @Bind(R.id.rl_vouc)
    RelativeLayout rl_vouc;
    @Bind(R.id.reward)
    ImageView reward;
    @Bind(R.id.rl_bon)
    RelativeLayout rl_bon;
    @Bind(R.id.first_recharge)
    LinearLayout first_recharge;
    @Bind(R.id.tv_vouc_je)
    TextView tv_vouc_je;
    @Bind(R.id.tv_bon_je)
    TextView tv_bon_je;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.tv_je)
    TextView tv_je;

    /**
     * voucherIds and bonusIds are read back as amounts, since applyNavigationAnnotation parses
     * them as numbers and shows them with a currency suffix.
     */
    public static void start(Context context, String investAmt, String voucherIds, String bonusIds) {
        Intent intent = new Intent(context, UserinfoInvestSuccessActivity.class);
        intent.putExtra("investAmt", investAmt);
        intent.putExtra("voucherIds", voucherIds);
        intent.putExtra("bonusIds", bonusIds);
        context.startActivity(intent);
    }

    private void applyNavigationAnnotation() {
        try {
            String investAmt = getIntent().getStringExtra("investAmt");
            String voucherIds = getIntent().getStringExtra("voucherIds");
            String bonusIds = getIntent().getStringExtra("bonusIds");
            // A blank amount leaves the layout's default text in place.
            if (!FormatUtil.isBlank(investAmt)) {
                tv_je.setText(investAmt + "元");
            }
            // The blank check short-circuits before parsing; a value of "0" or below hides the
            // row, while "5" shows "5元现金券".
            if (!FormatUtil.isBlank(voucherIds) && Double.parseDouble(voucherIds) > 0) {
                tv_vouc_je.setText(voucherIds + "元现金券");
            } else {
                rl_vouc.setVisibility(View.GONE);
            }
            // A non-numeric voucher value throws before this line, so the catch skips the bonus
            // row entirely and leaves it visible with its default text.
            if (!FormatUtil.isBlank(bonusIds) && Double.parseDouble(bonusIds) > 0) {
                tv_bon_je.setText(bonusIds + "元红利");
            } else {
                rl_bon.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Butter Knife wires this through the binder's listener on the tv_wdzh button; it simply
     * closes the screen.
     */
    @OnClick(R.id.tv_wdzh)
    void click(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_investsuccess);
        // Binds against the activity reference inherited from BaseActivity and must run before
        // applyNavigationAnnotation, which writes to the bound views.
        ButterKnife.bind(activity);
        applyNavigationAnnotation();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        ButterKnife.unbind(activity);
    }
}
