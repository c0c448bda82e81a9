/*
 * Handles gesture entry on LoginSzCodeActivity while a gesture code is being set. A first valid
 * entry is stored and a second must match it. A match saves the code with today's date, then type
 * and fromFlag decide where to go. Too-short entries and mismatches only update the tip.
 */
package com.alvotro.app.activity;

import com.alvotro.app.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alvotro.app.activity.userinfo.AccountSecurityActivity;
import com.alvotro.app.entity.SignalCode;
import com.alvotro.app.signalcode.SignalCodeListener;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil;
import com.alvotro.apps.PIGApplication;

class LoginSzCodeGestureListener implements SignalCodeListener {

  final LoginSzCodeActivity activity;

  LoginSzCodeGestureListener(final LoginSzCodeActivity activity) {
    this.activity = activity;
  }

  @SuppressLint("SimpleDateFormat")
  @Override
  public void onGestureCodeInput(String inputCode) {
    // Short entries are rejected without touching isFirstInput, so after a too-short first try the
    // next entry still counts as the first.
    if (!activity.checkCodeLength(inputCode)) {
      activity.mTextTip.setText(R.string.mc_gesture_less);
      activity.mTextTip.setTextColor(activity.getResources().getColor(R.color.color_blue));
      activity.gestureView.clearGesture(0);
    } else {
      if (activity.isFirstInput) {
        activity.firstCode = inputCode;
        activity.gestureView.clearGesture(0);
        activity.mTextTip.setText(R.string.mc_gesture_again);
        activity.mTextTip.setTextColor(activity.getResources().getColor(R.color.white));
      } else {
        if (inputCode.equals(activity.firstCode)) {
          activity.gestureView.clearGesture(0);
          java.util.Date now = new java.util.Date();
          // The pattern yyyy-M-d writes the month and day without zero padding.
          java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("yyyy"+
              "-M-d");
          String nowDate = dateFormat.format(now);
          // When codes already exist, clearSignalCodes runs first; both branches then add the new
          // code with the formatted date.
          if (activity.signalCodeDao.querySignalCodes()!=null && activity.signalCodeDao.querySignalCodes().size()!=0) {
            activity.signalCodeDao.clearSignalCodes();
            activity.signalCodeDao.addSignalCode(new SignalCode(inputCode, nowDate));
          } else {
            activity.signalCodeDao.addSignalCode(new SignalCode(inputCode, nowDate));
          }
          // Type "1" returns RESULT_OK with to_data to the caller. "3456", sent by the gesture
          // login screen, only shows a toast and finishes. Any other type lets fromFlag decide.
          if("1".equals(activity.type)){
            Intent intentRe = new Intent(activity, AccountSecurityActivity.class);
            intentRe.putExtra("to_data", "123");
            activity.setResult(LoginSzCodeActivity.RESULT_OK, intentRe);
            ToastUtil.showToast(activity, "设置手势密码成功");
            activity.finish();
          }else if("3456".equals(activity.type)){
            ToastUtil.showToast(activity, "修改手势密码成功");
            activity.finish();
          }else {
            // A non-blank fromFlag other than "123" matches neither branch, so the screen stays
            // open after saving.
            if (!FormatUtil.isBlank(activity.fromFlag)) {
                if("123".equals(activity.fromFlag)){
                  activity.mTextTip.setText(R.string.gesture_set_success);
                  activity.mTextTip.setTextColor(activity.getResources().getColor(R.color.loginsucess));
                  activity.finish();
                }
            } else {
              activity.mTextTip.setText(R.string.Locus_right);
              activity.mTextTip.setTextColor(activity.getResources().getColor(R.color.loginsucess));
              PIGApplication.getInstance().addActivity(new NewLoginActivity());
              NewMainActivity.start(activity);
              activity.finish();
            }
          }
        } else {
          // On a mismatch firstCode is kept and isFirstInput stays false, so the next entry is
          // compared with the same first code instead of starting over.
          activity.mTextTip.setText(R.string.gesture_again);
          activity.mTextTip.setTextColor(activity.getResources().getColor(R.color.color_blue));
          Animation shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake);
          activity.mTextTip.startAnimation(shakeAnimation);
          activity.gestureView.clearGesture(1300);
        }
      }
      activity.isFirstInput = false;

    }
  }

  /**
   * The setting flow acts only through onGestureCodeInput; both check callbacks do nothing here.
   */
  @Override
  public void checkedFail() {

  }

  @Override
  public void checkedSuccess() {

  }
}
