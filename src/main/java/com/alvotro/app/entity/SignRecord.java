/*
 * Mirrors the nested reply returnData → signRecord → nowmonth so that a JSON mapper can fill it.
 * All scalar values, the balance included, stay strings exactly as sent.
 */
package com.alvotro.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getSignRecord: this month's signs, the reward text, the server's time and the usable
 * balance.
 */
public class SignRecord implements Serializable {
    /**
     * Null until the reply has been mapped, or when the reply has no returnData. Callers that read
     * nested fields have to check each level for null.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean implements Serializable {
        private SignRecordBean signRecord;
        private String signreward;
        private String now;
        /**
         * Kept as text as the server formats it, not parsed into a number.
         */
        private String usableSum;

        public SignRecordBean getSignRecord() {
            return signRecord;
        }

        public void setSignRecord(SignRecordBean signRecord) {
            this.signRecord = signRecord;
        }

        public String getSignreward() {
            return signreward;
        }

        public void setSignreward(String signreward) {
            this.signreward = signreward;
        }

        public String getNow() {
            return now;
        }

        public void setNow(String now) {
            this.now = now;
        }

        public String getUsableSum() {
            return usableSum;
        }

        public void setUsableSum(String usableSum) {
            this.usableSum = usableSum;
        }
    }

    /**
     * Wraps the list of this month's sign entries. nowmonth is null when the reply has no such
     * key.
     */
    public static class SignRecordBean implements Serializable {
        private List<SignBean> nowmonth;

        public List<SignBean> getNowmonth() {
            return nowmonth;
        }

        public void setNowmonth(List<SignBean> nowmonth) {
            this.nowmonth = nowmonth;
        }
    }
}
