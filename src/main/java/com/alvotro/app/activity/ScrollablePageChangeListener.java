/*
 * Keeps the tab indicator in step with the pager and records a visit for each page the user
 * selects. Scroll progress and scroll-state changes are ignored.
 */
package com.alvotro.app.activity;

import android.support.v4.view.ViewPager;

import com.alvotro.app.widget.BaseFragment;

class ScrollablePageChangeListener implements ViewPager.OnPageChangeListener {
    final ScrollableActivity activity;

    ScrollablePageChangeListener(ScrollableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        ((ScrollableActivity) activity).tabIndicator.setCurrentItem(position);

        // position indexes the adapter's fragments list, so the list order must match the pager's
        // page order.
        BaseFragment fragment = ((ScrollableActivity) activity).pagerAdapter.fragments.get(position);


        activity.recordVisit(fragment);
    }
}
