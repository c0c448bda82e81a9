package com.alvotro.app.checkpic;

/**
 * Forgets the album picker's marks once the feedback page is closed.
 */
public class PhotoCleaner {

	public static void clear() {
		// Only the picker's marks are reset; PhotoHolder keeps the picked photos.
		DataManager.getInstance().clearSelection();
	}
}
