/*
 * A horizontal bar of equal-width items, each an icon above a title, built from a list of
 * TabViewChild. Three parallel lists keep the child, its icon view and its title view at the same
 * index. select repaints every item from them: the chosen one gets its selected icon and theme
 * colour, the rest their unselected icon and grey. A tap selects first and then calls the
 * listener, and defaultPosition is remembered so it applies when the children are built later.
 */
package com.alvotro.app.widget.bottomview;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotro.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: one icon-over-title item per TabViewChild. A tap selects that item (its selected
 * icon and colour, the others unselected) and tells the OnTabChildClickListener, which switches the
 * page shown.
 */
public class TabView extends LinearLayout {
	/**
	 * children, icons and titles are filled together in setTabViewChild and share size and order,
	 * so select indexes all three by the same i.
	 */
	private final List<TabViewChild> children = new ArrayList<TabViewChild>();
	private final List<ImageView> icons = new ArrayList<ImageView>();
	private final List<TextView> titles = new ArrayList<TextView>();
	private OnTabChildClickListener onTabChildClickListener;
	/**
	 * Stays 0 unless setTabViewDefaultPosition is called, so the first item is selected by
	 * default.
	 */
	private int defaultPosition;

	public interface OnTabChildClickListener {
		void onTabChildClick(int position, ImageView imageView, TextView textView);
	}

	public TabView(Context context) {
		this(context, null);
	}

	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/** Builds one item per child and selects the default position. */
	public void setTabViewChild(List<TabViewChild> tabViewChildList, FragmentManager fragmentManager) {
		// Clearing the views and all three lists lets the bar be rebuilt from a new list without
		// leftover items.
		removeAllViews();
		children.clear();
		icons.clear();
		titles.clear();
		int pad = (int) (4 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < tabViewChildList.size(); i++) {
			LinearLayout item = new LinearLayout(getContext());
			item.setOrientation(VERTICAL);
			item.setGravity(Gravity.CENTER);
			item.setPadding(0, pad, 0, pad);
			ImageView icon = new ImageView(getContext());
			TextView title = new TextView(getContext());
			title.setText(tabViewChildList.get(i).getTextViewText());
			title.setTextSize(12);
			item.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			item.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			item.setOnClickListener(new ItemClick(i));
			// A width of 0 with weight 1 gives every item the same share of the bar.
			addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			children.add(tabViewChildList.get(i));
			icons.add(icon);
			titles.add(title);
		}
		// Applies a position set earlier; if it lies outside the list, no item looks selected.
		select(defaultPosition);
	}

	public void setOnTabChildClickListener(OnTabChildClickListener onTabChildClickListener) {
		this.onTabChildClickListener = onTabChildClickListener;
	}

	/** The item shown as selected; may be set before the children. */
	public void setTabViewDefaultPosition(int position) {
		defaultPosition = position;
		// Before any children exist, select loops over nothing, so only the stored value matters
		// until setTabViewChild runs.
		select(position);
	}

	private void select(int position) {
		for (int i = 0; i < children.size(); i++) {
			boolean selected = i == position;
			// Icons are set only here, so an item shows no icon until select runs; setTabViewChild
			// calls it at its end.
			icons.get(i).setImageResource(selected ? children.get(i).getImageViewSelIcon()
					: children.get(i).getImageViewUnSelIcon());
			titles.get(i).setTextColor(getResources().getColor(selected ? R.color.theme_color : R.color.widget_gray));
		}
	}

	private class ItemClick implements OnClickListener {
		private final int position;

		ItemClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// The bar repaints before the listener hears of the tap, so the listener sees the new
			// selection and receives that item's views.
			select(position);
			if (onTabChildClickListener != null)
				onTabChildClickListener.onTabChildClick(position, icons.get(position), titles.get(position));
		}
	}
}
