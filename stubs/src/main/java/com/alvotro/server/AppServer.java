// Stand-in for the app's own server (its hosts in the code are placeholders and not to be had).
// It answers the endpoints the app posts to, by path, in the app's envelope
// {"returnCode":"0","returnMsg":"...","returnData":...}, from the request and a small in-memory
// state. Signatures (mac) are not checked; RSA-encrypted fields are kept as opaque values.
// Run: main() prints its address; set -Dapp.server=<that address> for the app.
package com.alvotro.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer extends JsonHttpServer {

	/** One endpoint: the request's fields in, the reply envelope out. */
	public interface Handler {
		JSONObject handle(JSONObject request);
	}

	/** An endpoint for a signed-in user: the user of the request's sessionId, or the code given (13 if none). */
	public abstract static class SessionHandler implements Handler {
		final AppServer server;
		private final String loggedOutCode;

		public SessionHandler(AppServer server) {
			this(server, "13");
		}

		public SessionHandler(AppServer server, String loggedOutCode) {
			this.server = server;
			this.loggedOutCode = loggedOutCode;
		}

		public final JSONObject handle(JSONObject request) {
			User user = user(request);
			return user == null ? fail(loggedOutCode, "登录已失效,请重新登录") : handle(request, user);
		}

		User user(JSONObject request) {
			return server.sessions.get(request.getString("sessionId"));
		}

		protected abstract JSONObject handle(JSONObject request, User user);
	}

	/** The same for endpoints that name the user by the request's customerId. */
	public abstract static class CustomerHandler extends SessionHandler {
		public CustomerHandler(AppServer server, String loggedOutCode) {
			super(server, loggedOutCode);
		}

		User user(JSONObject request) {
			return server.byId(request.getString("customerId"));
		}
	}

	/** A registered user. */
	public static class User {
		public String id;
		public String username;
		public String password;
		public String sessionId;
		public String usableSum = "0.00";
		/** the trade password, as the app sends it (the depository's set-password form sets it) */
		public String tradePassword;
		/** the inviter's phone given on registration (referrer) */
		public String referrer;
		/** sign-in days "yyyy-MM-dd", newest first */
		public final List<String> signDays = new ArrayList<String>();
		/** the user's rewards: id, type (1 加息券, 2 红利, 3 现金券), amount, minreqinvamt, productterm, endtime, used */
		public final List<JSONObject> rewards = new ArrayList<JSONObject>();
		/** the inbox, newest first; null until the welcome mails are sent on first use */
		public List<JSONObject> mails;
		/** more UserInfo fields the endpoints keep for this user (fxqstate, usrCustId ...) */
		public final JSONObject info = new JSONObject(true);

		{
			// not yet authorized for auto-invest (InvestEndpoints' /hf/page/autoInvest form sets "1")
			info.put("autoInvestState", "0");
		}
	}

	/** path -> endpoint */
	public final Map<String, Handler> endpoints = new LinkedHashMap<String, Handler>();
	public final Map<String, User> users = new HashMap<String, User>();
	public final Map<String, User> sessions = new HashMap<String, User>();
	public final Map<String, String> smsCodes = new HashMap<String, String>();
	/**
	 * the rows the product lists serve (新手标, 散标, 团标, 债转); details and investing read the same rows; a
	 * 团标 row's borrowIds names the loans (新手标, 散标) it is made of
	 */
	public final List<JSONObject> newerLoans = new ArrayList<JSONObject>();
	public final List<JSONObject> loans = new ArrayList<JSONObject>();
	public final List<JSONObject> pools = new ArrayList<JSONObject>();
	public final List<JSONObject> credits = new ArrayList<JSONObject>();
	/** every investment (customerId, kind loan/pool/claim, productId, amount, investTime ...), oldest first */
	public final List<JSONObject> investments = new ArrayList<JSONObject>();
	/** the home banners (imgPath, url, needLogin) and notices (title, url) */
	public final List<JSONObject> banners = new ArrayList<JSONObject>();
	public final List<JSONObject> notices = new ArrayList<JSONObject>();
	/** the notices screen's news and activities (title, url); its third tab lists the notices */
	public final List<JSONObject> news = new ArrayList<JSONObject>();
	public final List<JSONObject> activities = new ArrayList<JSONObject>();
	/** the advert /user/getBannerList offers ({imgPath, url, needLogin}); null: none */
	public JSONObject advertisement;
	/** what /user/addFeedBack received: its text fields, and each photo part's file as bytes */
	public final List<JSONObject> feedbacks = new ArrayList<JSONObject>();
	private final Random random = new Random();
	private int nextUserId = 10001;

	private AppServer() throws IOException {
		addEndpoints();
	}

	public static AppServer start() throws IOException {
		AppServer server = new AppServer();
		server.listen();
		return server;
	}

	public static void main(String[] args) throws IOException {
		System.out.println(start().address());
	}

	public static JSONObject ok(Object data) {
		JSONObject reply = new JSONObject(true);
		reply.put("returnCode", "0");
		reply.put("returnMsg", "成功");
		reply.put("returnData", data);
		return reply;
	}

	public static JSONObject fail(String code, String msg) {
		JSONObject reply = new JSONObject(true);
		reply.put("returnCode", code);
		reply.put("returnMsg", msg);
		return reply;
	}

	private void addEndpoints() {
		endpoints.put("/user/sendCaptcha", new Handler() {
			public JSONObject handle(JSONObject req) {
				String address = req.getString("sendAddress");
				if (blank(address)) {
					return fail("10006", "手机号不能为空");
				}
				String code = String.format("%06d", random.nextInt(1000000));
				smsCodes.put(address, code);
				return ok(null);
			}
		});
		endpoints.put("/user/register", new Handler() {
			public JSONObject handle(JSONObject req) {
				String username = req.getString("username");
				if (blank(username)) {
					return fail("10006", "手机号不能为空");
				}
				String code = smsCodes.get(username);
				if (code == null || !code.equals(req.getString("code"))) {
					return fail("10007", "验证码错误");
				}
				if (users.containsKey(username)) {
					return fail("10005", "手机号已注册");
				}
				smsCodes.remove(username);
				User user = new User();
				user.id = String.valueOf(nextUserId++);
				user.username = username;
				user.password = req.getString("password");
				user.referrer = req.getString("referrer");
				user.info.put("createTime", RecordsEndpoints.now());
				user.sessionId = UUID.randomUUID().toString().replace("-", "");
				users.put(username, user);
				sessions.put(user.sessionId, user);
				return ok(userInfo(user));
			}
		});
		endpoints.put("/user/userInfo", new SessionHandler(this) {
			protected JSONObject handle(JSONObject req, User user) {
				return ok(userInfo(user));
			}
		});
		endpoints.put("/user/addFeedBack", new CustomerHandler(this, "13") {
			protected JSONObject handle(JSONObject req, User user) {
				if (blank(req.getString("content"))) {
					return fail("10006", "反馈内容不能为空");
				}
				feedbacks.add(req);
				return ok(null);
			}
		});
		UserCentreEndpoints.register(this);
		AccountEndpoints.register(this);
		RecordsEndpoints.register(this);
		CardsAndMailEndpoints.register(this);
		InvestEndpoints.register(this);
		HomeEndpoints.register(this);
	}

	/** the fields of entity.UserInfo that the app reads; the amounts from the balance and the investments */
	private JSONObject userInfo(User user) {
		JSONObject data = new JSONObject(true);
		data.put("id", user.id);
		data.put("username", user.username);
		data.put("mobilePhone", user.username);
		data.put("sessionId", user.sessionId);
		data.put("usableSum", user.usableSum);
		data.putAll(RecordsEndpoints.assets(this, user));
		data.putAll(user.info);
		return data;
	}

	protected JSONObject reply(String path, String query, String body) throws IOException {
		return reply(path, query, null, body.getBytes("UTF-8"));
	}

	protected JSONObject reply(String path, String query, String contentType, byte[] body) throws IOException {
		Handler handler = endpoints.get(path);
		if (handler == null) {
			return fail("404", "no such endpoint: " + path);
		}
		try {
			JSONObject request = contentType != null && contentType.startsWith("multipart/form-data")
					? multipart(contentType, body) : parse(new String(body, "UTF-8"));
			if (query != null) {
				request.putAll(form(query));
			}
			return handler.handle(request);
		} catch (RuntimeException e) {
			return fail("-1", String.valueOf(e));
		}
	}

	/** a JSON object body (ApiClient, JsonPostTask) or a form body */
	private static JSONObject parse(String body) throws IOException {
		String text = body.trim();
		if (text.startsWith("{")) {
			return JSON.parseObject(text);
		}
		return form(text);
	}

	private static JSONObject form(String text) throws IOException {
		JSONObject fields = new JSONObject();
		for (String pair : text.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
		return fields;
	}

	/** a multipart/form-data body: text parts as text (in their charset, else UTF-8), file parts as bytes */
	private static JSONObject multipart(String contentType, byte[] body) throws IOException {
		String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
		JSONObject fields = new JSONObject();
		// ISO-8859-1 keeps one char per byte, so the parts' bytes come back unchanged
		for (String part : new String(body, "ISO-8859-1").split(Pattern.quote(boundary))) {
			int start = part.indexOf("\r\n\r\n");
			if (start < 0) {
				continue; // before the first part, after the last
			}
			String head = part.substring(0, start);
			byte[] content = part.substring(start + 4, part.length() - 2).getBytes("ISO-8859-1");
			Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
			Matcher charset = Pattern.compile("charset=([\\w-]+)").matcher(head);
			name.find();
			fields.put(name.group(1), head.contains("filename=") ? content
					: new String(content, charset.find() ? charset.group(1) : "UTF-8"));
		}
		return fields;
	}

	/** the registered user with this customer id */
	public User byId(String id) {
		for (User user : users.values()) {
			if (user.id.equals(id)) {
				return user;
			}
		}
		return null;
	}

	public static String encode(String text) {
		try {
			return URLEncoder.encode(text, "utf-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static boolean blank(String s) {
		return s == null || s.trim().length() == 0;
	}
}
