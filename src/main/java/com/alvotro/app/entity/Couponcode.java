/*
 * Holds the image path of the coupon-code banner as a serializable bean with a getter and setter.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * The coupon-code banner: the picture shown.
 */
public class Couponcode implements Serializable {
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
