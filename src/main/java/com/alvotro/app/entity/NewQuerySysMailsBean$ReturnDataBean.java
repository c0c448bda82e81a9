/*
 * Groups a list of NewQuerySysMails entries with five paging values, each kept as a string.
 */
package com.alvotro.app.entity;

import java.util.List;

public class NewQuerySysMailsBean$ReturnDataBean {
    private List<NewQuerySysMails> page;
    private String pageNum;
    private String pageSize;
    private String startOfPage;
    private String totalNum;
    private String totalPageNum;
}
