/*
 * Holds one app version record as seven String fields with plain accessors and no validation.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * 功能：我的版本
 */

public class MyVersion implements Serializable {
    private String createTime;
    private String downLoadURL; //下载APK的地址
    /**
     * Stored as text, so a check must compare strings, e.g. "1".equals(getForceUpdate()); any
     * other value, including null, is simply not "1".
     */
    private String forceUpdate; //0：非强制升级  1:强制升级
    private String id;
    private String platform;
    private String updateContent;
    /**
     * The version is text; ordering two versions needs parsing, since plain string comparison puts
     * "10" before "9".
     */
    private String version;

    public String getCreateTime() {
        return createTime;
    }

    public String getDownLoadURL() {
        return downLoadURL;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getId() {
        return id;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getVersion() {
        return version;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDownLoadURL(String downLoadURL) {
        this.downLoadURL = downLoadURL;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
