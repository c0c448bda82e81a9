/*
 * Forwards each scroll callback, with the same arguments and in list order, to every listener in
 * its list, so one AbsListView listener slot can feed several receivers. The list starts empty and
 * is open to subclasses and to the package.
 */
package com.alvotro.app.adapter;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import java.util.ArrayList;

public class ScrollDispatcher implements AbsListView.OnScrollListener {
	
	final BaseListAdapter adapter;
	// 转发滚动事件的监听器
	protected final ArrayList <OnScrollListener> listeners;

	public ScrollDispatcher(final BaseListAdapter adapter) {

		this.adapter = adapter;
		listeners = new ArrayList<OnScrollListener>();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
        for (OnScrollListener listener : listeners) {
            listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		for (OnScrollListener listener : listeners) {
			listener.onScrollStateChanged(view, scrollState);
		}
	}
}
