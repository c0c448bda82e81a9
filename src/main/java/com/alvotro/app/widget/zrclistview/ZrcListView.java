/*
 * ListView with pull-to-refresh and load-more, driven by refreshState (NORMAL, PULL, REFRESHING,
 * DONE, back to NORMAL) and by loadMoreOn and loadingMore. A pull is expressed as top padding
 * through setPull and the footer as bottom padding through showFoot. dispatchDraw paints the
 * SimpleHeader into that top padding and the SimpleFooter under the last child, and it keeps
 * redrawing while either one spins. Both start listeners are posted rather than called inline.
 * Callers end a refresh with setRefreshSuccess and a page with setLoadMoreSuccess or stopLoadMore;
 * the next layoutChildren plays the item animation these queue.
 */
package com.alvotro.app.widget.zrclistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * 下拉刷新、上拉加载更多的列表。头部与底部画在列表自己的上下内边距里，不占列表项，
 * 所以点击位置仍是适配器位置（加上 addHeaderView 加入的视图）。
 */
public class ZrcListView extends ListView {

	/** 下拉刷新或加载更多开始时回调 */
	public interface OnStartListener {
		void onStart();
	}

	public interface OnItemClickListener {
		void onItemClick(ZrcListView parent, View view, int position, long id);
	}

	/**
	 * The same constants are passed to SimpleHeader.setState and read by its draw.
	 */
	static final int STATE_NORMAL = 0;
	static final int STATE_PULL = 1;
	static final int STATE_REFRESHING = 2;
	static final int STATE_DONE = 3;

	/** 刷新结果文字停留的时间 */
	private static final long DONE_SHOW_TIME = 800;

	private SimpleHeader head;
	private SimpleFooter foot;
	private OnStartListener refreshStartListener;
	private OnStartListener loadMoreStartListener;
	/**
	 * While REFRESHING, touches no longer pull and checkLoadMore starts no page.
	 */
	int refreshState = STATE_NORMAL;
	/** startLoadMore 到 stopLoadMore 之间为 true */
	boolean loadMoreOn;
	/**
	 * True from the moment checkLoadMore fires until setLoadMoreSuccess or stopLoadMore, so only
	 * one page loads at a time.
	 */
	boolean loadingMore;
	private int topInAnim;
	private int bottomInAnim;
	/** 下次布局时从这个位置起的列表项播放 pendingAnim */
	private int animFrom;
	/**
	 * An animation resource id; 0 means none is pending, and it stays 0 unless setItemAnimFor...
	 * was given an id.
	 */
	private int pendingAnim;
	/**
	 * Recorded in dispatchTouchEvent so each gesture measures from its down position, whichever
	 * view handles the down.
	 */
	private float lastY;
	/**
	 * Current pull in pixels, mirrored in the top padding; never negative.
	 */
	private int pull;

	private final Runnable callRefreshStart = new Runnable() {
		@Override
		public void run() {
			if (refreshStartListener != null) {
				refreshStartListener.onStart();
			}
		}
	};

	private final Runnable callLoadMoreStart = new Runnable() {
		@Override
		public void run() {
			if (loadMoreStartListener != null) {
				loadMoreStartListener.onStart();
			}
		}
	};

	private final Runnable hideHead = new Runnable() {
		@Override
		public void run() {
			// Acts only if the state is still DONE, so a pull or refresh that begins within the
			// delay is not collapsed.
			if (refreshState == STATE_DONE) {
				refreshState = STATE_NORMAL;
				setPull(0);
			}
		}
	};

	public ZrcListView(Context context) {
		super(context);
	}

	public ZrcListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ZrcListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setHeadable(SimpleHeader header) {
		head = header;
	}

	public void setFootable(SimpleFooter footer) {
		foot = footer;
		// If load-more is already on, the new footer gets its bottom padding at once.
		if (loadMoreOn) {
			showFoot(true);
		}
	}

	public void setItemAnimForTopIn(int animRes) {
		topInAnim = animRes;
	}

	public void setItemAnimForBottomIn(int animRes) {
		bottomInAnim = animRes;
	}

	public void setOnRefreshStartListener(OnStartListener listener) {
		refreshStartListener = listener;
	}

	public void setOnLoadMoreStartListener(OnStartListener listener) {
		loadMoreStartListener = listener;
	}

	public void setOnItemClickListener(final OnItemClickListener listener) {
		if (listener == null) {
			super.setOnItemClickListener(null);
			return;
		}
		// Adapts the framework callback; positions are unchanged by the header, which is padding
		// and not a list item.
		super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.onItemClick(ZrcListView.this, view, position, id);
			}
		});
	}

	/**
	 * 显示头部并开始刷新；监听器在下一轮消息里回调，所以可以在 refresh() 之后再设置。
	 */
	public void refresh() {
		// Cancels a collapse still pending from an earlier setRefreshSuccess.
		removeCallbacks(hideHead);
		refreshState = STATE_REFRESHING;
		if (head != null) {
			head.setState(STATE_REFRESHING, null);
			setPull(head.getHeight());
		}
		// Removing before posting means several refresh() calls before the message runs start the
		// listener once.
		removeCallbacks(callRefreshStart);
		post(callRefreshStart);
	}

	/** 刷新结束：头部显示 msg 片刻后收起，当前可见项播放顶部进入动画 */
	public void setRefreshSuccess(String msg) {
		// A refresh ended before its posted start has run never reaches the listener.
		removeCallbacks(callRefreshStart);
		refreshState = STATE_DONE;
		if (head != null) {
			head.setState(STATE_DONE, msg);
			invalidate();
		}
		// Starting from 0 animates every child laid out next.
		playOnNextLayout(0, topInAnim);
		// After DONE_SHOW_TIME, hideHead returns to NORMAL and removes the top padding.
		postDelayed(hideHead, DONE_SHOW_TIME);
	}

	/** 打开加载更多：滑到底部时回调加载更多监听器 */
	public void startLoadMore() {
		loadMoreOn = true;
		loadingMore = false;
		showFoot(true);
		// Checked at once because, if the last item is already visible, no scroll would trigger
		// the load.
		checkLoadMore();
	}

	/** 一页加载完成，可以继续加载下一页；新加的项播放底部进入动画 */
	public void setLoadMoreSuccess() {
		loadingMore = false;
		if (foot != null) {
			foot.setLoading(false);
		}
		// Only positions at or after the count seen by this call animate on the next layout.
		playOnNextLayout(getCount(), bottomInAnim);
		invalidate();
	}

	/** 关闭加载更多，收起底部 */
	public void stopLoadMore() {
		loadMoreOn = false;
		loadingMore = false;
		// Drops a posted start that has not yet run.
		removeCallbacks(callLoadMoreStart);
		if (foot != null) {
			foot.setLoading(false);
		}
		showFoot(false);
	}

	private void playOnNextLayout(int from, int anim) {
		animFrom = from;
		pendingAnim = anim;
	}

	private void showFoot(boolean show) {
		// The bottom padding is the footer's height only when shown with a footer present;
		// otherwise 0 removes the space.
		int bottom = show && foot != null ? foot.getHeight() : 0;
		setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottom);
	}

	private void setPull(int p) {
		// Clamped, e.g. pull 10 and a 40px upward drag gives 10 - 20 = -10, which becomes 0.
		pull = Math.max(0, p);
		setPadding(getPaddingLeft(), pull, getPaddingRight(), getPaddingBottom());
		invalidate();
	}

	private boolean atTop() {
		// At the top when position 0 is visible and its top is not above the padding; an empty
		// list counts as at the top.
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	/** 最后一项已经可见时开始加载更多 */
	private void checkLoadMore() {
		// E.g. 20 items with last visible position 19 starts a load, unless one is running or a
		// refresh is in progress.
		if (loadMoreOn && !loadingMore && refreshState != STATE_REFRESHING
				&& getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
			loadingMore = true;
			if (foot != null) {
				foot.setLoading(true);
			}
			// 不在布局过程中回调，监听器可能会改动适配器
			post(callLoadMoreStart);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Re-checked on each scroll change, so reaching the bottom starts the next page.
		checkLoadMore();
	}

	@Override
	protected void layoutChildren() {
		// Runs after super so the freshly laid out children exist to animate.
		super.layoutChildren();
		if (pendingAnim != 0) {
			int first = getFirstVisiblePosition();
			for (int i = 0; i < getChildCount(); i++) {
				// E.g. first visible 18 and animFrom 20 animates children from index 2 on.
				if (first + i >= animFrom) {
					getChildAt(i).startAnimation(AnimationUtils.loadAnimation(getContext(), pendingAnim));
				}
			}
			// Reset so the animation plays on one layout only.
			pendingAnim = 0;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			lastY = ev.getY();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (head != null && refreshState != STATE_REFRESHING) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				float dy = ev.getY() - lastY;
				lastY = ev.getY();
				// Once pulling, moves in either direction adjust the pull; from NORMAL only a
				// downward move at the top starts one. Halving means a 100px finger move adds
				// 50px.
				if (refreshState == STATE_PULL || (dy > 0 && atTop())) {
					removeCallbacks(hideHead);
					// 下拉距离减半，拉起来有阻力
					setPull(pull + (int) (dy / 2));
					refreshState = pull > 0 ? STATE_PULL : STATE_NORMAL;
					head.setState(refreshState, null);
					if (refreshState == STATE_PULL) {
						// Consuming the move keeps the list from scrolling while the header is
						// pulled.
						return true;
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (refreshState == STATE_PULL) {
					// A release at or past the header height starts a refresh and snaps the pull
					// to exactly that height; a shorter release collapses it.
					if (pull >= head.getHeight()) {
						refreshState = STATE_REFRESHING;
						head.setState(STATE_REFRESHING, null);
						setPull(head.getHeight());
						post(callRefreshStart);
					} else {
						refreshState = STATE_NORMAL;
						setPull(0);
					}
					// 让按下的列表项取消按压状态
					ev.setAction(MotionEvent.ACTION_CANCEL);
					// Passes a cancel to super so the pressed item loses its pressed state and
					// gets no click.
					super.onTouchEvent(ev);
					return true;
				}
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		boolean moving = false;
		// The header is drawn only while the top padding is positive, so it vanishes once the pull
		// is 0 even in DONE.
		if (head != null && getPaddingTop() > 0) {
			head.draw(canvas, getWidth(), getPaddingTop());
			moving = refreshState == STATE_REFRESHING;
		}
		// The footer is drawn only while the last adapter item is visible, starting at that
		// child's bottom inside the bottom padding.
		if (foot != null && loadMoreOn && getChildCount() > 0
				&& getLastVisiblePosition() == getCount() - 1) {
			int top = getChildAt(getChildCount() - 1).getBottom();
			canvas.save();
			canvas.translate(0, top);
			foot.draw(canvas, getWidth());
			canvas.restore();
			moving |= loadingMore;
		}
		if (moving) {
			// Asks for another frame so the arcs keep turning; drawing stops once nothing spins.
			postInvalidateOnAnimation();
		}
	}
}
