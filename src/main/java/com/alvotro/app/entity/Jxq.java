/*
 * Holds one coupon entry: seven String fields from the data plus a boolean isCheck selection flag
 * kept only in this object. The seven-argument constructor fills the strings but not the flag, so
 * a new instance starts unchecked (false), and setCheck changes it afterwards.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * 名称：加息券实体类
 */

public class Jxq implements Serializable {

    private String id;
    private String xjq_name;    //加息券名称
    private String time;        //使用期限
    private String je;          //最小投资额度
    private String lag;        //滞纳期
    private String isShow;     //是否显示
    private String rule;       //使用规则
    /**
     * Exposed as isCheck() and setCheck(), so JavaBeans introspection names the property check
     * rather than isCheck.
     */
    private boolean isCheck; //选中标志

    public Jxq() {

    }

    /**
     * Arguments are positional Strings, so their order must match id, xjq_name, time, je, lag,
     * isShow, rule; a swap compiles but fills the wrong fields.
     */
    public Jxq(String id, String xjq_name, String time, String je, String lag, String isShow, String rule) {
        this.id = id;
        this.xjq_name = xjq_name;
        this.time = time;
        this.je = je;
        this.lag = lag;
        this.isShow = isShow;
        this.rule = rule;
    }

    public String getId() {
        return id;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getJe() {
        return je;
    }

    public String getLag() {
        return lag;
    }

    public String getRule() {
        return rule;
    }

    public String getTime() {
        return time;
    }

    public String getXjq_name() {
        return xjq_name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setJe(String je) {
        this.je = je;
    }

    public void setLag(String lag) {
        this.lag = lag;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setXjq_name(String xjq_name) {
        this.xjq_name = xjq_name;
    }
}
