/*
 * Models a response in three nested levels: a return code with a list of groups, each group a time
 * string with a list of entries, and each entry eighteen string fields. A reader walks
 * getReturnData, then each group's getData, and must check each list for null first, since nothing
 * here initializes them. Six raw amounts each have a format-prefixed twin, and each pair is set
 * independently, so nothing keeps a raw value and its formatted text in agreement. All three
 * classes are plain holders with getters and setters and no logic.
 */
package com.alvotro.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization needs every reachable object to be serializable too: both nested classes implement
 * Serializable, and the lists must be of a serializable List type such as ArrayList for writing to
 * succeed.
 */
public class NewDealRecord implements Serializable {
    private String returnCode;
    /**
     * Holds the setter's list reference directly, so changes made through that reference elsewhere
     * show up here and the reverse; null until set.
     */
    private List<ReturnDataBean> returnData;

    public String getReturnCode() {
        return this.returnCode;
    }

    public List<ReturnDataBean> getReturnData() {
        return this.returnData;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    /**
     * Static nested class, so it can be built without an outer NewDealRecord instance; one group
     * pairs a time string with its entries.
     */
    public static class ReturnDataBean implements Serializable {
        /**
         * Entries of this group, stored by reference like returnData; the list may be null or
         * empty, and the class does not check which.
         */
        private List<DataBean> data;
        private String time;

        public List<DataBean> getData() {
            return this.data;
        }

        public String getTime() {
            return this.time;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * One entry of eighteen strings; static nested, so instances exist independently of any
         * ReturnDataBean.
         */
        public static class DataBean implements Serializable {
            /**
             * Display twin of freezeAmount; the two are set separately, so after setFreezeAmount
             * alone this field still holds its old value or null.
             */
            private String formatFreezeAmount;
            private String formatHandleSum;
            private String formatInAmount;
            private String formatOutAmount;
            private String formatUnfreezeAmount;
            private String formatUsableSum;
            /**
             * Raw counterpart of formatFreezeAmount; stored as text like every field, so sums need
             * parsing first.
             */
            private String freezeAmount;
            private String fundMode;
            private String handleSum;
            private String id;
            private String inAmount;
            private String outAmount;
            /**
             * Separate from ReturnDataBean's time field; the two are never compared here.
             */
            private String recordTime;
            private String remark;
            private String trader;
            private String unfreezeAmount;
            /**
             * Raw counterpart of formatUsableSum; the same pairing holds for handleSum, inAmount,
             * outAmount and unfreezeAmount with their format-prefixed fields.
             */
            private String usableSum;
            private String userId;

            public String getFormatFreezeAmount() {
                return this.formatFreezeAmount;
            }

            public String getFormatHandleSum() {
                return this.formatHandleSum;
            }

            public String getFormatInAmount() {
                return this.formatInAmount;
            }

            public String getFormatOutAmount() {
                return this.formatOutAmount;
            }

            public String getFormatUnfreezeAmount() {
                return this.formatUnfreezeAmount;
            }

            public String getFormatUsableSum() {
                return this.formatUsableSum;
            }

            public String getFreezeAmount() {
                return this.freezeAmount;
            }

            public String getFundMode() {
                return this.fundMode;
            }

            public String getHandleSum() {
                return this.handleSum;
            }

            public String getId() {
                return this.id;
            }

            public String getInAmount() {
                return this.inAmount;
            }

            public String getOutAmount() {
                return this.outAmount;
            }

            public String getRecordTime() {
                return this.recordTime;
            }

            public String getRemark() {
                return this.remark;
            }

            public String getTrader() {
                return this.trader;
            }

            public String getUnfreezeAmount() {
                return this.unfreezeAmount;
            }

            public String getUsableSum() {
                return this.usableSum;
            }

            public String getUserId() {
                return this.userId;
            }

            public void setFormatFreezeAmount(String formatFreezeAmount) {
                this.formatFreezeAmount = formatFreezeAmount;
            }

            public void setFormatHandleSum(String formatHandleSum) {
                this.formatHandleSum = formatHandleSum;
            }

            public void setFormatInAmount(String formatInAmount) {
                this.formatInAmount = formatInAmount;
            }

            public void setFormatOutAmount(String formatOutAmount) {
                this.formatOutAmount = formatOutAmount;
            }

            public void setFormatUnfreezeAmount(String formatUnfreezeAmount) {
                this.formatUnfreezeAmount = formatUnfreezeAmount;
            }

            public void setFormatUsableSum(String formatUsableSum) {
                this.formatUsableSum = formatUsableSum;
            }

            public void setFreezeAmount(String freezeAmount) {
                this.freezeAmount = freezeAmount;
            }

            public void setFundMode(String fundMode) {
                this.fundMode = fundMode;
            }

            public void setHandleSum(String handleSum) {
                this.handleSum = handleSum;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInAmount(String inAmount) {
                this.inAmount = inAmount;
            }

            public void setOutAmount(String outAmount) {
                this.outAmount = outAmount;
            }

            public void setRecordTime(String recordTime) {
                this.recordTime = recordTime;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setTrader(String trader) {
                this.trader = trader;
            }

            public void setUnfreezeAmount(String unfreezeAmount) {
                this.unfreezeAmount = unfreezeAmount;
            }

            public void setUsableSum(String usableSum) {
                this.usableSum = usableSum;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
