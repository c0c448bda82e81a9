/*
 * Opens the detail screen for the tapped marquee headline, using the NewList at the same position
 * in the fragment's newListItems for its url and title, with "0" between them.
 */
package com.alvotro.app.activity.main;

import android.widget.TextView;

import com.alvotro.app.activity.userinfo.MainLunBoTuDetailActivity;
import com.alvotro.app.entity.NewList;
import com.alvotro.app.widget.MarqueeView;

class MarqueeItemClickListener implements MarqueeView.OnItemClickListener {
    final NewFragmentMain fragment;

    MarqueeItemClickListener(NewFragmentMain fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, TextView textView) {
        MainLunBoTuDetailActivity.start(this.fragment.activity, ((NewList) this.fragment.newListItems.get(position)).getUrl(), "0", ((NewList) this.fragment.newListItems.get(position)).getTitle());
    }
}
