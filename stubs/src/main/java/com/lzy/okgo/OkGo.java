// Replacement for OkGo 2.x (com.lzy.okgo, an HTTP library over okhttp3), which is not available: the
// entry the app calls. Requests go through okhttp3. When the system property app.server is set (for
// example http://127.0.0.1:8089), each request keeps its path and query and goes to that address;
// unset, URLs go as written.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {
	private static OkHttpClient client;

	public static GetRequest get(String url) {
		return new GetRequest(url);
	}

	public static synchronized OkHttpClient getOkHttpClient() {
		if (client == null) {
			client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
				@Override
				public Response intercept(Chain chain) throws IOException {
					Request request = chain.request();
					return chain.proceed(request.newBuilder().url(toServer(request.url())).build());
				}
			}).build();
		}
		return client;
	}

	/** The URL with scheme, host and port of app.server when that is set. */
	static HttpUrl toServer(HttpUrl url) {
		String server = System.getProperty("app.server");
		HttpUrl base = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
		if (base == null) {
			return url;
		}
		// Real OkGo sends URLs unchanged; this takes only scheme, host and port from app.server.
		return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
	}
}
