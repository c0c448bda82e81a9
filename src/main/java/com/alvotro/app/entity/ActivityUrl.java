/*
 * Carries a title, a URL and a needLogin value as three String properties with plain accessors;
 * needLogin is text, not a boolean, so callers compare its string value.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class ActivityUrl implements Serializable {
	private String needLogin;
	private String title;
	private String url;
	public String getNeedLogin() {
		return needLogin;
	}
	public String getTitle() {
		return title;
	}
	public String getUrl() {
		return url;
	}
	public void setNeedLogin(String needLogin) {
		this.needLogin = needLogin;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
