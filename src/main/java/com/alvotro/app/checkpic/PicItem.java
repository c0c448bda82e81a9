package com.alvotro.app.checkpic;

import java.util.ArrayList;
import java.util.List;

/**
 * One album (bucket) of the device's pictures.
 */
public class PicItem {
	/**
	 * DataManager increments count with each added image.
	 */
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList = new ArrayList<ImageItem>();
}
