/*
 * Shows the downloaded avatar as a round image. The okgo BitmapCallback delivers the decoded
 * Bitmap, and showAvatar crops it with BitmapUtils.toRoundBitmap before setting it on the
 * activity's iv_himg view.
 */
package com.alvotro.app.activity.userinfo;

import android.graphics.Bitmap;

import com.lzy.okgo.callback.BitmapCallback;
import com.alvotro.app.utils.BitmapUtils;

import okhttp3.Call;
import okhttp3.Response;

class UserInfoBitmapCallback extends BitmapCallback {

    /**
     * activity
     */
    final UserInfoActivity activity;

    /**
     * 构造方法
     * @param userInfoActivity
     */
    UserInfoBitmapCallback(UserInfoActivity userInfoActivity){
        activity = userInfoActivity;
    }



    @Override
    public void onSuccess(Bitmap bitmap, Call call, Response response) {
        // onSuccess hands all its arguments on, but showAvatar uses only the bitmap.
        showAvatar(bitmap,call,response);
    }

    public void showAvatar( Bitmap bitmap, Call call,  Response response){
        // The image view is set directly from the callback, so the callback must run on the main
        // thread.
        activity.iv_himg.setImageBitmap(BitmapUtils.toRoundBitmap(bitmap));
    }
}
