/*
 * Holds three string fields, each with a getter and setter that only read or overwrite it.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class PushInfo implements Serializable{
    /**
     * id : 42
     * isReceive : m
     * typeName : 新浪徽粉
     */

    private String id;
    /**
     * isReceive is text, not a boolean, so checking it means comparing strings. It is null until
     * set.
     */
    private String isReceive;
    private String typeName;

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
