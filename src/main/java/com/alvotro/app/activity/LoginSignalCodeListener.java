/*
 * Gesture-check callbacks for LoginSignalCodeActivity. A wrong gesture spends one of five chances
 * and shows a shaking tip, and offers a data-wiping reset dialog at zero. A right gesture branches
 * on fromType.
 */
package com.alvotro.app.activity;

import com.alvotro.app.R;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alvotro.app.activity.userinfo.AccountSecurityActivity;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.signalcode.SignalCodeListener;
import com.alvotro.app.utils.DialogUtil;

/**
 * 登录时的手势密码校验回调.
 */
class LoginSignalCodeListener implements SignalCodeListener {

    final LoginSignalCodeActivity activity;

    LoginSignalCodeListener(final LoginSignalCodeActivity activity) {
        this.activity = activity;
    }

    /**
     * Raw gesture input is ignored here; only the two check callbacks act.
     */
    @Override
    public void onGestureCodeInput(String inputCode) {

    }

          /* 密码错误 */

    @Override
    public void checkedFail() {
        // tc counts the chances left: failCount 1 gives 4 and failCount 5 gives 0. From failCount
        // 6 on, tc is negative and the whole body is skipped, so no tip is shown and the gesture
        // is not cleared.
        activity.failCount++;
        int tc = 5 - activity.failCount;
        if (tc >= 0) {
            // At zero chances the reset dialog opens, and the tip below still reports 0 chances.
            if(tc==0){
                DialogUtil.showThreeLineDialog(activity.activity,activity.getResources().getString(R.string.gesture_title), activity.getResources().getString(R.string.gesture_message), activity.getResources().getString(R.string.gesture_ok),new LoginSignalCodeResetListener(this));
            }
            activity.gestureView.clearGesture(1300);
            activity.tipText.setVisibility(View.VISIBLE);
            String text = "手势密码错误，您还有" + tc + "次机会";
            activity.tipText.setText(text);
            activity.tipText.setTextColor(activity
                    .getResources().getColor(R.color.loginsucess_red));
            Animation shakeAnimation = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.shake);

            activity.tipText.startAnimation(shakeAnimation);
        }
    }

    /* 密码正确 */
    @Override
    public void checkedSuccess() {
        try {
            activity.gestureView.clearGesture(0);
            activity.tipText.setText(R.string.Locus_right);
            activity.tipText.setTextColor(activity.getResources().getColor(R.color.loginsucess));
            // Takes the first stored user, so at least one must exist. An empty list throws, the
            // catch prints the error, and the screen stays on the success tip.
            String mobileName = ((UserInfo) LoginSignalCodeActivity.userInfoDao.queryUsers().get(0)).getMobilePhone();
            String mobileNum = ((UserInfo) LoginSignalCodeActivity.userInfoDao.queryUsers().get(0)).getIdNo();
            // fromType "2" hands a result with to_datatwo back to the caller. "3" opens
            // LoginSzCodeActivity with type "3456", which LoginSzCodeGestureListener treats as a
            // change. Any other value logs in.
            if ("2".equals(activity.fromType)) {
                Intent intentRe = new Intent(activity.activity, AccountSecurityActivity.class);
                intentRe.putExtra("to_datatwo", "123");
                activity.setResult(activity.RESULT_OK, intentRe);
                activity.finish();
            } else if ("3".equals(activity.fromType)) {
                Intent intentLogin = new Intent(activity, LoginSzCodeActivity.class);
                intentLogin.putExtra(LoginSzCodeActivity.EXTRA_TYPE, "3456");
                activity.startActivity(intentLogin);
                activity.finish();
            } else {
                activity.login(mobileName, mobileNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
