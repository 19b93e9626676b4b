package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * Class about promotion information in goods detail page
 */
public class GoodDetailPromotionInfo extends BaseEntity{

    /**
     * promotion message
     */
    private String promotionMsg;

    /**
     * promotion message click, deep link
     */
    private String promotionDeepLink;

    public String getPromotionMsg() {
        return promotionMsg;
    }

    public void setPromotionMsg(String aPromotionMsg) {
        this.promotionMsg = aPromotionMsg;
    }

    /**
     * Stored as received. It is null when the promotion has no link.
     */
    public String getPromotionDeepLink() {
        return promotionDeepLink;
    }

    public void setPromotionDeepLink(String aPromotionDeepLink) {
        this.promotionDeepLink = aPromotionDeepLink;
    }
}
