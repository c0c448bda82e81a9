/*
 * Builds the month tab strip for the calendar activity from activity.monthLabels, one tab per
 * label, with a filled indicator under the selected tab. Each title view shifts from grey to the
 * main colour as it becomes selected. Its click listener carries the tab index, so
 * DateTabClickListener can move the pager and reload that month.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.graphics.Color;

import com.alvotro.app.R;
import com.alvotro.app.widget.headview.ColorTransitionPagerTitleView;
import com.alvotro.app.widget.headview.CommonNavigatorAdapter;
import com.alvotro.app.widget.headview.IPagerIndicator;
import com.alvotro.app.widget.headview.IPagerTitleView;
import com.alvotro.app.widget.headview.SimplePagerTitleView;
import com.alvotro.app.widget.headview.WrapPagerIndicator;

class CalendarTitleAdapter extends CommonNavigatorAdapter {

	final NewUserInfoCalendarViewActivity activity;
	CalendarTitleAdapter(NewUserInfoCalendarViewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// A null label list gives zero tabs instead of a crash.
		return activity.monthLabels == null ? 0 : activity.monthLabels.size();
	}

	@Override
	public IPagerIndicator getIndicator(Context context) {
		WrapPagerIndicator indicator = new WrapPagerIndicator(context);
		indicator.setFillColor(activity.getResources().getColor(R.color.tab_indicator_bg));
		return indicator;
	}

	@Override
	public IPagerTitleView getTitleView(Context context, final int index) {
		SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
		titleView.setText(this.activity.monthLabels.get(index));
		titleView.setTextSize(16);
		titleView.setNormalColor(Color.parseColor("#616161"));
		titleView.setSelectedColor(activity.getResources().getColor(R.color.main_bg));
		titleView.setOnClickListener(new DateTabClickListener(this,index));
		return titleView;
	}
}
