/*
 * Builds the two kinds of tab bar the screens use and checks which title carries the selected
 * colour as the selection moves. magicIndicator assembles a MagicIndicator over a CommonNavigator
 * with four coloured titles and an underline. The first test drives it through
 * FragmentContainerHelper. The second binds it and a TabPageIndicator to one ViewPager, so a tab
 * click and a direct pager change must reach both bars. Animations are run out by idling the main
 * looper before colours are read.
 */
package com.alvotro.app.widget.headview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotro.app.widget.TabPageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TabBarsTest {
	/**
	 * Opaque black and opaque red. color() compares exact values, so the checks need any colour
	 * transition to have finished.
	 */
	private static final int NORMAL = 0xff000000;
	private static final int SELECTED = 0xffff0000;

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/** Four titles with an underline, built as TabNavigatorAdapter builds them. */
	private MagicIndicator magicIndicator() {
		CommonNavigator navigator = new CommonNavigator(activity);
		navigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return 4;
			}

			@Override
			public IPagerTitleView getTitleView(Context context, int index) {
				SimplePagerTitleView title = new ColorTransitionPagerTitleView(context);
				title.setText("t" + index);
				title.setNormalColor(NORMAL);
				title.setSelectedColor(SELECTED);
				return title;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				indicator.setMode(2);
				indicator.setLineWidth(18);
				indicator.setColors(SELECTED);
				return indicator;
			}
		});
		MagicIndicator magicIndicator = new MagicIndicator(activity);
		magicIndicator.setNavigator(navigator);
		return magicIndicator;
	}

	private static int color(MagicIndicator indicator, int index) {
		// The navigator is the indicator's first child after setNavigator. Its title container
		// holds the title views in index order, so index here is the tab index.
		LinearLayout titles = ((CommonNavigator) indicator.getChildAt(0)).getTitleContainer();
		return ((TextView) titles.getChildAt(index)).getCurrentTextColor();
	}

	/** MainTabsFragment: the helper jumps to the start tab, then a title click slides the selection over. */
	@Test
	public void fragmentContainerHelperMovesSelection() {
		MagicIndicator indicator = magicIndicator();
		activity.setContentView(indicator);
		FragmentContainerHelper helper = new FragmentContainerHelper();
		helper.attachMagicIndicator(indicator);

		// This jump is asserted without idling, while the later handlePageSelected(3) is asserted
		// only after a second of looper time.
		helper.handlePageSelected(1, false);
		assertEquals(SELECTED, color(indicator, 1));
		assertEquals(NORMAL, color(indicator, 0));

		helper.handlePageSelected(3);
		// One second of simulated time lets the slide from tab 1 to tab 3 finish, so the end
		// colours are set.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(SELECTED, color(indicator, 3));
		assertEquals(NORMAL, color(indicator, 1));
	}

	/** Both tab bars follow the pager, and a TabPageIndicator tab turns the pager. */
	@Test
	public void tabBarsFollowThePager() {
		ViewPager pager = new ViewPager(activity);
		// A bare adapter with four empty pages; their only content that matters is the titles "p0"
		// to "p3", which TabPageIndicator shows.
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return 4;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return "p" + position;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = new View(container.getContext());
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		TabPageIndicator tabs = new TabPageIndicator(activity);
		MagicIndicator indicator = magicIndicator();
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		// -1 is MATCH_PARENT width; the bars are 100 pixels high and the pager 400.
		root.addView(tabs, new LinearLayout.LayoutParams(-1, 100));
		root.addView(indicator, new LinearLayout.LayoutParams(-1, 100));
		root.addView(pager, new LinearLayout.LayoutParams(-1, 400));
		activity.setContentView(root);
		// Bound after setContentView, so every view is already attached when the bars read the
		// pager.
		tabs.setViewPager(pager);
		ViewPagerHelper.bind(indicator, pager);

		// The TabPageIndicator's first child holds one tab view per page, in page order.
		LinearLayout tabViews = (LinearLayout) tabs.getChildAt(0);
		assertEquals("p2", ((TextView) tabViews.getChildAt(2)).getText().toString());
		tabViews.getChildAt(2).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(2, pager.getCurrentItem());
		assertTrue(tabViews.getChildAt(2).isSelected());
		assertEquals(SELECTED, color(indicator, 2));

		// Passing false jumps without a scroll animation, so a plain idle is enough here.
		pager.setCurrentItem(1, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(tabViews.getChildAt(1).isSelected());
		assertFalse(tabViews.getChildAt(2).isSelected());
		assertEquals(SELECTED, color(indicator, 1));
		assertEquals(NORMAL, color(indicator, 2));
	}
}
