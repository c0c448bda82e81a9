/*
 * Handles the version-check reply for UpdateChecker. On a non-blank body whose returnCode is "0",
 * it reads returnData as MyVersion and compares it with the installed versionName. If the server
 * version is newer, it fills VersionInfo and shows the update dialog; otherwise it reports that
 * the app is current. Parse and package-lookup errors are printed and otherwise ignored.
 */
package com.alvotro.app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.alvotro.app.entity.MyVersion;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.apps.PIGApplication;

class VersionCheckCallback extends NetworkTask {
	final UpdateChecker owner;
	private final boolean showLatestTip;

	VersionCheckCallback(UpdateChecker owner, Context context, String urlString, String urlMethod, boolean isPostShow, boolean showLatestTip) {
		super(context, urlString, urlMethod, isPostShow);
		this.owner = owner;
		this.showLatestTip = showLatestTip;
	}

	@Override
	public void doNOResult() {
	}

	@Override
	public void CorrectResult(Object resultObj) {
		HttpResult mHttpResult = (HttpResult) resultObj;
		String result = mHttpResult.getBody();
		if (!FormatUtil.isBlank(result)) {
			JsonParser mJsonParser = new JsonParser(result);
			try {
				String resultCode = mJsonParser.getString("returnCode");
				if ("0".equals(resultCode)) {
					MyVersion myVersion = (MyVersion) mJsonParser.getObject("returnData", MyVersion.class);
					if (null != myVersion) {
						PackageManager manager = owner.context.getPackageManager();
						PackageInfo info = null;
						try {
							info = manager.getPackageInfo(owner.context.getPackageName(), 0);
							if (owner.isUpdateAvailable(info.versionName, myVersion.getVersion())) {
								// These static fields keep their values until the next
								// newer-version reply overwrites them.
								VersionInfo.currentVersion = info.versionName;
								VersionInfo.latestVersion = myVersion.getVersion();
								VersionInfo.downloadUrl = myVersion.getDownLoadURL();
								VersionInfo.updateContent = myVersion.getUpdateContent();
								VersionInfo.forceUpdate = myVersion.getForceUpdate();

								// Marked as not latest before the dialog opens.
								PIGApplication.getInstance().isLatestVersion = false;
								owner.showUpdateDialog();
							} else {
								// With showLatestTip, the user sees a toast and isLatestVersion is
								// left unchanged; without it, the flag is set to true silently.
								if (showLatestTip) {
									CustomToast.makeStringToast(owner.context, "已经是最新版本", Toast.LENGTH_SHORT).show();
								} else {
									PIGApplication.getInstance().isLatestVersion = true;
								}
							}
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
