package com.alvotro.app.entity;

/**
 * Fields are private with no accessors and can be set only by reflection.
 */
public class NewQuerySysMailsBean$ReturnDataBean$PageBean {
    private String content;
    private String id;
    private String messageType;
    private String recipientName;
    private String sendTime;
    private String status;
    private String title;
}
