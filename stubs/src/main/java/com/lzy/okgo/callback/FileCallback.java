// Replacement for OkGo 2.x's FileCallback (com.lzy.okgo.callback): the response body saved as a file
// in the external storage's download folder, with progress reported on the main thread.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.SystemClock;

import com.lzy.okgo.request.BaseRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {
	private final String destFileName;

	public FileCallback(String destFileName) {
		this.destFileName = destFileName;
	}

	@Override
	public File convertSuccess(Response response) throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "download");
		dir.mkdirs();
		// A null name throws here; OkGo's FileCallback takes the name from the response instead.
		File file = new File(dir, destFileName);
		final long total = response.body().contentLength();
		long current = 0, lastReport = 0;
		long start = SystemClock.elapsedRealtime();
		InputStream in = response.body().byteStream();
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
				current += n;
				long now = SystemClock.elapsedRealtime();
				// At most one report each 200 ms, and one at the end.
				if (now - lastReport >= 200 || current == total) {
					lastReport = now;
					report(current, total, Math.max(1, now - start));
				}
			}
		} finally {
			out.close();
			in.close();
		}
		return file;
	}

	private void report(final long current, final long total, long elapsedMs) {
		final long speed = current * 1000 / elapsedMs;
		BaseRequest.runOnMain(new Runnable() {
			@Override
			public void run() {
				downloadProgress(current, total, total > 0 ? current * 1f / total : 0, speed);
			}
		});
	}
}
