/*
 * A feedback form with a text field, an optional contact field and a grid of attached images. The
 * image paths live in the static PhotoHolder lists, which the grid listener and PhotoActivity also
 * read. onCreate takes the customer id from the first stored user and wires the views. Tapping the
 * title-bar button validates the input and sends the customer id, content, contact and up to three
 * image paths through FeedbackSubmitTask. onActivityResult appends pendingImage after a successful
 * request 0, and onDestroy empties the shared PhotoHolder state.
 */
package com.alvotro.app.checkpic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@ActivityConfig(bgResId = R.string.feedback_title)
public class UserInfoFeedbackActivity extends BaseActivity implements View.OnClickListener {

	private EditText contentInput;
	private EditText contactInput;
	
	private TextView submitButton;
	GridView imageGrid;
	FeedbackImageAdapter imageAdapter;
	
	private UserInfoDao userManager;
	private String customerId;
	/**
	 * onActivityResult appends this path when request 0 returns, so it must be set before that
	 * request is started.
	 */
	String pendingImage = "";
	
	/**
	 * 功能描述：启动对外提供的方法<br>
	 * <br>
	 *
	 * @param fromActivity
	 */
	public static void start(Context fromActivity) {
		fromActivity.startActivity(new Intent(fromActivity, UserInfoFeedbackActivity.class));
	}

	public void submitFeedback(String customerId, String content, String contact, String picPath, String picPath2,
			String picPath3) {
		// A blank image path is left out, so the form carries zero to three of the fields image,
		// image2 and image3. clientType is always ANDROID.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		NameValuePair p1 = new BasicNameValuePair("customerId", customerId);
		NameValuePair p2 = new BasicNameValuePair("content", content);
		NameValuePair p3 = new BasicNameValuePair("contact", contact);
		pairs.add(p1);
		pairs.add(p2);
		pairs.add(p3);
		if (!FormatUtil.isBlank(picPath)) {
			NameValuePair p4 = new BasicNameValuePair("image", picPath);
			pairs.add(p4);
		}
		if (!FormatUtil.isBlank(picPath2)) {
			NameValuePair p5 = new BasicNameValuePair("image2", picPath2);
			pairs.add(p5);
		}
		if (!FormatUtil.isBlank(picPath3)) {
			NameValuePair p6 = new BasicNameValuePair("image3", picPath3);
			pairs.add(p6);
		}
		pairs.add(new BasicNameValuePair("clientType", "ANDROID"));
		// The task's unique key is the customer id followed by "ANDROID", for example "42ANDROID".
		new FeedbackSubmitTask(this, this, "https://api.example/user/addFeedBack", customerId
				+ "ANDROID", true).execute(pairs);
	}
	
	// 校验反馈内容和联系方式的长度
	public boolean validateInput(String content, String contact) {

		// The checks stop at the first failure, so only one toast is shown.
		if (FormatUtil.isBlank(content)) {
			ToastUtil2.showToast(this,
					R.drawable.info, R.string.advise_empty);
			return false;
		}

		if (content.length() > 1000) {
			ToastUtil2.showToast(this,
					R.drawable.info, R.string.advise_too_long);
			return false;
		}

		// Contact is optional: a blank value skips the length check, 25 characters pass and 26
		// fail. The content limit works the same way, where 1000 characters pass and 1001 fail.
		if (!FormatUtil.isBlank(contact) && contact.length() > 25) {
			ToastUtil2.showToast(this,
					R.drawable.info, R.string.contact_too_long);
			return false;
		}

		return true;

	}

	public void applyNavigationAnnotation() {
		submitButton = viewFinder.findView(R.id.btn_right);
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setTextColor(getResources().getColor(R.color.text_white));
		submitButton.setText("");
		submitButton.setOnClickListener(this);
		
		contentInput = viewFinder.findView(R.id.et_content);
		contactInput = viewFinder.findView(R.id.et_contact);
		imageGrid = viewFinder.findView(R.id.gv_images);
		imageGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		imageAdapter = new FeedbackImageAdapter(this, this);
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(new FeedbackGridClickListener(this));
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			// A path is added only while the list holds fewer than FeedbackImageAdapter.MAX
			// entries and the result is RESULT_OK.
			if (PhotoHolder.imagePaths.size() < FeedbackImageAdapter.MAX && resultCode == Activity.RESULT_OK) {
				PhotoHolder.imagePaths.add(pendingImage);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_right:
			// customerId stays null when no user is stored or the first user's id is blank, and in
			// that case submission is blocked with a toast.
			if (FormatUtil.isBlank(customerId)) {
				ToastUtil2.showToast(activity, R.drawable.h5, "");
				return;
			}
			
			String content = contentInput.getText().toString().trim();
			String contact = contactInput.getText().toString().trim();
			if (!validateInput(content, contact)) {
				return;
			}

			// Each branch fills the unused image slots with empty strings, and submitFeedback then
			// leaves those fields out.
			if (PhotoHolder.imagePaths.size() == 0) {
				submitFeedback(customerId, content, contact, "", "", "");
			} else if (PhotoHolder.imagePaths.size() == 1) {
				submitFeedback(customerId, content, contact, PhotoHolder.imagePaths.get(0), "", "");
			} else if (PhotoHolder.imagePaths.size() == 2) {
				submitFeedback(customerId, content, contact, PhotoHolder.imagePaths.get(0), PhotoHolder.imagePaths
						.get(1), "");
			} else if (PhotoHolder.imagePaths.size() == 3) {
				submitFeedback(customerId, content, contact, PhotoHolder.imagePaths.get(0), PhotoHolder.imagePaths
						.get(1), PhotoHolder.imagePaths.get(2));
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		setContentView(R.layout.activity_myaccount_user_feedback);
		userManager = UserInfoDao.getInstance(this);
		if (userManager.queryUsers().size() > 0) {
			if (!FormatUtil.isBlank(((UserInfo) userManager.queryUsers().get(0)).getId())) {
				customerId = ((UserInfo) userManager.queryUsers().get(0)).getId();
			}
		}
		applyNavigationAnnotation();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// PhotoHolder is static, so clearing it here stops the attached images from carrying over
		// into the next feedback screen.
		PhotoHolder.bitmaps.clear();
		PhotoHolder.imagePaths.clear();		
		PhotoHolder.position = 0;
		PhotoCleaner.clear();
		unsubscribeAll();
	}

	/**
	 * 页面从缓存中重新启动时execute.
	 */
	@Override
	protected void onRestart() {
		// The adapter is refreshed each time the screen comes back from the stopped state, so the
		// grid picks up changes to the shared PhotoHolder lists.
		imageAdapter.refresh();
		super.onRestart();
	}
}
