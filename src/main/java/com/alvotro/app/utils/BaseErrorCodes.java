/*
 * Holds a static table from numeric-string codes to message text, filled once at class load;
 * LinkedHashMap keeps iteration in put order.
 */
package com.alvotro.app.utils;

import java.util.LinkedHashMap;
import java.util.Map;

//发送短信相关错误代码
public class BaseErrorCodes {
	public static Map<String, String> baseErrorMessages = new LinkedHashMap<String, String>();

	static {
		baseErrorMessages.put("201", "缺少参数");
		baseErrorMessages.put("202", "custom_sn 信息错误");
		baseErrorMessages.put("203", "加密格式错误");
		baseErrorMessages.put("204", "号码归属地找不到");
		baseErrorMessages.put("206", "手机号码不正确");
	}
}
