// Stand-in for ShareSDK's ShareSDK entry class (cn.sharesdk.framework): ShareSDK is not available.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}

	/** A platform by its name ("Wechat", "WechatMoments", "QQ"...). */
	public static Platform getPlatform(Context context, String name) {
		// Ignores the name, unlike ShareSDK, which gives that platform.
		return new Platform();
	}
}
