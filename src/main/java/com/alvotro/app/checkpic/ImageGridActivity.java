/*
 * Shows the image list passed in the "imagelist" extra as a grid. onCreate sets the layout and
 * initialises the DataManager singleton with the application context, then builds the grid. The
 * adapter gets the list and an ImageGridHandler bound to this activity, and it reports selection
 * changes to a SelectionCountListener. Item taps go to a CalendarHelper, and the button gets a
 * ChangePasswordListener.
 */
package com.alvotro.app.checkpic;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;

import java.util.List;

@ActivityConfig(bgResId = R.string.photo_album_title)
public class ImageGridActivity extends BaseActivity {

	GridView gridView;
	List<ImageItem> images;
	ImageAdapter adapter;
	DataManager dataManager;
	Button button;
	/**
	 * Created when the field is initialised, so the handler exists before onCreate passes it to
	 * the adapter.
	 */
	Handler handler = new ImageGridHandler(this);

	private void applyNavigationAnnotation() {
		try {
			// If the extra is not a List, the ClassCastException is caught and images stays null,
			// and the adapter then receives that null.
			images = (List<ImageItem>) getIntent().getSerializableExtra("imagelist");
		} catch (Exception e) {
			e.printStackTrace();
		}

		gridView = (GridView) findViewById(R.id.imagegrid_response_data);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new ImageAdapter(this, images, handler);
		gridView.setAdapter(adapter);
		adapter.setSelectionListener(new SelectionCountListener(this));
		gridView.setOnItemClickListener(new CalendarHelper(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pic_grid);
		dataManager = DataManager.getInstance();
		dataManager.init(getApplicationContext());
		applyNavigationAnnotation();

		button = viewFinder.findView(R.id.btn_take_alike);
		button.setOnClickListener(new ChangePasswordListener(this));
	}
}
