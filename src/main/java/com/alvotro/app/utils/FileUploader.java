/*
 * Posts one file to a fixed upload endpoint as a hand-built multipart/form-data body and returns
 * the response text. uploadFile writes the part header, streams the file in 1 KB chunks, and ends
 * with the closing boundary; when the status is 200, readStream reads the body. A null file, a
 * non-200 status, a malformed URL or an IOException all give null.
 */
package com.alvotro.app.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class FileUploader {
	/**
	 * Sends the file as one multipart part named "image". Returns the response body on HTTP 200,
	 * otherwise null. A null file sends no body. When the system property app.server is set, the
	 * file goes to that address with the same path.
	 */
	public static String uploadFile(File file) {
		// 定义数据分隔线
		String BOUNDARY = UUID.randomUUID().toString();
		HttpURLConnection conn;
		try {
			URL url = new URL("https://app.savings-service.example/user/uploadFile");
			// app.server: same path, other address
			String server = System.getProperty("app.server");
			if (server != null && server.length() > 0) {
				// Resolving the original path against the server URL keeps /user/uploadFile but
				// replaces scheme, host and port.
				url = new URL(new URL(server), url.getFile());
			}
			conn = (HttpURLConnection) url.openConnection();
			// Both timeouts are in milliseconds: 100000000 ms is about 27.8 hours.
			conn.setReadTimeout(100000000);
			conn.setConnectTimeout(100000000);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			// 设置提交方式
			conn.setRequestMethod("POST");
			// 设置字符集
			conn.setRequestProperty("Charset", "utf-8");
			conn.setRequestProperty("connection", "keep-alive");
			// 设置数据类型
			conn.setRequestProperty("Content-Type", "multipart/form-data" + ";boundary=" + BOUNDARY);
			if (file != null) {
				OutputStream outputSteam = conn.getOutputStream();
				DataOutputStream dos = new DataOutputStream(outputSteam);
				StringBuffer sb = new StringBuffer();
				// The part header is dashes plus the boundary, a disposition naming the field and
				// file, a content type, and then a blank line before the raw bytes.
				sb.append("--").append(BOUNDARY).append("\r\n");
				sb.append("Content-Disposition: form-data; name=\"image\"; filename=\"" + file.getName() + "\"\r\n");
				sb.append("Content-Type: application/octet-stream; charset=utf-8" + "\r\n");
				sb.append("\r\n");
				// getBytes uses the platform default charset, so a non-ASCII file name is sent in
				// that encoding.
				dos.write(sb.toString().getBytes());
				InputStream is = new FileInputStream(file);
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = is.read(buffer)) != -1) {
					dos.write(buffer, 0, len);
				}
				is.close();
				// CRLF ends the file data before the closing delimiter, which is the boundary with
				// two dashes before and after it.
				dos.write("\r\n".getBytes());
				// 定义最后一行
				final String END_STRING = new StringBuilder().append("--").append(BOUNDARY).append("--").append("\r\n").toString();
				byte[] end_data = END_STRING.getBytes();
				dos.write(end_data);
				// The flush pushes the whole body out before getResponseCode completes the
				// request.
				dos.flush();
				// 获取响应码, 200=成功
				if (conn.getResponseCode() == 200) {
					InputStream in = null;
					try {
						// 获取响应的输入流对象
						in = conn.getInputStream();

						// 读取响应内容
						String result = readStream(in);
						return result;
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (is != null) {
							is.close();
						}
						if (in != null) {
							in.close();
						}
					}

				}
			}
			return null;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads the stream to its end into memory and decodes it as UTF-8, closing the stream before
	 * returning.
	 */
	private static String readStream(InputStream is) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int len = -1;
		byte[] bs = new byte[1024];
		while ((len = is.read(bs)) != -1) {
			bos.write(bs, 0, len);
		}
		String result = new String(bos.toByteArray(), "utf-8");
		bos.close();
		is.close();
		return result;
	}
}
