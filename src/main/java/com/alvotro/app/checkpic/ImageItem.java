package com.alvotro.app.checkpic;

import java.io.Serializable;

/**
 * One picture of an album: its thumbnail and file, and whether it is picked.
 */
public class ImageItem implements Serializable {
	/**
	 * Serializable because an album's list is passed through an Intent.
	 */
	public String imageId;
	public String thumbnailPath;
	public String imagePath;
	public boolean isSelected = false;
}
