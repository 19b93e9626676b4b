/*
 * Holds one returnable line of an order: the goods' ids, name, quantities and prices, SKU
 * attribute maps, images, the chosen refund reason and description, and the list of reasons to
 * pick from. It is parcelled as an element of ReturnOrderContainerBean's goods list, and in turn
 * parcels its reason list through ReturnReasonBean's creator. writeToParcel writes the fields in
 * one fixed sequence and the Parcel constructor reads them back in that sequence. Inserting or
 * moving a field on only one side shifts every later read and corrupts the rest of the object.
 */
package com.selritix.jollychic.data.entity.account.order.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 退货商品列表商品信息
 */
public class ReturnOrderGoodsBean extends BaseParcelableBean {

    /**
     * ReturnOrderContainerBean's createTypedArrayList calls this creator directly for each element
     * of the goods list.
     */
    public static final Parcelable.Creator<ReturnOrderGoodsBean> CREATOR = new Parcelable.Creator<ReturnOrderGoodsBean>() {
        @Override
        public ReturnOrderGoodsBean createFromParcel(Parcel in) {
            return new ReturnOrderGoodsBean(in);
        }

        @Override
        public ReturnOrderGoodsBean[] newArray(int size) {
            return new ReturnOrderGoodsBean[size];
        }
    };

    private int canBeReturnGoodsNum;
    private int goodsId;
    private String goodsName;
    private int goodsNumber;
    private double goodsPrice;
    private String wholeImgLink;
    /**
     * Each map is written as a generic value, key by key and value by value, so every value must
     * be a type Parcel.writeValue supports, or writeToParcel throws.
     */
    private List<Map<String, Object>> briefSkuList;
    private int id;
    private int isGift;
    private int isSelected;
    private int editNum;
    private List<String> imageArray;
    private int refundReasonId;
    private String refundDesc;
    private ArrayList<ReturnReasonBean> returnReasonList;
    private double maxRefundableAmount;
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

    public ArrayList<ReturnReasonBean> getReturnReasonList() {
        return returnReasonList;
    }

    public void setReturnReasonList(ArrayList<ReturnReasonBean> returnReasonList) {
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

    public ReturnOrderGoodsBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Neither this method nor the Parcel constructor touches base-class data, so the stream
        // starts directly with canBeReturnGoodsNum.
        dest.writeInt(this.canBeReturnGoodsNum);
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeInt(this.goodsNumber);
        dest.writeDouble(this.goodsPrice);
        dest.writeString(this.wholeImgLink);
        // A null list is written as a count of -1. The reader fills a freshly made ArrayList, so a
        // null list comes back as an empty one.
        dest.writeList(this.briefSkuList);
        dest.writeInt(this.id);
        dest.writeInt(this.isGift);
        dest.writeInt(this.isSelected);
        dest.writeInt(this.editNum);
        // createStringArrayList returns null for a list written as null, so null and empty image
        // lists stay distinct.
        dest.writeStringList(this.imageArray);
        dest.writeInt(this.refundReasonId);
        dest.writeString(this.refundDesc);
        // Each reason is written by its own writeToParcel and read back through
        // ReturnReasonBean.CREATOR, so changing that class's layout changes this stream too.
        dest.writeTypedList(this.returnReasonList);
        dest.writeDouble(this.maxRefundableAmount);
        dest.writeDouble(this.singleOrderGoodsPayAmount);
    }

    protected ReturnOrderGoodsBean(Parcel in) {
        this.canBeReturnGoodsNum = in.readInt();
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        this.goodsNumber = in.readInt();
        this.goodsPrice = in.readDouble();
        this.wholeImgLink = in.readString();
        // readList appends into an existing list, so one is created first. Each map comes back as
        // the HashMap that the Parcel decoder builds.
        this.briefSkuList = new ArrayList<>();
        in.readList(this.briefSkuList, Map.class.getClassLoader());
        this.id = in.readInt();
        this.isGift = in.readInt();
        this.isSelected = in.readInt();
        this.editNum = in.readInt();
        // Reads at this point must stay in step with the writer: the two doubles at the end are
        // read last because they are written last.
        this.imageArray = in.createStringArrayList();
        this.refundReasonId = in.readInt();
        this.refundDesc = in.readString();
        this.returnReasonList = in.createTypedArrayList(ReturnReasonBean.CREATOR);
        this.maxRefundableAmount = in.readDouble();
        this.singleOrderGoodsPayAmount = in.readDouble();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
