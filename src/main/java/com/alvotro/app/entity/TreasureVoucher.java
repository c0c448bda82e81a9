/*
 * Stores one voucher entry as six String fields behind getters and setters that keep the
 * underscored field names as they stand. price is text, so callers parse it before any math, and
 * every field is null until set.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class TreasureVoucher implements Serializable{
	private String end_time;
	private String get_time;
	private String price;
	private String prizesName;
	private String remark;
	/**
	 * use_status is a String rather than a boolean, so checks on it must compare text and allow
	 * for null.
	 */
	private String use_status;
	
	
	
	public String getEnd_time() {
		return end_time;
	}

	public String getGet_time() {
		return get_time;
	}

	public String getPrice() {
		return price;
	}

	public String getPrizesName() {
		return prizesName;
	}

	public String getRemark() {
		return remark;
	}

	public String getUse_status() {
		return use_status;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setGet_time(String get_time) {
		this.get_time = get_time;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPrizesName(String prizesName) {
		this.prizesName = prizesName;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setUse_status(String use_status) {
		this.use_status = use_status;
	}

	

}
