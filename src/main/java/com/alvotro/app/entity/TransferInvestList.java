/*
 * Holds one investor row as plain String fields, each read and written through a matching getter
 * and setter. Nothing is parsed or checked, so every value, including the amount and time, reaches
 * callers exactly as it was set and is null until then.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * Implements Serializable without a declared serialVersionUID, so the runtime derives one from the
 * class shape and any field change alters it.
 */
public class TransferInvestList implements Serializable{
	private String investAmount ;
	private String invester  ;
	private String investerMobile ;
	private String source  ;
	private String id  ;
	private String time ;
	public String getId() {
		return id;
	}
	public String getInvestAmount() {
		return investAmount;
	}
	public String getInvester() {
		return invester;
	}
	public String getInvesterMobile() {
		return investerMobile;
	}
	public String getSource() {
		return source;
	}
	public String getTime() {
		return time;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInvestAmount(String investAmount) {
		this.investAmount = investAmount;
	}
	public void setInvester(String invester) {
		this.invester = invester;
	}
	public void setInvesterMobile(String investerMobile) {
		this.investerMobile = investerMobile;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setTime(String time) {
		this.time = time;
	}
}
