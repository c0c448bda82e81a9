/*
 * Holds a user's profile, status flags and balance figures as forty-one String fields, each paired
 * with a getter and a setter that store and return the value unchanged. Nothing links one field to
 * another: no setter updates a second field and no value is derived, so consistency between
 * related fields rests on whoever fills the object. Every field is null until its setter runs.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime computes one from the class
 * structure; adding, removing or renaming any field changes it, and older serialized UserInfo
 * objects then fail to deserialize with InvalidClassException.
 */
public class UserInfo implements Serializable{
	
	private String authStep;
	private String autoInvestState;
	private String createTime;
	/**
	 * creditLimit and usableCreditLimit are kept apart; the class never checks that the usable
	 * value stays within the limit.
	 */
	private String creditLimit;
	private String customerStatus;
	
	private String doAgree;
	/**
	 * The duein and dueout fields are numeric text; parse them, for example with BigDecimal, and
	 * deal with null or empty values before summing principal and interest.
	 */
	private String dueinInterest;
	private String dueinPrincipal;
	private String dueoutInterest;
	private String dueoutPrincipal;
	
	private String email;
	/**
	 * enable and the is* fields below hold text rather than booleans, so a test must compare
	 * strings, putting the literal first in equals so that a null field gives false instead of a
	 * NullPointerException.
	 */
	private String enable;
	private String freezeSum;
	private String fxqstate;
	private String headImg;
	
	private String id;
	/**
	 * idNo, mobilePhone, email and realName are returned exactly as stored, so any display
	 * formatting happens in the caller.
	 */
	private String idNo;
	private String isAuth;
	private String isNovice;
	private String isOpenAutoTender;
	
	private String isOpenNotificationed;
	private String isSigned;
	private String isSync;
	/**
	 * loginCount is a number kept as text; Integer.parseInt turns "3" into 3 but throws
	 * NumberFormatException on null, empty or non-digit input.
	 */
	private String loginCount;
	private String mobilePhone;
	
	private String newTotalAmt;
	private String newTotalProfit;
	/**
	 * password and sessionId are not transient, unlike the image in UserInfoShare, so default
	 * serialization writes them along with every other field.
	 */
	private String password;
	private String pastUsableSum;
	private String pwdLevel;
	
	private String realName;
	private String riskLeveal;
	/**
	 * riskLeveal and riskState are separate values; setting one does not change the other.
	 */
	private String riskState;
	private String sessionId;
	private String type;
	
	private String usableCreditLimit;
	/**
	 * usableSum and pastUsableSum are independent; setUsableSum does not move the old value into
	 * pastUsableSum, so any before-and-after comparison depends on the caller setting both.
	 */
	private String usableSum;
	private String username;
	/**
	 * usrCustId, usrId, username and id are four separate identifiers with no cross-checks;
	 * setting one leaves the others unchanged.
	 */
	private String usrCustId;
	private String usrId;
	
	private String viplevel;
	public String getAuthStep() {
		return authStep;
	}
	public String getAutoInvestState() {
		return autoInvestState;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getCreditLimit() {
		return creditLimit;
	}
	public String getCustomerStatus() {
		return customerStatus;
	}
	public String getDoAgree() {
		return doAgree;
	}
	public String getDueinInterest() {
		return dueinInterest;
	}
	public String getDueinPrincipal() {
		return dueinPrincipal;
	}
	public String getDueoutInterest() {
		return dueoutInterest;
	}
	public String getDueoutPrincipal() {
		return dueoutPrincipal;
	}
	public String getEmail() {
		return email;
	}
	public String getEnable() {
		return enable;
	}
	public String getFreezeSum() {
		return freezeSum;
	}
	public String getFxqstate() {
		return fxqstate;
	}
	public String getHeadImg() {
		return headImg;
	}
	public String getId() {
		return id;
	}
	public String getIdNo() {
		return idNo;
	}
	public String getIsAuth() {
		return isAuth;
	}
	public String getIsNovice() {
		return isNovice;
	}
	public String getIsOpenAutoTender() {
		return isOpenAutoTender;
	}
	public String getIsOpenNotificationed() {
		return isOpenNotificationed;
	}
	public String getIsSigned() {
		return isSigned;
	}
	public String getIsSync() {
		return isSync;
	}
	public String getLoginCount() {
		return loginCount;
	}
	public String getMobilePhone() {
		return mobilePhone;
	}
	public String getNewTotalAmt() {
		return newTotalAmt;
	}
	public String getNewTotalProfit() {
		return newTotalProfit;
	}
	public String getPassword() {
		return password;
	}
	public String getPastUsableSum() {
		return pastUsableSum;
	}
	public String getPwdLevel() {
		return pwdLevel;
	}
	public String getRealName() {
		return realName;
	}
	public String getRiskLeveal() {
		return riskLeveal;
	}
	public String getRiskState() {
		return riskState;
	}
	public String getSessionId() {
		return sessionId;
	}
	public String getType() {
		return type;
	}
	public String getUsableCreditLimit() {
		return usableCreditLimit;
	}
	public String getUsableSum() {
		return usableSum;
	}
	public String getUsername() {
		return username;
	}
	public String getUsrCustId() {
		return usrCustId;
	}
	public String getUsrId() {
		return usrId;
	}
	public String getViplevel() {
		return viplevel;
	}
	public void setAuthStep(String authStep) {
		this.authStep = authStep;
	}
	public void setAutoInvestState(String autoInvestState) {
		this.autoInvestState = autoInvestState;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCreditLimit(String creditLimit) {
		this.creditLimit = creditLimit;
	}
	public void setCustomerStatus(String customerStatus) {
		this.customerStatus = customerStatus;
	}
	public void setDoAgree(String doAgree) {
		this.doAgree = doAgree;
	}
	public void setDueinInterest(String dueinInterest) {
		this.dueinInterest = dueinInterest;
	}
	public void setDueinPrincipal(String dueinPrincipal) {
		this.dueinPrincipal = dueinPrincipal;
	}
	public void setDueoutInterest(String dueoutInterest) {
		this.dueoutInterest = dueoutInterest;
	}
	public void setDueoutPrincipal(String dueoutPrincipal) {
		this.dueoutPrincipal = dueoutPrincipal;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setEnable(String enable) {
		this.enable = enable;
	}
	public void setFreezeSum(String freezeSum) {
		this.freezeSum = freezeSum;
	}
	public void setFxqstate(String fxqstate) {
		this.fxqstate = fxqstate;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}
	public void setIsAuth(String isAuth) {
		this.isAuth = isAuth;
	}
	public void setIsNovice(String isNovice) {
		this.isNovice = isNovice;
	}
	public void setIsOpenAutoTender(String isOpenAutoTender) {
		this.isOpenAutoTender = isOpenAutoTender;
	}
	public void setIsOpenNotificationed(String isOpenNotificationed) {
		this.isOpenNotificationed = isOpenNotificationed;
	}
	public void setIsSigned(String isSigned) {
		this.isSigned = isSigned;
	}
	public void setIsSync(String isSync) {
		this.isSync = isSync;
	}
	public void setLoginCount(String loginCount) {
		this.loginCount = loginCount;
	}
	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
	public void setNewTotalAmt(String newTotalAmt) {
		this.newTotalAmt = newTotalAmt;
	}
	public void setNewTotalProfit(String newTotalProfit) {
		this.newTotalProfit = newTotalProfit;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setPastUsableSum(String pastUsableSum) {
		this.pastUsableSum = pastUsableSum;
	}
	public void setPwdLevel(String pwdLevel) {
		this.pwdLevel = pwdLevel;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setRiskLeveal(String riskLeveal) {
		this.riskLeveal = riskLeveal;
	}
	public void setRiskState(String riskState) {
		this.riskState = riskState;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUsableCreditLimit(String usableCreditLimit) {
		this.usableCreditLimit = usableCreditLimit;
	}
	public void setUsableSum(String usableSum) {
		this.usableSum = usableSum;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public void setUsrCustId(String usrCustId) {
		this.usrCustId = usrCustId;
	}
	public void setUsrId(String usrId) {
		this.usrId = usrId;
	}
	public void setViplevel(String viplevel) {
		this.viplevel = viplevel;
	}
	
	
	
	
	
	
}
