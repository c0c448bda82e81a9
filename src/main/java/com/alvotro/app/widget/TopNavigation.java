/*
 * Builds a top bar by inflating a fixed layout into this LinearLayout and keeping references to
 * its left icon, left text, title, right text and right icon. Callers then set texts, icons,
 * padding, height and click listeners through the setters, or work on the child views directly
 * through the getters.
 */
package com.alvotro.app.widget;

import com.alvotro.app.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 顶部导航栏自定义控件,可以左右各添加一个点击事件、在中间显示一行文字
 * 
 */
public class TopNavigation extends LinearLayout {
	private LinearLayout mNavigationView;
	private RelativeLayout top_layout;
	private LinearLayout mNavLeft;
	private TextView nav_left_tx;
	private RelativeLayout mNavRight;
	private ImageView mLeftIcon;
	private TextView mTitle;
	private TextView mRightContent;
	private ImageView mRightIcon;

	public TopNavigation(Context context) {
		super(context);
		// Both constructors go through init, so the child views exist as soon as the view is
		// constructed. The attrs are only passed on to the superclass.
		init(context);
	}

	public TopNavigation(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// Because a root is passed, the layout is attached to this view and the returned view is
		// this TopNavigation. So mNavigationView is the bar itself, and the cast holds because the
		// class extends LinearLayout.
		mNavigationView = (LinearLayout) inflate(context, R.layout.activity_top_navigation_bar, this);

		top_layout = (RelativeLayout) findViewById(R.id.top_layout);
		mNavLeft = (LinearLayout) findViewById(R.id.nav_left);
		mNavRight = (RelativeLayout) findViewById(R.id.nav_right);


		// Searching mNavigationView is the same as calling findViewById on this view, because both
		// are the same view.
		mLeftIcon = (ImageView) mNavigationView.findViewById(R.id.left_icon_iv);
		mRightIcon = (ImageView) mNavigationView.findViewById(R.id.right_icon_iv);
		mTitle = (TextView) mNavigationView.findViewById(R.id.title_tv);

		mRightContent = (TextView) findViewById(R.id.right_content_tx);
		nav_left_tx = (TextView) findViewById(R.id.nav_left_tx);
	}

	public ImageView getLeftIcon() {
		return mLeftIcon;
	}

	public LinearLayout getLeftLayout() {
		return mNavLeft;
	}

	public TextView getNav_left_tx() {
		return nav_left_tx;
	}

	public ImageView getRightIcon() {
		return mRightIcon;
	}

	public RelativeLayout getRightLayout() {
		return mNavRight;
	}

	public TextView getRightTxt() {
		return mRightContent;
	}

	public RelativeLayout getTop_layout() {
		return top_layout;
	}

	public void setDipHeight(int dipHeight) {
		// The bar's own layout params are replaced with match-parent width and a fixed pixel
		// height. For example, 48 dip at density 2 gives 96.5, which the cast cuts to 96.
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				(int) Utils.dp2px(getResources(), dipHeight));
		mNavigationView.setLayoutParams(layoutParams);
	}

	public void setLeftIcon(int resId) {
		// This sets the view's background, not its image, so the drawable fills the whole view.
		// setRightIcon instead sets the image content.
		mLeftIcon.setBackgroundResource(resId);
	}

	public void setLeftIcon(Drawable drawable) {
		mLeftIcon.setBackgroundDrawable(drawable);
	}

	public void setLeftIconVisible(int visibility) {
		mLeftIcon.setVisibility(visibility);
	}

	public void setLeftPadding(int padding) {
		// Only the left padding changes, and the other three sides are read back and kept.
		mLeftIcon.setPadding(padding, mLeftIcon.getPaddingTop(), mLeftIcon.getPaddingRight(), mLeftIcon.getPaddingBottom());
	}

	public void setNav_left_tx(TextView nav_left_tx) {
		// This only replaces the field and does not touch the view hierarchy. Later calls to
		// setOnLeftTxClickListener act on the view passed in here.
		this.nav_left_tx = nav_left_tx;
	}

	public void setOnLeftIconClickListener(View.OnClickListener onClickListener) {
		mLeftIcon.setOnClickListener(onClickListener);
	}

	public void setOnLeftTxClickListener(View.OnClickListener onClickListener) {
		nav_left_tx.setOnClickListener(onClickListener);
	}

	public void setOnRightIconClickListener(View.OnClickListener onClickListener) {
		// The listener goes on the whole right container, not on mRightIcon, so a tap anywhere in
		// that area fires it.
		mNavRight.setOnClickListener(onClickListener);
	}

	public void setRightContent(int resId) {
		mRightContent.setText(resId);
	}

	public void setRightContent(String rightTxt) {
		mRightContent.setText(rightTxt);
	}

	public void setRightIcon(int resId) {
		mRightIcon.setImageResource(resId);
	}

	public void setRightIcon(Drawable drawable) {
		mRightIcon.setImageDrawable(drawable);
	}

	public void setRightIconVisible(int visibility) {
		mRightIcon.setVisibility(visibility);
	}

	public void setRightPadding(int padding) {
		// Only the right padding changes, and the other sides are kept.
		mRightIcon.setPadding(mRightIcon.getPaddingLeft(), mRightIcon.getPaddingTop(), padding, mRightIcon.getPaddingBottom());
	}

	public void setTitle(int resId) {
		mTitle.setText(resId);
	}

	public void setTitle(String title) {
		mTitle.setText(title);
	}

	public void setTop_layout(RelativeLayout top_layout) {
		// As with setNav_left_tx, only the reference returned by getTop_layout changes.
		this.top_layout = top_layout;
	}

}
