/*
 * Groups three Strings, home, banner and info, set together by the only constructor and changeable
 * later through setters. There is no no-argument constructor, so every instance must be built with
 * all three values. The fields are package-private, so classes in this package can read them
 * directly.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class Blender implements Serializable{
	String home;
	String banner;
	String info;
	
	public Blender(String home,String banner,String info) {
		this.home = home;
		this.banner = banner;
		this.info = info;
	}

	public String getBanner() {
		return banner;
	}

	public String getHome() {
		return home;
	}

	public String getInfo() {
		return info;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public void setHome(String home) {
		this.home = home;
	}

	public void setInfo(String info) {
		this.info = info;
	}
	
	
}
