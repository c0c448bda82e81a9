/*
 * Carries a page's share request, filled field by field through setters. In this class, title,
 * content, image and url can be read back, while description and isReward have setters only.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * What a web page asks to share (title, content, description, picture, page url) and whether sharing earns a reward.
 */
public class ShareBean implements Serializable {
    private String title;
    private String content;
    private String description;
    private String image;
    private String url;
    /**
     * Kept as text rather than a boolean, so it holds whatever the page sent.
     */
    private String isReward;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIsReward(String isReward) {
        this.isReward = isReward;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
