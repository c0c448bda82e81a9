package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * Bank-card limits shown on the card detail page: per transaction (one), per card (onecard) and the quota (quoto).
 */
public class MyBank implements Serializable {
    /**
     * Limits stay as the server's text, so nothing here parses or rounds them.
     */
    private String one;
    private String onecard;
    private String quoto;

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getOnecard() {
        return onecard;
    }

    public void setOnecard(String onecard) {
        this.onecard = onecard;
    }

    public String getQuoto() {
        return quoto;
    }

    public void setQuoto(String quoto) {
        this.quoto = quoto;
    }
}
