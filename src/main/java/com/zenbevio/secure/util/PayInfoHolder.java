package com.zenbevio.secure.util;

import com.zenbevio.secure.model.PayInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Pay sessions in memory, by key. The host puts its PayInfo here and passes the key to
 * BaseActivity; the pages read it and the host reads the result from it afterwards.
 */
public class PayInfoHolder {

	/**
	 * A static HashMap with no locking. Nothing here removes entries, and putting an existing key
	 * replaces its session.
	 */
	private static final Map<String, PayInfo> infos = new HashMap<String, PayInfo>();

	public static void put(String key, PayInfo payInfo) {
		infos.put(key, payInfo);
	}

	public static PayInfo getPayInfo(String key) {
		return infos.get(key);
	}
}
