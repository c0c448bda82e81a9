/*
 * Holds nineteen string fields for one record with plain getters and setters. Amounts, day counts,
 * dates and status codes are all kept as text, and nothing here derives one from another. As a
 * result, holdInterest, recievedInterest and redeemAmount agree only if whatever fills them makes
 * them agree.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class Redeem implements Serializable{
	/**
	 * borrowId, id, investId and redeemId are separate strings with no link between them here, so
	 * code that matches records must name the one it means.
	 */
	private String borrowId;
	private String enableRedeemDate;//计划退出时间
	/**
	 * expiration and holdDay are counts held as text, so comparing them needs a numeric parse. A
	 * String comparison would put 10 before 9.
	 */
	private String expiration;//有效期限（天）
	private String holdDay;//持有天数
	private String holdInterest;
	private String holdPrincipal;//持有本金
	private String id;
	private String investId;
	private String investor;
	private String recievedInterest;
	private String redeemAmount;
	private String redeemId;//资产编号
	/**
	 * redeemStatus is a short code string, so it must be compared with equals. An unknown or null
	 * code is not rejected here.
	 */
	private String redeemStatus;//状态：r:已开启，g:已结束，y:请求中
	private String redeemTime;
	private String repayStatus;
	private String reward;//奖励金额
	private String transTime;
	/**
	 * vipRate and vipReward are text like the rest, so a rate must be parsed before it can be
	 * combined with an amount.
	 */
	private String vipRate;//加息金额
	private String vipReward;//特惠理财
	public String getBorrowId() {
		return borrowId;
	}
	public String getEnableRedeemDate() {
		return enableRedeemDate;
	}
	public String getExpiration() {
		return expiration;
	}
	public String getHoldDay() {
		return holdDay;
	}
	public String getHoldInterest() {
		return holdInterest;
	}
	public String getHoldPrincipal() {
		return holdPrincipal;
	}
	public String getId() {
		return id;
	}
	public String getInvestId() {
		return investId;
	}
	public String getInvestor() {
		return investor;
	}
	public String getRecievedInterest() {
		return recievedInterest;
	}
	public String getRedeemAmount() {
		return redeemAmount;
	}
	public String getRedeemId() {
		return redeemId;
	}
	public String getRedeemStatus() {
		return redeemStatus;
	}
	public String getRedeemTime() {
		return redeemTime;
	}
	public String getRepayStatus() {
		return repayStatus;
	}
	public String getReward() {
		return reward;
	}
	public String getTransTime() {
		return transTime;
	}
	public String getVipRate() {
		return vipRate;
	}
	public String getVipReward() {
		return vipReward;
	}
	public void setBorrowId(String borrowId) {
		this.borrowId = borrowId;
	}
	public void setEnableRedeemDate(String enableRedeemDate) {
		this.enableRedeemDate = enableRedeemDate;
	}
	public void setExpiration(String expiration) {
		this.expiration = expiration;
	}
	public void setHoldDay(String holdDay) {
		this.holdDay = holdDay;
	}
	public void setHoldInterest(String holdInterest) {
		this.holdInterest = holdInterest;
	}
	public void setHoldPrincipal(String holdPrincipal) {
		this.holdPrincipal = holdPrincipal;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInvestId(String investId) {
		this.investId = investId;
	}
	public void setInvestor(String investor) {
		this.investor = investor;
	}
	public void setRecievedInterest(String recievedInterest) {
		this.recievedInterest = recievedInterest;
	}
	public void setRedeemAmount(String redeemAmount) {
		this.redeemAmount = redeemAmount;
	}
	public void setRedeemId(String redeemId) {
		this.redeemId = redeemId;
	}
	public void setRedeemStatus(String redeemStatus) {
		this.redeemStatus = redeemStatus;
	}
	public void setRedeemTime(String redeemTime) {
		this.redeemTime = redeemTime;
	}
	public void setRepayStatus(String repayStatus) {
		this.repayStatus = repayStatus;
	}
	public void setReward(String reward) {
		this.reward = reward;
	}
	public void setTransTime(String transTime) {
		this.transTime = transTime;
	}
	public void setVipRate(String vipRate) {
		this.vipRate = vipRate;
	}
	public void setVipReward(String vipReward) {
		this.vipReward = vipReward;
	}
	
}
