/*
 * A plain serializable row of a product's investment list. Every value, amount and time included,
 * is kept as the text it arrives as, and nothing here checks or converts it.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * One investor row of a product's investment list: name or phone, amount, time and the channel code (1 pc, 2 WeChat, 3/4 APP, 5 auto-bid).
 */
public class ProductRecord implements Serializable {
    private String username;
    private String mobilePhone;
    /**
     * The channel is kept as a string code, not a number, so any comparison with the channel codes
     * has to be made on text.
     */
    private String channel;
    private String investAmount;
    private String investTime;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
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
}
