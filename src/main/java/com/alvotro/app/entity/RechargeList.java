/*
 * Mirrors a two-level response: a top-level return code plus a list of groups, where each group
 * has a time label and its own list of rows, and each row holds five text values. The levels are
 * static nested classes, so ReturnDataBean and DataBean can be created without an outer instance.
 * Getters return the stored list objects themselves and setters keep the lists they are given, so
 * a change made through a returned list shows up in this object. Nothing here validates, sorts or
 * totals the rows.
 */
package com.alvotro.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * This wrapper is Serializable, and so are the element types in returnData.
 * Java serialization of a non-null, non-empty list also writes the nested rows.
 */
public class RechargeList implements Serializable{


    /**
     * returnCode : 1
     * returnData : [{"data":[{"bankName":"徽商银行","rechargeMoney":"10000.00","rechargeTime":"","result":"处理中","time":"2018-03-28 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"50000.00","rechargeTime":"10:19","result":"处理中","time":"2018-03-26 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"100000.00","rechargeTime":"10:16","result":"处理中","time":"2018-03-26 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"500000.00","rechargeTime":"10:14","result":"处理中","time":"2018-03-26 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"100000.00","rechargeTime":"16:23","result":"充值失败","time":"2018-02-05 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"100000.00","rechargeTime":"16:23","result":"充值提交","time":"2018-02-05 ","type":"0"}],"time":"2018年03月"},{"data":[{"bankName":"徽商银行","rechargeMoney":"100.00","rechargeTime":"09:16","result":"处理中","time":"2018-03-15 ","type":"1"},{"bankName":"徽商银行","rechargeMoney":"1000.00","rechargeTime":"14:51","result":"处理中","time":"2018-03-06 ","type":"1"},{"bankName":"徽商银行","rechargeMoney":"1000.00","rechargeTime":"14:51","result":"充值提交","time":"2018-02-02 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"1000.00","rechargeTime":"14:46","result":"充值提交","time":"2018-02-02 ","type":"0"}],"time":"2018年01月"}]
     */

    private String returnCode;
    /**
     * Null until set. Code that walks the groups must handle null as well as an empty list,
     * because nothing here supplies a default.
     */
    private List<ReturnDataBean> returnData;

    public String getReturnCode() {
        return returnCode;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up here; passing
     * null clears the groups.
     */
    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    /**
     * Static, so it holds no link to an enclosing RechargeList and serializes on its own. One
     * instance is one group of rows under a single time label.
     */
    public static class ReturnDataBean implements Serializable {
        /**
         * data : [{"bankName":"徽商银行","rechargeMoney":"10000.00","rechargeTime":"","result":"处理中","time":"2018-03-28 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"50000.00","rechargeTime":"10:19","result":"处理中","time":"2018-03-26 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"100000.00","rechargeTime":"10:16","result":"处理中","time":"2018-03-26 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"500000.00","rechargeTime":"10:14","result":"处理中","time":"2018-03-26 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"100000.00","rechargeTime":"16:23","result":"充值失败","time":"2018-02-05 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"100000.00","rechargeTime":"16:23","result":"充值提交","time":"2018-02-05 ","type":"0"}]
         * time : 2018年03月
         */

        private String time;
        /**
         * data can be null or empty regardless of time, so a group that has a label but no rows is
         * possible.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public String getTime() {
            return time;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Rows hold every value as text, so an amount such as 10000.00 must be parsed before
         * summing. An empty rechargeTime stays a different value from a null one.
         */
        public static class DataBean implements Serializable {
            /**
             * bankName : 徽商银行
             * rechargeMoney : 10000.00
             * rechargeTime :
             * result : 处理中
             * time : 2018-03-28
             * type : 0
             */

            private String bankName;
            private String rechargeMoney;
            private String rechargeTime;
            private String result;
            /**
             * This row-level time is a separate field from the group's time; nothing here keeps
             * the two consistent.
             */
            private String time;

            public String getBankName() {
                return bankName;
            }

            public String getRechargeMoney() {
                return rechargeMoney;
            }

            public String getRechargeTime() {
                return rechargeTime;
            }

            public String getResult() {
                return result;
            }

            public String getTime() {
                return time;
            }


            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setRechargeMoney(String rechargeMoney) {
                this.rechargeMoney = rechargeMoney;
            }

            public void setRechargeTime(String rechargeTime) {
                this.rechargeTime = rechargeTime;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public void setTime(String time) {
                this.time = time;
            }

            }
    }
}
