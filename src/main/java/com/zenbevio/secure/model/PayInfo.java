package com.zenbevio.secure.model;

/**
 * One pay session: the host's request, what the server said about the user, and the result.
 */
public class PayInfo {

	private final PayRequest payRequest;
	private BasicInfo basicInfo;
	private SignCardMode signCardMode;
	private PayResult payResult;

	/**
	 * payRequest must not be null: isAuthPayType and the tasks read it without a check. The other
	 * parts stay null until set.
	 */
	public PayInfo(PayRequest payRequest) {
		this.payRequest = payRequest;
	}

	public PayRequest getPayRequest() {
		return payRequest;
	}

	public BasicInfo getBasicInfo() {
		return basicInfo;
	}

	public void setBasicInfo(BasicInfo basicInfo) {
		this.basicInfo = basicInfo;
	}

	public SignCardMode getmSignCardMode() {
		return signCardMode;
	}

	public void setSignCardMode(SignCardMode signCardMode) {
		this.signCardMode = signCardMode;
	}

	public PayResult getPayResult() {
		return payResult;
	}

	public void setPayResult(PayResult payResult) {
		this.payResult = payResult;
	}

	/** Auth pay and the products shown like it (instalments, fund purchase). */
	public boolean isAuthPayType() {
		// Quick pay "0" and every other product give false.
		String p = payRequest.pay_product;
		return "1".equals(p) || "6".equals(p) || "7".equals(p);
	}
}
