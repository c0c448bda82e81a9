/*
 * Holds one transfer listing's details as twenty-four String properties, each with a plain getter
 * and setter that store or return the value without checks, conversion or copying. Every value,
 * including amounts, rates, counts and times, stays as text, so a caller must parse it before
 * doing arithmetic or comparing by size. Fields start null and stay null until their setter runs,
 * and setting one field never affects another.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go through Java serialization as a whole, which works
 * because every field is a String and String is itself serializable.
 */
public class ClaimDetails implements Serializable {
//	"amount":签订金额
//	"apr":利率
//	"beginTime":开始时间
//	"customerMoney":转让人金额
//	"date":预计到账时间
//	"dates":有效期
//	"discount":折价率
//	"endTime":截至时间
//	"id":转让标id
//	"investCount":投标次数
//	"isSelf": 是否项目发起人 Y 是发起人  N  不是发起人
//	"minInvestAmount" : 起投金额
//	"months":转让金额
//	"repaymentType":标的类型
//	"residualAmount":待收本息
//	"residualDate": 剩余期数
//	"residualIncome":待收收益
//	"schedule":完成进度
//	"statusName":状态
//	"time":剩余时间
//	"title":标题
//	"transAmount":转让金额
	
	private String amount;
	private String apr;
	private String beginTime;
	private String customerMoney;
	private String date;
	private String dates;
	private String discount;
	private String endTime;
	private String id;
	private String investCount;
	/**
	 * Kept as text, so the Y/N values given in the key list are not enforced; any string, null or
	 * a lowercase y is stored as is, and checks must use equals rather than ==.
	 */
	private String isSelf;
	private String minInvestAmount;
	private String months;
	private String repaymentType;
	/**
	 * repaymentTypeName and status are not among the keys listed above; they sit beside
	 * repaymentType and statusName as separate fields, and setting one of a pair does not fill the
	 * other.
	 */
	private String repaymentTypeName;
	private String residualAmount;
	private String residualDate;
	private String residualIncome;
	private String schedule;
	private String status;
	private String statusName;
	private String time;
	private String title;
	private String transAmount;
	/**
	 * Each getter returns the stored reference directly, so a value read before its setter is
	 * called comes back as null.
	 */
	public String getAmount() {
		return amount;
	}
	public String getApr() {
		return apr;
	}
	public String getBeginTime() {
		return beginTime;
	}
	public String getCustomerMoney() {
		return customerMoney;
	}
	public String getDate() {
		return date;
	}
	public String getDates() {
		return dates;
	}
	public String getDiscount() {
		return discount;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getId() {
		return id;
	}
	public String getInvestCount() {
		return investCount;
	}
	public String getIsSelf() {
		return isSelf;
	}
	public String getMinInvestAmount() {
		return minInvestAmount;
	}
	public String getMonths() {
		return months;
	}
	public String getRepaymentType() {
		return repaymentType;
	}
	public String getRepaymentTypeName() {
		return repaymentTypeName;
	}
	public String getResidualAmount() {
		return residualAmount;
	}
	public String getResidualDate() {
		return residualDate;
	}
	public String getResidualIncome() {
		return residualIncome;
	}
	public String getSchedule() {
		return schedule;
	}
	public String getStatus() {
		return status;
	}
	public String getStatusName() {
		return statusName;
	}
	public String getTime() {
		return time;
	}
	public String getTitle() {
		return title;
	}
	public String getTransAmount() {
		return transAmount;
	}
	/**
	 * Each setter overwrites the earlier value in place; calling it twice keeps only the second
	 * value, and passing null clears the field.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setApr(String apr) {
		this.apr = apr;
	}
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	public void setCustomerMoney(String customerMoney) {
		this.customerMoney = customerMoney;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setDates(String dates) {
		this.dates = dates;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInvestCount(String investCount) {
		this.investCount = investCount;
	}
	public void setIsSelf(String isSelf) {
		this.isSelf = isSelf;
	}
	public void setMinInvestAmount(String minInvestAmount) {
		this.minInvestAmount = minInvestAmount;
	}
	public void setMonths(String months) {
		this.months = months;
	}
	public void setRepaymentType(String repaymentType) {
		this.repaymentType = repaymentType;
	}
	public void setRepaymentTypeName(String repaymentTypeName) {
		this.repaymentTypeName = repaymentTypeName;
	}
	public void setResidualAmount(String residualAmount) {
		this.residualAmount = residualAmount;
	}
	public void setResidualDate(String residualDate) {
		this.residualDate = residualDate;
	}
	public void setResidualIncome(String residualIncome) {
		this.residualIncome = residualIncome;
	}
	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTransAmount(String transAmount) {
		this.transAmount = transAmount;
	}
	
}
