/*
 * Passes ViewPager page selections to NewUserInfoCalendarViewActivity.onPageSelected. Scroll
 * offsets and scroll-state changes are ignored, so the activity reacts only when a new page
 * becomes selected, not while the user drags.
 */
package com.alvotro.app.activity.userinfo;

import android.support.v4.view.ViewPager;

class CalendarPageChangeListener implements ViewPager.OnPageChangeListener {
  final NewUserInfoCalendarViewActivity$$ViewBinder binder;
  private final NewUserInfoCalendarViewActivity activity;

  CalendarPageChangeListener(NewUserInfoCalendarViewActivity$$ViewBinder binder,
      NewUserInfoCalendarViewActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onPageSelected(int position) {
    // position is the zero-based index of the newly selected page.
    activity.onPageSelected(position);
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override public void onPageScrollStateChanged(int state) {
  }
}
