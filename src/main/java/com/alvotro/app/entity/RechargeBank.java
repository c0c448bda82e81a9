/*
 * Holds nine string fields with plain getters and setters, plus a toString that joins all nine
 * into one line of text.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class RechargeBank implements Serializable{
	/**
	 * 充值银行卡
	 */
	private String bankcord;
	private String bankname;
	private String cardno;
	/**
	 * four, one and oneCodeOneDay are plain strings like the rest; nothing here parses or checks
	 * them.
	 */
	private String four;
	private String hasrechage;
	private String needOpen;
	private String one;
	private String oneCodeOneDay;
	private String quota;
	public String getBankcord() {
		return bankcord;
	}
	public String getBankname() {
		return bankname;
	}
	public String getCardno() {
		return cardno;
	}
	public String getFour() {
		return four;
	}
	public String getHasrechage() {
		return hasrechage;
	}
	public String getNeedOpen() {
		return needOpen;
	}
	public String getOne() {
		return one;
	}
	public String getOneCodeOneDay() {
		return oneCodeOneDay;
	}
	public String getQuota() {
		return quota;
	}
	public void setBankcord(String bankcord) {
		this.bankcord = bankcord;
	}
	public void setBankname(String bankname) {
		this.bankname = bankname;
	}
	public void setCardno(String cardno) {
		this.cardno = cardno;
	}
	public void setFour(String four) {
		this.four = four;
	}
	public void setHasrechage(String hasrechage) {
		this.hasrechage = hasrechage;
	}
	public void setNeedOpen(String needOpen) {
		this.needOpen = needOpen;
	}
	public void setOne(String one) {
		this.one = one;
	}
	public void setOneCodeOneDay(String oneCodeOneDay) {
		this.oneCodeOneDay = oneCodeOneDay;
	}
	public void setQuota(String quota) {
		this.quota = quota;
	}
	/**
	 * Prints the fields in an order that differs from the declarations and shows null as the text
	 * null. For example, with only bankname set to X, the result starts RechargeBank
	 * [bankcord=null, bankname=X, quota=null, and every later field also reads null.
	 */
	@Override
	public String toString() {
		return "RechargeBank [bankcord=" + bankcord + ", bankname=" + bankname
				+ ", quota=" + quota + ", cardno=" + cardno + ", four=" + four
				+ ", oneCodeOneDay=" + oneCodeOneDay + ", one=" + one
				+ ", needOpen=" + needOpen + ", hasrechage=" + hasrechage + "]";
	}
	
}
