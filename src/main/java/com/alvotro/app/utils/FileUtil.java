/*
 * Picks storage folders for images and camera files, deletes files recursively, and writes byte
 * arrays to a path. The three folder getters share one rule: use a folder under external storage
 * when it is mounted, writable and has more than 5 MB free. Otherwise they use the app's files or
 * cache directory if internal free space is over 5 MB, and return null if not. getAvailableBytes
 * supplies the free-space figure from StatFs.
 */
package com.alvotro.app.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件管理
 */
public class FileUtil {
	/**
	 * 获取路径所在分区的可用空间
	 * 
	 * @param path
	 *            路径
	 * 
	 * @return long 可用字节数
	 */
	private static long getAvailableBytes(String path) {

		StatFs statfs = new StatFs(path);
		// 获取block的SIZE
		long blocSize = statfs.getBlockSize();
		// 获取BLOCK数量
		long totalBlocks = statfs.getBlockCount();
		// 可使用的Block的数量
		long availaBlock = statfs.getAvailableBlocks();

		// Free bytes are block size times available blocks, e.g. 4096 × 2560 = 10485760, which is
		// 10 MB and passes the 5 MB check.
		return blocSize * availaBlock;
	}

	/**
	 * 用于存储图片文件
	 * 
	 * @param context
	 *            上下文
	 * @param cacheLevel
	 *            SD卡不可用时，为false使用files目录，为true使用cache目录
	 * 
	 * @return 图片文件夹
	 */
	public static File getImageDir(Context context, boolean cacheLevel) {
		File f = null;
		// 5 * 1024 * 1024 = 5242880 bytes; a partition needs strictly more free space than this.
		final long CACHE_SIZE = 5 * 1024 * 1024;
		if (getSdCardPath() != null && getAvailableBytes(getSdCardPath()) > CACHE_SIZE) { // 首先判断SD卡是否可用
			f = new File(getSdCardPath(), "PiggyCan/Images");
			if (!f.exists()) {
				f.mkdirs();
			}

		} else {
			long disk = getAvailableBytes(context.getFilesDir().toString());
			LogUtils.log("FileDeskAllocator", "available desk:" + disk);
			// 首先判断内存上的可用空间是否大于5M，小于5M， 不做图片缓存
			if (disk > CACHE_SIZE) {
				if (cacheLevel == false) { // files目录
					f = context.getFilesDir();
				} else { // cache目录
					f = context.getCacheDir();
				}
			}
		}
		// Null when neither storage has more than 5 MB free, so callers must handle null.
		return f;
	}

	/**
	 * 返回外部存储介质路径
	 * 
	 * @return 外部路径
	 */
	public static String getSdCardPath() {
		// Needs both the MEDIA_MOUNTED state and a writable root; otherwise it returns null, which
		// the folder getters treat as no usable external storage.
		boolean exist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		if (exist && Environment.getExternalStorageDirectory().canWrite()) {
			return Environment.getExternalStorageDirectory().getPath();
		}
		return null;
	}

	/**
	 * 递归删除文件
	 * 
	 * @param path
	 *            文件路径
	 * @param isAll
	 *            true 同时删除空目录本身，false 只删除目录下的文件
	 */
	public static void deleteFiles(String path, boolean isAll) {
		// A null or empty path returns at once.
		if (TextUtils.isEmpty(path))
			return;
		File file = new File(path);
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			// Children are always deleted with isAll true, so subfolders are removed even when
			// isAll is false; only the top folder itself is kept then.
			for (int i = 0; i < files.length; ++i) {
				deleteFiles(files[i].getAbsolutePath(), true);
			}
		}
		if (isAll) {
			if (!file.isDirectory()) {
				file.delete();
			} else if (file.listFiles().length == 0) {
				file.delete();
			}
		}
	}

	/**
	 * 将字节数据写入文件
	 * 
	 * @param path
	 *            保存文件的路径
	 * @param buffer
	 *            数据
	 * 
	 */
	public static synchronized void writeBytes(String path, byte[] buffer) {
		// Static synchronized, so writes from different threads run one at a time;
		// FileOutputStream(path) replaces any existing content instead of appending.
		FileOutputStream fop = null;
		try {
			fop = new FileOutputStream(path);
			fop.write(buffer);
		} catch (Exception err) {
			// Failures are only printed, and the caller gets no signal.
			err.printStackTrace();
		} finally {
			if (fop != null) {
				try {
					fop.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 读取文件夹
	 * 
	 * @param context
	 *            上下文
	 * @param cacheLevel
	 *            SD卡不可用时，为false使用files目录，为true使用cache目录
	 * @return
	 */
	public static File getCacheDirOrFiles(Context context, boolean cacheLevel) {
		// Same rule and same external folder as getImageDir.
		File f = null;
		final long CACHE_SIZE = 5 * 1024 * 1024;
		if (getSdCardPath() != null && getAvailableBytes(getSdCardPath()) > CACHE_SIZE) { // 首先判断SD卡是否可用
			f = new File(getSdCardPath(), "PiggyCan/Images");
			if (f.exists() == false) {
				f.mkdirs();

			}

		} else {
			long disk = getAvailableBytes(context.getFilesDir().toString());
			LogUtils.log("FileDeskAllocator", "available desk:" + disk);
			// 首先判断内存上的可用空间是否大于5M，小于5M， 不做图片缓存
			if (disk > CACHE_SIZE) {
				if (cacheLevel == false) { // files目录
					f = context.getFilesDir();
				} else { // cache目录
					f = context.getCacheDir();
				}
			}
		}
		return f;
	}

	/**
	 * 创建文件夹
	 * 
	 * @param context
	 *            上下文
	 * @param cacheLevel
	 * @return
	 */
	public static File getCameraDir(Context context, boolean cacheLevel) {
		File f = null;
		final long CACHE_SIZE = 5 * 1024 * 1024;
		// Camera files use their own external subfolder, separate from the image folder.
		if (getSdCardPath() != null && getAvailableBytes(getSdCardPath()) > CACHE_SIZE) { // 首先判断SD卡是否可用
			f = new File(getSdCardPath(), "PiggyCan/Camer");
			if (f.exists() == false) {
				f.mkdirs();

			}

		} else {
			long disk = getAvailableBytes(context.getFilesDir().toString());
			LogUtils.log("FileDeskAllocator", "available desk:" + disk);
			// 首先判断内存上的可用空间是否大于5M，小于5M， 不做图片缓存
			if (disk > CACHE_SIZE) {
				if (cacheLevel == false) { // files目录
					f = context.getFilesDir();
				} else { // cache目录
					f = context.getCacheDir();
				}
			}
		}
		return f;
	}
}
