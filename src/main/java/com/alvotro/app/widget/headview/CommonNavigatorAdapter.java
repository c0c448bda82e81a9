/*
 * Supplies a title count, one title view per index and one indicator, all of which CommonNavigator
 * reads when it attaches.
 */
package com.alvotro.app.widget.headview;

import android.content.Context;

/**
 * 为 CommonNavigator 提供标题和指示器。
 */
public abstract class CommonNavigatorAdapter {

	public abstract int getCount();

	public abstract IPagerTitleView getTitleView(Context context, int index);

	public abstract IPagerIndicator getIndicator(Context context);
}
