/*
 * Builds a multipart form from a list of NameValuePair parts, adds a signature part named mac,
 * posts it with the shared HTTP client and returns the status code with a URL-decoded body. Each
 * pair becomes one part under its own name. The response body is read line by line and decoded
 * only after all streams are closed.
 */
package com.alvotro.app.http;

import com.alvotro.app.crypto.RsaEncryptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * Sends the name/value pairs as multipart form data; parts named image, image2 or image3 (case
 * ignored) are sent as file uploads.
 */
class MultipartPostTask implements Callable
{
	private final String url;

	private final List parts;

	private final String signKey;

	MultipartPostTask(String url, List parts, String signKey)
	{
		this.url = url;
		this.parts = parts;
		this.signKey = signKey;
	}


	public HttpResult doMultipartPost() throws Exception
	{
		HttpPost request = new HttpPost(url);
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader reader = null;
		MultipartEntity multipartEntity = new MultipartEntity();
		// Parts are added in list order; parts must not be null.
		for (int i = 0; i < parts.size(); i++)
		{
			if (((NameValuePair) parts.get(i)).getName().equalsIgnoreCase(
					("image")))
			{
				// The value is taken as a local file path, and FileBody streams that file's
				// contents when the entity is written during execute.
				multipartEntity.addPart(((NameValuePair) parts.get(i)).getName(),
						new FileBody(new File(((NameValuePair) parts.get(i))
								.getValue())));
			}
			else if (((NameValuePair) parts.get(i)).getName().equalsIgnoreCase(
					("image3")))
			{
				multipartEntity.addPart(((NameValuePair) parts.get(i)).getName(),
						new FileBody(new File(((NameValuePair) parts.get(i))
								.getValue())));
			}
			else if (((NameValuePair) parts.get(i)).getName().equalsIgnoreCase(
					("image2")))
			{
				multipartEntity.addPart(((NameValuePair) parts.get(i)).getName(),
						new FileBody(new File(((NameValuePair) parts.get(i))
								.getValue())));
			}
			else
			{
				// Any other name, including one that merely starts with image, is sent as a text
				// part.
				multipartEntity.addPart(((NameValuePair) parts.get(i)).getName(),
						new StringBody(((NameValuePair) parts.get(i)).getValue()));
			}
		}

		// Unlike the JSON task, mac is added even when signKey is blank; like it, a null signature
		// (a key that cannot sign) sends none, which StringBody cannot take.
		String mac = RsaEncryptor.sign(signKey, "RSA_PRIVATE_KEY_PLACEHOLDER");
		if (mac != null)
			multipartEntity.addPart("mac", new StringBody(mac));

		request.setEntity(multipartEntity);


		HttpResponse response = HttpRequestExecutor.httpClient.execute(request);

		HttpResult result = new HttpResult();
		StringBuilder json = new StringBuilder();

		try
		{
			int rcode = response.getStatusLine().getStatusCode();

			is = response.getEntity().getContent();
			isr = new InputStreamReader(is);
			reader = new BufferedReader(isr);
			String line = null;
			// readLine drops line breaks, so a multi-line body is joined into one line.
			while ((line = reader.readLine()) != null)
			{
				json.append(line);
			}
			result.setStatusCode(response.getStatusLine().getStatusCode());
		}
		finally
		{
			if (is != null) is.close();
			if (isr != null) isr.close();
			if (reader != null) reader.close();
		}
		// URL decoding turns + into a space and %xx escapes into UTF-8 characters, so "a%20b+c"
		// becomes "a b c"; a malformed escape throws IllegalArgumentException.
		result.setBody(URLDecoder.decode(json.toString(), "utf-8"));
		return result;
	}

	@Override
	public Object call() throws Exception
	{
		return doMultipartPost();
	}
}
