/*
 * Tests custom widgets one at a time under RobolectricTestRunner, with no login or server. Each
 * test builds a widget, attaches a listener that appends what it receives to the calls list,
 * drives the widget with clicks or state changes, and compares calls with the expected sequence.
 * JUnit creates a new instance for each test, so calls always starts empty. layout() gives a view
 * an exact size when its children must be measured and placed, as the image cycle needs before its
 * pages can be clicked.
 */
package com.alvotro.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.main.ListDropDownAdapter;
import com.alvotro.app.widget.bottomview.TabView;
import com.alvotro.app.widget.bottomview.TabViewChild;
import com.alvotro.app.widget.pop.view.PopWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Holds listener arguments in call order; several tests compare the whole list.
	 */
	private final List<Object> calls = new ArrayList<Object>();

	/**
	 * Measures with EXACTLY specs and places the view at the origin, so w by h is its exact size,
	 * for example 400 by 200 for the banner.
	 */
	private static void layout(View view, int w, int h) {
		view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, w, h);
	}

	@Test
	public void imageCycleLoadsEveryBannerAndReportsTheTappedOne() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ImageCycleView cycle = new ImageCycleView(activity);
		activity.setContentView(cycle); // the pager makes its pages once attached
		ArrayList<ADInfo> infos = new ArrayList<ADInfo>();
		// Two banners, so a full load gives exactly two displayImage calls.
		for (String url : new String[] { "http://img/1.png", "http://img/2.png" }) {
			ADInfo info = new ADInfo();
			info.setUrl(url);
			infos.add(info);
		}
		// The listener is called once per banner to show its image, and once per tap with the
		// banner's ADInfo and position.
		cycle.setImageResources(infos, new ImageCycleView.ImageCycleViewListener() {
			@Override
			public void displayImage(String imageURL, ImageView imageView) {
				calls.add(imageURL);
			}

			@Override
			public void onImageClick(ADInfo info, int postion, View imageView) {
				calls.add(info);
				calls.add(postion);
			}
		});
		infos.clear(); // the caller clears its list on the next refresh
		// Both URLs are still expected below even though infos is now empty, so the cycle must not
		// depend on the caller's list.
		layout(cycle, 400, 200);
		((ViewPager) cycle.getChildAt(0)).getChildAt(0).performClick();
		assertEquals("http://img/1.png", calls.get(0));
		assertEquals("http://img/2.png", calls.get(1));
		// calls[2] and calls[3] come from the tap: the first banner, at position 0.
		assertEquals("http://img/1.png", ((ADInfo) calls.get(2)).getUrl());
		assertEquals(0, calls.get(3));
	}

	@Test
	public void marqueeShowsItsLinesAndReportsTheOneTapped() {
		MarqueeView marquee = new MarqueeView(context);
		marquee.startWithList(Arrays.<CharSequence>asList("公告一", "公告二"));
		marquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
			@Override
			public void onItemClick(int position, TextView textView) {
				calls.add(position);
				calls.add(textView.getText().toString());
			}
		});
		// Two lines give two child views.
		assertEquals(2, marquee.getChildCount());
		// showNext moves to the second line, so the tap reports position 1 and the text 公告二.
		marquee.showNext();
		marquee.getCurrentView().performClick();
		assertEquals(Arrays.<Object>asList(1, "公告二"), calls);
	}

	/** The drop-down menu's adapter counts its items and shows each one's text. */
	@Test
	public void dropDownListShowsItsItems() {
		ListDropDownAdapter adapter = new ListDropDownAdapter(context, Arrays.asList("全部", "散标"));
		assertEquals(2, adapter.getCount());
		// getView with no convertView and no parent still builds the row's TextView.
		assertEquals("散标", ((TextView) adapter.getView(1, null, null)).getText().toString());
	}

	@Test
	public void slideSwitchTapAsksForTheOtherState() {
		SlideSwitch slideSwitch = new SlideSwitch(context);
		slideSwitch.setOnStateChangedListener(new SlideSwitch.OnStateChangedListener() {
			@Override
			public void toggleToOn(SlideSwitch view) {
				calls.add("on");
			}

			@Override
			public void toggleToOff(SlideSwitch view) {
				calls.add("off");
			}
		});
		// A closed switch's tap calls toggleToOn; after setOpened(true) the next tap calls
		// toggleToOff, which gives exactly on, off.
		slideSwitch.performClick();
		slideSwitch.setOpened(true);
		slideSwitch.performClick();
		assertEquals(Arrays.<Object>asList("on", "off"), calls);
	}

	@Test
	public void tabViewSelectsTheTappedTabAndReportsIt() {
		TabView tabView = new TabView(context);
		List<TabViewChild> tabs = new ArrayList<TabViewChild>();
		for (String title : new String[] { "首页", "理财", "发现" })
			tabs.add(new TabViewChild(android.R.drawable.star_on, android.R.drawable.star_off, title, null));
		tabView.setTabViewDefaultPosition(1); // before the children, as NewMainActivity does
		tabView.setTabViewChild(tabs, null);
		tabView.setOnTabChildClickListener(new TabView.OnTabChildClickListener() {
			@Override
			public void onTabChildClick(int position, ImageView imageView, TextView textView) {
				calls.add(position);
				calls.add(textView);
			}
		});
		// theme_color is the text colour of a selected tab.
		int selected = context.getResources().getColor(R.color.theme_color);
		// Each tab is a ViewGroup whose child 1 is its title TextView; tab 1 starts selected
		// because of the default position.
		TextView second = (TextView) ((ViewGroup) tabView.getChildAt(1)).getChildAt(1);
		assertEquals(selected, second.getCurrentTextColor());
		// Tapping tab 2 reports its position and title view, gives it the theme colour and takes
		// that colour away from tab 1.
		tabView.getChildAt(2).performClick();
		TextView third = (TextView) ((ViewGroup) tabView.getChildAt(2)).getChildAt(1);
		assertEquals(2, calls.get(0));
		assertSame(third, calls.get(1));
		assertEquals(selected, third.getCurrentTextColor());
		assertTrue(second.getCurrentTextColor() != selected);
	}

	@Test
	public void popWindowShowsUnderTheAnchorAndDismisses() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View anchor = new View(activity);
		ImageView arrow = new ImageView(activity);
		FrameLayout root = new FrameLayout(activity);
		root.addView(anchor);
		root.addView(arrow);
		activity.setContentView(root);
		TextView content = new TextView(activity);
		// The arrow gets an animation through setControlViewAnim, which is checked after showing.
		PopWindow popWindow = new PopWindow.Builder(activity).setStyle(PopWindow.PopWindowStyle.PopDown)
				.setIsShowCircleBackground(false).addContentView(content)
				.setControlViewAnim(arrow, R.anim.pop_arrow_up, R.anim.pop_arrow_down, true)
				.show(anchor);
		// The popup is read back from Robolectric's record of the latest PopupWindow shown.
		PopupWindow shown = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(shown.isShowing());
		assertSame(content, shown.getContentView());
		assertNotNull(arrow.getAnimation());
		popWindow.dismiss();
		// dismiss() closes the same PopupWindow that was shown.
		assertFalse(shown.isShowing());
	}
}
