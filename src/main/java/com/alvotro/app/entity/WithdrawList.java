/*
 * Models a withdrawal response in three levels: a return code, a list of groups that each carry a
 * time and a list of entries, and the entries themselves with five String fields. Setters keep the
 * list passed in without copying it, so later changes to that list show through the getters. Every
 * field, lists included, is null until set, so callers should check for null before iterating.
 */
package com.alvotro.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录
 *
 */
public class WithdrawList implements Serializable {
    private String returnCode;
    /**
     * For the whole graph to serialize, the List implementation and each element must be
     * Serializable, which is why both nested classes implement the interface.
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

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean implements Serializable {
        private String time;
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

        public static class DataBean implements Serializable {
            private String applyTime;
            private String poundage;
            private String result;
            private String sum;
            /**
             * Each entry has its own time besides applyTime, and the enclosing group has a time
             * too; none of the three is derived from another.
             */
            private String time;

            public String getApplyTime() {
                return applyTime;
            }

            public String getPoundage() {
                return poundage;
            }

            public String getResult() {
                return result;
            }

            public String getSum() {
                return sum;
            }

            public String getTime() {
                return time;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public void setPoundage(String poundage) {
                this.poundage = poundage;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public void setSum(String sum) {
                this.sum = sum;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
