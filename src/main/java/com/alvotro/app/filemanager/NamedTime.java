/*
 * Pairs a name with a long time value; only the name has a getter.
 */
package com.alvotro.app.filemanager;

public class NamedTime {
	private String name;
	private long time;

	public NamedTime(String name , long time){
		this.name = name;
		this.time = time;
	}

	public String getName() {
		return name;
	}
}
