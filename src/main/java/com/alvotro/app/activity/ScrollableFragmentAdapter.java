/*
 * Pager adapter over the BaseFragment list given by ScrollableActivity. The page count and the
 * fragments come from that list, and each page title comes from the activity's tabTitles at the
 * same index, so both lists must match in order and length. The list is kept by reference, so
 * later changes to it show after notifyDataSetChanged.
 */
package com.alvotro.app.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.alvotro.app.widget.BaseFragment;

import java.util.List;

class ScrollableFragmentAdapter extends android.support.v4.app.FragmentPagerAdapter {

    final ScrollableActivity activity;

    List<BaseFragment> fragments;

    public ScrollableFragmentAdapter(ScrollableActivity activity, android.support.v4.app.FragmentManager fragmentManager, List fragments) {
        super(fragmentManager);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment yet for
        // this position; later visits reuse the attached one.
        return fragments.get(position);
    }

    // Forces the pager to recreate its pages whenever the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) ((ScrollableActivity) activity).tabTitles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return super.isViewFromObject(view, object);
    }
}
