package com.alvotro.app.widget;

/**
 * One banner of ImageCycleView: the image url, the link it opens (content) and whether that link
 * needs a login.
 */
public class ADInfo {
	private String url;
	private String content;
	/**
	 * Kept as a String, not a boolean; this class neither reads nor interprets its value.
	 */
	private String needLogin;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getNeedLogin() {
		return needLogin;
	}

	public void setNeedLogin(String needLogin) {
		this.needLogin = needLogin;
	}
}
