// Stand-in for the app's own server (its hosts in the code are placeholders and not to be had).
// It answers the endpoints the app posts to, by path, in the app's envelope
// {"returnCode":"0","returnMsg":"...","returnData":...}, from the request and a small in-memory
// state. Signatures (mac) are not checked; RSA-encrypted fields are kept as opaque values.
// Run: main() prints its address; set -Dapp.server=<that address> for the app.
package com.alvotro.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AppServer {

	/** One endpoint: the request's fields in, the reply envelope out. */
	public interface Handler {
		JSONObject handle(JSONObject request);
	}

	/** A registered user. */
	public static class User {
		public String id;
		public String username;
		public String password;
		public String sessionId;
		public String usableSum = "0.00";
		/** more UserInfo fields the endpoints keep for this user (fxqstate, usrCustId ...) */
		public final JSONObject info = new JSONObject(true);
	}

	private final HttpServer http;
	/** path -> endpoint */
	public final Map<String, Handler> endpoints = new LinkedHashMap<String, Handler>();
	public final Map<String, User> users = new HashMap<String, User>();
	public final Map<String, User> sessions = new HashMap<String, User>();
	public final Map<String, String> smsCodes = new HashMap<String, String>();
	private final Random random = new Random();
	private int nextUserId = 10001;

	private AppServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
		addEndpoints();
	}

	public static AppServer start() throws IOException {
		AppServer server = new AppServer();
		server.http.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		System.out.println(start().address());
	}

	/** e.g. http://127.0.0.1:41234 */
	public String address() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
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
				user.sessionId = UUID.randomUUID().toString().replace("-", "");
				users.put(username, user);
				sessions.put(user.sessionId, user);
				return ok(userInfo(user));
			}
		});
		endpoints.put("/user/userInfo", new Handler() {
			public JSONObject handle(JSONObject req) {
				User user = sessions.get(req.getString("sessionId"));
				if (user == null) {
					return fail("13", "登录已失效,请重新登录");
				}
				return ok(userInfo(user));
			}
		});
		endpoints.put("/user/getBannerList", new Handler() {
			public JSONObject handle(JSONObject req) {
				return ok(new JSONObject());
			}
		});
		W2D2Endpoints.register(this);
		W2AEndpoints.register(this);
		W2EEndpoints.register(this);
		W2D1Endpoints.register(this);
		W2CEndpoints.register(this);
		W2BEndpoints.register(this);
	}

	/** the fields of entity.UserInfo that the app reads */
	private static JSONObject userInfo(User user) {
		JSONObject data = new JSONObject(true);
		data.put("id", user.id);
		data.put("username", user.username);
		data.put("mobilePhone", user.username);
		data.put("sessionId", user.sessionId);
		data.put("usableSum", user.usableSum);
		data.putAll(user.info);
		return data;
	}

	private void answer(HttpExchange exchange) throws IOException {
		JSONObject reply;
		Handler handler = endpoints.get(exchange.getRequestURI().getPath());
		if (handler == null) {
			reply = fail("404", "no such endpoint: " + exchange.getRequestURI().getPath());
		} else {
			try {
				JSONObject request = parse(read(exchange.getRequestBody()));
				String query = exchange.getRequestURI().getRawQuery();
				if (query != null) {
					request.putAll(form(query));
				}
				synchronized (this) {
					reply = handler.handle(request);
				}
			} catch (RuntimeException e) {
				reply = fail("-1", String.valueOf(e));
			}
		}
		byte[] bytes = reply.toJSONString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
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

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) {
			bytes.write(buf, 0, n);
		}
		return bytes.toString("UTF-8");
	}

	private static boolean blank(String s) {
		return s == null || s.trim().length() == 0;
	}
}
