/*
 * Holds one voucher as fourteen String fields with plain getters and setters, no validation and
 * only the default constructor. Minimum and maximum amounts and terms sit in separate fields that
 * nothing here compares, so a minimum above its maximum is stored as given.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * 功能：卡券实体类
 */

public class MyTreasureVoucher implements Serializable {
    private String id;
    /**
     * This class does no day or month check itself; getLag returns the raw text.
     */
    private String lag; //要天或者月，进行判断
    private String minreqinvamt;
    private String maxreqinvamt;
    private String maxproductterm;
    private String productterm;
    /**
     * end_time and endTime are two distinct fields with their own accessors (getEnd_time,
     * getEndTime); setting one leaves the other null or unchanged, so a reader must use the one
     * its data source fills.
     */
    private String end_time;
    private String isrecommend;
    private String rule;
    /**
     * voucher_amt and preferentialAmt are also separate, and neither is derived from the other.
     */
    private String voucher_amt;
    private String  endTime;
    private String prizesName;
    private String prizesTag;
    private String preferentialAmt;

    /**
     * Getters return whatever was last set, or null if nothing was set.
     */
    public String getEndTime() {
        return endTime;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getIsrecommend() {
        return isrecommend;
    }

    public String getLag() {
        return lag;
    }

    public String getMaxproductterm() {
        return maxproductterm;
    }

    public String getMaxreqinvamt() {
        return maxreqinvamt;
    }

    public String getMinreqinvamt() {
        return minreqinvamt;
    }

    public String getPreferentialAmt() {
        return preferentialAmt;
    }

    public String getPrizesName() {
        return prizesName;
    }

    public String getPrizesTag() {
        return prizesTag;
    }

    public String getProductterm() {
        return productterm;
    }

    public String getRule() {
        return rule;
    }

    public String getVoucher_amt() {
        return voucher_amt;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsrecommend(String isrecommend) {
        this.isrecommend = isrecommend;
    }

    public void setLag(String lag) {
        this.lag = lag;
    }

    public void setMaxproductterm(String maxproductterm) {
        this.maxproductterm = maxproductterm;
    }

    public void setMaxreqinvamt(String maxreqinvamt) {
        this.maxreqinvamt = maxreqinvamt;
    }

    public void setMinreqinvamt(String minreqinvamt) {
        this.minreqinvamt = minreqinvamt;
    }

    public void setPreferentialAmt(String preferentialAmt) {
        this.preferentialAmt = preferentialAmt;
    }

    public void setPrizesName(String prizesName) {
        this.prizesName = prizesName;
    }

    public void setPrizesTag(String prizesTag) {
        this.prizesTag = prizesTag;
    }

    public void setProductterm(String productterm) {
        this.productterm = productterm;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setVoucher_amt(String voucher_amt) {
        this.voucher_amt = voucher_amt;
    }
}
