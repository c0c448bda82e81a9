/*
 * Holds six string fields with plain getters and setters and no logic. The fields ending in 1 and
 * those ending in 2 form two parallel sets, and nothing but that suffix ties a phone to its
 * username.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

//债权转让详情
public class QueryTransferRecord implements Serializable{
	/**
	 * investAmount and investTime are plain text; nothing here parses a number or a time.
	 */
	private String investAmount;//购买金额
	private String investTime;//购买时间
	private String mobilePhone1;//卖出人
	private String mobilePhone2;//买入人
	private String username1;
	private String username2;
	public String getInvestAmount() {
		return investAmount;
	}
	public String getInvestTime() {
		return investTime;
	}
	public String getMobilePhone1() {
		return mobilePhone1;
	}
	public String getMobilePhone2() {
		return mobilePhone2;
	}
	public String getUsername1() {
		return username1;
	}
	public String getUsername2() {
		return username2;
	}
	public void setInvestAmount(String investAmount) {
		this.investAmount = investAmount;
	}
	public void setInvestTime(String investTime) {
		this.investTime = investTime;
	}
	public void setMobilePhone1(String mobilePhone1) {
		this.mobilePhone1 = mobilePhone1;
	}
	public void setMobilePhone2(String mobilePhone2) {
		this.mobilePhone2 = mobilePhone2;
	}
	public void setUsername1(String username1) {
		this.username1 = username1;
	}
	public void setUsername2(String username2) {
		this.username2 = username2;
	}
}
