/*
 * Robolectric tests of FragmentFaXian: the sign-in dot, the news entry, the login guard for
 * guests, and the feedback flow from the help page to the server. The feedback tests register
 * Pictures as the "media" provider so the app's media queries and scans reach it. They drive
 * UserInfoErrorHandler's popup through the latest popup window, then walk the albums and the
 * picture grid, and pause and resume the feedback activity so it picks up the photos held. The
 * server records each feedback, and its fields are compared with what was typed and picked.
 */
package com.alvotro.app.activity.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.activity.main.faxian.WbShowActivity;
import com.alvotro.app.activity.userinfo.MainLunBoTuDetailActivity;
import com.alvotro.app.activity.userinfo.SignActivity;
import com.alvotro.app.checkpic.ImageGridActivity;
import com.alvotro.app.checkpic.PhotoHolder;
import com.alvotro.app.checkpic.TestPicActivity;
import com.alvotro.app.checkpic.UserInfoFeedbackActivity;
import com.alvotro.app.checkpic.UserInfoFeedbackSuccessActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

public class FragmentFaXianTest extends AppTestBase {

	/** Not signed in today: the dot shows; the news entry opens the information page. */
	@Test
	public void unsignedUserSeesTheDotAndNewsOpensTheInformationPage() throws Exception {
		login();
		final FragmentFaXian fragment = host(new FragmentFaXian());
		// The dot's visibility is set after an asynchronous server check, so the test waits for
		// it.
		waitFor(() -> fragment.faxian_dot.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, fragment.faxian_dot.getVisibility());

		click(fragment.getView().findViewById(R.id.faxian_pig_information_disclosure));
		Intent next = nextStarted();
		assertEquals(MainLunBoTuDetailActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(hasExtra(next, "https://m.finance-app.example//information"));
	}

	/** The fifth day in a row earns 11 coins (SignActivity's table); signed, the dot goes. */
	@Test
	public void fifthDayInARowEarnsElevenCoinsAndClearsTheDot() throws Exception {
		login();
		// Marks the four days before today as signed, so that signing today makes a fifth
		// consecutive day. With i = 4 the date is 4 × 86,400,000 ms back, computed in long
		// arithmetic.
		for (int i = 1; i <= 4; i++) {
			user.signDays.add(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - i * 24L * 3600 * 1000)));
		}
		final SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
		final TextView coins = (TextView) activity.findViewById(R.id.tv_sign_anuobi);
		// Opening SignActivity signs today, and the wait ends once the coin count reads 11.
		waitFor(() -> "我的阿诺币：11".equals(coins.getText().toString()));

		final FragmentFaXian fragment = host(new FragmentFaXian());
		// A fragment created after signing sees today as signed, so the dot is hidden.
		waitFor(() -> fragment.faxian_dot.getVisibility() == View.GONE);
		assertEquals(View.GONE, fragment.faxian_dot.getVisibility());
	}

	@Test
	public void guestSigningInGoesToLogin() throws Exception {
		// No login() here, so the sign button is pressed by a guest.
		click(host(new FragmentFaXian()).faxian_pig_sign);
		assertEquals(NewLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	/** 帮助与反馈 → 意见反馈: the text and the photos picked from the album list reach the server. */
	@Test
	public void feedbackWithAlbumPhotosReachesTheServer() throws Exception {
		// Three separate 2×2 PNGs whose bytes are later compared with the images the server
		// received.
		File one = photo("one.png");
		File two = photo("two.png");
		File three = photo("three.png");
		// The columns are id, bucket id, bucket name and file path. All three rows share bucket
		// "b1", so the album list has one album holding three pictures.
		final MatrixCursor album = new MatrixCursor(new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA });
		album.addRow(new Object[] { "1", "b1", "相机", one.getPath() });
		album.addRow(new Object[] { "2", "b1", "相机", two.getPath() });
		album.addRow(new Object[] { "3", "b1", "相机", three.getPath() });
		// Registered under the "media" authority, so the album queries the app makes return this
		// cursor.
		ShadowContentResolver.registerProviderInternal("media", new Pictures(album));
		login();

		click(host(new FragmentFaXian()).getView().findViewById(R.id.faxian_pig_help));
		// Each screen is built from the intent the previous one started, following the app's own
		// navigation.
		WbShowActivity help = Robolectric.buildActivity(WbShowActivity.class, nextStarted()).setup().get();
		click(help.findViewById(R.id.show_feedback));
		ActivityController<UserInfoFeedbackActivity> controller = Robolectric.buildActivity(UserInfoFeedbackActivity.class, nextStarted()).setup();
		UserInfoFeedbackActivity feedback = controller.get();
		// two picked on a first visit to the album, the third on a second (the two held stay marked there)
		pick(controller, 0, 0, 1);
		// With two photos held, the add cell has moved to position 2, and picture 2 is the album's
		// third row.
		pick(controller, 2, 2);

		((EditText) feedback.findViewById(R.id.et_content)).setText("Page does not open");
		((EditText) feedback.findViewById(R.id.et_contact)).setText("13800000000");
		// The right-hand title button submits the feedback.
		click(feedback.findViewById(R.id.btn_right));
		assertEquals(UserInfoFeedbackSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
		JSONObject received = server.feedbacks.get(0);
		assertEquals(user.id, received.getString("customerId"));
		assertEquals("Page does not open", received.getString("content"));
		assertEquals("13800000000", received.getString("contact"));
		// The photos arrive under image, image2 and image3 in the order they were picked.
		assertArrayEquals(Files.readAllBytes(one.toPath()), (byte[]) received.get("image"));
		assertArrayEquals(Files.readAllBytes(two.toPath()), (byte[]) received.get("image2"));
		assertArrayEquals(Files.readAllBytes(three.toPath()), (byte[]) received.get("image3"));
	}

	/** 意见反馈 with a photo taken by the camera (拍照): the picture the camera wrote is sent as "image". */
	@Test
	public void feedbackWithACameraPhotoReachesTheServer() throws Exception {
		// With a null cursor there are no album rows; only the scan in call() is used.
		ShadowContentResolver.registerProviderInternal("media", new Pictures(null));
		// the photos held are static: none left by another test, none left for the next
		PhotoHolder.bitmaps.clear();
		PhotoHolder.imagePaths.clear();
		login();
		ActivityController<UserInfoFeedbackActivity> controller = Robolectric.buildActivity(UserInfoFeedbackActivity.class).setup();
		UserInfoFeedbackActivity feedback = controller.get();
		((GridView) feedback.findViewById(R.id.gv_images)).performItemClick(null, 0, 0);
		click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_camera));
		Intent camera = nextStarted();
		// The target file is recovered from the EXTRA_OUTPUT URI that the popup put on the camera
		// intent, which is the same path it saved in pendingImage.
		File taken = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// Writes a PNG where the camera was told to, as a camera app would, replacing any file
		// already there.
		Files.copy(photo("camera.png").toPath(), taken.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// Delivers RESULT_OK for the camera intent, so the activity handles the result of request
		// 0 and adds the picture.
		shadowOf(feedback).receiveResult(camera, Activity.RESULT_OK, null);

		((EditText) feedback.findViewById(R.id.et_content)).setText("Page does not open");
		click(feedback.findViewById(R.id.btn_right));
		assertEquals(UserInfoFeedbackSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertArrayEquals(Files.readAllBytes(taken.toPath()), (byte[]) server.feedbacks.get(0).get("image"));
		controller.destroy();
	}

	/** the add cell (at addCell), then 从相册中选择: the albums, the first album's pictures, those at pictures picked */
	private static void pick(ActivityController<UserInfoFeedbackActivity> feedback, int addCell, int... pictures) throws Exception {
		((GridView) feedback.get().findViewById(R.id.gv_images)).performItemClick(null, addCell, addCell);
		click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo));
		TestPicActivity albums = Robolectric.buildActivity(TestPicActivity.class, nextStarted()).setup().get();
		((GridView) albums.findViewById(R.id.imagegrid_response_data)).performItemClick(null, 0, 0);
		ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, nextStarted()).setup().get();
		for (int picture : pictures) {
			((GridView) grid.findViewById(R.id.imagegrid_response_data)).performItemClick(null, picture, picture);
		}
		// Confirms the selection and leaves the grid.
		click(grid.findViewById(R.id.btn_take_alike));
		// Cycling the activity through pause, stop, restart and resume runs its
		// return-to-foreground code, which shows the photos now held.
		feedback.pause().stop().restart().resume();
	}

	@Test
	public void emptyFeedbackIsNotSent() throws Exception {
		login();
		UserInfoFeedbackActivity feedback = Robolectric.buildActivity(UserInfoFeedbackActivity.class).setup().get();
		click(feedback.findViewById(R.id.btn_right));
		// Without content, only a toast appears and no request is sent.
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		assertTrue(server.feedbacks.isEmpty());
	}

	private static File photo(String name) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A 2×2 bitmap compressed as PNG, which is lossless, so the quality value 100 has no
			// effect. try-with-resources closes the stream, so every byte is written before the
			// file is read.
			Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** the device's media store: the pictures of the album given; a file handed to the camera is scanned as itself */
	private static class Pictures extends ContentProvider {
		/**
		 * Returned for every query whatever its URI, selection or order; it may be null.
		 */
		private final Cursor album;

		Pictures(Cursor album) {
			this.album = album;
			// attachInfo gives the provider a context and the "media" authority without any
			// manifest entry.
			ProviderInfo media = new ProviderInfo();
			media.authority = "media";
			attachInfo(RuntimeEnvironment.getApplication(), media);
		}

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			return album;
		}

		/**
		 * A scan of a file path answers with that same file's URI under EXTRA_STREAM.
		 */
		public Bundle call(String method, String file, Bundle extras) {
			Bundle scanned = new Bundle();
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(file)));
			return scanned;
		}

		/**
		 * The remaining operations do nothing and return null or 0.
		 */
		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
