package com.alvotro.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a returnCode and a list of ReturnDataBean groups; returnData may be null when never set,
 * so callers should check it before iterating.
 */
public class NewDealRecord implements Serializable {
    private String returnCode;
    private List<NewDealRecord$ReturnDataBean> returnData;

    public String getReturnCode() {
        return this.returnCode;
    }

    public List<NewDealRecord$ReturnDataBean> getReturnData() {
        return this.returnData;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnData(List<NewDealRecord$ReturnDataBean> returnData) {
        this.returnData = returnData;
    }
}
