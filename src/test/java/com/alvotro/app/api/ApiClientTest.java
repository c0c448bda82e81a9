/*
 * Sends real requests through the ApiClient service and transformer to the app's server address.
 * The outcome is recorded by an ApiSubscriber whose _onNext reads returnCode itself and reroutes
 * any code other than "0" to onError. Each test waits until reply or error is set, then asserts on
 * it.
 */
package com.alvotro.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.AppTestBase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ApiClientTest extends AppTestBase {
	private String reply;
	private Throwable error;

	/** The app's pattern: a reply whose returnCode is not "0" goes to onError as an ApiException. */
	private ApiSubscriber<String> subscriber() {
		return new ApiSubscriber<String>(RuntimeEnvironment.getApplication(), false) {
			@Override
			public void _onNext(String s) {
				// Stored before the code check, so reply is set for error replies as well.
				reply = s;
				String code = JSON.parseObject(s).getString("returnCode");
				if (!"0".equals(code)) {
					onError(new ApiException(code));
				}
			}

			@Override
			public void _onError(Throwable e) {
				error = e;
			}
		};
	}

	private void send(String url, Map<String, String> params) throws Exception {
		// The second argument to buildRequestBody is the sendAddress value plus "ANDROID". The
		// register params have no sendAddress, so there it becomes "nullANDROID".
		ApiClient.getInstance().createService(ApiService.class)
				.postJson(url, ApiClient.buildRequestBody(params, params.get("sendAddress") + "ANDROID"))
				.compose(ApiClient.<String>createTransformer())
				.subscribe(subscriber());
		waitFor(() -> reply != null || error != null);
	}

	@Test
	public void requestReachesTheServerAtAppServerAndTheReplyComesBack() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("sendAddress", "13800000000");
		params.put("sendWay", "");
		params.put("clientType", "ANDROID");
		send("https://app.lender.example/user/sendCaptcha", params);

		assertEquals("0", JSON.parseObject(reply).getString("returnCode"));
		assertNotNull(server.smsCodes.get("13800000000"));
	}

	@Test
	public void serverErrorCodeReachesTheErrorPath() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", "13800000001");
		params.put("password", "x");
		params.put("code", "000000");
		send("https://app.lender.example/user/register", params);

		// Code 10007 comes back as a normal reply and reaches onError through _onNext. The error
		// path is expected to have shown the toast "Invalid captcha".
		assertEquals("10007", ((ApiException) error).getCode());
		assertEquals("Invalid captcha", ShadowToast.getTextOfLatestToast());
	}
}
