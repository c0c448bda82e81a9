/*
 * Offers an app update in a dialog whose texts come from VersionInfo. onCreate sets the layout,
 * then InitView binds the buttons and fills in the URL-decoded title and change list. The confirm
 * button creates the notification manager and builder and then starts a download with
 * DownloadCallback, which uses both. When the download finishes, installAPK opens the system
 * installer only if the archive has this app's package name and the same signatures as the
 * installed app. If forceUpdate is "1", the back key exits the whole app.
 */
package com.alvotro.app.widget;

import com.alvotro.app.R;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.VersionInfo;
import com.alvotro.apps.PIGApplication;

import java.io.File;
import java.net.URLDecoder;
import java.util.Arrays;

public class UpdateDialog extends AlertDialog implements View.OnClickListener {
	/**
	 * 下载到本地后执行安装
	 * 
	 * @param file
	 *            安装文件
	 */
	final void installAPK(File file, Context context) {
		// If the check fails, the downloaded file is deleted and nothing is launched.
		if (!isSignedAsInstalledApp(file, context)) {
			file.delete();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The URI is built from the file's path string with a file scheme.
		intent.setDataAndType(Uri.parse("file://" + file),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	private static boolean isSignedAsInstalledApp(File file, Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			// The archive must parse, have this app's package name and carry at least one
			// signature. Otherwise the check fails before the installed app is looked up.
			PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
			if (archive == null || !context.getPackageName().equals(archive.packageName)
					|| archive.signatures == null || archive.signatures.length == 0) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals compares the signatures element by element, so both the count and the
			// order must match.
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception while reading either package counts as a mismatch.
			return false;
		}
	}

	private Context mContext;
	/**
	 * The path is worked out once, when the class is loaded.
	 */
	private static final String BASE_PATH = Environment
			.getExternalStorageDirectory().getPath() + File.separator;
	/**
	 * These are package-private so DownloadCallback can update and cancel the notification.
	 */
	NotificationCompat.Builder mBuilder;
	NotificationManager mNotificationManager;
	private static final int NOTIFY_ID = 0;
	private Button mDownLoadAndInstall;
	private ImageView mCancle;
	// 版本更新
	private TextView tv_title_update;
	private TextView mShowUpdateInfo;

	public UpdateDialog(Context context) {
		super(context);
		this.mContext = context;
	}

	/**
	 * 初始化控件
	 */
	private void InitView() {
		mDownLoadAndInstall = (Button) findViewById(R.id.bt_ok);
		mCancle = (ImageView) findViewById(R.id.iv_close);
		tv_title_update = (TextView) findViewById(R.id.tv_title_update);
		mShowUpdateInfo = (TextView) findViewById(R.id.tv_show_update_info);
		mDownLoadAndInstall.setOnClickListener(this);
		mCancle.setOnClickListener(this);
		initConnectServer();
	}

	@SuppressLint("SdCardPath")
	private void init(Context context, String packageName) {
		// 删除原有安装包
		File f = new File(BASE_PATH + "piggycan");
		if (f.exists()) {
			// Removes an earlier file at the storage root before a new download starts.
			f.delete();
		}
		mNotificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		mBuilder = new NotificationCompat.Builder(mContext);
		((GetRequest) OkGo.get(VersionInfo.downloadUrl).tag(this)).execute(new DownloadCallback(this, "OkGo.apk", context));
	}

	/**
	 * 取得更新信息
	 */
	private void initConnectServer() {
		try {
			// Decodes as UTF-8, so "1.2" becomes "V1.2改动内容：". A null value or a bad escape throws,
			// and the catch below then skips any text not yet set.
			mShowUpdateInfo.setText(URLDecoder.decode(VersionInfo.updateContent, "utf-8"));
			tv_title_update.setText("V" + URLDecoder.decode(VersionInfo.latestVersion, "utf-8") + "改动内容：");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_ok:
			// Each tap starts another download and creates a new builder.
			init(mContext,mContext.getPackageName());
			break;
		case R.id.iv_close:
			dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_dialog);
		InitView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			String isForceUpdate = VersionInfo.forceUpdate;
			// When the update is forced, back closes the whole app and the event is consumed. In
			// every other case the default back handling runs.
			if (!FormatUtil.isBlank(isForceUpdate)&&"1".equals(isForceUpdate)) {
				//强制安装的情况
					PIGApplication.getInstance().exitApp();
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}


}
