/*
 * Holds one investment record's details as a mutable, serializable bean of thirty-one private
 * String fields. Each field is read and written only through its own getter and setter, with no
 * checks or conversion in between. Amounts, rates, times and status codes all arrive and leave as
 * text, so any parsing, formatting or comparison happens in the code that reads them. A new
 * instance starts with every field null until its setters are called, and no setter rejects null
 * or empty input.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * 功能：投资记录
 */

public class InvestmentRecordDetailTwo implements Serializable {
    /**
     * Rates and amounts are held as text, so code that computes with them must parse first and
     * handle a null or empty value; a stored "8.5" stays the string "8.5" until a caller converts
     * it.
     */
    private String annualRate; //年化收益率
    private String borrowId; //表ID
    /**
     * The status is a code in text form, so checks must compare strings, e.g.
     * "3".equals(getBorrowStatus()), not numbers; nothing here limits the value to the listed
     * codes.
     */
    private String borrowStatus; //产品状态0-全部,1-生息中,2-已过期,3-还款中,4-已结清,5-提前结清
    private String borrowTitle; //标题
    private String borrowType; // 品类(新手标/优质标)
    /**
     * Like the other coded fields, the calculation mode is not validated, so a value outside the
     * listed ones is stored as given.
     */
    private String borrowWay; //(可用)计息方式（1.按日计息；2.按月计息；）
    /**
     * Kept as a string of days; a caller needing a number must parse it and allow for null.
     */
    private String deadline; //期限（天）
    private String debtEndTime; //(可用)对应证券转让到期时间
    private String hasDeadline; //已转时间
    private String hasSum; //已转金额（元）
    private String hdId; //标的债权ID
    private String holdPrincipal; //持有本金（元）
    private String investAmount; //投资金额（元）
    private String investId; //投资ID
    private String investTime; //投资时间
    /**
     * The flag is text, not a boolean, so it must be tested with equals on the exact string; any
     * other value is stored unchanged.
     */
    private String isDayThe; //是否天标 (0-否 ；1-是)
    private String isRedeemDate; //是否允许赎回  1允许  0不允许
    private String lockStaTime; //锁定开始时间
    private String maxTenderedSum; //最大可投金额（元）
    private String paymentMode; // 还款方式
    private String productType; //产品类型
    /**
     * raiseTerm and remainingDate are two independent fields; setting one never updates the other,
     * so a reader must use the one its data source fills.
     */
    private String raiseTerm; //剩余时间/锁定时间
    private String realAmount; //实际总金额（元）
    private String recievedSum; //已转本金（元）
    private String redeemStatus; //是否处于可转让冻结
    private String remainingDate; //剩余时间或者锁定时间
    private String repayDate; //对应证券转让还款时间（天）
    private String repayPeriod; //利息所在期
    private String repayStatus; //还款状态
    /**
     * The bean does no rounding or formatting on amounts; whatever text is set is returned as is.
     */
    private String rewardAmt; //奖励金额（元）
    /**
     * vipRate has the same handling as annualRate: plain text, set and read unchanged.
     */
    private String vipRate;

    /**
     * Getters return the stored reference as is, null included, with no defaulting or trimming.
     */
    public String getAnnualRate() {
        return annualRate;
    }

    public String getBorrowId() {
        return borrowId;
    }

    public String getBorrowStatus() {
        return borrowStatus;
    }

    public String getBorrowTitle() {
        return borrowTitle;
    }

    public String getBorrowType() {
        return borrowType;
    }

    public String getBorrowWay() {
        return borrowWay;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getDebtEndTime() {
        return debtEndTime;
    }

    public String getHasDeadline() {
        return hasDeadline;
    }

    public String getHasSum() {
        return hasSum;
    }

    public String getHdId() {
        return hdId;
    }

    public String getHoldPrincipal() {
        return holdPrincipal;
    }

    public String getInvestAmount() {
        return investAmount;
    }

    public String getInvestId() {
        return investId;
    }

    public String getInvestTime() {
        return investTime;
    }

    public String getIsDayThe() {
        return isDayThe;
    }

    public String getIsRedeemDate() {
        return isRedeemDate;
    }

    public String getLockStaTime() {
        return lockStaTime;
    }

    public String getMaxTenderedSum() {
        return maxTenderedSum;
    }

    public String getPaymentMode() { return paymentMode; }

    public String getProductType() {
        return productType;
    }

    public String getRaiseTerm() {
        return raiseTerm;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getRecievedSum() {
        return recievedSum;
    }

    public String getRedeemStatus() {
        return redeemStatus;
    }

    public String getRemainingDate() {
        return remainingDate;
    }

    public String getRepayDate() {
        return repayDate;
    }

    public String getRepayPeriod() {
        return repayPeriod;
    }

    public String getRepayStatus() {
        return repayStatus;
    }

    public String getRewardAmt() {
        return rewardAmt;
    }

    public String getVipRate() {
        return vipRate;
    }

    /**
     * Setters overwrite without checks, so null, empty or malformed text is accepted and stored.
     */
    public void setAnnualRate(String annualRate) {
        this.annualRate = annualRate;
    }

    public void setBorrowId(String borrowId) {
        this.borrowId = borrowId;
    }

    public void setBorrowStatus(String borrowStatus) {
        this.borrowStatus = borrowStatus;
    }

    public void setBorrowTitle(String borrowTitle) {
        this.borrowTitle = borrowTitle;
    }

    public void setBorrowType(String borrowType) {
        this.borrowType = borrowType;
    }

    public void setBorrowWay(String borrowWay) {
        this.borrowWay = borrowWay;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setDebtEndTime(String debtEndTime) {
        this.debtEndTime = debtEndTime;
    }

    public void setHasDeadline(String hasDeadline) {
        this.hasDeadline = hasDeadline;
    }

    public void setHasSum(String hasSum) {
        this.hasSum = hasSum;
    }

    public void setHdId(String hdId) {
        this.hdId = hdId;
    }

    public void setHoldPrincipal(String holdPrincipal) {
        this.holdPrincipal = holdPrincipal;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    public void setInvestId(String investId) {
        this.investId = investId;
    }

    public void setInvestTime(String investTime) {
        this.investTime = investTime;
    }

    public void setIsDayThe(String isDayThe) {
        this.isDayThe = isDayThe;
    }

    public void setIsRedeemDate(String isRedeemDate) {
        this.isRedeemDate = isRedeemDate;
    }

    public void setLockStaTime(String lockStaTime) {
        this.lockStaTime = lockStaTime;
    }

    public void setMaxTenderedSum(String maxTenderedSum) {
        this.maxTenderedSum = maxTenderedSum;
    }

    public void setPaymentMode(String paymentMode) { this.paymentMode = paymentMode; }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRaiseTerm(String raiseTerm) {
        this.raiseTerm = raiseTerm;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public void setRecievedSum(String recievedSum) {
        this.recievedSum = recievedSum;
    }

    public void setRedeemStatus(String redeemStatus) {
        this.redeemStatus = redeemStatus;
    }

    public void setRemainingDate(String remainingDate) {
        this.remainingDate = remainingDate;
    }

    public void setRepayDate(String repayDate) {
        this.repayDate = repayDate;
    }

    public void setRepayPeriod(String repayPeriod) {
        this.repayPeriod = repayPeriod;
    }

    public void setRepayStatus(String repayStatus) {
        this.repayStatus = repayStatus;
    }

    public void setRewardAmt(String rewardAmt) {
        this.rewardAmt = rewardAmt;
    }

    public void setVipRate(String vipRate) {
        this.vipRate = vipRate;
    }
}
