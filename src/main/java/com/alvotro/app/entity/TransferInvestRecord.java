/*
 * Carries one transfer-investment record as fifteen String fields, each exposed through a plain
 * getter and setter with no parsing, checks or derived values. Numbers such as apr, income and
 * investAmount stay text, so any arithmetic or sorting needs the caller to parse them. Every field
 * is null until its setter runs, so that case must be handled too.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or renaming a field changes the computed one and
 * previously serialized records no longer deserialize.
 */
public class TransferInvestRecord implements Serializable {
	private String apr  ;
	private String dateCount  ;
	private String deline  ;
	private String endDate  ;
	private String id  ;
	private String income  ;
	private String investAmount ;
	private String repaymentTypeName ;
	private String source  ;
	private String status   ; //状态
	/**
	 * strStatus is not computed from status; both are set on their own, so they agree only if the
	 * code filling this object keeps them in step.
	 */
	private String strStatus ;//中文状态
	private String time  ;
	private String title   ; 
	private String transferId  ;//转让列表的id
	/**
	 * transferStatus is likewise independent of status and strStatus; no setter updates any of the
	 * others.
	 */
	private String transferStatus   ;
	
	public String getApr() {
		return apr;
	}
	public String getDateCount() {
		return dateCount;
	}
	public String getDeline() {
		return deline;
	}
	public String getEndDate() {
		return endDate;
	}
	public String getId() {
		return id;
	}
	public String getIncome() {
		return income;
	}
	public String getInvestAmount() {
		return investAmount;
	}
	public String getRepaymentTypeName() {
		return repaymentTypeName;
	}
	public String getSource() {
		return source;
	}
	public String getStatus() {
		return status;
	}
	public String getStrStatus() {
		return strStatus;
	}
	public String getTime() {
		return time;
	}
	public String getTitle() {
		return title;
	}
	public String getTransferId() {
		return transferId;
	}
	public String getTransferStatus() {
		return transferStatus;
	}
	public void setApr(String apr) {
		this.apr = apr;
	}
	public void setDateCount(String dateCount) {
		this.dateCount = dateCount;
	}
	public void setDeline(String deline) {
		this.deline = deline;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIncome(String income) {
		this.income = income;
	}
	public void setInvestAmount(String investAmount) {
		this.investAmount = investAmount;
	}
	public void setRepaymentTypeName(String repaymentTypeName) {
		this.repaymentTypeName = repaymentTypeName;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setStrStatus(String strStatus) {
		this.strStatus = strStatus;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTransferId(String transferId) {
		this.transferId = transferId;
	}
	public void setTransferStatus(String transferStatus) {
		this.transferStatus = transferStatus;
	}
	
}
