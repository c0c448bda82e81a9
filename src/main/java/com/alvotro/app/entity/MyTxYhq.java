/*
 * A serializable bean for a withdrawal coupon, carrying its id, ratio and end time as strings,
 * with no parsing or checks.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * A withdrawal coupon as the server lists it.
 */
public class MyTxYhq implements Serializable {
    private String id;
    /**
     * The ratio is kept as text; callers parse it if they need a number.
     */
    private String ratio;
    private String endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
