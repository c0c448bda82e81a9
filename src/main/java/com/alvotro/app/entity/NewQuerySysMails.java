/*
 * A serializable bean for one system message whose fields are all strings, so it can travel whole
 * as an intent extra.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * One system message of the message list (returnData.page); the detail screen gets it as a
 * Serializable extra.
 */
public class NewQuerySysMails implements Serializable {
    private String content;
    private String id;
    private String messageType;
    private String recipientName;
    private String sendTime;
    private String status;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Only a setter exists for this field and for recipientName; this class offers no getter to
     * read them back.
     */
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * The status is kept as the server's text; this class does not interpret it.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
