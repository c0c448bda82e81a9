/*
 * A ButterKnife view binder for the repayment calendar activity. bind looks up each required view
 * by id in source, casts it to the field's type and assigns it to the activity's package-visible
 * fields. A missing required view makes ButterKnife throw rather than leave a field null. bind
 * also attaches a page-change listener to the pager, which routes page selection back to the
 * activity. unbind nulls every field that bind set, and the activity calls it from onDestroy.
 */
package com.alvotro.app.activity.userinfo;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.alvotro.app.R;

public class NewUserInfoCalendarViewActivity$$ViewBinder<T extends NewUserInfoCalendarViewActivity> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Plain View fields need no cast, so this result is assigned directly, while the typed fields
    // below go through castView.
    view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = (View) view;
    view = (View) finder.findRequiredView(source, R.id.tv_dhk, "field 'tv_dhk'");
    target.tv_dhk = finder.castView(view, R.id.tv_dhk, "field 'tv_dhk'");
    view = (View) finder.findRequiredView(source, R.id.tv_dhk_acount, "field 'tv_dhk_acount'");
    target.tv_dhk_acount = finder.castView(view, R.id.tv_dhk_acount, "field 'tv_dhk_acount'");
    // The description names both the field and the onPageSelected method because the pager feeds
    // both. Its listener is registered immediately after the field is set.
    view = (View) finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager' and method 'onPageSelected'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    ((ViewPager) view).setOnPageChangeListener(new CalendarPageChangeListener(this,target));
    view = (View) finder.findRequiredView(source, R.id.tv_today, "field 'tv_today'");
    target.tv_today = finder.castView(view, R.id.tv_today, "field 'tv_today'");
    view = (View) finder.findRequiredView(source, R.id.layout_calendar, "field 'layout_calendar'");
    target.layout_calendar = finder.castView(view, R.id.layout_calendar, "field 'layout_calendar'");
    view = (View) finder.findRequiredView(source, R.id.tv_yhk, "field 'tv_yhk'");
    target.tv_yhk = finder.castView(view, R.id.tv_yhk, "field 'tv_yhk'");
    view = (View) finder.findRequiredView(source, R.id.tv_yhk_acount, "field 'tv_yhk_acount'");
    target.tv_yhk_acount = finder.castView(view, R.id.tv_yhk_acount, "field 'tv_yhk_acount'");
    view = (View) finder.findRequiredView(source, R.id.calendarCenter, "field 'calendarCenter'");
    target.calendarCenter = finder.castView(view, R.id.calendarCenter, "field 'calendarCenter'");
    view = (View) finder.findRequiredView(source, R.id.layout_hktype, "field 'layout_hktype'");
    target.layout_hktype = finder.castView(view, R.id.layout_hktype, "field 'layout_hktype'");
    view = (View) finder.findRequiredView(source, R.id.magicIndicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magicIndicator, "field 'magicIndicator'");
  }

  @Override public void unbind(T target) {
    // Each field assigned in bind is cleared here, so the activity keeps no references to its
    // views once unbound.
    target.view = null;
    target.tv_dhk = null;
    target.tv_dhk_acount = null;
    target.mViewPager = null;
    target.tv_today = null;
    target.layout_calendar = null;
    target.tv_yhk = null;
    target.tv_yhk_acount = null;
    target.calendarCenter = null;
    target.layout_hktype = null;
    target.magicIndicator = null;
  }
}
