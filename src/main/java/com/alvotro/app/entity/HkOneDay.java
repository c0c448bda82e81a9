/*
 * Holds one record of text attributes, including amounts, interest, time and period values, set
 * and read through public accessor pairs. Every field is a String that starts as null. Nothing in
 * the class parses, checks or combines the fields, so any totals or date handling happen in the
 * code that uses it.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class HkOneDay implements Serializable {
    /**
     * All fields are Strings, which lets the class be Serializable with no extra code.
     * investAmount, realAmount and sum are independent values, and no relation between them is
     * kept here.
     */
    private String borrowTitle;
    private String borrowWay;
    private String deadline;
    private String id;
    private String investAmount;
    private String investTime;
    private String investor;
    private String isDayThe;
    private String period;
    private String realAmount;
    private String recievedInterest;
    private String sum;
    private String addInterestAmt;
    private String rewardAmt;

    /**
     * The addInterestAmt and rewardAmt accessors come before the rest but work like all the
     * others: a plain read or overwrite of one field.
     */
    public String getAddInterestAmt() {
        return addInterestAmt;
    }

    public void setAddInterestAmt(String addInterestAmt) {
        this.addInterestAmt = addInterestAmt;
    }

    public String getRewardAmt() {
        return rewardAmt;
    }

    public void setRewardAmt(String rewardAmt) {
        this.rewardAmt = rewardAmt;
    }

    public String getBorrowTitle() {
        return borrowTitle;
    }

    public void setBorrowTitle(String borrowTitle) {
        this.borrowTitle = borrowTitle;
    }

    public String getBorrowWay() {
        return borrowWay;
    }

    public void setBorrowWay(String borrowWay) {
        this.borrowWay = borrowWay;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvestAmount() {
        return investAmount;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    public String getInvestTime() {
        return investTime;
    }

    public void setInvestTime(String investTime) {
        this.investTime = investTime;
    }

    public String getInvestor() {
        return investor;
    }

    public void setInvestor(String investor) {
        this.investor = investor;
    }

    public String getIsDayThe() {
        return isDayThe;
    }

    public void setIsDayThe(String isDayThe) {
        this.isDayThe = isDayThe;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getRecievedInterest() {
        return recievedInterest;
    }

    public void setRecievedInterest(String recievedInterest) {
        this.recievedInterest = recievedInterest;
    }


    /**
     * sum is returned exactly as stored, or null if it was never set; the class never derives it
     * from the other amounts.
     */
    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }
}
