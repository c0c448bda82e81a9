/*
 * Measures a file, or a directory as the recursive sum of its files, in bytes and converts the
 * total to bytes, KB, MB or GB rounded to two decimals. getFileSize picks the path type, the
 * private length helpers walk the tree, and formatSize does the unit conversion. An exception
 * during the walk is logged and the size is reported as 0.
 */
package com.alvotro.app.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 获取文件大小
 * 
 */
public class FileSizeUtil {

	/**
	 * 格式化文件大小单位
	 * 
	 * @param size
	 *            大小
	 * 
	 * @param sizeName
	 *            字节，kb, mb,gb,其他保留2位小数
	 * 
	 * @return double 单位大小
	 */
	private static double formatSize(long size, int sizeName) {

		// Locale.US fixes the decimal separator as '.', so Double.valueOf can parse the formatted
		// text whatever the device locale is.
		DecimalFormat sF = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
		// A sizeName outside 1 to 4 matches no case and returns 0.
		double showSize = 0;
		switch (sizeName) {

		case 1: {
			// byte,保留两位小数
			showSize = Double.valueOf(sF.format(size));
		}
			break;
		case 2: {
			// 将byte转换为kb,保留两位小数
			showSize = Double.valueOf(sF.format(size / (1024.0)));
		}
			break;
		// E.g. 1572864 bytes / 1048576 = 1.5, formatted as "1.50" and parsed back to 1.5.
		case 3: {
			// 将byte转换为mb,保留两位小数
			showSize = Double.valueOf(sF.format(size / (1024.0 * 1024)));
		}
			break;
		case 4: {
			// 将byte转换为gb,保留两位小数
			showSize = Double.valueOf(sF.format(size / (1024.0 * 1024 * 1024)));
		}
		}
		return showSize;
	}

	/**
	 * 获取文件或目录大小
	 * 
	 * @param filePath
	 *            文件路径
	 * @param sizeName
	 *            单位
	 * 
	 * @return double 文件大小
	 */

	public static double getFileSize(String filePath, int sizeName) {

		File f = new File(filePath);
		long size = 0;
		// If a helper throws, size keeps its initial 0 because the assignment never completes.
		try {
			if (f.isDirectory()) {
				size = getDirectoryLength(f);
			} else {
				size = getFileLength(f);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("获取文件大小", "获取失败!");
		}

		return formatSize(size, sizeName);
	}

	/**
	 * 得到文件的大小
	 * 
	 * @param f
	 *            需要checked的文件
	 * 
	 * @return long 获得文件的大小
	 */

	private static long getFileLength(File f) throws IOException {

		long size = 0;

		FileInputStream fis = null;

		// A missing path is created as an empty file and counted as 0 bytes.
		if (f.exists()) {
			fis = new FileInputStream(f);
			size = f.length();

		} else {
			f.createNewFile();
			LogUtils.e("获取文件大小", "文件不存在!");
		}
		if (fis != null) {
			fis.close();
		}
		return size;
	}

	/**
	 * 递归求取目录大小
	 * 
	 * @param f
	 *            需要checked的对象
	 * 
	 * @return long 文件大小
	 */
	private static long getDirectoryLength(File f) throws IOException {

		long size = 0;

		// If listFiles returns null, the loop throws, and getFileSize's catch turns the whole
		// result into 0.
		File flist[] = f.listFiles();

		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				size = size + getDirectoryLength(flist[i]);
			} else {
				size = size + getFileLength(flist[i]);
			}

		}

		return size;

	}
}
