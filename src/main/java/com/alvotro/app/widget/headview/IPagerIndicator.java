package com.alvotro.app.widget.headview;

import android.widget.LinearLayout;

/**
 * CommonNavigator 的指示器，必须是 View；它与标题栏左上角对齐，按标题的位置来画。
 */
public interface IPagerIndicator {

	/**
	 * The indicator reads title positions from this container when it draws.
	 */
	void setTitleContainer(LinearLayout titleContainer);

	/** position 页向 position + 1 页移动了 positionOffset */
	void onPageScrolled(int position, float positionOffset);
}
