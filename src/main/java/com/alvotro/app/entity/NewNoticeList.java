package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * A notice or news item; opening it shows url in the detail page with title.
 */
public class NewNoticeList implements Serializable {
    private String title;
    /**
     * NewList has the same two fields; the two types are not interchangeable.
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
