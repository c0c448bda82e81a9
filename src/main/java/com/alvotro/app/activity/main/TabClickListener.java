/*
 * Click listener for one tab title: it first moves the indicator to its index through the helper,
 * then shows the matching page.
 */
package com.alvotro.app.activity.main;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final TabNavigatorAdapter adapter;
    private final int index;

    TabClickListener(TabNavigatorAdapter adapter, int i) {
        this.adapter = adapter;
        this.index = i;
    }

    @Override
    public void onClick(View v) {
        this.adapter.fragment.helper.handlePageSelected(this.index);
        this.adapter.fragment.showTab(this.index);
    }
}
