package cn.sharesdk.integhelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** 文件工具 */
public class Utils {

	/**
	 * Deletes a file, or a folder with everything in it. A missing file is ignored.
	 */
	public static void deletFile(File file) {
		// listFiles gives null for a plain file or a missing path, so the recursion stops there
		// and only delete runs.
		File[] children = file.listFiles();
		if (children != null) {
			for (int i = 0; i < children.length; i++) {
				deletFile(children[i]);
			}
		}
		// Children are removed first because delete fails on a folder that still holds anything.
		// The boolean result is dropped.
		file.delete();
	}

	/**
	 * A file is copied to the file dst. For a folder, its contents are copied into the folder dst,
	 * which is created if needed; files already in dst stay, and files with the same name are
	 * overwritten. A missing src copies nothing. Any I/O failure is rethrown as a RuntimeException.
	 */
	public static void copyFile(File src, File dst) {
		if (!src.exists()) {
			return;
		}

		if (src.isDirectory()) {
			dst.mkdirs();
			File[] children = src.listFiles();
			for (int i = 0; i < children.length; i++) {
				copyFile(children[i], new File(dst, children[i].getName()));
			}
			return;
		}

		try {
			InputStream is = new FileInputStream(src);
			OutputStream os = new FileOutputStream(dst);
			byte[] buf = new byte[8192];
			// read returns -1 only at end of stream, and the last chunk may be shorter than 8192
			// bytes, so only len bytes are written.
			for (int len = is.read(buf); len != -1; len = is.read(buf)) {
				os.write(buf, 0, len);
			}
			os.flush();
			is.close();
			os.close();
		} catch(Throwable t) {
			throw new RuntimeException(t);
		}
	}

}
