/*
 * Stores the notification's fixed parts in create, builds a NotificationCompat.Builder from them
 * in prepare, lets addAction add buttons to that builder, and posts it in show. prepare has to be
 * called first: until it runs the builder is null, so addAction or show would throw.
 */
package com.alvotro.app.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.alvotro.apps.PIGApplication;

/**
 * A local notification built in steps: create(...).prepare().addAction(...).show().
 */
public class NotificationUtil {
	private final int id;
	private final int icon;
	private final String title;
	private final String text;
	private final PendingIntent contentIntent;
	/**
	 * Null until prepare runs. Each call to prepare builds a new one, which drops any actions
	 * added before.
	 */
	private NotificationCompat.Builder builder;

	private NotificationUtil(int id, int icon, String title, String text, PendingIntent contentIntent) {
		this.id = id;
		this.icon = icon;
		this.title = title;
		this.text = text;
		this.contentIntent = contentIntent;
	}

	/**
	 * contentIntent may be null: tapping the body then does nothing, only the actions do.
	 */
	public static NotificationUtil create(int id, int icon, String title, String text, PendingIntent contentIntent) {
		return new NotificationUtil(id, icon, title, text, contentIntent);
	}

	/**
	 * An intent that opens the given activity in a new task.
	 */
	public static PendingIntent createIntent(Class<?> activityClass) {
		Context context = PIGApplication.getInstance();
		Intent intent = new Intent(context, activityClass);
		// Needed because the activity is started from the application context, not from an
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Request code 0 is used for every class, so calls for the same class give back the same
		// PendingIntent.
		return PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	public NotificationUtil prepare() {
		builder = new NotificationCompat.Builder(PIGApplication.getInstance())
				.setSmallIcon(icon)
				.setContentTitle(title)
				.setContentText(text)
				.setAutoCancel(true);
		if (contentIntent != null) {
			builder.setContentIntent(contentIntent);
		}
		return this;
	}

	public NotificationUtil addAction(int icon, String title, PendingIntent intent) {
		builder.addAction(icon, title, intent);
		return this;
	}

	public void show() {
		NotificationManager manager = (NotificationManager) PIGApplication.getInstance()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting again with the same id replaces the notification already shown under that id.
		manager.notify(id, builder.build());
	}
}
