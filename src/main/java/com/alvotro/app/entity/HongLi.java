/*
 * Holds one item with text fields and a boolean selection flag; it can be built empty or with all
 * six text values at once.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

//红利
public class HongLi implements Serializable {
    /**
     * Under bean naming, isCheck() and setCheck(boolean) expose a property called check, while the
     * field itself is isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    private boolean isCheck;
    public HongLi(){ }
    /**
     * All six arguments are Strings assigned by position, so swapping two still compiles. isCheck
     * stays false until setCheck(true) is called.
     */
    public HongLi(String id, String xjq_name, String time, String je, String lag, String isShow) {
        this.id = id;
        this.xjq_name = xjq_name;
        this.time = time;
        this.je = je;
        this.lag = lag;
        this.isShow = isShow;
    }

    private String id;
    private String xjq_name;
    private String time;
    private String je;
    private String lag;

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    private String isShow;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJe() {
        return je;
    }

    public void setJe(String je) {
        this.je = je;
    }

    public String getLag() {
        return lag;
    }

    public void setLag(String lag) {
        this.lag = lag;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getXjq_name() {
        return xjq_name;
    }

    public void setXjq_name(String xjq_name) {
        this.xjq_name = xjq_name;
    }






}
