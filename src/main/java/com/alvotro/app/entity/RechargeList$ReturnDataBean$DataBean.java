package com.alvotro.app.entity;

/**
 * A single recharge entry. The sample also has a type key, but no field here holds it, so that
 * value is not kept on this object.
 */
public class RechargeList$ReturnDataBean$DataBean {
        /**
         * bankName : 徽商银行
         * rechargeMoney : 10000.00
         * rechargeTime :
         * result : 处理中
         * time : 2018-03-28
         * type : 0
         */

        private String bankName;
        /**
         * The amount arrives as text with two decimals, as in 10000.00. Parse it with BigDecimal
         * to avoid float rounding.
         */
        private String rechargeMoney;
        private String rechargeTime;
        private String result;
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
