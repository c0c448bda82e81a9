/*
 * Links an image path and attribute name to a borrow through borrowId, each instance carrying its
 * own id; all five values are Strings with plain accessors.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class BorrowCertificate implements Serializable {
	private String attrName;
	private String borrowId;
	private String id;
	private String imgPath;
	/**
	 * isShow is text, not a boolean, so callers compare its string value rather than test it as a
	 * flag.
	 */
	private String isShow;
	public String getAttrName() {
		return attrName;
	}
	public String getBorrowId() {
		return borrowId;
	}
	public String getId() {
		return id;
	}
	public String getImgPath() {
		return imgPath;
	}
	public String getIsShow() {
		return isShow;
	}
	public void setAttrName(String attrName) {
		this.attrName = attrName;
	}
	public void setBorrowId(String borrowId) {
		this.borrowId = borrowId;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	public void setIsShow(String isShow) {
		this.isShow = isShow;
	}
	
}
