/*
 * Holds four string fields with plain getters and setters and no logic.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class RegisterRewardDetails implements Serializable{
	private String amount;//投资奖励
	private String deadline;//期限
	/**
	 * num and type are numbers stored as text, so ordering by them needs numeric parsing first.
	 */
	private String num;//投资人数量
	private String type;//第几笔投资
	public String getAmount() {
		return amount;
	}
	public String getDeadline() {
		return deadline;
	}
	public String getNum() {
		return num;
	}
	public String getType() {
		return type;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public void setType(String type) {
		this.type = type;
	}
}
