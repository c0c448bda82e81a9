/*
 * Holds six string fields for one record, with plain getters and setters and no logic linking
 * them.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class SignBean implements Serializable {


    /**
     * customerId : around-47
     * id : 15
     * remark : 恭喜您获得小牛币
     * rewardType : 2
     * scount : 0
     * signTime : 2018-03-27 11:08:45
     */

    private String customerId;
    private String id;
    private String remark;
    private String rewardType;
    /**
     * scount is text, so the 0 in the sample is the string 0, not an integer; using it as a count
     * needs a parse.
     */
    private String scount;
    /**
     * signTime is kept as the formatted text the sample shows, with date and time joined by a
     * space. Turning it into a time value needs a parser that matches that format.
     */
    private String signTime;

    public String getCustomerId() {
        return customerId;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getScount() {
        return scount;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public void setScount(String scount) {
        this.scount = scount;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }
}
