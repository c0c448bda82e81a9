/*
 * Holds a set of invite counts, sums and a url as eight String fields with plain getters and
 * setters and no validation.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * 功能：我的邀请
 */
public class MyInvite implements Serializable {



    /**
     * Each count has a matching Sum field (standardCount with standardCountSum, inviteInvestCount
     * with inviteInvestCountSum); they are set separately and never derived from one another, and
     * all are text that must be parsed before arithmetic.
     */
    private String standardCount;
    private String inviteInvestCount;
    private String standardCountSum;
    private String inviteInvestCountSum;
    /**
     * The three coms fields are independent text values; none is computed from the others here.
     */
    private String comsSum;
    private String dueinComsSum;
    private String yesterdayComsSum;
    /**
     * Stored as given; the bean neither checks nor encodes it.
     */
    private String url;

    public String getStandardCount() {
        return standardCount;
    }

    public String getInviteInvestCount() {
        return inviteInvestCount;
    }

    public String getStandardCountSum() {
        return standardCountSum;
    }

    public String getInviteInvestCountSum() {
        return inviteInvestCountSum;
    }

    public String getComsSum() {
        return comsSum;
    }

    public String getDueinComsSum() {
        return dueinComsSum;
    }

    public String getYesterdayComsSum() {
        return yesterdayComsSum;
    }

    public String getUrl() {
        return url;
    }

    public void setStandardCount(String standardCount) {
        this.standardCount = standardCount;
    }

    public void setInviteInvestCount(String inviteInvestCount) {
        this.inviteInvestCount = inviteInvestCount;
    }

    public void setStandardCountSum(String standardCountSum) {
        this.standardCountSum = standardCountSum;
    }

    public void setInviteInvestCountSum(String inviteInvestCountSum) {
        this.inviteInvestCountSum = inviteInvestCountSum;
    }

    public void setComsSum(String comsSum) {
        this.comsSum = comsSum;
    }

    public void setDueinComsSum(String dueinComsSum) {
        this.dueinComsSum = dueinComsSum;
    }

    public void setYesterdayComsSum(String yesterdayComsSum) {
        this.yesterdayComsSum = yesterdayComsSum;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
