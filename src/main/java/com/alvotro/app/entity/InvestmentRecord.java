/*
 * Holds one record of text fields, among them a borrow id, status, title, amounts and times,
 * filled and read through plain accessors. All getters come first and all setters after them, each
 * touching a single field. No field is derived from another or checked, and unset fields read as
 * null.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class InvestmentRecord implements Serializable {
	private String annualRate;//年收益
	private String borrowId;
	private String borrowStatus;
	private String borrowTitle;
	private String borrowType;
	private String borrowWay;
	private String can;
	private String deadline;//期限
	private String investAmount;
	private String investId;
	private String investTime;
	private String isDayThe;
	private String productType;
	private String realAmount;
	private String reinterest;
	private String restatus;
	/**
	 * Getters return the stored reference unchanged, and the class adds no defaults, so callers
	 * must handle null for anything not yet set.
	 */
	public String getAnnualRate() {
		return annualRate;
	}
	public String getBorrowId() {
		return borrowId;
	}
	public String getBorrowStatus() {
		return borrowStatus;
	}
	public String getBorrowTitle() {
		return borrowTitle;
	}
	public String getBorrowType() {
		return borrowType;
	}
	public String getBorrowWay() {
		return borrowWay;
	}
	public String getCan() {
		return can;
	}
	public String getDeadline() {
		return deadline;
	}
	public String getInvestAmount() {
		return investAmount;
	}
	public String getInvestId() {
		return investId;
	}
	public String getInvestTime() {
		return investTime;
	}
	public String getIsDayThe() {
		return isDayThe;
	}
	public String getProductType() {
		return productType;
	}
	public String getRealAmount() {
		return realAmount;
	}
	public String getReinterest() {
		return reinterest;
	}
	public String getRestatus() {
		return restatus;
	}
	public void setAnnualRate(String annualRate) {
		this.annualRate = annualRate;
	}
	/**
	 * The parameter borrowID differs from the field borrowId in case, so it does not shadow the
	 * field and the value is stored in borrowId. A bean-based tool still sees the property as
	 * borrowId, because that name comes from the method.
	 */
	public void setBorrowId(String borrowID) {
		this.borrowId = borrowID;
	}
	public void setBorrowStatus(String borrowStatus) {
		this.borrowStatus = borrowStatus;
	}
	public void setBorrowTitle(String borrowTitle) {
		this.borrowTitle = borrowTitle;
	}
	public void setBorrowType(String borrowType) {
		this.borrowType = borrowType;
	}
	public void setBorrowWay(String borrowWay) {
		this.borrowWay = borrowWay;
	}
	public void setCan(String can) {
		this.can = can;
	}
	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}
	public void setInvestAmount(String investAmount) {
		this.investAmount = investAmount;
	}
	public void setInvestId(String investId) {
		this.investId = investId;
	}
	public void setInvestTime(String investTime) {
		this.investTime = investTime;
	}
	public void setIsDayThe(String isDayThe) {
		this.isDayThe = isDayThe;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public void setRealAmount(String realAmount) {
		this.realAmount = realAmount;
	}
	public void setReinterest(String reinterest) {
		this.reinterest = reinterest;
	}
	/**
	 * Like the other setters, setRestatus overwrites the field without checks. The class keeps
	 * Object's identity-based equals, so two records with equal field values still compare
	 * unequal.
	 */
	public void setRestatus(String restatus) {
		this.restatus = restatus;
	}
	
	

}
