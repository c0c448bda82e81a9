package com.alvotro.app.utils;

import android.content.Context;

import com.alvotro.app.widget.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * dp to pixel conversion, and the process-wide list of tab visit records
 * ("title|firstVisit|leaveTime") that ScrollableActivity adds to.
 */
public class DensityUtils {
	private static final List<String> visitRecords = new ArrayList<String>();

	public static int dp2px(Context context, double dp) {
		// The cast truncates toward zero, so 1.5 px becomes 1.
		return (int) Utils.dp2px(context.getResources(), (float) dp);
	}

	/**
	 * Every caller gets the same list instance, so a change made by one caller is seen by all.
	 */
	public static List<String> getVisitRecords() {
		return visitRecords;
	}
}
