package com.alvotro.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * This wrapper is Serializable, but the element types in returnData do not implement Serializable.
 * Java serialization of a non-null, non-empty list would throw NotSerializableException.
 */
public class RechargeList implements Serializable{


    /**
     * returnCode : 1
     * returnData : [{"data":[{"bankName":"徽商银行","rechargeMoney":"10000.00","rechargeTime":"","result":"处理中","time":"2018-03-28 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"50000.00","rechargeTime":"10:19","result":"处理中","time":"2018-03-26 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"100000.00","rechargeTime":"10:16","result":"处理中","time":"2018-03-26 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"500000.00","rechargeTime":"10:14","result":"处理中","time":"2018-03-26 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"100000.00","rechargeTime":"16:23","result":"充值失败","time":"2018-02-05 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"100000.00","rechargeTime":"16:23","result":"充值提交","time":"2018-02-05 ","type":"0"}],"time":"2018年03月"},{"data":[{"bankName":"徽商银行","rechargeMoney":"100.00","rechargeTime":"09:16","result":"处理中","time":"2018-03-15 ","type":"1"},{"bankName":"徽商银行","rechargeMoney":"1000.00","rechargeTime":"14:51","result":"处理中","time":"2018-03-06 ","type":"1"},{"bankName":"徽商银行","rechargeMoney":"1000.00","rechargeTime":"14:51","result":"充值提交","time":"2018-02-02 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"1000.00","rechargeTime":"14:46","result":"充值提交","time":"2018-02-02 ","type":"0"}],"time":"2018年01月"}]
     */

    private String returnCode;
    /**
     * Null until set. Callers must check for null as well as for an empty list.
     */
    private List<RechargeList$ReturnDataBean> returnData;

    public String getReturnCode() {
        return returnCode;
    }

    public List<RechargeList$ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnData(List<RechargeList$ReturnDataBean> returnData) {
        this.returnData = returnData;
    }


}
