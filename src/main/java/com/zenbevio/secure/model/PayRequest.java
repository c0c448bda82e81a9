package com.zenbevio.secure.model;

/**
 * The host's pay order. The host fills it and puts it into a PayInfo before starting the SDK.
 * pay_product: "0" quick pay, "1" auth pay, "2" pre-auth, "3" credit pay, "6" instalments,
 * "7" fund purchase, "8" mobile banking.
 */
public class PayRequest {

	/**
	 * oid_partner, oid_userno, pay_product and money_order go with every BaseTask request.
	 */
	public String oid_partner = "";
	public String oid_userno = "";
	public String pay_product = "0";
	public String pay_chnl = "";
	public String name_goods = "";
	public String money_order = "";
	public String acct_name = "";
	public String id_no = "";
	public String bank_no = "";
	public String agree_no = "";
	// "1": name and ID number come from the order and cannot be edited
	public String flag_modify = "0";
	public String fund_name = "";
	public String fund_no = "";
	// JSON {"repaymentPlan":[{"date":..,"amount":..}]}
	public String repayment_plan = "";
	public boolean isSignMode = false;
	/**
	 * Picks the test host in BaseTask, unless the system property pay.server is set, which wins.
	 */
	public boolean isTestMode = false;

	public String getPay_product() {
		return pay_product;
	}
}
