/*
 * OkGo bitmap callback that receives the downloaded head image, passes it through
 * BitmapUtils.toRoundBitmap and puts the result in the fragment's iv_himg view.
 */
package com.alvotro.app.activity.main;

import android.graphics.Bitmap;

import com.lzy.okgo.callback.BitmapCallback;
import com.alvotro.app.utils.BitmapUtils;

import okhttp3.Call;
import okhttp3.Response;

class HeadImageCallback extends BitmapCallback {
    final MineFragment fragment;

    HeadImageCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bitmap bitmap, Call call, Response response) {
        showHeadImage(bitmap, call, response);
    }

    public void showHeadImage(Bitmap bitmap, Call call, Response response) {
        // Call and response are unused here.
        this.fragment.iv_himg.setImageBitmap(BitmapUtils.toRoundBitmap(bitmap));
    }
}
