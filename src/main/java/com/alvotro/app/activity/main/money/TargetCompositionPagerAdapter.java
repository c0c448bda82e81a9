package com.alvotro.app.activity.main.money;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvotro.app.widget.BaseFragment;

import java.util.List;

/**
 * Pager adapter over the composition tabs; page titles come from the activity's titles, kept in the
 * same order as fragments.
 */
class TargetCompositionPagerAdapter extends FragmentPagerAdapter {
	final TargetCompositionDetailsActivity activity;
	List<BaseFragment> fragments;

	TargetCompositionPagerAdapter(TargetCompositionDetailsActivity activity, FragmentManager fragmentManager, List<BaseFragment> fragments) {
		super(fragmentManager);
		this.activity = activity;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		// titles must hold at least this many entries, or getPageTitle throws for the last pages.
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter keeps the fragments it creates. It calls getItem only when a
		// position has no fragment yet, so each instance in the list is reused.
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The index must match the fragment at the same position in fragments.
		return activity.titles.get(position);
	}
}
