/*
 * Describes one reward card as ten String fields with plain getters and setters and only the
 * default constructor. Nothing enforces the fields marked as required: an unset field is null and
 * any text is accepted.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * 功能：奖励卡券信息
 */

public class MyReward implements Serializable {
    private String endtime; //过期时间
    private String lag; //期数
    private String main; //规则上面的
    /**
     * Held as text; parse before comparing it with an amount.
     */
    private String minreqinvamt; //投资额度
    private String productterm; //止时期限
    private String remark;
    /**
     * rule and rule2 are separate fields; setting one never alters the other.
     */
    private String rule; ///规则下面的/换行的
    private String rule2; //注意事项
    private String type; //必须必须必须
    /**
     * Usage state is text, so test with "1".equals(getUsestatus()) rather than a numeric
     * comparison; values other than 0 and 1 are stored unchanged.
     */
    private String usestatus; //未使用0/已使用1 必须

    public String getEndtime() {
        return endtime;
    }

    public String getLag() {
        return lag;
    }

    public String getMain() {
        return main;
    }

    public String getMinreqinvamt() {
        return minreqinvamt;
    }

    public String getProductterm() {
        return productterm;
    }

    public String getRemark() {
        return remark;
    }

    public String getRule() {
        return rule;
    }

    public String getRule2() {
        return rule2;
    }

    public String getType() {
        return type;
    }

    public String getUsestatus() {
        return usestatus;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setLag(String lag) {
        this.lag = lag;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setMinreqinvamt(String minreqinvamt) {
        this.minreqinvamt = minreqinvamt;
    }

    public void setProductterm(String productterm) {
        this.productterm = productterm;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setRule2(String rule2) {
        this.rule2 = rule2;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsestatus(String usestatus) {
        this.usestatus = usestatus;
    }
}
