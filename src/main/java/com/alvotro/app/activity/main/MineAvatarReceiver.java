/*
 * Listens for the "com.example.piggycan" broadcast, which carries a new avatar location in the
 * "pictrue_change" extra. It loads that image as a bitmap, makes it round and sets it on the
 * fragment's iv_himg view.
 */
package com.alvotro.app.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alvotro.app.utils.BitmapUtils;

class MineAvatarReceiver extends BroadcastReceiver {
  MineAvatarReceiver(MineFragment fragment) {
    this.fragment = fragment;
  }
  final MineFragment fragment;

  private Bitmap avatarBitmap;

  @Override
  public void onReceive(Context context, Intent intent) {

    if (intent.getAction().equals("com.example.piggycan")) {
      // 新头像的地址
      String getPicUrl = intent.getStringExtra("pictrue_change");

      if (getPicUrl.contains("http://") || getPicUrl.contains("https://")) {
        // 是网络图片的话

        avatarBitmap = BitmapUtils.loadBitmap(getPicUrl);
      } else if (!getPicUrl.contains("http://") && !getPicUrl.contains("file://")) {
        // 是本地图片的话

        String url = "file://" + getPicUrl;

        avatarBitmap = BitmapUtils.loadBitmap(url);
      }

      fragment.iv_himg.setImageBitmap(BitmapUtils.toRoundBitmap(avatarBitmap));
    }
  }
}
