/*
 * Describes one preservation entry by its time, title and URL, all held as Strings with plain
 * accessors and no checks. Despite the class name, each instance holds only one set of the three
 * values.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class AgreementList implements Serializable {
	private String preservationTime;
	private String preservationTitle;
	/**
	 * The URL is stored as given; nothing here checks that it is well formed.
	 */
	private String preservationUrl;
	public String getPreservationTime() {
		return preservationTime;
	}
	public String getPreservationTitle() {
		return preservationTitle;
	}
	public String getPreservationUrl() {
		return preservationUrl;
	}
	public void setPreservationTime(String preservationTime) {
		this.preservationTime = preservationTime;
	}
	public void setPreservationTitle(String preservationTitle) {
		this.preservationTitle = preservationTitle;
	}
	public void setPreservationUrl(String preservationUrl) {
		this.preservationUrl = preservationUrl;
	}
	
	
}
