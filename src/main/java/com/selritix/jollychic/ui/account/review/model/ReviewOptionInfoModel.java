/*
 * Plain holder of three ints, keyId, valueId and size, with a getter and setter for each and no
 * parceling; every field is 0 until set.
 */
package com.selritix.jollychic.ui.account.review.model;


/**
 * The review option info the app works with.
 */
public class ReviewOptionInfoModel {

    private int keyId;
    private int valueId;
    private int size;

    public ReviewOptionInfoModel() {
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public int getValueId() {
        return valueId;
    }

    public void setValueId(int valueId) {
        this.valueId = valueId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
