/*
 * A seller list row that wraps a ShoppingGoodModel with selection flags, position flags within a
 * shop or the cart, warehouse data and group data. Callers pick the type, and optionally a
 * subtype, through the constructors, then fill the row through setters. isActiveGoods asks the
 * wrapped good whether it falls into any of three promotion kinds. The row is parcelled
 * base-first, then nine flag bytes, the coverage list, two ints and the good.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SellerGoodModel extends BaseSellerModel {

    private ShoppingGoodModel shoppingBag;

    /**
     * This is kept apart from isSelect4Edit, so the normal selection and the selection made while
     * editing can differ for the same row.
     */
    private boolean isSelected;

    private boolean isSelect4Edit;//编辑时选中的
    private boolean isLastOne;
    private boolean isHasHeadTip;
    private boolean isHasPromotion;

    /**
     * These position flags are stored exactly as callers set them; nothing in this class derives
     * them from neighbouring rows.
     */
    private boolean isStartOfShop;
    private boolean isEndOfShop;
    private boolean isFirstOne;

    private boolean isLastValidGoodInCart;

    /**
     * This list is null until it is set, but after the Parcel constructor it is always a list,
     * since that constructor creates an empty ArrayList and fills it.
     */
    private List<Integer> depotCoverageAreaIds;

    private int subWareHouseFlag;//子仓库标识
    private int groupId;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public SellerGoodModel(int type) {
        super(type);
    }

    public SellerGoodModel(int type, int subType) {
        super(type, subType);
    }

    public ShoppingGoodModel getShoppingBag() {
        return shoppingBag;
    }

    public void setShoppingBag(ShoppingGoodModel shoppingBag) {
        this.shoppingBag = shoppingBag;
    }

    public boolean isLastValidGoodInCart() {
        return isLastValidGoodInCart;
    }

    public void setLastValidGoodInCart(boolean lastValidGoodInCart) {
        isLastValidGoodInCart = lastValidGoodInCart;
    }

    public boolean isSelect4Edit() {
        return isSelect4Edit;
    }

    public void setSelect4Edit(boolean isSelect4Edit) {
        this.isSelect4Edit = isSelect4Edit;
    }

    public boolean isLastOne() {
        return isLastOne;
    }

    public void setLastOne(boolean lastOne) {
        isLastOne = lastOne;
    }

    public boolean isFirstOne() {
        return isFirstOne;
    }

    public boolean isHasHeadTip() {
        return isHasHeadTip;
    }

    public void setHasHeadTip(boolean hasHeadTip) {
        isHasHeadTip = hasHeadTip;
    }

    public boolean isHasPromotion() {
        return isHasPromotion;
    }

    public void setHasPromotion(boolean hasPromotion) {
        isHasPromotion = hasPromotion;
    }

    public boolean isStartOfShop() {
        return isStartOfShop;
    }

    public void setStartOfShop(boolean startOfShop) {
        isStartOfShop = startOfShop;
    }

    public boolean isEndOfShop() {
        return isEndOfShop;
    }

    public void setEndOfShop(boolean endOfShop) {
        isEndOfShop = endOfShop;
    }

    public void setFirstOne(boolean firstOne) {
        isFirstOne = firstOne;
    }

    public List<Integer> getDepotCoverageAreaIds() {
        return depotCoverageAreaIds;
    }

    public void setDepotCoverageAreaIds(List<Integer> depotCoverageAreaIds) {
        this.depotCoverageAreaIds = depotCoverageAreaIds;
    }

    public int getSubWareHouseFlag() {
        return subWareHouseFlag;
    }

    public void setSubWareHouseFlag(int subWareHouseFlag) {
        this.subWareHouseFlag = subWareHouseFlag;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public boolean isActiveGoods(){
        // Requires shoppingBag to be set, because each check dereferences getShoppingBag(). The
        // checks short-circuit: for a bundle gift the other two are never asked, and the result is
        // true if any one of the three holds.
        return getShoppingBag().isBundleGift() || getShoppingBag().isFreeOfferGood() || getShoppingBag().isSpecialDealGood();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flags are written in a different order from their declaration, with isSelected after
        // isFirstOne. The Parcel constructor follows this written order, not the declaration
        // order.
        dest.writeByte(this.isSelect4Edit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLastOne ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHasHeadTip ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHasPromotion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isStartOfShop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEndOfShop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFirstOne ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLastValidGoodInCart ? (byte) 1 : (byte) 0);
        // writeList stores each Integer together with its type tag, and the reader rebuilds the
        // values using Integer's class loader.
        dest.writeList(this.depotCoverageAreaIds);
        dest.writeInt(this.subWareHouseFlag);
        dest.writeInt(this.groupId);
        // The nested good is written last and read last; moving it would shift every field read
        // after it.
        dest.writeParcelable(this.shoppingBag, flags);
    }

    protected SellerGoodModel(Parcel in) {
        super(in);
        this.isSelect4Edit = in.readByte() != 0;
        this.isLastOne = in.readByte() != 0;
        this.isHasHeadTip = in.readByte() != 0;
        this.isHasPromotion = in.readByte() != 0;
        this.isStartOfShop = in.readByte() != 0;
        this.isEndOfShop = in.readByte() != 0;
        this.isFirstOne = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.isLastValidGoodInCart = in.readByte() != 0;
        this.depotCoverageAreaIds = new ArrayList<>();
        // readList appends into the list passed to it, which is why an empty ArrayList has to be
        // created first.
        in.readList(this.depotCoverageAreaIds, Integer.class.getClassLoader());
        this.subWareHouseFlag = in.readInt();
        this.groupId = in.readInt();
        this.shoppingBag = in.readParcelable(ShoppingGoodModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SellerGoodModel> CREATOR = new Parcelable.Creator<SellerGoodModel>() {
        @Override
        public SellerGoodModel createFromParcel(Parcel source) {
            return new SellerGoodModel(source);
        }

        @Override
        public SellerGoodModel[] newArray(int size) {
            return new SellerGoodModel[size];
        }
    };
}
