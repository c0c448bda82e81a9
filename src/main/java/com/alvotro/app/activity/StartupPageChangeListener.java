/*
 * Moves the highlighted dot in the activity's dotsLayout when the guide pager settles on a page.
 * The dots are found by a view id equal to their index, and selectedIndex holds the one currently
 * highlighted.
 */
package com.alvotro.app.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.alvotro.app.R;

class StartupPageChangeListener implements ViewPager.OnPageChangeListener {

    final StartupActivity activity;

    StartupPageChangeListener(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // The modulo keeps the index below guideCount; for example, position 5 with 4 guides gives
        // dot 1.
        int currentIndex = position % activity.guideCount;
        ImageView currentDot = (ImageView) activity.dotsLayout
                .findViewById(activity.selectedIndex);
        currentDot.setImageResource(R.drawable.ic_dot_normal);
        ImageView newDot = (ImageView) activity.dotsLayout
                .findViewById(currentIndex);
        newDot.setImageResource(R.drawable.ic_dot_selected);
        activity.selectedIndex = currentIndex;
    }
}
