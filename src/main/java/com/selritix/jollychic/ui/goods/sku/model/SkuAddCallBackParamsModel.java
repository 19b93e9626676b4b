/*
 * Carries a result message and code together with the goods id, quantity and sku id, two prices,
 * tracking strings, a group detail id and a list of image strings, and makes them Parcelable. The
 * constructor that takes field values is private, so code creates a fresh instance through the
 * nested Builder, which takes the three ids and quantity up front and lets the rest be set by
 * chained calls before build copies them across. The plain setters still allow fields to change
 * afterwards, and the Parcel constructor and CREATOR rebuild a copy from the same field order
 * writeToParcel uses.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

/**
 * 使用Builder模式构建
 */
public class SkuAddCallBackParamsModel extends BaseParcelableModel {

    private String message;
    private int resultCode;
    private int goodsId;
    private int goodsNum;
    private int skuId;
    private String spm;
    private int action;
    private String algorithm;
    private double shopPrice;
    private double promotePrice;
    private boolean isZeroGoodsGoods;
    private String featureCode;
    private String messageCode;
    private int groupDetailId;//团购活动款式表ID
    private List<String> recommendGoodsImgList;//捆绑包图片列表

    /**
     * Copies each Builder field into the new object; the list is assigned by reference, so the
     * built model and the Builder share the same List instance, and changes made to that list
     * through either are seen by both.
     */
    private SkuAddCallBackParamsModel(Builder builder) {
        this.message = builder.message;
        this.resultCode = builder.resultCode;
        this.goodsId = builder.goodsId;
        this.goodsNum = builder.goodsNum;
        this.skuId = builder.skuId;
        this.spm = builder.spm;
        this.action = builder.action;
        this.algorithm = builder.algorithm;
        this.shopPrice = builder.shopPrice;
        this.promotePrice = builder.promotePrice;
        this.isZeroGoodsGoods = builder.isZeroGoodsGoods;
        this.featureCode = builder.featureCode;
        this.messageCode = builder.messageCode;
        this.groupDetailId = builder.groupDetailId;
        this.recommendGoodsImgList = builder.recommendGoodsImgList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSpm() {
        return spm;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public boolean isZeroGoodsGoods() {
        return isZeroGoodsGoods;
    }

    public void setZeroGoodsGoods(boolean zeroGoodsGoods) {
        isZeroGoodsGoods = zeroGoodsGoods;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public int getGroupDetailId() {
        return groupDetailId;
    }

    public void setGroupDetailId(int groupDetailId) {
        this.groupDetailId = groupDetailId;
    }

    public List<String> getRecommendGoodsImgList() {
        return recommendGoodsImgList;
    }

    public void setRecommendGoodsImgList(List<String> recommendGoodsImgList) {
        this.recommendGoodsImgList = recommendGoodsImgList;
    }

    /**
     * Writes the fifteen fields in declaration order, the prices as doubles and isZeroGoodsGoods
     * as byte 1 or 0. The Parcel constructor reads them back in this same order, so any new field
     * must be added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeInt(this.resultCode);
        dest.writeInt(this.goodsId);
        dest.writeInt(this.goodsNum);
        dest.writeInt(this.skuId);
        dest.writeString(this.spm);
        dest.writeInt(this.action);
        dest.writeString(this.algorithm);
        dest.writeDouble(this.shopPrice);
        dest.writeDouble(this.promotePrice);
        dest.writeByte(this.isZeroGoodsGoods ? (byte) 1 : (byte) 0);
        dest.writeString(this.featureCode);
        dest.writeString(this.messageCode);
        dest.writeInt(this.groupDetailId);
        // A null list is written as a marker and comes back as null from createStringArrayList; a
        // non-null list comes back as a new ArrayList even if another List type was written.
        dest.writeStringList(this.recommendGoodsImgList);
    }

    /**
     * Protected, so besides CREATOR it is reachable from subclasses and from classes in this
     * package; it bypasses the Builder entirely.
     */
    protected SkuAddCallBackParamsModel(Parcel in) {
        this.message = in.readString();
        this.resultCode = in.readInt();
        this.goodsId = in.readInt();
        this.goodsNum = in.readInt();
        this.skuId = in.readInt();
        this.spm = in.readString();
        this.action = in.readInt();
        this.algorithm = in.readString();
        this.shopPrice = in.readDouble();
        this.promotePrice = in.readDouble();
        // Any non-zero byte reads as true, so only the 0 written for false restores false.
        this.isZeroGoodsGoods = in.readByte() != 0;
        this.featureCode = in.readString();
        this.messageCode = in.readString();
        this.groupDetailId = in.readInt();
        this.recommendGoodsImgList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<SkuAddCallBackParamsModel> CREATOR = new Parcelable.Creator<SkuAddCallBackParamsModel>() {
        @Override
        public SkuAddCallBackParamsModel createFromParcel(Parcel source) {
            return new SkuAddCallBackParamsModel(source);
        }

        @Override
        public SkuAddCallBackParamsModel[] newArray(int size) {
            return new SkuAddCallBackParamsModel[size];
        }
    };

    /**
     * Collects values before the model exists. goodsId, goodsNum and skuId have no setter here and
     * can only be given through the constructor; fields never set stay null, 0, 0.0 or false in
     * the built object.
     */
    public static class Builder {

        private String message;
        private int resultCode;
        private int goodsId;
        private int goodsNum;
        private int skuId;
        private String spm;
        private int action;
        private String algorithm;
        private double shopPrice;
        private double promotePrice;
        private boolean isZeroGoodsGoods;
        private String featureCode;
        private String messageCode;
        private int groupDetailId;
        private List<String> recommendGoodsImgList;

        /**
         * Takes the three required values; for example new Builder(10, 2,
         * 55).setResultCode(1).build() gives a model with goodsId 10, goodsNum 2, skuId 55 and
         * resultCode 1, while message, spm, algorithm and the other unset fields are null or zero.
         */
        public Builder(int goodsId, int goodsNum, int skuId) {
            this.goodsId = goodsId;
            this.goodsNum = goodsNum;
            this.skuId = skuId;
        }

        /**
         * Each setter stores one value and returns this Builder so calls chain; calling a setter
         * twice keeps only the last value.
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setResultCode(int resultCode) {
            this.resultCode = resultCode;
            return this;
        }

        public Builder setSpm(String spm) {
            this.spm = spm;
            return this;
        }

        public Builder setAction(int action) {
            this.action = action;
            return this;
        }

        public Builder setAlgorithm(String algorithm) {
            this.algorithm = algorithm;
            return this;
        }

        public Builder setShopPrice(double shopPrice) {
            this.shopPrice = shopPrice;
            return this;
        }

        public Builder setPromotePrice(double promotePrice) {
            this.promotePrice = promotePrice;
            return this;
        }

        public Builder setZeroGoodsGoods(boolean zeroGoodsGoods) {
            isZeroGoodsGoods = zeroGoodsGoods;
            return this;
        }

        public Builder setFeatureCode(String featureCode) {
            this.featureCode = featureCode;
            return this;
        }

        public Builder setMessageCode(String messageCode) {
            this.messageCode = messageCode;
            return this;
        }

        public Builder setGroupDetailId(int groupDetailId) {
            this.groupDetailId = groupDetailId;
            return this;
        }

        /**
         * Stores the caller's list reference without copying, so later edits to that list show up
         * in any model built from this Builder.
         */
        public Builder setRecommendGoodsImgList(List<String> recommendGoodsImgList) {
            this.recommendGoodsImgList = recommendGoodsImgList;
            return this;
        }

        /**
         * Each call creates a new model from the Builder's current values, so one Builder can
         * produce several instances; apart from the shared list, later Builder changes do not
         * alter models already built.
         */
        public SkuAddCallBackParamsModel build(){
            return new SkuAddCallBackParamsModel(this);
        }

    }


}
