/*
 * Holds a title, a record time and an amount as text with plain accessors. Unlike the other entity
 * classes here, it does not implement Serializable.
 */
package com.alvotro.app.entity;

public class LjzcBean {

    private String amount;      //转出加息券时   单位是个
    private String recordTime;
    private String title;

    public String getAmount() {
        return amount;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
