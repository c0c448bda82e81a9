/*
 * Builds an Android project folder from a ShareSDK distribution laid out under a base directory.
 * The constructor reads a bundled "platforms" list and keeps only the entries whose jar is present
 * in Libs/MainLibs/libs, which gives parallel arrays of jar-name prefixes and display names. The
 * UI shows those names and reports back one boolean per index. onResult then runs prepare,
 * copyLibs, copyRes, copyAssets and copySrc in that order. prepare records the output directories
 * that the later steps write into, and copyLibs sets the Wechat, Yixin and Alipay flags that
 * copySrc reads to decide which callback sources to add, with their package renamed.
 */
package cn.sharesdk.integhelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

/** ShareSDK集成助手 */
public class Integrater implements ResultHandler {
	/**
	 * Root of the distribution; it becomes "." when the constructor is given null.
	 */
	private String baseDir;
	/**
	 * Absolute output directories set by prepare; the copy steps read them, so they stay null
	 * until prepare has run.
	 */
	private String projDir;
	private String libsDir;
	private String assetsDir;
	private String srcDir;
	/**
	 * Parallel to platNames: entry i is the "ShareSDK-<key>-" file-name prefix for the platform
	 * shown as platNames[i], so a selection index from the UI picks the matching jar.
	 */
	private String[] platJars;
	private String[] platNames;
	/**
	 * Set only by copyLibs when a jar of that family is copied, and read by copySrc; nothing here
	 * sets them back to false.
	 */
	private boolean includeWechat;
	private boolean includeYixin;
	private boolean includeAlipay;

	public Integrater(String baseDir) {
		try {
			this.baseDir = baseDir == null? "." : baseDir;
			// The resource is resolved relative to this class's package. Each line is "key:display
			// name", and a repeated key keeps its last name. A line without a colon makes
			// fields[1] throw, which surfaces as the RuntimeException below.
			InputStream is = super.getClass().getResourceAsStream("platforms");
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
			HashMap<String, String> allPlats = new HashMap<String, String>();
			for (String line = br.readLine(); line != null; line = br.readLine()) {
				String[] fields = line.split(":");
				allPlats.put(fields[0], fields[1]);
			}
			br.close();
			
			String path = baseDir + File.separator + "Libs" + File.separator
					+ "MainLibs" + File.separator + "libs";
			File libsDir = new File(path);
			// listFiles returns null when the folder is missing or unreadable; that case and an
			// empty folder both leave no platforms.
			File[] files = libsDir.listFiles();
			if(files != null && files.length > 0) {
				HashMap<String, String> plats = new HashMap<String, String>();
				Iterator<Entry<String, String>> itr = allPlats.entrySet().iterator();
				while (itr.hasNext()) {
					Entry<String, String> entry = itr.next();
					boolean exist = false;
					// For the key Wechat the mark is "ShareSDK-Wechat-", so a file such as
					// ShareSDK-Wechat-x.jar keeps that platform; keys with no matching file are
					// dropped.
					String mark = "ShareSDK-" + entry.getKey() + "-";
					for (int i = 0; i < files.length; i++) {
						if(files[i].getName().startsWith(mark)) {
							exist = true;
							break;
						}
					}
					if(exist) {
						plats.put(entry.getKey(), entry.getValue());
					}
				}
				// Both arrays are filled in one pass over the same map, which keeps index i of
				// each on one platform; the order follows HashMap iteration, not the resource
				// file.
				platJars = new String[plats.size()];
				platNames = new String[plats.size()];
				itr = plats.entrySet().iterator();
				int index = 0;
				while (itr.hasNext()) {
					Entry<String, String> entry = itr.next();
					platJars[index] = "ShareSDK-" + entry.getKey() + "-";
					platNames[index] = entry.getValue();
					index++;
				}
			} else {
				platJars = new String[0];
				platNames = new String[0];
			}
		} catch(Throwable t) {
			throw new RuntimeException(t);
		}
	}

	/**
	 * Returns the field itself; its order defines the indices of the selection flags later passed
	 * back to onResult.
	 */
	public String[] getPlatforms() {
		return platNames;
	}
	
	/**
	 * Each true position in selectedPlatform is used as an index into platJars by copyLibs, so the
	 * array must follow getPlatforms() order.
	 */
	@Override
	public void onResult(
			String projName, 
			String packageName, 
			boolean includeShareSDK, 
			boolean[] selectedPlatform) {
		// 创建项目文件夹，及所包含的所有文件夹
		prepare(projName);
		
		// 复制libs到项目文件夹
		copyLibs(includeShareSDK, selectedPlatform);
		
		// 复制res到项目文件夹
		copyRes(includeShareSDK);
		
		// 复制assets到项目文件夹
		copyAssets();
		
		// 复制src及回调文件
		copySrc(includeShareSDK, packageName);
	}
	
	/**
	 * Throws before touching the disk when the name is null or blank. An existing folder of that
	 * name under baseDir is passed to Utils.deletFile before the folders are recreated.
	 */
	private void prepare(String projName) {
		if(projName == null || projName.trim().length() == 0) {
			throw new IllegalArgumentException("Project name is empty");
		}
		File proj = new File(baseDir, projName);
		if(proj.exists()) {
			Utils.deletFile(proj);
		}
		proj.mkdirs();
		projDir = proj.getAbsolutePath();
		File libs = new File(proj, "libs");
		libs.mkdirs();
		libsDir = libs.getAbsolutePath();
		// res is created, but its path is not stored; copyRes rebuilds it from projDir.
		File res = new File(proj, "res");
		res.mkdirs();
		File assets = new File(proj, "assets");
		assets.mkdirs();
		assetsDir = assets.getAbsolutePath();
		File src = new File(proj, "src");
		src.mkdirs();
		srcDir = src.getAbsolutePath();
	}
	
	private void copyLibs(boolean includeShareSDK, boolean[] platforms) {
		// The OneKeyShare libs are added only when the quick-share module was chosen.
		if(includeShareSDK) {
			File oneKeyLibs = new File(
					baseDir + File.separator + "Libs" + File.separator
							+ "OneKeyShare" + File.separator + "libs");
			Utils.copyFile(oneKeyLibs, new File(libsDir));
		}
		
		String path = baseDir + File.separator + "Libs" + File.separator
				+ "MainLibs" + File.separator + "libs";
		File mainLibsDir = new File(path);
		File[] files = mainLibsDir.listFiles();
		if (files != null) {
			// 过滤文件名集合，给文件归类
			File commonCore = null;
			File kakaoCore = null;
			File shareCore = null;
			File wechatCore = null;
			File yixinCore = null;
			File mobCore = null;
			// Core and shared jars are pulled out and their slots set to null, so the per-platform
			// search below cannot match them. For example, ShareSDK-Wechat-Core-x.jar also starts
			// with "ShareSDK-Wechat-" and would otherwise be taken as the Wechat platform jar. If
			// several files share one core prefix, the last one listed is kept.
			for (int i = 0; i < files.length; i++) {
				String filename = files[i].getName();
				if(filename.startsWith("ShareSDK-Core-")) {
					shareCore = files[i];
					files[i] = null;
				} else if(filename.startsWith("ShareSDK-Wechat-Core-")){
					wechatCore = files[i];
					files[i] = null;
				}else if(filename.startsWith("ShareSDK-Yixin-Core-")){
					yixinCore = files[i];
					files[i] = null;
				}else if(filename.startsWith("ShareSDK-Kakao-Core-")){
					kakaoCore = files[i];
					files[i] = null;
				} else if(filename.startsWith("MobTools")) {
					mobCore = files[i];
					files[i] = null;
				}else if(filename.startsWith("MobCommons")) {
					commonCore = files[i];
					files[i] = null;
				}
			}

			// 逐个选择平台复制到libs文件夹
			boolean shareSDKCopied = false;
			boolean wechatCoreCopied = false;
			boolean yixinCoreCopied = false;
			boolean kakaoCoreCopied = false;
			// For each selected platform, only the first remaining file with its prefix is copied,
			// and the break then ends the scan for that platform.
			for (int p = 0; p < platforms.length; p++) {
				if (platforms[p]) {
					String platJar = platJars[p];
					for (int i = 0; i < files.length; i++) {
						if (files[i] != null) {
							String filename = files[i].getName();
							if (filename.startsWith(platJar)) {
								// The ShareSDK core, MobTools and MobCommons jars go in once, on
								// the first platform jar found, so none of them is copied when no
								// selected platform has a jar.
								if(!shareSDKCopied) {
									// 复制ShareSDK核心、mobtools及mobcommons
									shareSDKCopied = true;
									Utils.copyFile(shareCore, new File(libsDir,
											shareCore.getName()));
									Utils.copyFile(mobCore, new File(libsDir,
											mobCore.getName()));
									Utils.copyFile(commonCore,
											new File(libsDir, commonCore.getName()));
								}
								// 复制 wechat  yixin  kakao core
								if(filename.startsWith("ShareSDK-Wechat")){
									if(!wechatCoreCopied){
										wechatCoreCopied = true;
										// 微信
										includeWechat = true;
										Utils.copyFile(wechatCore,
												new File(libsDir, wechatCore.getName()));
									}
								}else if(filename.startsWith("ShareSDK-Yixin")){
									if(!yixinCoreCopied){
										yixinCoreCopied = true;
										// 易信
										includeYixin = true;
										Utils.copyFile(yixinCore,
												new File(libsDir, yixinCore.getName()));
									}
								}else if(filename.startsWith("ShareSDK-Kakao")){
									if(!kakaoCoreCopied){
										kakaoCoreCopied = true;
										// KAKAO
										Utils.copyFile(kakaoCore,
												new File(libsDir, kakaoCore.getName()));
									}
								}

								// Alipay brings no core jar but still needs the apshare callback
								// source.
								if (filename.startsWith("ShareSDK-Alipay")) {
									includeAlipay = true;
								}

								Utils.copyFile(files[i], new File(libsDir, filename));
								break;
							}
						}
					}
				}
			}
		}
	}
	
	private void copyRes(boolean includeShareSDK) {
		if(includeShareSDK) {
			File oneKeyRes = new File(
					baseDir + File.separator + "Libs" + File.separator
							+ "OneKeyShare" + File.separator + "res");
			// The OneKeyShare res is handed to Utils.copyFile before the MainLibs res, and both
			// target the same project res folder.
			Utils.copyFile(oneKeyRes, new File(projDir, "res"));
		}
		
		File mainRes = new File(
				baseDir + File.separator + "Libs" + File.separator
						+ "MainLibs" + File.separator + "res");
		Utils.copyFile(mainRes, new File(projDir, "res"));
	}
	
	private void copyAssets() {
		File initConfBak = new File(baseDir + File.separator + "Res");
		// The distribution's Res folder is passed to Utils.copyFile with the project's assets
		// folder as its target.
		Utils.copyFile(initConfBak, new File(assetsDir));
	}
	
	private void copySrc(boolean includeShareSDK, String packageName) {
		if (includeShareSDK) {
			File oneKeySrc = new File(
					baseDir + File.separator + "Libs" + File.separator
							+ "OneKeyShare" + File.separator + "src");
			Utils.copyFile(oneKeySrc, new File(srcDir));
		}

		// Each callback goes under <srcDir>/<package path>/<subfolder>. For the package
		// com.example.app, this is src/com/example/app/wxapi/WXEntryActivity.java, with its
		// package line rewritten by copyAndModify.
		if (includeWechat) {
			// 复制微信回调对象
			String path = baseDir + File.separator + "Src" + File.separator
					+ "wxapi";
			File wechatApi = new File(path, "WXEntryActivity.java");
			String packagePath = srcDir + File.separator
					+ packageName.replace(".", File.separator);
			File fileDir = new File(packagePath, "wxapi");
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			copyAndModify(wechatApi, new File(fileDir, wechatApi.getName()),
					packageName);
		}

		if (includeYixin) {
			// 复制易信回调对象
			String path = baseDir + File.separator + "Src" + File.separator
					+ "yxapi";
			File yixinApi = new File(path, "YXEntryActivity.java");
			String packagePath = srcDir + File.separator
					+ packageName.replace(".", File.separator);
			File fileDir = new File(packagePath, "yxapi");
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			copyAndModify(yixinApi, new File(fileDir, yixinApi.getName()),
					packageName);
		}

		if(includeAlipay) {
			// 复制支付宝回调对象
			String path = baseDir + File.separator + "Src" + File.separator
					+ "apshare";
			File alipayApi = new File(path, "ShareEntryActivity.java");
			String packagePath = srcDir + File.separator
					+ packageName.replace(".", File.separator);
			File fileDir = new File(packagePath, "apshare");
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			copyAndModify(alipayApi, new File(fileDir, alipayApi.getName()), packageName);
		}
	}
	
	/**
	 * Copies src to dst line by line in UTF-8, replacing the whole of any line that contains one
	 * of the three demo package declarations. For example, the package com.example.app gives
	 * "package com.example.app.wxapi;". Every other line is written unchanged, and each line ends
	 * with "\n" whatever the source used.
	 */
	private void copyAndModify(File src, File dst, String packageName) {
		try {
			InputStream is = new FileInputStream(src);
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
			OutputStream os = new FileOutputStream(dst);
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os, "utf-8"));
			
			// 将回调类的包名替换为项目包名
			for (String line = br.readLine(); line != null; line = br.readLine()) {
				if(line.contains("package cn.sharesdk.demo.wxapi;")) {
					line = "package " + packageName + ".wxapi;";
				}else if(line.contains("package cn.sharesdk.demo.yxapi;")) {
					line = "package " + packageName + ".yxapi;";
				}else if(line.contains("package cn.sharesdk.demo.apshare;")) {
					line = "package " + packageName + ".apshare;";
				}
				bw.write(line + "\n");
			}
			bw.flush();
			br.close();
			bw.close();
		} catch(Throwable t) {
			throw new RuntimeException(t);
		}
	}
}
