package com.selritix.jollychic.ui.account.review.model;


/**
 * The review size info the app works with: the size value the shopper gave for one size key
 * (sent in the review's userSizeInfoList).
 */
public class ReviewSizeInfoModel {
    private int keyId;
    private double size;

    public ReviewSizeInfoModel() {
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }
}
