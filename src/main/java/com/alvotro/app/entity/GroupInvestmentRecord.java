/*
 * Holds one record whose many attributes are all text: rates, amounts, counts, statuses and times.
 * Other code fills it through setters and reads it back through getters. Each field has one public
 * getter and one public setter, and nothing else acts on the data: there is no constructor logic,
 * validation, conversion or link between fields. A getter called before its setter returns null.
 * The field declarations sit in three blocks spread among the accessors, and that placement
 * changes nothing about behaviour.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * Serializable needs no extra code here because every field is a String, which is itself
 * serializable. No serialVersionUID is declared, so the runtime derives one from the class shape.
 * Adding, removing or retyping a field changes that value, and an object stream written before the
 * change no longer reads back into the new class.
 */
public class GroupInvestmentRecord implements Serializable {
    /**
     * Amounts, rates and counts are kept as the text they were given, not as numbers. A caller
     * that sums or orders them must parse them first: compared as strings, "10.00" sorts before
     * "8.50" because the character '1' comes before '8'.
     */
    private String annualRate;
    private String auditStep;
    private String ballBorrowId;
    private String bonusAmt;
    private String bonusIds;
    private String bonusUsed;
    private String borrowCount;
    private String borrowStatus;
    private String borrowTitle;
    private String channel;

    /**
     * Each getter hands back the stored reference as is. A field that was never set returns null,
     * not an empty string or zero, so callers that format or parse the value need a null check.
     */
    public String getAnnualRate() {
        return annualRate;
    }

    /**
     * Each setter accepts any value, including null or an empty string, and overwrites what was
     * there, so calling it twice keeps only the second value. Strings are immutable, so the stored
     * value cannot change later through the caller's reference.
     */
    public void setAnnualRate(String annualRate) {
        this.annualRate = annualRate;
    }

    public String getAuditStep() {
        return auditStep;
    }

    public void setAuditStep(String auditStep) {
        this.auditStep = auditStep;
    }

    public String getBallBorrowId() {
        return ballBorrowId;
    }

    public void setBallBorrowId(String ballBorrowId) {
        this.ballBorrowId = ballBorrowId;
    }

    public String getBonusAmt() {
        return bonusAmt;
    }

    public void setBonusAmt(String bonusAmt) {
        this.bonusAmt = bonusAmt;
    }

    public String getBonusIds() {
        return bonusIds;
    }

    public void setBonusIds(String bonusIds) {
        this.bonusIds = bonusIds;
    }

    public String getBonusUsed() {
        return bonusUsed;
    }

    public void setBonusUsed(String bonusUsed) {
        this.bonusUsed = bonusUsed;
    }

    public String getBorrowCount() {
        return borrowCount;
    }

    public void setBorrowCount(String borrowCount) {
        this.borrowCount = borrowCount;
    }

    public String getBorrowStatus() {
        return borrowStatus;
    }

    public void setBorrowStatus(String borrowStatus) {
        this.borrowStatus = borrowStatus;
    }

    public String getBorrowTitle() {
        return borrowTitle;
    }

    public void setBorrowTitle(String borrowTitle) {
        this.borrowTitle = borrowTitle;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * The fields read from here on, hasPeriod through updateTime, are declared further down. Java
     * resolves instance fields wherever they appear in the class body, so accessors may come
     * before their fields.
     */
    public String getHasPeriod() {
        return hasPeriod;
    }

    public void setHasPeriod(String hasPeriod) {
        this.hasPeriod = hasPeriod;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInterestType() {
        return interestType;
    }

    public void setInterestType(String interestType) {
        this.interestType = interestType;
    }

    public String getInvestAmount() {
        return investAmount;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    public String getInvestCount() {
        return investCount;
    }

    public void setInvestCount(String investCount) {
        this.investCount = investCount;
    }

    public String getInvestStatus() {
        return investStatus;
    }

    public void setInvestStatus(String investStatus) {
        this.investStatus = investStatus;
    }

    /**
     * minTenderedSum and maxTenderedSum are stored independently and nothing here relates them. A
     * rule such as the minimum not exceeding the maximum has to be checked, on parsed values, by
     * whoever sets them.
     */
    public String getMinTenderedSum() {
        return minTenderedSum;
    }

    public void setMinTenderedSum(String minTenderedSum) {
        this.minTenderedSum = minTenderedSum;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPeriodType() {
        return periodType;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public String getPoolBallType() {
        return poolBallType;
    }

    public void setPoolBallType(String poolBallType) {
        this.poolBallType = poolBallType;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getQuitInterest() {
        return quitInterest;
    }

    public void setQuitInterest(String quitInterest) {
        this.quitInterest = quitInterest;
    }

    public String getResidualClosePeriod() {
        return residualClosePeriod;
    }

    public void setResidualClosePeriod(String residualClosePeriod) {
        this.residualClosePeriod = residualClosePeriod;
    }

    public String getTenderTime() {
        return tenderTime;
    }

    public void setTenderTime(String tenderTime) {
        this.tenderTime = tenderTime;
    }

    public String getTotalInterest() {
        return totalInterest;
    }

    public void setTotalInterest(String totalInterest) {
        this.totalInterest = totalInterest;
    }

    public String getTotalInvestAmount() {
        return totalInvestAmount;
    }

    public void setTotalInvestAmount(String totalInvestAmount) {
        this.totalInvestAmount = totalInvestAmount;
    }

    public String getTotalLeagueNum() {
        return totalLeagueNum;
    }

    public void setTotalLeagueNum(String totalLeagueNum) {
        this.totalLeagueNum = totalLeagueNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getVoucherIds() {
        return voucherIds;
    }

    public void setVoucherIds(String voucherIds) {
        this.voucherIds = voucherIds;
    }

    public String getVoucherUsed() {
        return voucherUsed;
    }

    public void setVoucherUsed(String voucherUsed) {
        this.voucherUsed = voucherUsed;
    }

    /**
     * Moving these declarations does not alter the default serialized form. Java serialization
     * orders a class's fields by name, not by their position in the source.
     */
    private String hasPeriod;
    private String id;
    private String interestType;
    private String investAmount;
    private String investCount;
    private String investStatus;
    private String minTenderedSum;
    private String paymentMode;
    private String periodType;
    private String poolBallType;
    private String publishTime;
    private String quitInterest;
    private String residualClosePeriod;
    private String tenderTime;
    private String totalInterest;
    private String totalInvestAmount;
    private String totalLeagueNum;
    private String updateTime;

    public String getMaxTenderedSum() {
        return maxTenderedSum;
    }

    public void setMaxTenderedSum(String maxTenderedSum) {
        this.maxTenderedSum = maxTenderedSum;
    }

    private String maxTenderedSum;
    private String voucherIds;
    private String voucherUsed;
    private String closePeriod;
    private String realAmount;
    private String investor;
    private String origBorrowAmount;
    private String borrowAmount;
    private String addInterestUsed;
    private String publisher;
    private String investTime;
    private String quitAmount;
    private String leaveTime;
    private String voucherAmt;
    private String hasInvestAmount;
    private String ballIntroduce;
    private String systemInvest;
    /**
     * From here the accessor pairs follow no particular order relative to the field list. Each
     * still touches only its own field, so a new pair added anywhere in the class behaves the
     * same.
     */
    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getInvestTime() {
        return investTime;
    }

    public void setInvestTime(String investTime) {
        this.investTime = investTime;
    }

    public String getAddInterestUsed() {
        return addInterestUsed;
    }

    public void setAddInterestUsed(String addInterestUsed) {
        this.addInterestUsed = addInterestUsed;
    }

    public String getBorrowAmount() {
        return borrowAmount;
    }

    public void setBorrowAmount(String borrowAmount) {
        this.borrowAmount = borrowAmount;
    }

    public String getOrigBorrowAmount() {
        return origBorrowAmount;
    }

    public void setOrigBorrowAmount(String origBorrowAmount) {
        this.origBorrowAmount = origBorrowAmount;
    }

    public String getInvestor() {
        return investor;
    }

    public void setInvestor(String investor) {
        this.investor = investor;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getClosePeriod() {
        return closePeriod;
    }

    public void setClosePeriod(String closePeriod) {
        this.closePeriod = closePeriod;
    }

    /**
     * The quitAmount getter and its setter are separated by the leaveTime pair. Method order
     * inside a class has no effect on calls, so both still work on the same field.
     */
    public String getQuitAmount() {
        return quitAmount;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setQuitAmount(String quitAmount) {
        this.quitAmount = quitAmount;
    }

    public String getVoucherAmt() {
        return voucherAmt;
    }

    public void setVoucherAmt(String voucherAmt) {
        this.voucherAmt = voucherAmt;
    }

    public String getHasInvestAmount() {
        return hasInvestAmount;
    }

    public void setHasInvestAmount(String hasInvestAmount) {
        this.hasInvestAmount = hasInvestAmount;
    }

    public String getBallIntroduce() {
        return ballIntroduce;
    }

    public void setBallIntroduce(String ballIntroduce) {
        this.ballIntroduce = ballIntroduce;
    }

    /**
     * systemInvest, like every other field, is plain text with no default. A freshly created
     * record returns null here until setSystemInvest is called.
     */
    public String getSystemInvest() {
        return systemInvest;
    }

    public void setSystemInvest(String systemInvest) {
        this.systemInvest = systemInvest;
    }
}
