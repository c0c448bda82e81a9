// Plumbing of the two server stand-ins (AppServer for the app, com.zenbevio.server.PayServer for the
// payment SDK): a JDK HttpServer on loopback at a free port that hands each request, one at a time,
// to reply() and answers with the JSON object it returns; paths in files are answered with those bytes.
package com.alvotro.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public abstract class JsonHttpServer {

	private final HttpServer http;
	/** path -> a file served as it is (e.g. the app's update package) */
	public final Map<String, byte[]> files = new HashMap<String, byte[]>();

	protected JsonHttpServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
	}

	/** the request's path, raw query (null if none) and body in, the reply out */
	protected abstract JSONObject reply(String path, String query, String body) throws IOException;

	/** the same with the request's Content-Type and the body's bytes, here read as UTF-8 text */
	protected JSONObject reply(String path, String query, String contentType, byte[] body) throws IOException {
		return reply(path, query, new String(body, "UTF-8"));
	}

	protected void listen() {
		http.start();
	}

	/** e.g. http://127.0.0.1:41234 */
	public String address() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		byte[] body = read(exchange.getRequestBody());
		byte[] bytes = files.get(exchange.getRequestURI().getPath());
		if (bytes != null) {
			exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
		} else {
			JSONObject reply;
			synchronized (this) {
				reply = reply(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery(),
						exchange.getRequestHeaders().getFirst("Content-Type"), body);
			}
			bytes = reply.toJSONString().getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		}
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) {
			bytes.write(buf, 0, n);
		}
		return bytes.toByteArray();
	}
}
