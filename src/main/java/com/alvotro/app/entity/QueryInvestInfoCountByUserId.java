/*
 * Holds three string fields with plain getters and setters and no logic.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class QueryInvestInfoCountByUserId implements Serializable{
	/**
	 * 查询理财汇总
	 */
	private String count;
	/**
	 * count, hasBackCount and prize are text and start null, so summing or comparing them needs a
	 * parse first.
	 */
	private String hasBackCount;
	private String prize;
	
	public String getCount() {
		return count;
	}
	public String getHasBackCount() {
		return hasBackCount;
	}
	public String getPrize() {
		return prize;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setHasBackCount(String hasBackCount) {
		this.hasBackCount = hasBackCount;
	}
	public void setPrize(String prize) {
		this.prize = prize;
	}
}
