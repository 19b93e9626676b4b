/*
 * Wraps one image URL string, stored and returned unchanged and null until set.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * An image of the goods gallery.
 */
public class GoodsGalleryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
