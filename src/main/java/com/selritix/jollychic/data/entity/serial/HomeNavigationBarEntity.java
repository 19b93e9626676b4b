/*
 * Describes one home navigation bar entry. The constructor fixes its name and display type, and
 * the three image resource ids are set separately afterwards.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

public class HomeNavigationBarEntity extends BaseEntity {

    private String navigationBarName;

    /**
     * These image ids are 0 until their setters run, and 0 is not a valid Android resource id, so
     * an entry built only through the constructor carries no usable image id.
     */
    private int pressedImgRes;
    private int normalImgRes;
    private int imgRes;

    /**
     * showType is a byte, so only -128 to 127 fit, and an int argument must be cast to it.
     */
    private byte showType;

    public HomeNavigationBarEntity(String navigationBarName, byte showType) {
        this.navigationBarName = navigationBarName;
        this.showType = showType;
    }

    public int getPressedImgRes() {
        return pressedImgRes;
    }

    public void setPressedImgRes(int pressedImgRes) {
        this.pressedImgRes = pressedImgRes;
    }

    public int getNormalImgRes() {
        return normalImgRes;
    }

    public void setNormalImgRes(int normalImgRes) {
        this.normalImgRes = normalImgRes;
    }

    public String getNavigationBarName() {
        return navigationBarName;
    }

    public void setNavigationBarName(String navigationBarName) {
        this.navigationBarName = navigationBarName;
    }

    public byte getShowType() {
        return showType;
    }

    public void setShowType(byte showType) {
        this.showType = showType;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }
}
