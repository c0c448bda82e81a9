/*
 * Holds ten string fields for one record, with plain getters and setters and no logic. It has the
 * same six fields as SignBean plus newold, number, nyr and reward, and the two classes share no
 * code.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class SignDay implements Serializable {


    /**
     * customerId : around-92
     * id : 32
     * newold : 0
     * number : 2
     * nyr : 20180321
     * remark : 恭喜您获得50个小牛币
     * reward : 50
     * rewardType : 2
     * scount : 0
     * signTime : 2018-03-21 17:09:34
     */

    private String customerId;
    private String id;
    private String newold;
    /**
     * number, reward and scount are numbers kept as text. Sorting them as strings would put 10
     * before 2, so compare them after parsing.
     */
    private String number;
    private String nyr;
    private String remark;
    /**
     * reward and any amount written inside remark are separate fields, so changing one leaves the
     * other's text as it was.
     */
    private String reward;
    private String rewardType;
    private String scount;
    private String signTime;

    public String getCustomerId() {
        return customerId;
    }

    public String getId() {
        return id;
    }

    public String getNewold() {
        return newold;
    }

    public String getNumber() {
        return number;
    }

    public String getNyr() {
        return nyr;
    }

    public String getRemark() {
        return remark;
    }

    public String getReward() {
        return reward;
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

    public void setNewold(String newold) {
        this.newold = newold;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNyr(String nyr) {
        this.nyr = nyr;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReward(String reward) {
        this.reward = reward;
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
