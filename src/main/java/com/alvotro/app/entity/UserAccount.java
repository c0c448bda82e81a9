/*
 * Holds an account summary of sixteen String amount fields, each with a getter and setter that
 * pass the value through unchanged. No field is derived from another: totals such as
 * dueinTotalRevenue and totalRevenue are stored as given, not summed from dueinInterest,
 * dueinReward or the sum* fields. They therefore match only when whoever fills the object supplies
 * matching values.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime computes one from the fields;
 * renaming or adding a field breaks reading older serialized copies.
 */
public class UserAccount implements Serializable{

	private String coupon;
	/**
	 * Amounts are text; to add them, parse each with BigDecimal, e.g. new
	 * BigDecimal("12.50").add(new BigDecimal("0.30")) gives 12.80 exactly, whereas double
	 * arithmetic can show stray rounding digits. Handle a null or empty field first, since the
	 * BigDecimal constructor throws on both.
	 */
	private String dueinAmt;
	private String dueinInterest;
	private String dueinReward;
	private String dueinTotalRevenue;
	private String freezeAmt;
	private String hasInterest;
	private String newTotalAmt;
	private String newTotalProfit;
	private String otherInterest;
	private String sumAddInterest;
	private String sumBonus;
	private String sumTaskReward;
	private String sumVoucher;
	private String totalRevenue;
	/**
	 * usableAmt and freezeAmt are independent fields; the class never checks that they add up to
	 * newTotalAmt or any other total.
	 */
	private String usableAmt;
	public String getCoupon() {
		return coupon;
	}
	public String getDueinAmt() {
		return dueinAmt;
	}
	public String getDueinInterest() {
		return dueinInterest;
	}
	public String getDueinReward() {
		return dueinReward;
	}
	public String getDueinTotalRevenue() {
		return dueinTotalRevenue;
	}
	public String getFreezeAmt() {
		return freezeAmt;
	}
	public String getHasInterest() {
		return hasInterest;
	}
	public String getNewTotalAmt() {
		return newTotalAmt;
	}
	public String getNewTotalProfit() {
		return newTotalProfit;
	}
	public String getOtherInterest() {
		return otherInterest;
	}
	public String getSumAddInterest() {
		return sumAddInterest;
	}
	public String getSumBonus() {
		return sumBonus;
	}
	public String getSumTaskReward() {
		return sumTaskReward;
	}
	public String getSumVoucher() {
		return sumVoucher;
	}
	public String getTotalRevenue() {
		return totalRevenue;
	}
	public String getUsableAmt() {
		return usableAmt;
	}
	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}
	public void setDueinAmt(String dueinAmt) {
		this.dueinAmt = dueinAmt;
	}
	public void setDueinInterest(String dueinInterest) {
		this.dueinInterest = dueinInterest;
	}
	public void setDueinReward(String dueinReward) {
		this.dueinReward = dueinReward;
	}
	public void setDueinTotalRevenue(String dueinTotalRevenue) {
		this.dueinTotalRevenue = dueinTotalRevenue;
	}
	public void setFreezeAmt(String freezeAmt) {
		this.freezeAmt = freezeAmt;
	}
	public void setHasInterest(String hasInterest) {
		this.hasInterest = hasInterest;
	}
	public void setNewTotalAmt(String newTotalAmt) {
		this.newTotalAmt = newTotalAmt;
	}
	public void setNewTotalProfit(String newTotalProfit) {
		this.newTotalProfit = newTotalProfit;
	}
	public void setOtherInterest(String otherInterest) {
		this.otherInterest = otherInterest;
	}
	public void setSumAddInterest(String sumAddInterest) {
		this.sumAddInterest = sumAddInterest;
	}
	public void setSumBonus(String sumBonus) {
		this.sumBonus = sumBonus;
	}
	public void setSumTaskReward(String sumTaskReward) {
		this.sumTaskReward = sumTaskReward;
	}
	public void setSumVoucher(String sumVoucher) {
		this.sumVoucher = sumVoucher;
	}
	public void setTotalRevenue(String totalRevenue) {
		this.totalRevenue = totalRevenue;
	}
	public void setUsableAmt(String usableAmt) {
		this.usableAmt = usableAmt;
	}
	
	
}
