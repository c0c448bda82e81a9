/*
 * Carries five String values, a count, a flag and daily figures, through plain getters and setters
 * with nothing computed.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class UserAllCount implements Serializable {

	private String count;
	/**
	 * isTodaySign is text, not a boolean, so callers compare it as a String and treat null as
	 * unset.
	 */
	private String isTodaySign; //签到
	private String myRewardUnused; //未用的票
	private String today; //今日  回款
	private String tomorrow; //明日回款
	
	
	public String getCount() {
		return count;
	}
	public String getIsTodaySign() {
		return isTodaySign;
	}
	public String getMyRewardUnused() {
		return myRewardUnused;
	}
	public String getToday() {
		return today;
	}
	public String getTomorrow() {
		return tomorrow;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setIsTodaySign(String isTodaySign) {
		this.isTodaySign = isTodaySign;
	}
	public void setMyRewardUnused(String myRewardUnused) {
		this.myRewardUnused = myRewardUnused;
	}
	public void setToday(String today) {
		this.today = today;
	}
	public void setTomorrow(String tomorrow) {
		this.tomorrow = tomorrow;
	}
	
}
