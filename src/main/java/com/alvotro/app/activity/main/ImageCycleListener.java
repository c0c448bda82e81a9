/*
 * Connects the image carousel to the home fragment: images load through the Universal Image Loader
 * singleton and taps open a detail screen.
 */
package com.alvotro.app.activity.main;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvotro.app.activity.userinfo.MainLunBoTuDetailActivity;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.ADInfo;
import com.alvotro.app.widget.ImageCycleView;

class ImageCycleListener implements ImageCycleView.ImageCycleViewListener {
    final NewFragmentMain fragment;

    ImageCycleListener(NewFragmentMain fragment) {
        this.fragment = fragment;
    }

    @Override
    public void displayImage(String imageURL, ImageView imageView) {
        ImageLoader.getInstance().displayImage(imageURL, imageView);
    }

    @Override
    public void onImageClick(ADInfo info, int position, View imageView) {
        // Taps are ignored when content is "#" or needLogin is empty; otherwise both go to the
        // detail screen with an empty last argument.
        if (!"#".equals(info.getContent()) && !FormatUtil.isEmpty(info.getNeedLogin())) {
            MainLunBoTuDetailActivity.start(this.fragment.activity, info.getContent(), info.getNeedLogin(), "");
        }
    }
}
