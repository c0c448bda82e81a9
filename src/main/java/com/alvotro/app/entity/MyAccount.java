/*
 * Carries two account totals as text with getters and setters only; callers must parse them before
 * computing and handle null before the setters run.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * 功能：我的资产
 */

public class MyAccount implements Serializable {

    private String totalAsset;          //总资产（可用余额）
    private String totalIncome;         //总收益

    public String getTotalAsset() {
        return totalAsset;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalAsset(String totalAsset) {
        this.totalAsset = totalAsset;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }


}
