/*
 * Shows the progress and result of a file download for an UpdateDialog in a system notification,
 * using the dialog's shared builder and notification manager. Each progress call closes the dialog
 * and updates notification 0 with a percentage. A failure shows a failure text with the bar
 * removed. Success cancels the notification and passes the file to the owner's installAPK. The
 * owner's mBuilder and mNotificationManager must already be set before the download starts, as
 * UpdateDialog.init does.
 */
package com.alvotro.app.widget;

import com.alvotro.app.R;
import android.content.Context;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.BaseRequest;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

class DownloadCallback extends FileCallback {
	private final Context context;
	final UpdateDialog owner;

	DownloadCallback(UpdateDialog owner,
					 String destFileName, Context context) {
		super(destFileName);
		this.owner = owner;
		this.context = context;
	}

	public void downloadProgress(long currentSize, long totalSize,
								 float progress, long networkSpeed) {
		owner.mBuilder.setContentTitle("小猪罐子").setSmallIcon(R.drawable.ic_launcher);
		owner.dismiss();
		// If totalSize is 0, as when the length is unknown, the percentage stays 0. For example, 512
		// of 2048 bytes gives 25.
		int intprogress = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
		// The raw byte counts serve as the bar's maximum and position, so the bar's fill matches
		// the percentage shown in the text.
		owner.mBuilder.setContentText(intprogress + "%").setProgress((int) totalSize,
				(int) currentSize, false);
		// Every callback uses id 0, so each update replaces the same notification rather than
		// adding a new one.
		owner.mNotificationManager.notify(0, owner.mBuilder.build());
	}

	public void onBefore(BaseRequest request) {

	}

	@Override
	public void onError(Call call, Response response, Exception e) {
		super.onError(call, response, e);
		owner.mBuilder.setContentTitle("小猪罐子").setSmallIcon(R.drawable.ic_launcher)
				.setContentText("下载失败").setProgress(0, 0, false);
		owner.mNotificationManager.notify(0, owner.mBuilder.build());
	}

	@Override
	public void onSuccess(File file, Call call, Response response) {
		// 清除通知
		owner.mNotificationManager.cancel(0);
		// installAPK checks the archive's package name and signatures first, and deletes the file
		// instead of installing it when they do not match.
		owner.installAPK(file,context);
	}
}
