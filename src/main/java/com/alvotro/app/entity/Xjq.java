/*
 * Represents one selectable Xjq entry: the constructor fills twelve String fields, and the boolean
 * isCheck is toggled afterwards through setCheck. toString prints every field, including those
 * declared after it, which Java allows because member order does not affect access. All values
 * stay text, so comparisons against figures such as minreqinvamt need parsing by the caller.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class Xjq implements Serializable {

	/**
	 * Not set by the constructor, so every new instance starts false until setCheck is called.
	 */
	private boolean isCheck;//是否选中
	private String xjq_id;//现金券id
	private String xjq_name;//现金券名称
	private String time;
	private String je;//金额
	private String lag;//标识
	private String rule;//使用规则
	/**
	 * Builds one debug line listing all thirteen fields in a fixed order; a null field appears as
	 * the word null rather than causing an exception.
	 */
	@Override
	public String toString() {
		return "Xjq [isCheck=" + isCheck + ", xjq_id=" + xjq_id + ", xjq_name=" + xjq_name + ", time=" + time + ", je=" + je + ", lag=" + lag + ", rule=" + rule + ", productterm=" + productterm + ", minreqinvamt=" + minreqinvamt + ", deadline=" + deadline + ", isDayOrMonth=" + isDayOrMonth + ", isrecommend=" + isrecommend + ", isShow=" + isShow + "]";
	}

	private String productterm;
	private String minreqinvamt;
	private String deadline;//有效日期
	private String isDayOrMonth;//标的期限类型：按天或按月
	private String isrecommend;
	private String isShow;

	/**
	 * The only constructor, so every instance needs all twelve values (null allowed). Parameter
	 * order differs from field order: je comes before time, and minreqinvamt before productterm,
	 * so new Xjq("7", "n", "50", "t", ...) stores "50" in je and "t" in time. Swapping adjacent
	 * arguments still compiles, since all of them are Strings.
	 */
	public Xjq(String xjq_id, String xjq_name,  String je, String time, String lag, String rule, String minreqinvamt, String productterm,String deadline,String isDayOrMonth, String isrecommend, String isShow) {
		super();
		this.xjq_id = xjq_id;
		this.xjq_name = xjq_name;
		this.time = time;
		this.je = je;
		this.lag = lag;
		this.rule = rule;
		this.minreqinvamt = minreqinvamt;
		this.productterm = productterm;
		this.deadline = deadline;
		this.isDayOrMonth = isDayOrMonth;
		this.isrecommend = isrecommend;
		this.isShow = isShow;
	}
	
	public String getDeadline() {
		return deadline;
	}

	public String getIsDayOrMonth() {
		return isDayOrMonth;
	}

	public String getIsShow() {
		return isShow;
	}

	public String getIsrecommend() {
		return isrecommend;
	}

	public String getJe() {
		return je;
	}

	public String getLag() {
		return lag;
	}

	public String getMinreqinvamt() {
		return minreqinvamt;
	}

	public String getProductterm() {
		return productterm;
	}

	public String getRule() {
		return rule;
	}

	public String getTime() {
		return time;
	}

	public String getXjq_id() {
		return xjq_id;
	}

	public String getXjq_name() {
		return xjq_name;
	}

	/**
	 * isCheck and setCheck follow the JavaBeans boolean naming style, so bean introspection sees a
	 * property named check.
	 */
	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	public void setIsDayOrMonth(String isDayOrMonth) {
		this.isDayOrMonth = isDayOrMonth;
	}

	public void setIsShow(String isShow) {
		this.isShow = isShow;
	}

	public void setIsrecommend(String isrecommend) {
		this.isrecommend = isrecommend;
	}

	public void setJe(String je) {
		this.je = je;
	}

	public void setLag(String lag) {
		this.lag = lag;
	}

	public void setMinreqinvamt(String minreqinvamt) {
		this.minreqinvamt = minreqinvamt;
	}

	public void setProductterm(String productterm) {
		this.productterm = productterm;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setXjq_id(String xjq_id) {
		this.xjq_id = xjq_id;
	}

	public void setXjq_name(String xjq_name) {
		this.xjq_name = xjq_name;
	}
	
	 
	

}
