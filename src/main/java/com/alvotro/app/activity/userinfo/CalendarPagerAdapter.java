package com.alvotro.app.activity.userinfo;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alvotro.app.R;
import com.alvotro.app.widget.MyGridViews;

/**
 * Pages the calendar by month, with one page per entry in monthDates.
 */
public class CalendarPagerAdapter extends PagerAdapter {

	final NewUserInfoCalendarViewActivity activity;
	public CalendarPagerAdapter(NewUserInfoCalendarViewActivity activity){
		this.activity = activity;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return activity.monthDates == null ? 0 : activity.monthDates.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Each page view carries its month label as its tag; the label is looked up in monthLabels
		// to find the page's position.
		String title = String.valueOf(((View) object).getTag());
		int index = activity.monthLabels.indexOf(title);
		if (index >= 0) {
			return index;
		}
		// A page whose text is no longer in monthLabels is reported as removed, so the pager
		// rebuilds it.
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return (CharSequence) activity.monthLabels.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = View.inflate(container.getContext(),
				R.layout.view_calendar, null);
		view.setTag(String.valueOf(getPageTitle(position)));
		// activity.calendarGrid is overwritten by each new page, so it always points at the most
		// recently created grid, which may not be the one on screen.
		activity.calendarGrid = (MyGridViews) view
				.findViewById(R.id.activity_calendar);
		// All pages share the single calendarAdapter.
		activity.calendarGrid.setAdapter(activity.calendarAdapter);
		activity.calendarGrid.setOnItemClickListener(new CalendarItemClickListener(this));
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
