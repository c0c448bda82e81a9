/*
 * A full-screen pager over the photos held in PhotoHolder. onCreate copies PhotoHolder's bitmaps
 * and paths into this activity's own lists and wraps each bitmap in a black-backed ImageView page.
 * It hands those pages to a PhotoPagerAdapter and opens at the index given by the intent's
 * empty-key extra. The three buttons and the page change listener are each built with this
 * activity, so they can reach its public lists and currentPosition.
 */
package com.alvotro.app.checkpic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvotro.app.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends Activity {
	ViewPager viewPager;
	int startIndex;
	public int currentPosition;
	/**
	 * This stays null until the first addPageView, so when PhotoHolder has no bitmaps the adapter
	 * receives null.
	 */
	ArrayList<View> pageViews = null;
	PhotoPagerAdapter pagerAdapter;
	public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public List<String> paths = new ArrayList<String>();
	public List<String> labels = new ArrayList<String>();
	RelativeLayout toolbar;
	
	private void addPageView(Bitmap bitmap) {
		if (pageViews == null) {
			pageViews = new ArrayList<View>();
		}

		ImageView view = new ImageView(this);
		view.setBackgroundColor(Color.BLACK);
		view.setImageBitmap(bitmap);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		pageViews.add(view);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		int startItem = 0;
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_photo_view);
		this.toolbar = (RelativeLayout) findViewById(R.id.rl_visit_toolbar);
		// In ARGB, 0x70000000 is black at alpha 0x70, which is 112 out of 255 or roughly 44
		// percent opaque.
		toolbar.setBackgroundColor(0x70000000);
		int len = PhotoHolder.bitmaps.size();
		for (int i=0; i<len; ++i) {
			bitmaps.add(PhotoHolder.bitmaps.get(i));
		}
		len = PhotoHolder.imagePaths.size();
		for (int i=0; i<len; ++i) {
			paths.add(PhotoHolder.imagePaths.get(i));
		}
		// This is set from PhotoHolder.position, separately from the intent extra that picks the
		// starting page, so the two values can differ.
		currentPosition = PhotoHolder.position;
		
		Button btn1 = (Button) findViewById(R.id.btn1);
		btn1.setOnClickListener(new AmountTextWatcher(this));
		
		Button btn2 = (Button) findViewById(R.id.btn2);
		btn2.setOnClickListener(new UserInfoRequestBuilder(this));
		
		Button btn3 = (Button) findViewById(R.id.btn3);
		btn3.setOnClickListener(new SetPasswordCallback(this));
		
		viewPager = (ViewPager)findViewById(R.id.vp_photo_viewpager);
		
		// Field initialisers run when the activity is constructed, so pageChangeListener is
		// already set here even though it is declared below.
		viewPager.setOnPageChangeListener(pageChangeListener);

		 for (int i=0; i<bitmaps.size(); i++) {
			 addPageView(bitmaps.get(i));
		 }
		
		pagerAdapter = new PhotoPagerAdapter(this, pageViews);
		viewPager.setAdapter(pagerAdapter);
		
		try {
			// If the extra is absent, startItem keeps the default 0 and the pager opens on the
			// first page.
			startItem = getIntent().getIntExtra("", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		viewPager.setCurrentItem(startItem);
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new PhotoPageChangeListener(this);
}
