package com.selritix.jollychic.data.entity.account.notification.gcm;

import java.io.Serializable;


/**
 * A push message as FCM delivers it: id, types, the text shown, title, icon, sound and vibrate
 * flags (1 = on), the deep link it opens, the blaze tracking code and whether it shows even while
 * the app is in the foreground. It travels in the notification's intent as a Serializable extra.
 */
public class BaseGcmReciverEntity implements Serializable {

    private String id;
    private int mainType;
    private String subType;
    private String showText;
    private String title;
    private String imgIcon;
    private int sound;
    private int vibrate;
    private String deepLink;
    private String blaze;
    private boolean forceMsgPush;

    public BaseGcmReciverEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgIcon() {
        return imgIcon;
    }

    public void setImgIcon(String imgIcon) {
        this.imgIcon = imgIcon;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public int getVibrate() {
        return vibrate;
    }

    public void setVibrate(int vibrate) {
        this.vibrate = vibrate;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getBlaze() {
        return blaze;
    }

    public void setBlaze(String blaze) {
        this.blaze = blaze;
    }

    public boolean isForceMsgPush() {
        return forceMsgPush;
    }

    public void setForceMsgPush(boolean forceMsgPush) {
        this.forceMsgPush = forceMsgPush;
    }
}
