package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * A home banner or advertisement: the picture (imgPath), the page it opens (url) and whether that page needs a login ("1").
 */
public class ShowImage implements Serializable {
    private String imgPath;
    private String url;
    /**
     * needLogin is text. Only "1" asks for a login, so null or any other value opens the page
     * directly.
     */
    private String needLogin;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(String needLogin) {
        this.needLogin = needLogin;
    }
}
