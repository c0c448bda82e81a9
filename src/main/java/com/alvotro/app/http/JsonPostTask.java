/*
 * Builds a JSON object from string pairs, optionally adds a value from RsaEncryptor.sign under
 * mac, attaches the stored session cookie, posts the object as a UTF-8 body with the shared client
 * and returns the response status and body.
 */
package com.alvotro.app.http;

import com.alvotro.app.crypto.RsaEncryptor;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.apps.PIGApplication;

import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class JsonPostTask implements Callable
{
	private final String url;

	private final List pairs;

	private final String signKey;

	JsonPostTask(String url, List pairs, String signKey)
	{
		this.url = url;
		this.pairs = pairs;
		this.signKey = signKey;
	}

	public HttpResult doPost() throws Exception
	{
		HttpPost request = new HttpPost(url);
		//设置请求参数
		JSONObject param = new JSONObject();
		if (pairs != null && !pairs.isEmpty())
		{
			for (Object pair2 : pairs)
			{
				String[] pair = (String[]) pair2;
				if (pair != null
						&& 1 <= pairs.size())
				{
					// Each pair supplies key pair[0] and value pair[1]; a repeated key keeps the
					// last value, since JSONObject.put replaces it.
					param.put(pair[0], pair[1]);
				}
			}
		}

		if (!FormatUtil.isBlank(signKey))
		{
			// Computed from signKey and a fixed string, and only when signKey is not blank.
			param.put("mac", RsaEncryptor.sign(
					signKey,
					"RSA_PRIVATE_KEY_PLACEHOLDER"));
		}

		request.setEntity(new StringEntity(param.toString(), "UTF-8"));
		CookieStore cookieStore = new BasicCookieStore();
		String sessionCode = PIGApplication.getInstance().getPreference("cookies");
		if(!FormatUtil.isBlank(sessionCode)){
			// The stored session value is sent as the session_user_ticket cookie; a blank value
			// sends no Cookie header.
			request.setHeader("Cookie", "session_user_ticket="+sessionCode);
		}

		HttpResponse response =HttpRequestExecutor.httpClient.execute(request);

		HttpResult result = new HttpResult();
		StringBuilder json = new StringBuilder();
		// The whole response body is read as UTF-8 text.
		json.append(EntityUtils.toString(response.getEntity(), "UTF-8"));

		result.setStatusCode(response.getStatusLine().getStatusCode());
		result.setBody(json.toString());
		return result;
	}

	@Override
	public Object call() throws Exception
	{
		return doPost();
	}
}
