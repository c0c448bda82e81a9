/*
 * Pairs a share label with an image Drawable, set through the two-argument constructor or the
 * setters; the no-argument form leaves both null.
 */
package com.alvotro.app.entity;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class UserInfoShare implements Serializable {
	/**
	 * Marked transient because Drawable is not Serializable; after deserialization shareimg is
	 * null and must be set again.
	 */
	private transient Drawable shareimg;
	private String sharename;
	public UserInfoShare() {
		super();
	}
	
	public UserInfoShare(String sharename,Drawable shareimg ) {
		super();
		this.sharename = sharename;
		this.shareimg = shareimg;
	}

	public Drawable getShareimg() {
		return shareimg;
	}

	public String getSharename() {
		return sharename;
	}

	public void setShareimg(Drawable shareimg) {
		this.shareimg = shareimg;
	}

	public void setSharename(String sharename) {
		this.sharename = sharename;
	}
	

}
