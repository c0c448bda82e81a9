/*
 * Holds one message type as an id, a name and an isReceive flag, all Strings set and read through
 * plain accessors with no checks.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * 功能：消息类型实体类
 */

public class MessageType implements Serializable {
    private String id;
    private String typeName;
    /**
     * The flag is text, so compare it with equals against the exact string the data uses.
     */
    private String isReceive;

    public String getId() {
        return id;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
