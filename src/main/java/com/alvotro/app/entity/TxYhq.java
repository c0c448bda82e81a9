package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * A withdrawal coupon in the picker grid, with whether it is the checked one. The picked coupon
 * goes back to the caller as the "to_yhq" extra.
 */
public class TxYhq implements Serializable {
    private String id;
    private String ratio;
    /**
     * value has no getter, so it is kept but not read through this class.
     */
    private String value;
    private String endTime;
    /**
     * Starts false; the picker sets it on the chosen coupon.
     */
    private boolean check;

    public TxYhq(String id, String ratio, String value, String endTime) {
        this.id = id;
        this.ratio = ratio;
        this.value = value;
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public String getRatio() {
        return ratio;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
