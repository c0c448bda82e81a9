package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * Whole reply to a coupon claim, with a result code and a nested payload as in the sample above;
 * returnCode is kept as text, so compare it as a string.
 */
public class Coupon implements Serializable {
/*	{"returnCode":"0","returnData":{"isGetCouponCode":"1","msg":"领取成功!","prizeName":"10元体验金"}}*/
	
	private String returnCode;
	private ReturnDataBean returnData;
	public String getReturnCode() {
		return returnCode;
	}
	public ReturnDataBean getReturnData() {
		return returnData;
	}
	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}
	public void setReturnData(ReturnDataBean returnData) {
		this.returnData = returnData;
	}

	/**
	 * Static nested class so it can be created without a Coupon instance; it implements
	 * Serializable, so a Coupon that holds one can be serialized.
	 */
	public static class ReturnDataBean implements Serializable {
	/*	"isGetCouponCode":"1","msg":"领取成功!","prizeName":"10元体验金"*/
		private String isGetCouponCode;
		private String msg;
		private String prizeName;
		public String getIsGetCouponCode() {
			return isGetCouponCode;
		}
		public String getMsg() {
			return msg;
		}
		public String getPrizeName() {
			return prizeName;
		}
		public void setIsGetCouponCode(String isGetCouponCode) {
			this.isGetCouponCode = isGetCouponCode;
		}
		public void setMsg(String msg) {
			this.msg = msg;
		}
		public void setPrizeName(String prizeName) {
			this.prizeName = prizeName;
		}
		
	}
	
}
