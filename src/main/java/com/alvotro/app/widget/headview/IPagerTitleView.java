package com.alvotro.app.widget.headview;

/**
 * CommonNavigator 的一个标题，必须是 View。
 */
public interface IPagerTitleView {

	/**
	 * CommonNavigator calls onSelected on one title and onDeselected on every other.
	 */
	void onSelected();

	void onDeselected();

	/** 翻页过程中本标题被选中的程度，0 为未选中，1 为选中 */
	void onEnterFraction(float fraction);
}
