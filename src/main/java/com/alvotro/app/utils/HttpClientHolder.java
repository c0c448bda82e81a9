/*
 * Assembles a pooled DefaultHttpClient with http on port 80 and https on port 443. It also
 * installs a route planner that can replace each request's target host before the route is chosen.
 */
package com.alvotro.app.utils;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.DefaultHttpRoutePlanner;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.protocol.HttpContext;

/**
 * Builds the Apache HTTP client of the legacy http/ stack: https through TrustAllSocketFactory.
 * When the system property app.server (e.g. http://127.0.0.1:8089) is set, every request keeps its
 * path and query and goes to that address instead of the host it names.
 */
public class HttpClientHolder {

	HttpClientHolder() {
	}

	public static HttpClient getClient() throws KeyManagementException, NoSuchAlgorithmException {
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// A KeyStore has to be loaded before use; passing null arguments gives an empty one.
			trustStore.load(null, null);
			registry.register(new Scheme("https", new TrustAllSocketFactory(new HttpClientHolder(), trustStore), 443));
		} catch (KeyManagementException e) {
			throw e;
		} catch (NoSuchAlgorithmException e) {
			throw e;
		} catch (Exception e) {
			// The two declared exceptions pass through unchanged. Any other setup failure, such as
			// a keystore error, becomes an unchecked IllegalStateException.
			throw new IllegalStateException(e);
		}
		DefaultHttpClient client = new DefaultHttpClient(new PoolingClientConnectionManager(registry));
		client.setRoutePlanner(new DefaultHttpRoutePlanner(registry) {
			@Override
			public HttpRoute determineRoute(HttpHost target, HttpRequest request, HttpContext context)
					throws HttpException {
				// Read on every request, so setting or clearing the property changes the target
				// for the next request without building a new client.
				String server = System.getProperty("app.server");
				if (server != null && server.length() > 0) {
					target = HttpHost.create(server);
				}
				return super.determineRoute(target, request, context);
			}
		});
		return client;
	}
}
