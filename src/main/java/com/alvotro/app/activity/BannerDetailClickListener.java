/*
 * Opens the advertisement detail screen with the ad's url, its login flag and a fixed label
 * string, then dismisses NewMainActivity's general dialog.
 */
package com.alvotro.app.activity;

import android.view.View;

import com.alvotro.app.activity.userinfo.MainLunBoTuDetailActivity;

class BannerDetailClickListener implements android.view.View.OnClickListener {
    final NewMainActivity activity;

    BannerDetailClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainLunBoTuDetailActivity.start(activity.activity,
                activity.advertisement.getUrl(), activity.advertisement
                        .getNeedLogin(), "示例理财");
        activity.dialog.dismiss();
    }
}
