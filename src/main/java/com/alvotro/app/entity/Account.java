/*
 * Holds one account record as eight String properties, each with a plain getter and setter and no
 * validation, so any value, including null, is stored exactly as given. It implements
 * Serializable, so instances can be handed whole to code that serializes them.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class Account implements Serializable {
	/**
	 * The amount is kept as text; a caller doing arithmetic must parse it and handle blank or
	 * non-numeric values itself.
	 */
	private String amount;
	private String billType;
	private String billUse;
	private String bookId;
	private String createTime;
	private String id;
	private String remark;
	private String updateTime;
	public String getAmount() {
		return amount;
	}
	public String getBillType() {
		return billType;
	}
	public String getBillUse() {
		return billUse;
	}
	public String getBookId() {
		return bookId;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getId() {
		return id;
	}
	public String getRemark() {
		return remark;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setBillType(String billType) {
		this.billType = billType;
	}
	public void setBillUse(String billUse) {
		this.billUse = billUse;
	}
	public void setBookId(String bookId) {
		this.bookId = bookId;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	
}
