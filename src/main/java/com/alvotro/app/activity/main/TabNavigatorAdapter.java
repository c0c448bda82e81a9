/*
 * Supplies MainTabsFragment's navigator with one colored title per entry in titles and a line
 * indicator, and wires each title to a TabClickListener for its index.
 */
package com.alvotro.app.activity.main;

import android.content.Context;

import com.alvotro.app.R;
import com.alvotro.app.utils.DensityUtils;
import com.alvotro.app.widget.headview.ColorTransitionPagerTitleView;
import com.alvotro.app.widget.headview.CommonNavigatorAdapter;
import com.alvotro.app.widget.headview.IPagerIndicator;
import com.alvotro.app.widget.headview.IPagerTitleView;
import com.alvotro.app.widget.headview.LinePagerIndicator;
import com.alvotro.app.widget.headview.SimplePagerTitleView;

class TabNavigatorAdapter extends CommonNavigatorAdapter {
    final MainTabsFragment fragment;

    TabNavigatorAdapter(MainTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null titles list yields zero tabs.
        return this.fragment.titles == null ? 0 : this.fragment.titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // The line is 18dp wide, converted to pixels for this screen, and takes the main color.
        indicator.setLineWidth(DensityUtils.dp2px(context, 18.0d));
        indicator.setColors(this.fragment.activity.getResources().getColor(R.color.main));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        // Index matches the position in titles, which is also the page index showTab receives.
        titleView.setText((CharSequence) this.fragment.titles.get(index));
        titleView.setTextSize(15.0f);
        // Unselected titles use opaque black, selected ones the main color.
        titleView.setNormalColor(-16777216);
        titleView.setSelectedColor(this.fragment.activity.getResources().getColor(R.color.main));
        titleView.setOnClickListener(new TabClickListener(this, index));
        return titleView;
    }
}
