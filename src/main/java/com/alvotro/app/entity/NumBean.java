/*
 * Holds three strings, sign, customerId and days, with getters, setters and a toString.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class NumBean implements Serializable{
	private String sign;
	private String customerId;
	private String days;
	/**
	 * Builds text in the order sign, customerId, days; a null field prints as the word null rather
	 * than throwing.
	 */
	@Override
	public String toString() {
		return "NumBean [sign=" + sign + ", customerId=" + customerId
				+ ", days=" + days + "]";
	}
	
	public String getCustomerId() {
		return customerId;
	}
	public String getDays() {
		return days;
	}
	public String getSign() {
		return sign;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public void setDays(String days) {
		this.days = days;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}

}
