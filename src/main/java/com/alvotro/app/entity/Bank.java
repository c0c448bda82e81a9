/*
 * Holds one bank's details as eight String properties: a code, card number, full and sample names,
 * and min together with single, day and month maximums. Each property has a plain getter and
 * setter with no validation.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class Bank implements Serializable {

	private String bankCode;
	private String cardNo;
	private String dayMax;
	private String fullName;
	/**
	 * min and the three max fields are text, so comparing an amount against them needs parsing by
	 * the caller; nothing here checks that min is below the maximums.
	 */
	private String min;
	private String monthMax;
	private String sampleName;
	private String singleMax;
	public String getBankCode() {
		return bankCode;
	}
	public String getCardNo() {
		return cardNo;
	}
	public String getDayMax() {
		return dayMax;
	}
	public String getFullName() {
		return fullName;
	}
	public String getMin() {
		return min;
	}
	public String getMonthMax() {
		return monthMax;
	}
	public String getSampleName() {
		return sampleName;
	}
	public String getSingleMax() {
		return singleMax;
	}
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public void setDayMax(String dayMax) {
		this.dayMax = dayMax;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
	public void setMin(String min) {
		this.min = min;
	}
	public void setMonthMax(String monthMax) {
		this.monthMax = monthMax;
	}
	public void setSampleName(String sampleName) {
		this.sampleName = sampleName;
	}
	public void setSingleMax(String singleMax) {
		this.singleMax = singleMax;
	}
	
}
