/*
 * Holds one seller's shopping-bag state as a single Parcelable object: edit and select-all flags,
 * checked cart and attribute ids, countdown tags, display toggles and the seller's
 * CartContainerModel. Every member outside the parcel code is a plain get/set pair with no logic
 * linking the fields, so callers must keep them consistent with each other. The object crosses
 * component boundaries through writeToParcel and the Parcel constructor, which must handle the
 * same fields in the same order, and CREATOR is the entry point Android uses to rebuild it.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.account.cart.selectoffer.model.SelectAreaIdsParamModel;

import java.util.List;

/**
 * description：商家记录实体
 */

public class SellerRecordModel extends BaseParcelableModel {
    private boolean isEdit;//是否编辑状态
    private long startCountDownTime; //开始时间(区分购物车和收藏夹备份)，用于计算过期属性
    private List<String> checkedCartIdsList;//商品选中的规格Id(从备份中获取)
    private List<TitleSelectRecordModel> checkedAreasIdsList;//该商家下，所有属性选中种类数量记录
    private boolean isShowCutInfo = false;//是否需要显示cut
    private boolean isShowNotice = false;//是否需要显示notice
    private int cutClickNum = 0;//cut点击字数，1为单句，2为全文
    private List<String> countDownTagList;//倒计时标识(key(商家id_orderItemId))，用于限定结束倒计时页面刷新
    private boolean isAllowFlipping;//是否允许会滑动
    private boolean isInvalidNotEmpty;//是否有失效商品
    private boolean hasItemBelowEmptyCart;//是否只含失效商品或失效商品以下
    private boolean isOtherPageBack;//是否从其他页面进入该页面
    private boolean isSelectAll;//是否全选
    private boolean isEditSelectAll;//是否在编辑模式下全选
    private List<SelectAreaIdsParamModel> hadSelectedIds;//所有选中属性数据
    private CartContainerModel cartContainerModel;//商业所有信息容器
    /**
     * Boxed Integer, so it can hold null apart from every int value, and the parcel code below
     * keeps that null across a round trip.
     */
    private Integer selectedPopId;

    /**
     * Leaves every list, the container and selectedPopId null, cutClickNum at 0 and every flag
     * false until setters run.
     */
    public SellerRecordModel() {
    }

    //===================================get/set=================================================//
    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public long getStartCountDownTime() {
        return startCountDownTime;
    }

    public void setStartCountDownTime(long startCountDownTime) {
        this.startCountDownTime = startCountDownTime;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this model's state
     * directly.
     */
    public List<String> getCheckedCartIdsList() {
        return checkedCartIdsList;
    }

    public void setCheckedCartIdsList(List<String> checkedCartIdsList) {
        this.checkedCartIdsList = checkedCartIdsList;
    }

    public List<TitleSelectRecordModel> getCheckedAreasIdsList() {
        return checkedAreasIdsList;
    }

    public void setCheckedAreasIdsList(List<TitleSelectRecordModel> checkedAreasIdsList) {
        this.checkedAreasIdsList = checkedAreasIdsList;
    }

    public boolean isShowCutInfo() {
        return isShowCutInfo;
    }

    public void setShowCutInfo(boolean showCutInfo) {
        isShowCutInfo = showCutInfo;
    }

    public boolean isShowNotice() {
        return isShowNotice;
    }

    public void setShowNotice(boolean showNotice) {
        isShowNotice = showNotice;
    }

    public int getCutClickNum() {
        return cutClickNum;
    }

    public void setCutClickNum(int cutClickNum) {
        this.cutClickNum = cutClickNum;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing tags here changes what
     * later countdown checks see.
     */
    public List<String> getCountDownTagList() {
        return countDownTagList;
    }

    public void setCountDownTagList(List<String> countDownTagList) {
        this.countDownTagList = countDownTagList;
    }

    public boolean isAllowFlipping() {
        return isAllowFlipping;
    }

    public void setAllowFlipping(boolean allowFlipping) {
        isAllowFlipping = allowFlipping;
    }

    public boolean isInvalidNotEmpty() {
        return isInvalidNotEmpty;
    }

    public void setInvalidNotEmpty(boolean invalidNotEmpty) {
        isInvalidNotEmpty = invalidNotEmpty;
    }

    public boolean hasItemBelowEmptyCart() {
        return hasItemBelowEmptyCart;
    }

    public void setItemBelowEmptyCart(boolean itemBelowEmptyCart) {
        hasItemBelowEmptyCart = itemBelowEmptyCart;
    }

    public boolean isOtherPageBack() {
        return isOtherPageBack;
    }

    public void setOtherPageBack(boolean otherPageBack) {
        isOtherPageBack = otherPageBack;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    public boolean isEditSelectAll() {
        return isEditSelectAll;
    }

    public void setEditSelectAll(boolean editSelectAll) {
        isEditSelectAll = editSelectAll;
    }

    public List<SelectAreaIdsParamModel> getHadSelectedIds() {
        return hadSelectedIds;
    }

    public void setHadSelectedIds(List<SelectAreaIdsParamModel> hadSelectedIds) {
        this.hadSelectedIds = hadSelectedIds;
    }

    public CartContainerModel getCartContainerModel() {
        return cartContainerModel;
    }

    public void setCartContainerModel(CartContainerModel cartContainerModel) {
        this.cartContainerModel = cartContainerModel;
    }

    public Integer getSelectedPopId() {
        return selectedPopId;
    }

    public void setSelectedPopId(Integer selectedPopId) {
        this.selectedPopId = selectedPopId;
    }

    //===================================android===========================================//
    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as a single byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeLong(this.startCountDownTime);
        // A null list writes a length of -1, which createStringArrayList turns back into null
        // rather than an empty list, so null and empty stay distinct.
        dest.writeStringList(this.checkedCartIdsList);
        // Elements are written through their own writeToParcel without a class name, so the reader
        // must name TitleSelectRecordModel.CREATOR explicitly.
        dest.writeTypedList(this.checkedAreasIdsList);
        dest.writeByte(this.isShowCutInfo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowNotice ? (byte) 1 : (byte) 0);
        // Written as a full int, so any value, not just 0, 1 or 2, survives the round trip.
        dest.writeInt(this.cutClickNum);
        dest.writeStringList(this.countDownTagList);
        dest.writeByte(this.isAllowFlipping ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isInvalidNotEmpty ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasItemBelowEmptyCart ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOtherPageBack ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelectAll ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEditSelectAll ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.hadSelectedIds);
        // Written together with its class name, which readParcelable uses to find the creator; a
        // null container comes back as null.
        dest.writeParcelable(this.cartContainerModel, flags);
        // may be null, so it is written as a nullable value
        dest.writeValue(this.selectedPopId);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding, removing or reordering a
     * field on one side only shifts every later read: for example, an extra writeInt after
     * startCountDownTime would make createStringArrayList take that int as the list length.
     */
    protected SellerRecordModel(Parcel in) {
        this.isEdit = in.readByte() != 0;
        this.startCountDownTime = in.readLong();
        this.checkedCartIdsList = in.createStringArrayList();
        // The CREATOR given here must match the element type that writeTypedList wrote above, or
        // the elements are misread.
        this.checkedAreasIdsList = in.createTypedArrayList(TitleSelectRecordModel.CREATOR);
        this.isShowCutInfo = in.readByte() != 0;
        this.isShowNotice = in.readByte() != 0;
        this.cutClickNum = in.readInt();
        this.countDownTagList = in.createStringArrayList();
        this.isAllowFlipping = in.readByte() != 0;
        this.isInvalidNotEmpty = in.readByte() != 0;
        this.hasItemBelowEmptyCart = in.readByte() != 0;
        this.isOtherPageBack = in.readByte() != 0;
        this.isSelectAll = in.readByte() != 0;
        this.isEditSelectAll = in.readByte() != 0;
        this.hadSelectedIds = in.createTypedArrayList(SelectAreaIdsParamModel.CREATOR);
        // The class loader lets the Parcel resolve the class name that writeParcelable stored.
        this.cartContainerModel = in.readParcelable(CartContainerModel.class.getClassLoader());
        // readValue returns Object, so the cast is needed; a null written by writeValue comes back
        // as null.
        this.selectedPopId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild instances, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<SellerRecordModel> CREATOR = new Parcelable.Creator<SellerRecordModel>() {
        @Override
        public SellerRecordModel createFromParcel(Parcel source) {
            return new SellerRecordModel(source);
        }

        @Override
        public SellerRecordModel[] newArray(int size) {
            // Supplies typed arrays for code that unpacks arrays of this model; each entry starts
            // null.
            return new SellerRecordModel[size];
        }
    };
}
