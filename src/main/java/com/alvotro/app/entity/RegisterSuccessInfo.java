/*
 * Holds four string fields with plain getters and setters and no logic.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class RegisterSuccessInfo implements Serializable{
	
	private String forInvestEarn;//获得红包用于抵扣投资额
	/**
	 * regNum and time are numbers kept as text. A null or non-numeric value only fails at the
	 * point where something parses it.
	 */
	private String regNum;//你是第几号注册用户
	private String time;//今天距活动结束时间（天）
	private String tradeMoney;//本次注册交易可获得理财金（元）
	public String getForInvestEarn() {
		return forInvestEarn;
	}
	public String getRegNum() {
		return regNum;
	}
	public String getTime() {
		return time;
	}
	public String getTradeMoney() {
		return tradeMoney;
	}
	public void setForInvestEarn(String forInvestEarn) {
		this.forInvestEarn = forInvestEarn;
	}
	public void setRegNum(String regNum) {
		this.regNum = regNum;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setTradeMoney(String tradeMoney) {
		this.tradeMoney = tradeMoney;
	}
}
