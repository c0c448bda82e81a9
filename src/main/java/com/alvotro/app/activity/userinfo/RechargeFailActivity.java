/*
 * Shows the recharge-failure screen, which offers two actions routed through one onClick. The
 * failure area opens the phone dialer with servicePhone filled in. The continue button opens the
 * main screen and finishes this one, so it is not left on the back stack.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.activity.NewMainActivity;

/**
 * 充值失败
 */
public class RechargeFailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Number placed after "tel:" when the dialer is opened.
     */
    String servicePhone = "4000000000";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_recharge_fail:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to start the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone));
                activity.startActivity(intent);
                break;
            case R.id.rl_continue_recharge:
                NewMainActivity.start(activity);
                // Finishing here removes the failure screen, so pressing back from the main screen
                // does not return to it.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_fail);
        // Both views must exist in activity_recharge_fail, because listeners are set on them right
        // away.
        TextView rl_continue_recharge = (TextView) viewFinder.findView(R.id.rl_continue_recharge);
        LinearLayout ll_recharge_fail = (LinearLayout) viewFinder.findView(R.id.ll_recharge_fail);
        ll_recharge_fail.setOnClickListener(this);
        rl_continue_recharge.setOnClickListener(this);
    }
}
