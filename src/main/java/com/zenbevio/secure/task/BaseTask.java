/*
 * Sends one JSON request to the pay server on a background thread and hands the answer back on the
 * main thread. startTask builds the body from the order fields, then the positional arguments,
 * then fillRequest, and posts it to serverAddress plus the task's path. The answer, or null on any
 * failure, goes through onPostResult and onResponse, which sends the success code to onSuccess and
 * everything else to onError. Cancelling only sets a flag that drops the callback; the request
 * itself still runs.
 */
package com.zenbevio.secure.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.util.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request to the pay server: the task's arguments under their names plus the order's partner,
 * user and product go as a JSON body to server + path; the JSON answer comes back on the main thread.
 * The server is the system property pay.server, else the test or production host of the order.
 * With a progress text, a cancelable progress dialog shows while it runs.
 */
public abstract class BaseTask {

	protected final Context context;
	public PayInfo payInfo;
	protected final PayRequest payRequest;
	private final String desc;
	private final String path;
	private final String[] argNames;
	/**
	 * Volatile so a write from any thread is seen by the delivery check on the main thread.
	 */
	private volatile boolean cancelled;
	private ProgressDialog progress;

	protected BaseTask(Context context, PayInfo payInfo, PayRequest payRequest, String desc, String path,
			String... argNames) {
		this.context = context;
		this.payInfo = payInfo;
		// Falls back to the order's request, so payInfo must be non-null whenever payRequest is
		// null.
		this.payRequest = payRequest != null ? payRequest : payInfo.getPayRequest();
		this.desc = desc;
		this.path = path;
		this.argNames = argNames;
	}

	public static String serverAddress(PayRequest request) {
		// A non-empty pay.server property overrides the host choice, even for a null request.
		String server = System.getProperty("pay.server");
		if (!CommonUtils.isEmpty(server)) {
			return server;
		}
		return request != null && request.isTestMode ? "https://test.pay-sdk.example" : "https://pay-sdk.example";
	}

	/** Adds what the subclass sends besides its arguments. */
	protected void fillRequest(JSONObject request, String[] args) throws JSONException {
	}

	public void startTask(String... args) {
		final JSONObject request = new JSONObject();
		try {
			request.put("oid_partner", payRequest.oid_partner);
			request.put("oid_userno", payRequest.oid_userno);
			request.put("pay_product", payRequest.pay_product);
			request.put("money_order", payRequest.money_order);
			// Arguments pair with names by position and stop at the shorter array: three args
			// against four names leave the fourth key out, and extra args are dropped. They are
			// put after the order fields, so an arg with the same name as one of those replaces
			// it, and fillRequest can in turn replace either.
			for (int i = 0; i < args.length && i < argNames.length; i++) {
				request.put(argNames[i], args[i]);
			}
			fillRequest(request, args);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		// A dialog needs an Activity, so other contexts or an empty desc run without one;
		// cancelling the dialog marks the task cancelled before onCancelled runs.
		if (!CommonUtils.isEmpty(desc) && context instanceof Activity) {
			progress = ProgressDialog.show(context, null, desc, true, true,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							cancelTask(true);
							onCancelled();
						}
					});
		}
		final String url = serverAddress(payRequest) + path;
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				final JSONObject response = post(url, request);
				main.post(new Runnable() {
					@Override
					public void run() {
						// The dialog is dismissed even for a cancelled task, but the result is
						// then dropped.
						CommonUtils.dismissDialog(progress);
						if (!cancelled) {
							onPostResult(response);
						}
					}
				});
			}
		}.start();
	}

	private static JSONObject post(String url, JSONObject request) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// 15 s to connect and 30 s to read; a timeout, an HTTP error status or a body that is
			// not a JSON object all end in null.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(request.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			in.close();
			return new JSONObject(body.toString("UTF-8"));
		} catch (Exception e) {
			return null;
		}
	}

	public void cancelTask(boolean interrupt) {
		cancelled = true;
	}

	public boolean isTaskCancelled() {
		return cancelled;
	}

	/** result is the JSON answer, or null when the server could not be reached. */
	protected void onPostResult(Object result) {
		onResponse((JSONObject) result);
	}

	protected void onResponse(JSONObject response) {
		// A null answer becomes ret_code "" with a network-failure message, so it always takes the
		// onError path.
		if (response == null) {
			response = new JSONObject();
			try {
				response.put("ret_code", "");
				response.put("ret_msg", "网络连接失败，请稍后重试");
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}
		String code = response.optString("ret_code", "");
		if (RetCode.SUCCESS.code.equals(code)) {
			onSuccess(response);
		} else {
			onError(response, code, response.optString("ret_msg", ""));
		}
	}

	public void onSuccess(JSONObject response) {
	}

	public void onError(JSONObject response, String retCode, String retMsg) {
		// By default, error handling only toasts a non-empty message.
		if (context != null && !CommonUtils.isEmpty(retMsg)) {
			Toast.makeText(context, retMsg, Toast.LENGTH_SHORT).show();
		}
	}

	public void onCancelled() {
	}
}
