package com.alvotro.app.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.crypto.RsaEncryptor;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The one Retrofit client of the app. Requests are sent on the io threads and answered on the
 * main thread; the system property app.server, when set, sends every request to that address.
 */
public class ApiClient {
	private static ApiClient instance;

	// 主线程
	private static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {
		private final Handler handler = new Handler(Looper.getMainLooper());

		@Override
		public void execute(Runnable command) {
			handler.post(command);
		}
	});

	private final Retrofit retrofit;

	private ApiClient() {
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(15, TimeUnit.SECONDS)
				.readTimeout(15, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() {
					@Override
					public Response intercept(Chain chain) throws IOException {
						Request request = chain.request();
						// app.server: same path and query, other address
						String server = System.getProperty("app.server");
						// An unset or empty property, or one HttpUrl.parse cannot read (it returns
						// null), leaves the request unchanged.
						HttpUrl target = server == null || server.length() == 0 ? null : HttpUrl.parse(server);
						if (target != null) {
							// Only scheme, host and port are swapped; path, query, headers and
							// body stay as built.
							HttpUrl url = request.url().newBuilder().scheme(target.scheme())
									.host(target.host()).port(target.port()).build();
							request = request.newBuilder().url(url).build();
						}
						return chain.proceed(request);
					}
				})
				.build();
		// ApiService passes a full @Url, which replaces this base url.
		retrofit = new Retrofit.Builder()
				.baseUrl("https://app.lending.example/")
				.client(client)
				.addConverterFactory(ScalarsConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build();
	}

	/**
	 * Synchronized so that concurrent first calls build only one client.
	 */
	public static synchronized ApiClient getInstance() {
		if (instance == null) {
			instance = new ApiClient();
		}
		return instance;
	}

	public <T> T createService(Class<T> service) {
		return retrofit.create(service);
	}

	/**
	 * The request body: the params as one JSON object, with the mac (signature of signSource)
	 * when signSource is not empty.
	 */
	public static String buildRequestBody(Map<String, String> params, String signSource) {
		JSONObject body = new JSONObject();
		if (params != null) {
			body.putAll(params);
		}
		if (!TextUtils.isEmpty(signSource)) {
			// A key that cannot be read makes sign return null, and the body then goes without
			// mac.
			String mac = RsaEncryptor.sign(signSource, "RSA_PRIVATE_KEY_PLACEHOLDER");
			if (mac != null) {
				body.put("mac", mac);
			}
		}
		return body.toJSONString();
	}

	public static <T> Observable.Transformer<T, T> createTransformer() {
		return new Observable.Transformer<T, T>() {
			@Override
			public Observable<T> call(Observable<T> observable) {
				// Work is done on the io threads and the result is delivered to the main thread.
				return observable.subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD);
			}
		};
	}
}
