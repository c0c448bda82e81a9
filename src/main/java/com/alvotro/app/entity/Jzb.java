/*
 * Holds one account change entry as seven String fields behind plain getters and setters, with
 * only the default constructor and no validation. Sums, the change time and the type codes are
 * text, so callers parse or compare them and must allow for null on fields never set.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * 功能：金猪宝
 */

public class Jzb implements Serializable {

    private String changeTime;
    private String detailType;
    private String handleSum;
    private String remark;
    private String totalSum;
    private String usableSum;
    private String wType;

    public String getChangeTime() {
        return changeTime;
    }

    public String getDetailType() {
        return detailType;
    }

    public String getHandleSum() {
        return handleSum;
    }

    public String getRemark() {
        return remark;
    }

    public String getTotalSum() {
        return totalSum;
    }

    public String getUsableSum() {
        return usableSum;
    }

    /**
     * The accessor names keep the lowercase w, as getwType and setwType, rather than getWType.
     */
    public String getwType() {
        return wType;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public void setHandleSum(String handleSum) {
        this.handleSum = handleSum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotalSum(String totalSum) {
        this.totalSum = totalSum;
    }

    public void setUsableSum(String usableSum) {
        this.usableSum = usableSum;
    }

    public void setwType(String wType) {
        this.wType = wType;
    }
}
