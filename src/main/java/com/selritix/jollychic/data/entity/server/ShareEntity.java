/*
 * Holds the text and links used when sharing: a short and a long URL, three facebookText values,
 * whatsappText, twitterText, a goods image URL, and an edition text with big and small image URLs.
 * Every field is a String with a plain getter and setter. So each is null when a response omits
 * it, and this class provides no fallback between them.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * 类功能描述：分享信息部分
 */
@SuppressWarnings("unused")
public class ShareEntity extends ServerResponseEntity {

    /**
     * Short share link, kept separate from shareLongUrl; neither is derived from the other here.
     */
    private String shareUrl;

    /**
     * The three facebookText fields are independent strings, and none is built from another.
     */
    private String facebookTextOne;

    private String facebookTextTwo;

    private String facebookTextThree;

    private String whatsappText;

    private String shareLongUrl;

    private String twitterText;

    /**
     * Stored as given, with no host or size spec applied, unlike the image URLs built in
     * PropertyEntity.
     */
    private String shareGoodsImgUrl;

    /**
     * The edition text and its big and small image URLs are separate fields, and nothing here
     * requires them to be set together.
     */
    private String shareEdtionText;

    private String shareEdtionBigImgUrl;

    private String shareEdtionSmallImgUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getFacebookTextOne() {
        return facebookTextOne;
    }

    public void setFacebookTextOne(String facebookTextOne) {
        this.facebookTextOne = facebookTextOne;
    }

    public String getFacebookTextTwo() {
        return facebookTextTwo;
    }

    public void setFacebookTextTwo(String facebookTextTwo) {
        this.facebookTextTwo = facebookTextTwo;
    }

    public String getFacebookTextThree() {
        return facebookTextThree;
    }

    public void setFacebookTextThree(String facebookTextThree) {
        this.facebookTextThree = facebookTextThree;
    }

    public String getWhatsappText() {
        return whatsappText;
    }

    public void setWhatsappText(String whatsappText) {
        this.whatsappText = whatsappText;
    }

    public String getShareLongUrl() {
        return shareLongUrl;
    }

    public void setShareLongUrl(String shareLongUrl) {
        this.shareLongUrl = shareLongUrl;
    }

    public String getTwitterText() {
        return twitterText;
    }

    public void setTwitterText(String twitterText) {
        this.twitterText = twitterText;
    }

    public String getShareGoodsImgUrl() {
        return shareGoodsImgUrl;
    }

    public void setShareGoodsImgUrl(String shareGoodsImgUrl) {
        this.shareGoodsImgUrl = shareGoodsImgUrl;
    }

    public String getShareEdtionText() {
        return shareEdtionText;
    }

    public void setShareEdtionText(String shareEdtionText) {
        this.shareEdtionText = shareEdtionText;
    }

    public String getShareEdtionBigImgUrl() {
        return shareEdtionBigImgUrl;
    }

    public void setShareEdtionBigImgUrl(String shareEdtionBigImgUrl) {
        this.shareEdtionBigImgUrl = shareEdtionBigImgUrl;
    }

    public String getShareEdtionSmallImgUrl() {
        return shareEdtionSmallImgUrl;
    }

    public void setShareEdtionSmallImgUrl(String shareEdtionSmallImgUrl) {
        this.shareEdtionSmallImgUrl = shareEdtionSmallImgUrl;
    }
}
