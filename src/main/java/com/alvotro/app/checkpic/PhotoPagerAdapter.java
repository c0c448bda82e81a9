/*
 * Pages the preview activity's photo views, adding and removing each given view itself as its
 * page. setViews swaps the list and redraws.
 */
package com.alvotro.app.checkpic;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * One page per picked photo.
 */
class PhotoPagerAdapter extends PagerAdapter {
	final PhotoActivity activity;
	private ArrayList<View> views;

	PhotoPagerAdapter(PhotoActivity activity, ArrayList<View> views) {
		this.activity = activity;
		this.views = views == null ? new ArrayList<View>() : views;
	}

	void setViews(ArrayList<View> views) {
		this.views = views;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so a page matches by identity.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	// 删除后所有页面重新取
	@Override
	public int getItemPosition(Object object) {
		// Indices shift after a deletion, so no kept page can be assumed to be still in its place.
		return POSITION_NONE;
	}
}
