package com.selritix.jollychic.ui.account.review.model;


/**
 * The image url the app works with.
 */
public class ImageUrlModel {

    private String imgUrl;

    public ImageUrlModel() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
