/*
 * Describes one item in a return request: ids, name, count, price, image link, gift and selection
 * flags, how many units can still be returned, an edited number, image strings, the chosen reason
 * id and text, the reason choices and two amounts. It extends BaseCurrencyModel, whose parcelled
 * state is written before these fields. ReturnOrderGoodsMapper fills it, and it is parcelled
 * inside ReturnOrderContainerModel's goods list, so writeToParcel and the Parcel constructor must
 * mirror each other field by field.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 单个商品信息
 */

public class ReturnOrderGoodsModel extends BaseCurrencyModel {

    /**
     * goodsId and id are separate values read from different bean getters; the mapper sets both.
     */
    private int goodsId;
    private String goodsName;
    private int goodsNumber;
    private double goodsPrice;
    private String wholeImgLink;
    private int id;
    //是否赠品：
    //0：否；
    //1：是
    private int isGift;
    /**
     * Parcelled with writeList, so each map value must be a type that Parcel.writeValue supports,
     * or writing fails at runtime.
     */
    private List<Map<String, Object>> briefSkuList;
    //可退货数量，即：商品未申请退款的数量
    private int canBeReturnGoodsNum;

    //0：未选中
    //1：选中
    private int isSelected;
    /**
     * Stored as given; this class does not compare it with canBeReturnGoodsNum or goodsNumber.
     */
    private int editNum;
    /**
     * The mapper replaces a null bean list with an empty one, but the setter and the Parcel read
     * can still leave this null.
     */
    private List<String> imageArray;
    private int refundReasonId;
    private String refundDesc;
    private List<ReturnReasonModel> returnReasonList;
    //商品可退最大金额
    private double maxRefundableAmount;
    //单一商品支付金额
    private double singleOrderGoodsPayAmount;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public List<Map<String, Object>> getBriefSkuList() {
        return briefSkuList;
    }

    public void setBriefSkuList(List<Map<String, Object>> briefSkuList) {
        this.briefSkuList = briefSkuList;
    }

    public int getCanBeReturnGoodsNum() {
        return canBeReturnGoodsNum;
    }

    public void setCanBeReturnGoodsNum(int canBeReturnGoodsNum) {
        this.canBeReturnGoodsNum = canBeReturnGoodsNum;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public int getEditNum() {
        return editNum;
    }

    public void setEditNum(int editNum) {
        this.editNum = editNum;
    }

    public List<String> getImageArray() {
        return imageArray;
    }

    public void setImageArray(List<String> imageArray) {
        this.imageArray = imageArray;
    }

    public int getRefundReasonId() {
        return refundReasonId;
    }

    public void setRefundReasonId(int refundReasonId) {
        this.refundReasonId = refundReasonId;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public List<ReturnReasonModel> getReturnReasonList() {
        return returnReasonList;
    }

    public void setReturnReasonList(List<ReturnReasonModel> returnReasonList) {
        this.returnReasonList = returnReasonList;
    }

    public double getMaxRefundableAmount() {
        return maxRefundableAmount;
    }

    public void setMaxRefundableAmount(double maxRefundableAmount) {
        this.maxRefundableAmount = maxRefundableAmount;
    }

    public double getSingleOrderGoodsPayAmount() {
        return singleOrderGoodsPayAmount;
    }

    public void setSingleOrderGoodsPayAmount(double singleOrderGoodsPayAmount) {
        this.singleOrderGoodsPayAmount = singleOrderGoodsPayAmount;
    }

    public ReturnOrderGoodsModel() {
    }

    /**
     * The write order differs from the declaration order, with canBeReturnGoodsNum first. The
     * Parcel constructor follows this written order, so a new field must be inserted at the same
     * spot in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.canBeReturnGoodsNum);
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeInt(this.goodsNumber);
        dest.writeDouble(this.goodsPrice);
        dest.writeString(this.wholeImgLink);
        // writeList stores each map through writeValue, which tags every value with its type so it
        // can be read back.
        dest.writeList(this.briefSkuList);
        dest.writeInt(this.id);
        dest.writeInt(this.isGift);
        dest.writeInt(this.isSelected);
        dest.writeInt(this.editNum);
        dest.writeStringList(this.imageArray);
        dest.writeInt(this.refundReasonId);
        dest.writeString(this.refundDesc);
        dest.writeTypedList(this.returnReasonList);
        dest.writeDouble(this.maxRefundableAmount);
        dest.writeDouble(this.singleOrderGoodsPayAmount);
    }

    /**
     * Reads in exactly the order writeToParcel writes, after the superclass has consumed its own
     * part.
     */
    protected ReturnOrderGoodsModel(Parcel in) {
        super(in);
        this.canBeReturnGoodsNum = in.readInt();
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        this.goodsNumber = in.readInt();
        this.goodsPrice = in.readDouble();
        this.wholeImgLink = in.readString();
        // readList appends into an existing list, so one is created first. After reading,
        // briefSkuList is a list object, empty when a null list was written.
        this.briefSkuList = new ArrayList<>();
        in.readList(this.briefSkuList, Map.class.getClassLoader());
        this.id = in.readInt();
        this.isGift = in.readInt();
        this.isSelected = in.readInt();
        this.editNum = in.readInt();
        // createStringArrayList returns null when null was written, so imageArray can come back
        // null.
        this.imageArray = in.createStringArrayList();
        this.refundReasonId = in.readInt();
        this.refundDesc = in.readString();
        // Each reason is rebuilt through ReturnReasonModel's CREATOR.
        this.returnReasonList = in.createTypedArrayList(ReturnReasonModel.CREATOR);
        this.maxRefundableAmount = in.readDouble();
        this.singleOrderGoodsPayAmount = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used both by Android directly and by createTypedArrayList in ReturnOrderContainerModel.
     */
    public static final Parcelable.Creator<ReturnOrderGoodsModel> CREATOR = new Parcelable.Creator<ReturnOrderGoodsModel>() {
        @Override
        public ReturnOrderGoodsModel createFromParcel(Parcel source) {
            return new ReturnOrderGoodsModel(source);
        }

        @Override
        public ReturnOrderGoodsModel[] newArray(int size) {
            return new ReturnOrderGoodsModel[size];
        }
    };
}
