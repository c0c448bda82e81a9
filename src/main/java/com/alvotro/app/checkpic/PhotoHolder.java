package com.alvotro.app.checkpic;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos picked for the feedback: their paths, the loaded bitmaps (same order) and the one
 * being viewed.
 */
public class PhotoHolder {
	public static List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public static List<String> imagePaths = new ArrayList<String>();
	/**
	 * These fields are static, so the picks outlive the pages until replaced or cleared.
	 */
	public static int position = 0;
}
