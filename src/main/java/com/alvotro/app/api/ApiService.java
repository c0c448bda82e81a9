package com.alvotro.app.api;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The server's endpoints: every request is a POST of one JSON body to a full url.
 */
public interface ApiService {

	/**
	 * The body goes as a plain String; the full url replaces the base url.
	 */
	@POST
	Observable<String> postJson(@Url String url, @Body String body);
}
