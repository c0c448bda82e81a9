package com.alvotro.app.entity;

import java.util.List;

/**
 * Groups the records under one time value; neither the list nor the time is filled by default, so
 * both can be null.
 */
public class NewDealRecord$ReturnDataBean {
    private List<NewDealRecord$ReturnDataBean$DataBean> data;
    private String time;

    public List<NewDealRecord$ReturnDataBean$DataBean> getData() {
        return this.data;
    }

    public String getTime() {
        return this.time;
    }

    public void setData(List<NewDealRecord$ReturnDataBean$DataBean> data) {
        this.data = data;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
