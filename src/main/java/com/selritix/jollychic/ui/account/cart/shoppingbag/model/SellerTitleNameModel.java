/*
 * Describes a seller heading row in the shopping bag: seller name, delivery link and delivery
 * info, area and group ids, a selection flag, a coupon-entrance flag and a list of cart id
 * strings. Callers pick the row type through the constructors, which pass it, and optionally a
 * position, to BaseSellerModel. The state is Parcelable: the base part is written first, then this
 * class's fields in a fixed order that the Parcel constructor mirrors.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.account.cart.bean.CartDeliveryInfoBean;

import java.util.List;

/**
 * description：商家信息(标题)
 */

public class SellerTitleNameModel extends BaseSellerModel {

    private int areaId;
    private String popName;
    private String deliveryUrl;
    private boolean isSelected;
    private CartDeliveryInfoBean deliveryInfoBean;
    private boolean isShowCouponEntrance;
    private int groupId;
    private List<String> groupNonActivityCartIdsList;

    /**
     * Passes only the row type to the base; every own field starts at zero, null or false.
     */
    public SellerTitleNameModel(int type) {
        super(type);
    }

    /**
     * Use this form when the base also needs a location position; what both values mean is defined
     * in BaseSellerModel.
     */
    public SellerTitleNameModel(int type, int locationPosition) {
        super(type, locationPosition);
    }

    //===================================get/set=================================================//
    public String getPopName() {
        return popName;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    public String getDeliveryUrl() {
        return deliveryUrl;
    }

    public void setDeliveryUrl(String deliveryUrl) {
        this.deliveryUrl = deliveryUrl;
    }

    /**
     * The value is kept in this class and returned in place of the base accessor; it is also the
     * first own field in the parcel.
     */
    @Override
    public int getAreaId() {
        return areaId;
    }

    @Override
    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public CartDeliveryInfoBean getDeliveryInfoBean() {
        return deliveryInfoBean;
    }

    public void setDeliveryInfoBean(CartDeliveryInfoBean deliveryInfoBean) {
        this.deliveryInfoBean = deliveryInfoBean;
    }

    public boolean isShowCouponEntrance() {
        return isShowCouponEntrance;
    }

    public void setShowCouponEntrance(boolean showCouponEntrance) {
        isShowCouponEntrance = showCouponEntrance;
    }

    /**
     * Returns the stored list itself, not a copy, so caller edits change this model.
     */
    public List<String> getGroupNonActivityCartIdsList() {
        return groupNonActivityCartIdsList;
    }

    public void setGroupNonActivityCartIdsList(List<String> groupNonActivityCartIdsList) {
        this.groupNonActivityCartIdsList = groupNonActivityCartIdsList;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first so that super(in) consumes them before this class reads areaId.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.areaId);
        dest.writeString(this.popName);
        dest.writeString(this.deliveryUrl);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        // Written with its class name; a null deliveryInfoBean comes back as null.
        dest.writeParcelable(this.deliveryInfoBean, flags);
        dest.writeByte(this.isShowCouponEntrance ? (byte) 1 : (byte) 0);
        dest.writeInt(this.groupId);
        // A null list is written as length -1 and comes back as null from createStringArrayList.
        dest.writeStringList(this.groupNonActivityCartIdsList);
    }

    /**
     * Reads in exactly the order of writeToParcel. Swapping areaId and groupId on one side would
     * silently swap their values, since both are ints, while misplacing a string read would
     * misread every byte after it.
     */
    protected SellerTitleNameModel(Parcel in) {
        super(in);
        this.areaId = in.readInt();
        this.popName = in.readString();
        this.deliveryUrl = in.readString();
        this.isSelected = in.readByte() != 0;
        this.deliveryInfoBean = in.readParcelable(CartDeliveryInfoBean.class.getClassLoader());
        this.isShowCouponEntrance = in.readByte() != 0;
        this.groupId = in.readInt();
        this.groupNonActivityCartIdsList = in.createStringArrayList();
    }

    /**
     * Android finds this field by name to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<SellerTitleNameModel> CREATOR = new Parcelable.Creator<SellerTitleNameModel>() {
        @Override
        public SellerTitleNameModel createFromParcel(Parcel source) {
            return new SellerTitleNameModel(source);
        }

        @Override
        public SellerTitleNameModel[] newArray(int size) {
            return new SellerTitleNameModel[size];
        }
    };
}
