/*
 * Holds one entry of a check-in calendar as four String fields. The two-argument constructor fills
 * only number and newold, leaving nyr and prize null until their setters run, and the empty
 * constructor leaves all four null.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * 名称：签到实体
 */

public class MyCalendar implements Serializable {
    private String number;
    private String newold;       //0不是，1是
    private String nyr;
    private String prize;

    public MyCalendar() {

    }

    public MyCalendar(String number, String newold) {
        this.number = number;
        this.newold = newold;
    }

    public String getNewold() {
        return newold;
    }

    public String getNumber() {
        return number;
    }

    public String getNyr() {
        return nyr;
    }

    public String getPrize() {
        return prize;
    }

    public void setNewold(String newold) {
        this.newold = newold;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNyr(String nyr) {
        this.nyr = nyr;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }
}
