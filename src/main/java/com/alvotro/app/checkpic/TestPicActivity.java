/*
 * Shows a grid of PicItem entries loaded from the DataManager singleton. onCreate initialises
 * DataManager, loads the items with loadItems(false) and decodes a drawable into the static
 * placeholderBitmap. It then builds the grid adapter and sends item taps to a BankAccountCallback.
 */
package com.alvotro.app.checkpic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;

import java.util.List;

@ActivityConfig(bgResId = R.string.photo_album_title)
public class TestPicActivity extends BaseActivity {
	GridView gridView;
	List<PicItem> items;
	PicGridAdapter adapter;
	DataManager dataManager;
	/**
	 * Because this field is static, other classes can read it without an instance, and it is
	 * decoded again each time this activity is created.
	 */
	public static Bitmap placeholderBitmap;

	private void applyNavigationAnnotation() {
		items = dataManager.loadItems(false);
		placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.test);
	}

	private void setupGrid() {
		gridView = (GridView) findViewById(R.id.imagegrid_response_data);
		adapter = new PicGridAdapter(this, items);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new BankAccountCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pic_grid_activity);
		dataManager = DataManager.getInstance();
		dataManager.init(getApplicationContext());
		// This must run before setupGrid, or the adapter would receive a null items list.
		applyNavigationAnnotation();
		setupGrid();
	}
}
