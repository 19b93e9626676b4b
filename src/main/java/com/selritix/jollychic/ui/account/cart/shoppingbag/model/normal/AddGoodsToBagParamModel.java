/*
 * Holds the values needed to add one product to the shopping bag and carries them between Android
 * components as a Parcelable. An instance is either built empty and filled through setters, or
 * copied from an order line item. CREATOR rebuilds it through the protected Parcel constructor,
 * which reads the seven fields in exactly the order writeToParcel writes them, so the two must
 * always change together.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;

/**
 * Class containing parameters to add goods to shopping bag
 */
public class AddGoodsToBagParamModel extends BaseParcelableModel {
    /**
     * Lets the platform recreate instances from a Parcel: createFromParcel hands the Parcel to the
     * protected constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<AddGoodsToBagParamModel> CREATOR = new Parcelable.Creator<AddGoodsToBagParamModel>() {
        @Override
        public AddGoodsToBagParamModel createFromParcel(Parcel in) {
            return new AddGoodsToBagParamModel(in);
        }

        @Override
        public AddGoodsToBagParamModel[] newArray(int size) {
            return new AddGoodsToBagParamModel[size];
        }
    };

    //Product ID
    private int goodsId;
    //Number to add
    private int goodsNumber;
    //SKU ID
    private int skuId;
    //SKU (e.g., color/size)
    private String skuValue;
    //Add date
    private long addTime;
    private int subjectId;
    private String sizeType;

    public AddGoodsToBagParamModel() {
    }

    /**
     * Copies product id, quantity, SKU text and SKU id from an order line so that item can be
     * added to the bag again; addTime, subjectId and sizeType keep their defaults of 0, 0 and
     * null. The SKU id goes through ConvertUtils.toInt, and the cast to Object picks that method's
     * Object overload.
     */
    public AddGoodsToBagParamModel(OrderGoodsModel orderGoods) {
        this.goodsId = orderGoods.getGoodsId();
        this.goodsNumber = orderGoods.getGoodsNumber();
        this.skuValue = orderGoods.getBriefSku();
        this.skuId = ConvertUtils.toInt((Object) orderGoods.getSkuId());
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSizeType() {
        return sizeType;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    /*** Parcelable implements ***/
    @Override
    public void writeToParcel(Parcel dest, int i) {
        // A Parcel carries no field names, only a sequence of values, so swapping two writes here
        // without swapping the matching reads below would shift every later value into the wrong
        // field.
        dest.writeInt(this.goodsId);
        dest.writeInt(this.goodsNumber);
        dest.writeInt(this.skuId);
        dest.writeString(this.skuValue);
        dest.writeLong(this.addTime);
        dest.writeInt(this.subjectId);
        dest.writeString(this.sizeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected AddGoodsToBagParamModel(Parcel in) {
        this.goodsId = in.readInt();
        this.goodsNumber = in.readInt();
        this.skuId = in.readInt();
        this.skuValue = in.readString();
        this.addTime = in.readLong();
        this.subjectId = in.readInt();
        this.sizeType = in.readString();
    }
    /*** Parcelable implements end ***/
}
