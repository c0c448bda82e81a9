/*
 * Describes one borrowing item as a serializable bean of eighteen String fields with plain getters
 * and setters and only the default constructor. Status, mode and type values are stored as code
 * strings, and amounts, rates, counts and day figures as text, so callers parse and compare them.
 * Nothing is checked on set, and unset fields stay null.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class JxBorrow implements Serializable {
    /**
     * annualRate and interest are separate fields; setting one leaves the other unchanged, and
     * neither is derived from the other here.
     */
    private String annualRate ;	    //年化收益
    private String borrowAmt ;	//标的总金额

    /**
     * Status is stored as the code text, so compare with equals on strings such as "1"; unknown
     * codes are kept as given.
     */
    private String borrowStatus ;	//标的状态，1投标中2待复审3待放款4待审核5已审核6已下载'
    private String borrowTitle ;		//标的名称
    private String borrowWay ;		//计息方式看字典1按天2按月
    private String businessType ;
    private String deadline ;	//期限(天)
    private String id ;	//标ID
    private String interest ;	//利率
    private String investNum ;	//投标人数

    /**
     * Any string is accepted; the class does not normalise this flag, so readers must match the
     * exact form the data source sends.
     */
    private String isDayThe ;	//有天和月 用户判断锁定和借款期限 yes 天 no月',
    private String maxTenderedSum ;	//最大可投标金额

    /**
     * Both paymentMode and borrowWay hold code strings without validation; a value outside the
     * listed codes is stored and returned unchanged.
     */
    private String paymentMode ;	//还款方式1等额本息2按月付息到期还本3还自由还息
    private String productType ;	//产品类型（1.安鑫标2.安鑫计划3.定期标天4.定期标月）
    private String remainTim ;	//距结标天数
    /**
     * Held as text; a caller showing progress must parse it and decide the scale, as the bean does
     * no conversion.
     */
    private String schedules ;	//投标比例
    private String special;
    private String tenderTime;

    /**
     * Getters return the stored reference, null until the matching setter runs.
     */
    public String getAnnualRate() {
        return annualRate;
    }

    public String getBorrowAmt() {
        return borrowAmt;
    }

    public String getBorrowStatus() {
        return borrowStatus;
    }

    public String getBorrowTitle() {
        return borrowTitle;
    }

    public String getBorrowWay() {
        return borrowWay;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getId() {
        return id;
    }

    public String getInterest() {
        return interest;
    }

    public String getInvestNum() {
        return investNum;
    }

    public String getIsDayThe() {
        return isDayThe;
    }

    public String getMaxTenderedSum() {
        return maxTenderedSum;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getProductType() {
        return productType;
    }

    public String getRemainTim() {
        return remainTim;
    }

    public String getSchedules() {
        return schedules;
    }

    public String getSpecial() {
        return special;
    }

    public String getTenderTime() {
        return tenderTime;
    }

    /**
     * Setters replace the field without checks or trimming.
     */
    public void setAnnualRate(String annualRate) {
        this.annualRate = annualRate;
    }

    public void setBorrowAmt(String borrowAmt) {
        this.borrowAmt = borrowAmt;
    }

    public void setBorrowStatus(String borrowStatus) {
        this.borrowStatus = borrowStatus;
    }

    public void setBorrowTitle(String borrowTitle) {
        this.borrowTitle = borrowTitle;
    }

    public void setBorrowWay(String borrowWay) {
        this.borrowWay = borrowWay;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setInvestNum(String investNum) {
        this.investNum = investNum;
    }

    public void setIsDayThe(String isDayThe) {
        this.isDayThe = isDayThe;
    }

    public void setMaxTenderedSum(String maxTenderedSum) {
        this.maxTenderedSum = maxTenderedSum;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRemainTim(String remainTim) {
        this.remainTim = remainTim;
    }

    public void setSchedules(String schedules) {
        this.schedules = schedules;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public void setTenderTime(String tenderTime) {
        this.tenderTime = tenderTime;
    }
}
