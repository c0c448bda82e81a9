/*
 * Holds three string fields. The two-argument constructor fills sg_inputcode and sg_inputdate and
 * leaves tableid null until its setter runs.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class SignalCode implements Serializable{


    /**
     * tableid : around-18
     * sg_inputcode : 0.987389 //code
     * sg_inputdate : 1520841351970 //当前时间毫秒
     */

    private String tableid;
    private String sg_inputcode;
    private String sg_inputdate;

    public SignalCode() {
    }
    /**
     * Stores both arguments unchanged. A millisecond time must already be text, for example
     * String.valueOf of a long, because no conversion happens here.
     */
    public SignalCode(String code, String time) {
        this.sg_inputcode = code;
        this.sg_inputdate = time;
    }

    public String getSg_inputcode() {
        return sg_inputcode;
    }

    public String getSg_inputdate() {
        return sg_inputdate;
    }

    public String getTableid() {
        return tableid;
    }

    public void setSg_inputcode(String sg_inputcode) {
        this.sg_inputcode = sg_inputcode;
    }

    public void setSg_inputdate(String sg_inputdate) {
        this.sg_inputdate = sg_inputdate;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }
}
