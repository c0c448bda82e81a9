/*
 * Click handler placed on the last guide page only; a tap calls the adapter's enterApp to leave
 * the guide.
 */
package com.alvotro.app.activity;

import android.view.View;

class GuideImageClickListener implements View.OnClickListener {

    final GuideImagePagerAdapter adapter;

    GuideImageClickListener(GuideImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.enterApp();
    }
}
