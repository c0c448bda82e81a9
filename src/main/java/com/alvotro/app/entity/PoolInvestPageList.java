/*
 * Holds seven string fields, each with a getter and setter that only read or overwrite it. Nothing
 * derives or checks a value, and Java serialization can write an instance whole.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class PoolInvestPageList implements Serializable{

	/**
	 * Fields start null. annualRate, borrowAmt and deadline are text, so they must be parsed
	 * before any arithmetic.
	 */
	private String annualRate;
	private String borrowAmt;
	private String borrowStatus;
	private String borrowTitle;
	private String deadline;
	private String id;
	/**
	 * isDayThe is a String, not a boolean, so testing it means comparing its text with equals.
	 */
	private String isDayThe;
	public String getAnnualRate() {
		return annualRate;
	}
	public String getBorrowAmt() {
		return borrowAmt;
	}
	public String getBorrowStatus() {
		return borrowStatus;
	}
	public String getBorrowTitle() {
		return borrowTitle;
	}
	public String getDeadline() {
		return deadline;
	}
	public String getId() {
		return id;
	}
	public String getIsDayThe() {
		return isDayThe;
	}
	public void setAnnualRate(String annualRate) {
		this.annualRate = annualRate;
	}
	public void setBorrowAmt(String borrowAmt) {
		this.borrowAmt = borrowAmt;
	}
	public void setBorrowStatus(String borrowStatus) {
		this.borrowStatus = borrowStatus;
	}
	public void setBorrowTitle(String borrowTitle) {
		this.borrowTitle = borrowTitle;
	}
	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsDayThe(String isDayThe) {
		this.isDayThe = isDayThe;
	}
}
