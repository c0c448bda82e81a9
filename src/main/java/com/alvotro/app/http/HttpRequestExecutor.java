/*
 * Runs HTTP POST requests off the calling thread on one shared worker, using a single client from
 * HttpClientHolder that the JSON and multipart tasks read directly. Each post method wraps its
 * arguments in a Callable task and returns its Future, so callers block on get to obtain the
 * HttpResult or the task's exception.
 */
package com.alvotro.app.http;

import com.alvotro.app.utils.HttpClientHolder;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.http.NameValuePair;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpRequestExecutor
{

	private static final ExecutorService executor;
	static DefaultHttpClient httpClient=null;
	static
	{
	  	try {
				if (httpClient == null) {
					// If getClient throws either caught exception, the trace is printed and
					// httpClient remains null.
					httpClient=(DefaultHttpClient) HttpClientHolder.getClient();
				}
		} catch (KeyManagementException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	    // One thread means queued requests run one at a time in submission order.
	    executor = Executors.newSingleThreadExecutor();
	}

	/**
	 * 发送json类型数据
	 */
	public static Future<HttpResult> postJson(String url, String privateKey, List<String[]> params) {
		return executor.submit(new JsonPostTask(url, params, privateKey));
	}

	/**
	 * 以multipart方式提交post请求 主要用于上传文件报文
	 */
	public static Future<HttpResult> postMultipart(String url,
			String privateKey, List<NameValuePair> params) throws IOException {
		return executor.submit(new MultipartPostTask(url, params, privateKey));
	}

	@Override
	protected void finalize() throws Throwable {
		executor.shutdown();
		httpClient.getConnectionManager().shutdown();
		super.finalize();
	}
}
