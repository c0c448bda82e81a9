package com.alvotro.app.entity;

import java.util.List;

/**
 * One month's group of recharges. time holds the group label, a different format from the
 * per-entry time in DataBean.
 */
public class RechargeList$ReturnDataBean {
        /**
         * data : [{"bankName":"徽商银行","rechargeMoney":"10000.00","rechargeTime":"","result":"处理中","time":"2018-03-28 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"50000.00","rechargeTime":"10:19","result":"处理中","time":"2018-03-26 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"100000.00","rechargeTime":"10:16","result":"处理中","time":"2018-03-26 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"500000.00","rechargeTime":"10:14","result":"处理中","time":"2018-03-26 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"100000.00","rechargeTime":"16:23","result":"充值失败","time":"2018-02-05 ","type":"0"},{"bankName":"徽商银行","rechargeMoney":"100000.00","rechargeTime":"16:23","result":"充值提交","time":"2018-02-05 ","type":"0"}]
         * time : 2018年03月
         */

        private String time;
        /**
         * Null until set. An empty month would show as an empty or missing list, depending on the
         * source.
         */
        private List<RechargeList$ReturnDataBean$DataBean> data;

        public List<RechargeList$ReturnDataBean$DataBean> getData() {
            return data;
        }

        public String getTime() {
            return time;
        }

        public void setData(List<RechargeList$ReturnDataBean$DataBean> data) {
            this.data = data;
        }

        public void setTime(String time) {
            this.time = time;
        }

    }
