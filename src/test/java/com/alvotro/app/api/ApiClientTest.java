package com.alvotro.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alvotro.server.AppServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ApiClientTest {
	private AppServer server;
	private String reply;
	private Throwable error;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
		System.setProperty("app.server", server.address());
	}

	@After
	public void tearDown() {
		System.clearProperty("app.server");
		server.stop();
	}

	/** The app's pattern: a reply whose returnCode is not "0" goes to onError as an ApiException. */
	private ApiSubscriber<String> subscriber() {
		return new ApiSubscriber<String>(RuntimeEnvironment.getApplication(), false) {
			@Override
			public void _onNext(String s) {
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

	private void post(String url, Map<String, String> params) throws InterruptedException {
		ApiClient.getInstance().createService(ApiService.class)
				.postJson(url, ApiClient.buildRequestBody(params, params.get("sendAddress") + "ANDROID"))
				.compose(ApiClient.<String>createTransformer())
				.subscribe(subscriber());
		for (int i = 0; i < 500 && reply == null && error == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void requestReachesTheServerAtAppServerAndTheReplyComesBack() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("sendAddress", "13800000000");
		params.put("sendWay", "");
		params.put("clientType", "ANDROID");
		post("https://app.lender.example/user/sendCaptcha", params);

		assertEquals("0", JSON.parseObject(reply).getString("returnCode"));
		assertNotNull(server.smsCodes.get("13800000000"));
	}

	@Test
	public void serverErrorCodeReachesTheErrorPath() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", "13800000001");
		params.put("password", "x");
		params.put("code", "000000");
		post("https://app.lender.example/user/register", params);

		assertEquals("10007", ((ApiException) error).getCode());
		assertEquals("Invalid captcha", ShadowToast.getTextOfLatestToast());
	}
}
