package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * An item of the home page's scrolling news line; opening it shows url with title.
 */
public class NewList implements Serializable {
    private String title;
    /**
     * NewNoticeList has the same shape, but each reply deserialises into its own class.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
