/*
 * Keeps the checkout page's UI and input state across recreation: expand and collapse toggles,
 * whether dialogs were shown, the chosen auth card, the entered ID number and whether it is valid,
 * address flags and errors, invalid cart ids, COD messages, a discount pop-up record and an
 * address recommendation. Screens read and change it through the getters and setters and pass it
 * around as a Parcelable. Unlike the currency models, it writes no parent state: writeToParcel
 * starts with its own fields and the Parcel constructor does not call super(in), so the two stay
 * in step. The write order differs from the field declaration order, and the constructor follows
 * the write order.
 */
package com.selritix.jollychic.ui.account.checkout.model.normal;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.account.address.add.entity.AddressRecommendBean;
import com.selritix.jollychic.ui.account.checkout.model.CodMessageModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.PopRecordDiscountModel;

import java.util.List;

/**
 *          结账页记录数据，请勿轻易改动属性
 */
public class CheckoutRecordModel extends BaseParcelableModel {

    /**
     * -1 holds until a card is picked; the Parcel constructor overwrites it with the written
     * value, so the default only applies to instances made with the no-arg constructor.
     */
    private int selectedAuthCardId = -1;                    //已选择的Auth Card的id

    private boolean isShowShipmentDetail;                   //展开/收起所有商品详情
    private boolean isPolicyDialogShown;                    //是否已经提示买家看cod/cid规则
    private boolean isOnlinePaymentExpanded;                //展开/收起在线支付列表
    private boolean isAddressDefault;                       //是否是默认地址
    private boolean isEditAddress;                          //是否编辑过地址
    private boolean isIdNumValid;                           //证件号码是否有效
    private String idNumber;                                //证件号码

    /**
     * May be null; writeStringList records a null list as length -1, and createStringArrayList
     * turns that back into null.
     */
    private List<String> invalidCartIds;

    private String addressError;
    private boolean isClearEitNum;                          //是否清除了ELT证件ID
    private boolean isShowStayCouponTip;                    //显示留下优惠券提示框
    private int stayCouponState;                             // 1:关闭/2：打开 优惠券
    /**
     * A nested Parcelable, written with writeParcelable so its class name travels along, and read
     * back with PopRecordDiscountModel's class loader.
     */
    private PopRecordDiscountModel discountModel;
    /**
     * Parcelled as a typed list through CodMessageModel.CREATOR, the same way CodDialogParamModel
     * carries its message list.
     */
    private List<CodMessageModel> codMessageList;

    private AddressRecommendBean addressRecommendBean;

    public CheckoutRecordModel() {
    }

    public List<String> getInvalidCartIds() {
        return invalidCartIds;
    }

    public void setInvalidCartIds(List<String> invalidCartIds) {
        this.invalidCartIds = invalidCartIds;
    }

    public PopRecordDiscountModel getDiscountModel() {
        return discountModel;
    }

    public void setDiscountModel(PopRecordDiscountModel discountModel) {
        this.discountModel = discountModel;
    }

    public List<CodMessageModel> getCodMessageList() {
        return codMessageList;
    }

    public void setCodMessageList(List<CodMessageModel> codMessageList) {
        this.codMessageList = codMessageList;
    }

    public String getAddressError() {
        return addressError;
    }

    public void setAddressError(String addressError) {
        this.addressError = addressError;
    }

    public boolean isAddressDefault() {
        return isAddressDefault;
    }

    public void setAddressDefault(boolean addressDefault) {
        isAddressDefault = addressDefault;
    }

    public boolean isPolicyDialogShown() {
        return isPolicyDialogShown;
    }

    public void setPolicyDialogShown(boolean policyDialogShown) {
        isPolicyDialogShown = policyDialogShown;
    }

    public boolean isEditAddress() {
        return isEditAddress;
    }

    public void setEditAddress(boolean editAddress) {
        isEditAddress = editAddress;
    }

    public boolean isIdNumValid() {
        return isIdNumValid;
    }

    public void setIdNumValid(boolean idNumValid) {
        this.isIdNumValid = idNumValid;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public boolean isClearEitNum() {
        return isClearEitNum;
    }

    public void setClearEitNum(boolean clearEitNum) {
        isClearEitNum = clearEitNum;
    }

    public int getSelectedAuthCardId() {
        return selectedAuthCardId;
    }

    public void setSelectedAuthCardId(int selectedAuthCardId) {
        this.selectedAuthCardId = selectedAuthCardId;
    }

    public boolean isOnlinePaymentExpanded() {
        return isOnlinePaymentExpanded;
    }

    public void setOnlinePaymentExpanded(boolean onlinePaymentExpanded) {
        isOnlinePaymentExpanded = onlinePaymentExpanded;
    }

    public boolean isShowShipmentDetail() {
        return isShowShipmentDetail;
    }

    public void setShowShipmentDetail(boolean showShipmentDetail) {
        isShowShipmentDetail = showShipmentDetail;
    }

    public AddressRecommendBean getAddressRecommendBean() {
        return addressRecommendBean;
    }

    public void setAddressRecommendBean(AddressRecommendBean addressRecommendBean) {
        this.addressRecommendBean = addressRecommendBean;
    }

    public boolean isShowStayCouponTip() {
        return isShowStayCouponTip;
    }

    public void setShowStayCouponTip(boolean showStayCouponTip) {
        isShowStayCouponTip = showStayCouponTip;
    }

    public int getStayCouponState() {
        return stayCouponState;
    }

    public void setStayCouponState(int stayCouponState) {
        this.stayCouponState = stayCouponState;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the first value written, so the Parcel constructor must read it first; each
        // later position depends on every earlier value being consumed in order.
        dest.writeParcelable(this.discountModel, flags);
        // writeTypedList writes the size and then each element without class names, so reading
        // needs CodMessageModel.CREATOR rather than a class loader; a null list is restored as
        // null.
        dest.writeTypedList(this.codMessageList);
        dest.writeString(this.addressError);
        dest.writeByte(this.isAddressDefault ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEditAddress ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isIdNumValid ? (byte) 1 : (byte) 0);
        dest.writeString(this.idNumber);
        dest.writeByte(this.isClearEitNum ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.invalidCartIds);
        dest.writeInt(this.selectedAuthCardId);
        dest.writeByte(this.isOnlinePaymentExpanded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPolicyDialogShown ? (byte) 1 : (byte) 0);
        // Like discountModel, the recommendation bean is read back with its own class loader, and
        // a null bean restores as null.
        dest.writeParcelable(this.addressRecommendBean, flags);
        dest.writeByte(this.isShowShipmentDetail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowStayCouponTip ? (byte) 1 : (byte) 0);
    }

    protected CheckoutRecordModel(Parcel in) {
        this.discountModel = in.readParcelable(PopRecordDiscountModel.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList, so the restored list is a separate object
        // from the one that was written.
        this.codMessageList = in.createTypedArrayList(CodMessageModel.CREATOR);
        this.addressError = in.readString();
        this.isAddressDefault = in.readByte() != 0;
        this.isEditAddress = in.readByte() != 0;
        this.isIdNumValid = in.readByte() != 0;
        this.idNumber = in.readString();
        this.isClearEitNum = in.readByte() != 0;
        this.invalidCartIds = in.createStringArrayList();
        this.selectedAuthCardId = in.readInt();
        this.isOnlinePaymentExpanded = in.readByte() != 0;
        this.isPolicyDialogShown = in.readByte() != 0;
        this.addressRecommendBean = in.readParcelable(AddressRecommendBean.class.getClassLoader());
        this.isShowShipmentDetail = in.readByte() != 0;
        this.isShowStayCouponTip = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to recreate the record from a parcel through the protected constructor, or
     * to allocate a typed array of the given size.
     */
    public static final Creator<CheckoutRecordModel> CREATOR = new Creator<CheckoutRecordModel>() {
        @Override
        public CheckoutRecordModel createFromParcel(Parcel source) {
            return new CheckoutRecordModel(source);
        }

        @Override
        public CheckoutRecordModel[] newArray(int size) {
            return new CheckoutRecordModel[size];
        }
    };
}
