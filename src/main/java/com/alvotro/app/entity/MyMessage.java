/*
 * Holds one message as six mg_ prefixed String fields plus tableid, with names kept as written.
 * The three-argument constructor sets only mg_title, mg_nr and mg_date, so mg_du, mg_longsel,
 * mg_status and tableid stay null until set.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * 功能：消息实体类
 */

public class MyMessage implements Serializable {
    private String mg_title;
    private String mg_nr;
    private String mg_date;
    private String mg_du;
    private String mg_longsel;
    private String tableid;
    private String mg_status;


    public MyMessage() {

    }

    /**
     * Argument order is mg_title, then mg_nr, then mg_date; all three are Strings, so swapping
     * them compiles and stores text in the wrong fields.
     */
    public MyMessage(String mg_title, String mg_nr, String mg_date) {
        this.mg_title = mg_title;
        this.mg_nr = mg_nr;
        this.mg_date = mg_date;
    }

    public String getMg_date() {
        return mg_date;
    }

    public String getMg_du() {
        return mg_du;
    }

    public String getMg_longsel() {
        return mg_longsel;
    }

    public String getMg_nr() {
        return mg_nr;
    }

    public String getMg_status() {
        return mg_status;
    }

    public String getMg_title() {
        return mg_title;
    }

    public String getTableid() {
        return tableid;
    }

    public void setMg_date(String mg_date) {
        this.mg_date = mg_date;
    }

    public void setMg_du(String mg_du) {
        this.mg_du = mg_du;
    }

    public void setMg_longsel(String mg_longsel) {
        this.mg_longsel = mg_longsel;
    }

    public void setMg_nr(String mg_nr) {
        this.mg_nr = mg_nr;
    }

    public void setMg_status(String mg_status) {
        this.mg_status = mg_status;
    }

    public void setMg_title(String mg_title) {
        this.mg_title = mg_title;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }
}
