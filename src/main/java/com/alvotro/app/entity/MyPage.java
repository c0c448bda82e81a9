/*
 * Carries paging values, pageNum and rows, as Strings, so a caller must parse them before any
 * offset arithmetic and handle null when unset.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * 功能：返回结果页
 */

public class MyPage implements Serializable {
    private String pageNum;
    private String rows;

    public String getPageNum() {
        return pageNum;
    }

    public String getRows() {
        return rows;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }
}
