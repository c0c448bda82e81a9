/*
 * Shows the sign-in rules. The title comes from a string resource, and rule text is built from the
 * "to_signs" string array extra, whose first four entries fill the daily, 5-day streak, 15-day and
 * 25-day reward slots. Only a missing resource is caught, so a missing extra or an array shorter
 * than four fails outside the catch.
 */
package com.alvotro.app.activity.userinfo;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;

@ActivityConfig(bgResId = R.string.sign_des_rule)
public class SignRulesActivity extends BaseActivity {

    private TextView titleText;
    private TextView ruleText;

    private void applyNavigationAnnotation() {
        try {
            String[] signs = getIntent().getStringArrayExtra("to_signs");
            // viewFinder comes from BaseActivity; the lookups work only after onCreate has set the
            // content view.
            titleText = (TextView) viewFinder.findView(R.id.sign_rule_title);
            ruleText = (TextView) viewFinder.findView(R.id.sign_rule_text);
            titleText.setText(getResources().getString(R.string.spin));
            ruleText.setText("\t4、每个周期内每天签到每次可获得" + signs[0]
                    + "；当用户连续签到5天，可领取" + signs[1] + "；当用户累计签到15天，可领取"
                    + signs[2] + "；当用户累计签到25天，可领" + signs[3] + "。（奖励自动发送到用户账户）");
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before applyNavigationAnnotation looks up its text views.
        setContentView(R.layout.app_sign_spin);
        applyNavigationAnnotation();
    }

}
