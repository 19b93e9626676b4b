/*
 * Carries a special-offer response: a SpecialOfferInfoEntity, a list of SpecialOfferGoodsEntity
 * goods and an int type code, all set and read through plain accessors.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.SpecialOfferGoodsEntity;
import com.selritix.jollychic.data.entity.serial.SpecialOfferInfoEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

public class SpecialOfferContainerEntity extends ServerResponseEntity {

    /**
     * The two byte codes 0 and 1 are meant for the type field; type is an int, so they widen when
     * compared with it, and setType accepts any other int as well.
     */
    public static final byte SPECIAL_OFFER_ON_SALE_TYPE = 0;
    public static final byte SPECIAL_OFFER_COMING_SOON_TYPE = 1;

    private static final long serialVersionUID = 1L;

    private SpecialOfferInfoEntity specialInfo;
    private ArrayList<SpecialOfferGoodsEntity> goodsList;
    private int type;

    public ArrayList<SpecialOfferGoodsEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<SpecialOfferGoodsEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public SpecialOfferInfoEntity getSpecialInfo() {
        return specialInfo;
    }

    public void setSpecialInfo(SpecialOfferInfoEntity specialInfo) {
        this.specialInfo = specialInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
