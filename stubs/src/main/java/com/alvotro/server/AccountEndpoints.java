// Stand-in for the app's own server, continued: the endpoints of the start, login, register,
// forget-password, gesture, update (the version and its package) and depository screens
// (com.alvotro.app.activity top level).
// Same envelope and state as AppServer; passwords are kept as the app sends them (MD5 hex).
package com.alvotro.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class AccountEndpoints {

	/** login failures in a row that lock an account */
	static final int MAX_FAILURES = 5;
	/** the version /home/getAndroidVersion offers (the app's manifest says 1.0.0) */
	static final String LATEST_VERSION = "1.0.1";
	/** where that version's package is served */
	static final String DOWNLOAD = "/download/app.apk";

	static void register(final AppServer s) {
		final Map<String, Integer> failures = new HashMap<String, Integer>();
		// phones whose SMS code was checked, for the password reset that follows
		final Set<String> verified = new HashSet<String>();

		// 手机号是否已注册: 10002 已注册(returnData.id), 0 未注册
		s.endpoints.put("/user/checkPhone", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				AppServer.User user = s.users.get(req.getString("phone"));
				if (user == null) {
					return AppServer.ok(null);
				}
				JSONObject data = new JSONObject();
				data.put("id", user.id);
				JSONObject reply = AppServer.fail("10002", "用户已存在");
				reply.put("returnData", data);
				return reply;
			}
		});
		s.endpoints.put("/user/login", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				String username = req.getString("username");
				AppServer.User user = s.users.get(username);
				if (user == null) {
					return AppServer.fail("10001", "用户不存在");
				}
				Integer failed = failures.get(username);
				if (failed != null && failed >= MAX_FAILURES) {
					return AppServer.fail("10021", "账号被锁定");
				}
				if (user.password == null || !user.password.equals(req.getString("password"))) {
					failures.put(username, failed == null ? 1 : failed + 1);
					return AppServer.fail("10014", "用户名或密码错误");
				}
				failures.remove(username);
				return AppServer.ok(newSession(s, user));
			}
		});
		// 手势密码正确后用保存的手机号重新取得会话
		s.endpoints.put("/user/gestureLogin", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				AppServer.User user = s.users.get(req.getString("mobilePhone"));
				if (user == null) {
					return AppServer.fail("10001", "用户不存在");
				}
				return AppServer.ok(newSession(s, user));
			}
		});
		// an RSA-encrypted address differs on each request (random padding): then the code names it
		s.endpoints.put("/user/checkCaptcha", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				String address = req.getString("sendAddress");
				String code = req.getString("code");
				if (!s.smsCodes.containsKey(address)) {
					for (Map.Entry<String, String> sent : s.smsCodes.entrySet()) {
						address = sent.getValue().equals(code) ? sent.getKey() : address;
					}
				}
				if (code == null || !code.equals(s.smsCodes.get(address))) {
					return AppServer.fail("10007", "验证码错误");
				}
				s.smsCodes.remove(address);
				verified.add(address);
				return AppServer.ok(null);
			}
		});
		s.endpoints.put("/user/resetPassword", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				String phone = req.getString("phone");
				AppServer.User user = s.users.get(phone);
				if (user == null) {
					return AppServer.fail("10001", "用户不存在");
				}
				if (!verified.remove(phone)) {
					return AppServer.fail("10007", "请先验证手机号");
				}
				user.password = req.getString("password");
				failures.remove(phone);
				return AppServer.ok(null);
			}
		});
		s.endpoints.put("/srBankCreateAccount", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				JSONObject data = new JSONObject();
				data.put("url", UserCentreEndpoints.DEPOSITORY + "/openAccount?phone=" + req.getString("phone"));
				return AppServer.ok(data);
			}
		});
		// the depository's open-account form posts here: the phone or customerId its page got, realName,
		// idNo; the user then has a depository account (usrCustId, which the app reads)
		s.endpoints.put("/openAccount", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				String id = req.getString("customerId");
				AppServer.User user = id != null ? s.byId(id) : s.users.get(req.getString("phone"));
				String idNo = req.getString("idNo");
				if (user == null) {
					return AppServer.fail("10900", "登录已失效,请重新登录");
				}
				if (AppServer.blank(req.getString("realName")) || idNo == null || !idNo.matches("\\d{17}[\\dXx]")) {
					return AppServer.fail("10022", "姓名或身份证号不正确");
				}
				user.info.put("realName", req.getString("realName"));
				user.info.put("usrCustId", "HF" + user.id);
				return AppServer.ok(null);
			}
		});
		s.endpoints.put("/home/getRegisterReward", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				JSONObject data = new JSONObject();
				data.put("registerRewardAmount", "588");
				data.put("registerRewardDetails", new JSONArray());
				JSONArray real = new JSONArray();
				real.add(reward("1", "2", "10"));
				real.add(reward("3", "1", "1.5"));
				data.put("realRewardDetails", real);
				return AppServer.ok(data);
			}
		});
		s.files.put(DOWNLOAD, release());
		s.endpoints.put("/home/getAndroidVersion", new AppServer.Handler() {
			public JSONObject handle(JSONObject req) {
				JSONObject data = new JSONObject();
				data.put("platform", req.getString("clientType"));
				data.put("version", LATEST_VERSION);
				data.put("downLoadURL", "https://app.savings-service.example" + DOWNLOAD);
				data.put("updateContent", "1.%E4%BF%AE%E5%A4%8D%E5%B7%B2%E7%9F%A5%E9%97%AE%E9%A2%98");
				data.put("forceUpdate", "0");
				return AppServer.ok(data);
			}
		});
		s.endpoints.put("/credit/transferInvest", new AppServer.SessionHandler(s) {
			protected JSONObject handle(JSONObject req, AppServer.User user) {
				JSONObject data = new JSONObject();
				data.put("url", "https://depository.example/creditAssign");
				data.put("postData", "userId=" + user.id + "&creditId=" + req.getString("creditId") + "&amount="
						+ req.getString("amount"));
				return AppServer.ok(data);
			}
		});
	}

	/** the offered version's package: a zip naming its version (no signed build of the app can be had) */
	private static byte[] release() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			ZipOutputStream zip = new ZipOutputStream(bytes);
			zip.putNextEntry(new ZipEntry("assets/version.txt"));
			zip.write(LATEST_VERSION.getBytes("UTF-8"));
			zip.close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return bytes.toByteArray();
	}

	private static JSONObject newSession(AppServer s, AppServer.User user) {
		s.sessions.remove(user.sessionId);
		user.sessionId = UUID.randomUUID().toString().replace("-", "");
		s.sessions.put(user.sessionId, user);
		JSONObject data = new JSONObject();
		data.put("id", user.id);
		data.put("sessionId", user.sessionId);
		data.put("mobilePhone", user.username);
		data.put("username", user.username);
		return data;
	}

	private static JSONObject reward(String type, String num, String amount) {
		JSONObject r = new JSONObject();
		r.put("type", type);
		r.put("num", num);
		r.put("amount", amount);
		return r;
	}
}
