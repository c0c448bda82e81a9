/*
 * Holds an account's balance figures as four String properties with plain getters and setters. The
 * fields match the keys inside returnData in the sample above, so this class models that inner
 * object and not the returnCode wrapper; values such as "29987208.96" stay as text until a caller
 * parses them.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class CustomerAccount implements Serializable {
//	{"returnCode":"0","returnData":{"formatTotalSum":"29987208.96","formatUsableSum":"13136749.77","totalSum":"29987208.96","usableSum":"13136749.77"}}
	
	private String formatTotalSum;
	private String formatUsableSum;
	private String totalSum;
	private String usableSum;
	public String getFormatTotalSum() {
		return formatTotalSum;
	}
	public String getFormatUsableSum() {
		return formatUsableSum;
	}
	public String getTotalSum() {
		return totalSum;
	}
	public String getUsableSum() {
		return usableSum;
	}
	public void setFormatTotalSum(String formatTotalSum) {
		this.formatTotalSum = formatTotalSum;
	}
	public void setFormatUsableSum(String formatUsableSum) {
		this.formatUsableSum = formatUsableSum;
	}
	public void setTotalSum(String totalSum) {
		this.totalSum = totalSum;
	}
	public void setUsableSum(String usableSum) {
		this.usableSum = usableSum;
	}
	
}
