// Stand-in for JPush's JPushInterface (cn.jpush.android.api): the push SDK is not available.
// There is no push service here: setting an alias always succeeds, and push is never stopped.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	public static void init(Context context) {
	}

	public static void setDebugMode(boolean debug) {
	}

	/** Answers the callback at once with code 0 (success), the alias and no tags. */
	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		if (callback != null) {
			callback.gotResult(0, alias, null);
		}
	}

	public static boolean isPushStopped(Context context) {
		// Fixed; JPush reports whether stopPush was called.
		return false;
	}

	public static void resumePush(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
