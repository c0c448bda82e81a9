/*
 * Builds a ViewPager inside a FrameLayout, with a row of dots over its bottom edge.
 * setImageResources creates one ImageView and one dot per banner, hands the views to CycleAdapter
 * and starts a single repeating CycleTask that advances the pager. Every page change, whether by
 * timer or by swipe, repaints the dots through showDot. onMeasure can tie one side of the view to
 * the other through picRatio and relative.
 */
package com.alvotro.app.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvotro.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel: one page per ADInfo, dots below, turning every few seconds between
 * startImageCycle and pushImageCycle. Images are loaded and taps handled by the caller's
 * ImageCycleViewListener.
 */
public class ImageCycleView extends FrameLayout {
	/**
	 * Milliseconds between automatic page turns.
	 */
	private static final long CYCLE_DELAY = 3000;

	private final ViewPager pager;
	private final LinearLayout dots;
	/**
	 * Replaced, not cleared, on each setImageResources. CycleTask and startImageCycle read its
	 * size to decide whether to turn pages.
	 */
	private List<ImageView> pages = new ArrayList<ImageView>();
	private final Runnable cycleTask = new CycleTask();
	private int relative;
	private float picRatio;

	public interface ImageCycleViewListener {
		/** Loads imageURL into imageView. */
		void displayImage(String imageURL, ImageView imageView);

		void onImageClick(ADInfo info, int position, View imageView);
	}

	public ImageCycleView(Context context) {
		this(context, null);
	}

	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dots = new LinearLayout(context);
		// 8 dp of padding around the dot row keeps it off the banner's bottom edge.
		int pad = (int) Utils.dp2px(getResources(), 8);
		dots.setPadding(pad, pad, pad, pad);
		addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showDot(position);
			}
		});
	}

	/** 0: the height follows the width by picRatio; otherwise the width follows the height. */
	public void setRelative(int relative) {
		this.relative = relative;
		requestLayout();
	}

	/** Width / height of the banner; 0 leaves the size to the layout. */
	public void setPicRatio(float picRatio) {
		this.picRatio = picRatio;
		requestLayout();
	}

	/** Shows one page per info (the list is copied) and starts turning them. */
	public void setImageResources(ArrayList<ADInfo> infoList, ImageCycleViewListener listener) {
		// Stops the old timer before the pages are swapped, so it cannot turn a pager whose
		// adapter is being replaced.
		pushImageCycle();
		pages = new ArrayList<ImageView>();
		dots.removeAllViews();
		int size = (int) Utils.dp2px(getResources(), 6);
		for (int i = 0; i < infoList.size(); i++) {
			ADInfo info = infoList.get(i);
			ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Each page gets its own listener holding its info and index, so a tap reports the
			// banner that was actually shown.
			image.setOnClickListener(new ImageClick(listener, info, i));
			listener.displayImage(info.getUrl(), image);
			pages.add(image);
			ImageView dot = new ImageView(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			// Dots are 6 dp square with 3 dp on each side, which puts their centres 12 dp apart.
			params.leftMargin = params.rightMargin = size / 2;
			dots.addView(dot, params);
		}
		// A single banner or an empty list shows no dots. With an empty list the adapter has no
		// pages and no turning starts.
		dots.setVisibility(pages.size() > 1 ? VISIBLE : GONE);
		pager.setAdapter(new CycleAdapter(pages));
		showDot(0);
		startImageCycle();
	}

	/** Starts (or restarts) turning the pages. */
	public void startImageCycle() {
		// Removing first keeps at most one task pending, so calling this twice does not double the
		// speed.
		removeCallbacks(cycleTask);
		if (pages.size() > 1)
			postDelayed(cycleTask, CYCLE_DELAY);
	}

	/** Stops turning the pages. */
	public void pushImageCycle() {
		removeCallbacks(cycleTask);
	}

	private void showDot(int position) {
		for (int i = 0; i < dots.getChildCount(); i++)
			((ImageView) dots.getChildAt(i)).setImageResource(i == position
					? R.drawable.image_cycle_dot_selected : R.drawable.image_cycle_dot_normal);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (picRatio > 0) {
			if (relative == 0) {
				int w = MeasureSpec.getSize(widthMeasureSpec);
				// For example, a width of 720 px with picRatio 2 gives an exact height of 360 px.
				// With relative non-zero, a height of 300 px gives a width of 600 px.
				heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (w / picRatio), MeasureSpec.EXACTLY);
			} else {
				int h = MeasureSpec.getSize(heightMeasureSpec);
				widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (h * picRatio), MeasureSpec.EXACTLY);
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private class CycleTask implements Runnable {
		@Override
		public void run() {
			if (pages.size() > 1) {
				// Wraps round: with 3 pages, page 2 goes to (2 + 1) % 3 = 0. The task then reposts
				// itself, so it keeps running until it is removed.
				pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
				postDelayed(this, CYCLE_DELAY);
			}
		}
	}

	private static class ImageClick implements OnClickListener {
		private final ImageCycleViewListener listener;
		private final ADInfo info;
		private final int position;

		ImageClick(ImageCycleViewListener listener, ADInfo info, int position) {
			this.listener = listener;
			this.info = info;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			listener.onImageClick(info, position, v);
		}
	}

	private static class CycleAdapter extends PagerAdapter {
		private final List<ImageView> pages;

		CycleAdapter(List<ImageView> pages) {
			this.pages = pages;
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The key returned by instantiateItem is the page view itself, so identity is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View page = pages.get(position);
			// The prebuilt view is added again whenever the pager needs it. destroyItem only
			// detaches it, and the list keeps it for reuse.
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
