/*
 * Keeps bank details in snake_case String properties whose accessors keep the same snake_case
 * spelling, such as getBank_code. Renaming a field or accessor breaks any code or mapping that
 * relies on that exact spelling.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class BankInfo implements Serializable {
	private String bank_code;
	private String bank_name;
	private String bank_status;
	private String card_type;
	/**
	 * day_amt, month_amt and single_amt are stored as text and must be parsed by callers before
	 * any comparison.
	 */
	private String day_amt;
	private String month_amt;
	private String single_amt;
	public String getBank_code() {
		return bank_code;
	}
	public String getBank_name() {
		return bank_name;
	}
	public String getBank_status() {
		return bank_status;
	}
	public String getCard_type() {
		return card_type;
	}
	public String getDay_amt() {
		return day_amt;
	}
	public String getMonth_amt() {
		return month_amt;
	}
	public String getSingle_amt() {
		return single_amt;
	}
	public void setBank_code(String bank_code) {
		this.bank_code = bank_code;
	}
	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}
	public void setBank_status(String bank_status) {
		this.bank_status = bank_status;
	}
	public void setCard_type(String card_type) {
		this.card_type = card_type;
	}
	public void setDay_amt(String day_amt) {
		this.day_amt = day_amt;
	}
	public void setMonth_amt(String month_amt) {
		this.month_amt = month_amt;
	}
	public void setSingle_amt(String single_amt) {
		this.single_amt = single_amt;
	}
	
	
}
