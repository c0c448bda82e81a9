/*
 * Holds three strings, prize, status and time, read and written only through plain getters and
 * setters, with no parsing or checks.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * 
* @Description: 回款日历实体
* @file: PaymentCalendar.java
* @package com.alvotro.app.entity
 */
public class PaymentCalendar implements Serializable{
	private String prize;
	private String status;
	/**
	 * Free text; nothing converts it to a date.
	 */
	private String time;
	public String getPrize() {
		return prize;
	}
	public String getStatus() {
		return status;
	}
	public String getTime() {
		return time;
	}
	public void setPrize(String prize) {
		this.prize = prize;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
}
