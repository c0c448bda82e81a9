/*
 * Carries one invite record as six String fields, filled either through the all-arguments
 * constructor or through setters after the empty constructor. It is Serializable and does no
 * validation, so whatever text is passed in is returned unchanged by the getters.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * 功能：邀请记录实体
 */

public class InviteRecord implements Serializable {
    private String id;
    private String realName;
    private String isSentAuthMSM;
    private String password;
    private String mobilePhone;
    private String createTime;

    /**
     * Leaves every field null; callers set values one by one afterwards.
     */
    public InviteRecord() {

    }

    /**
     * Arguments are positional and all Strings, so swapping two, such as mobilePhone and
     * createTime, compiles but stores them in the wrong fields.
     */
    public InviteRecord(String id, String realName, String isSentAuthMSM, String password, String mobilePhone, String createTime) {
        this.id = id;
        this.realName = realName;
        this.isSentAuthMSM = isSentAuthMSM;
        this.password = password;
        this.mobilePhone = mobilePhone;
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getIsSentAuthMSM() {
        return isSentAuthMSM;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPassword() {
        return password;
    }

    public String getRealName() {
        return realName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSentAuthMSM(String isSentAuthMSM) {
        this.isSentAuthMSM = isSentAuthMSM;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
