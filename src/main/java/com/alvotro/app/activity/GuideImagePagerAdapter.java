/*
 * Supplies the startup guide pager with pages taken from StartupActivity's guideViews list, adding
 * and removing those same views as the user swipes. A tap on the last page goes through
 * GuideImageClickListener to enterApp. enterApp picks the next screen from the activity's
 * first-launch flag and its cached signal codes, then closes the startup activity.
 */
package com.alvotro.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.alvotro.app.R;

import java.util.ArrayList;

/**
 * Guide pager with exactly four image pages. It stores the page views in the activity's guideViews
 * list so they are built only once.
 */
class GuideImagePagerAdapter extends PagerAdapter {

    final StartupActivity activity;

    GuideImagePagerAdapter(StartupActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * If isFirstLaunch is set, it opens NewMainActivity when the account cache has no signal codes
     * (null or empty) and LoginSignalCodeActivity otherwise. If the flag is not set, no screen is
     * started here. In both cases the startup activity finishes.
     */
    final void enterApp() {
        if (activity.isFirstLaunch) {
            // The null test must come first so that size() is never called on a null result.
            if (activity.accountCache.querySignalCodes() == null || activity.accountCache.querySignalCodes().size() == 0) {
                activity.startActivity(new Intent(activity, NewMainActivity.class));
            } else {
                LoginSignalCodeActivity.start(activity);
            }
        }
        activity.finish();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // Removes the cached view that instantiateItem added for this position; the view stays in
        // guideViews so it can be added again later.
        ImageView view = activity.guideViews.get(position);
        ((ViewPager) container).removeView(view);
    }

    @Override
    public int getCount() {
        // Must match the four views added in instantiateItem, or get(position) would go out of range.
        return 4;
    }

    public ArrayList<ImageView> getmImages() {
        return activity.guideViews;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The list is empty only before the first page is built, so all four bitmaps are decoded
        // on that first call, whatever position the pager asks for first.
        if (activity.guideViews.size() == 0) {
            ImageView guide1 = new ImageView(activity);
            ImageView guide2 = new ImageView(activity);
            ImageView guide3 = new ImageView(activity);
            ImageView guide4 = new ImageView(activity);
            Bitmap bm1 = BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.guide_one);
            guide1.setBackgroundDrawable(new BitmapDrawable(activity
                    .getResources(), bm1));
            Bitmap bm2 = BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.guide_two);
            guide2.setBackgroundDrawable(new BitmapDrawable(activity
                    .getResources(), bm2));
            Bitmap bm3 = BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.guide_three);
            guide3.setBackgroundDrawable(new BitmapDrawable(activity
                    .getResources(), bm3));
            Bitmap bm4 = BitmapFactory.decodeResource(activity.getResources(),
                    R.drawable.guide_four);
            guide4.setBackgroundDrawable(new BitmapDrawable(activity
                    .getResources(), bm4));
            // Only the last guide page leads into the app
            GuideImageClickListener imageClickListener = new GuideImageClickListener(
                    this);
            guide4.setOnClickListener(imageClickListener);
            activity.guideViews.add(guide1);
            activity.guideViews.add(guide2);
            activity.guideViews.add(guide3);
            activity.guideViews.add(guide4);
        }
        ((ViewPager) container).addView(activity.guideViews.get(position));
        return activity.guideViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        // No adapter state is saved, and restoreState ignores whatever it is given.
        return null;
    }

    @Override
    public void startUpdate(View arg0) {
    }
}
