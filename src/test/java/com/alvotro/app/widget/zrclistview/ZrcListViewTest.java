package com.alvotro.app.widget.zrclistview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZrcListViewTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ZrcListView list = new ZrcListView(activity);
	private final List<String> calls = new ArrayList<String>();

	/**
	 * Runs everything posted to the main looper. The list's refresh and load-more starts are
	 * delivered there.
	 */
	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screens' order: refresh() first, listeners after; each page ends in setLoadMoreSuccess until stopLoadMore. */
	@Test
	public void refreshThenLoadsMoreUntilStopped() {
		list.setHeadable(new SimpleHeader(activity));
		list.setFootable(new SimpleFooter(activity));
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new ArrayList<String>(Arrays.asList("a", "b")));
		list.setAdapter(adapter);
		activity.setContentView(list);
		// refresh() comes before the listeners, yet the assert below still sees "refresh", so the
		// start reaches a listener set afterwards once the looper runs.
		list.refresh();
		list.setOnRefreshStartListener(() -> calls.add("refresh"));
		list.setOnLoadMoreStartListener(() -> calls.add("more"));
		idle();
		assertEquals(Arrays.asList("refresh"), calls);
		// While refreshing, the pull head is shown as top padding.
		assertTrue(list.getPaddingTop() > 0);

		list.setRefreshSuccess("加载成功");
		list.startLoadMore();
		idle();
		// Two rows fit on the screen, so the last one is visible and the next page is asked for once.
		assertEquals(Arrays.asList("refresh", "more"), calls);

		// With three rows the last one is still on screen, so reporting success asks for one more
		// page.
		adapter.add("c");
		list.setLoadMoreSuccess();
		adapter.notifyDataSetChanged();
		idle();
		assertEquals(Arrays.asList("refresh", "more", "more"), calls);

		// After stopLoadMore, a data change asks for no further page, so the call count stays at
		// 3.
		list.stopLoadMore();
		adapter.notifyDataSetChanged();
		// One second lets the head's success message time out before the padding is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(3, calls.size());
		// The head is put away after the success message.
		assertEquals(0, list.getPaddingTop());
	}

	/** Positions count added header views but not the pull head, as BorrowItemClickListener's i == 0 expects. */
	@Test
	public void itemClickGivesListAndAdapterPosition() {
		list.setHeadable(new SimpleHeader(activity));
		list.addHeaderView(new ImageView(activity));
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
		activity.setContentView(list);
		final Object[] got = new Object[2];
		list.setOnItemClickListener((ZrcListView parent, View view, int position, long id) -> {
			got[0] = parent;
			got[1] = position;
		});
		list.refresh();
		idle();
		// Position 0 is the added ImageView header, and the listener receives 0, so the pull head
		// is not counted.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertSame(list, got[0]);
		assertEquals(0, got[1]);
	}
}
