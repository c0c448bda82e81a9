/*
 * Asks the server for the latest Android version and shows an update dialog when it is newer than
 * the installed one. checkVersion starts a VersionCheckCallback task with clientType=ANDROID, and
 * that callback calls back into isUpdateAvailable and showUpdateDialog on this object, using its
 * context.
 */
package com.alvotro.app.utils;

import android.content.Context;

import com.alvotro.app.widget.UpdateDialog;

import java.util.ArrayList;
import java.util.List;

public class UpdateChecker {
	Context context;
	private UpdateDialog dialog;

	public UpdateChecker(Context context) {
		this.context = context;
	}

	protected void showUpdateDialog() {
		// A new dialog is built on each call, so isShowing is false at first and the else branch
		// shows it.
		dialog = new UpdateDialog(context);
		dialog.setCanceledOnTouchOutside(false);
		if (dialog.isShowing()) {
			dialog.dismiss();
		} else {
			dialog.show();
		}
	}

	public synchronized void checkVersion(boolean showLatestTip) {
		List<String[]> param = new ArrayList<String[]>(1);
		param.add(new String[] { "clientType", "ANDROID" });
		VersionCheckCallback mVersionCheckCallback = new VersionCheckCallback(this, context, "https://app.savings-service.example/home/getAndroidVersion", "ANDROID", false, showLatestTip);
		mVersionCheckCallback.execute(new List[] { param });
	}

	/**
	 * Compares dot-separated numeric parts left to right over the shorter length: 1.2.3 against
	 * v1.10 gives 2 < 10, so true; 1.0.1 against 1.0 gives false because the shared parts are
	 * equal. Any non-numeric part yields false.
	 */
	public boolean isUpdateAvailable(String currentVersion, String latestVersion) {

		boolean ret = false;
		if (latestVersion == null || currentVersion == null)
			return false;
		if (currentVersion.equals("") || latestVersion.equals(""))
			return false;

		// remove the v prefix if any
		latestVersion = latestVersion.replaceAll("v", "").replaceAll("V", "");

		String[] latest = latestVersion.split("\\.");
		String[] current = currentVersion.split("\\.");

		// if current version is 1.0.1 and latest version is 1.0 then difference
		// is a false update available
		int minLength = current.length < latest.length ? current.length : latest.length;

		try {
			for (int i = 0; i < minLength; i++) {

				if (Integer.parseInt(current[i]) < Integer.parseInt(latest[i])) {
					ret = true;
					break;
				} else if (Integer.parseInt(current[i]) > Integer.parseInt(latest[i])) {
					ret = false;
					break;
				}
			}
		} catch (Exception e) {
			ret = false;
		}

		return ret;
	}

}
