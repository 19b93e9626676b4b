/*
 * Holds the cart screen's full response and carries it between Android components as a Parcelable.
 * The setters store the references they are given and the getters hand the same ones back, so
 * callers share these lists and the coupon array with this object. writeToParcel and the Parcel
 * constructor are a matched pair. Both handle the BaseRemoteModel state first, then every field in
 * one fixed stream order that differs from the declaration order. CREATOR is what Parcel calls to
 * rebuild an instance from that stream.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.account.cart.selectoffer.model.SelectAreaIdsParamModel;

import java.util.ArrayList;
import java.util.List;

public class CartContainerModel extends BaseRemoteModel {

    public static final int FLAG_SUPPORT_GOODS_SELECT = 1;

    private SellerNoticeInfoModel noticeInfoModel;
    private SellerMemberModel memberModel;
    private List<SellerGoodModel> redemptionGoodsList;
    private List<BaseSellerModel> popList;
    private List<SellerInvalidItemModel> invalidList;
    private CartTotalAmountInfoModel cartTotalAmountInfoModel;
    private List<Integer> goodsIdList;
    //剔除加购优惠活动后的商品在购物车中的索引位图
    private List<Integer> cutGoodPosList;
    //全部购物车信息
    private List<BaseSellerModel> allCartInfo;

    //计算优惠券选择计算优惠券所需参数--所有可用的area_id
    private List<String> allAreaIds;
    //计算优惠券选择计算优惠券所需参数--所有被勾选的area_id
    private List<SelectAreaIdsParamModel> selectAreaIdList;
    private boolean isSelectAll;

    private String shoppingUrl;
    private String shoppingMessage;

    private String priceReductionText;
    private SellerWholePromoteModel wholePromoteModel;
    private String extremeDiscountNotice;

    /**
     * Both bonus lists are rebuilt with CartBonusModel.CREATOR and sit next to each other in the
     * stream, valid list before invalid list.
     */
    private List<CartBonusModel> bonusList;
    private List<CartBonusModel> invalidBonusList;
    private String bonusNotice;
    /**
     * Parcelled with writeIntArray and rebuilt with createIntArray, so a round trip yields a new
     * array instance holding the same values.
     */
    private int[] couponIds;
    private int maxCouponNumExceedLimit;
    private int showCouponFlag;
    //未勾选的pople_area_id
    private List<String> unSelectCartIds;
    //所有的pople_area_id
    private List<String>allCartIds;
    //是否支持勾选
    private boolean isSupportSelect;

    public boolean isSupportSelect() {
        return isSupportSelect;
    }

    public void setSupportSelect(boolean supportSelect) {
        isSupportSelect = supportSelect;
    }

    public List<String> getAllCartIds() {
        return allCartIds;
    }

    public void setAllCartIds(List<String> allCartIds) {
        this.allCartIds = allCartIds;
    }

    public List<String> getUnSelectCartIds() {
        return unSelectCartIds;
    }

    public void setUnSelectCartIds(List<String> unSelectCartIds) {
        this.unSelectCartIds = unSelectCartIds;
    }

    public int getShowCouponFlag() {
        return showCouponFlag;
    }

    public void setShowCouponFlag(int showCouponFlag) {
        this.showCouponFlag = showCouponFlag;
    }

    public SellerNoticeInfoModel getNoticeInfoModel() {
        return noticeInfoModel;
    }

    public void setNoticeInfoModel(SellerNoticeInfoModel noticeInfoModel) {
        this.noticeInfoModel = noticeInfoModel;
    }

    public SellerMemberModel getMemberModel() {
        return memberModel;
    }

    public void setMemberModel(SellerMemberModel memberModel) {
        this.memberModel = memberModel;
    }

    public List<SellerGoodModel> getRedemptionGoodsList() {
        return redemptionGoodsList;
    }

    public void setRedemptionGoodsList(List<SellerGoodModel> redemptionGoodsList) {
        this.redemptionGoodsList = redemptionGoodsList;
    }

    public List<BaseSellerModel> getPopList() {
        return popList;
    }

    public void setPopList(List<BaseSellerModel> popList) {
        this.popList = popList;
    }

    public List<SellerInvalidItemModel> getInvalidList() {
        return invalidList;
    }

    public void setInvalidList(List<SellerInvalidItemModel> invalidList) {
        this.invalidList = invalidList;
    }

    public CartTotalAmountInfoModel getCartTotalAmountInfoModel() {
        return cartTotalAmountInfoModel;
    }

    public void setCartTotalAmountInfoModel(CartTotalAmountInfoModel cartTotalAmountInfoModel) {
        this.cartTotalAmountInfoModel = cartTotalAmountInfoModel;
    }

    public List<Integer> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Integer> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    /**
     * Leaves every field at its Java default (null references, false, 0) until the setters fill
     * them.
     */
    public CartContainerModel() {

    }

    public List<BaseSellerModel> getAllCartInfo() {
        return allCartInfo;
    }

    public void setAllCartInfo(List<BaseSellerModel> allCartInfo) {
        this.allCartInfo = allCartInfo;
    }

    public List<Integer> getCutGoodPosList() {
        return cutGoodPosList;
    }

    public void setCutGoodPosList(List<Integer> cutGoodPosList) {
        this.cutGoodPosList = cutGoodPosList;
    }

    public List<String> getAllAreaIds() {
        return allAreaIds;
    }

    public void setAllAreaIds(List<String> allAreaIds) {
        this.allAreaIds = allAreaIds;
    }

    public List<SelectAreaIdsParamModel> getSelectAreaIdList() {
        return selectAreaIdList;
    }

    public void setSelectAreaIdList(List<SelectAreaIdsParamModel> selectAreaIdList) {
        this.selectAreaIdList = selectAreaIdList;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    public String getShoppingUrl() {
        return shoppingUrl;
    }

    public void setShoppingUrl(String shoppingUrl) {
        this.shoppingUrl = shoppingUrl;
    }

    public String getShoppingMessage() {
        return shoppingMessage;
    }

    public void setShoppingMessage(String shoppingMessage) {
        this.shoppingMessage = shoppingMessage;
    }

    public String getPriceReductionText() {
        return priceReductionText;
    }

    public void setPriceReductionText(String priceReductionText) {
        this.priceReductionText = priceReductionText;
    }

    public SellerWholePromoteModel getWholePromoteModel() {
        return wholePromoteModel;
    }

    public void setWholePromoteModel(SellerWholePromoteModel wholePromoteModel) {
        this.wholePromoteModel = wholePromoteModel;
    }

    public String getExtremeDiscountNotice() {
        return extremeDiscountNotice;
    }

    public void setExtremeDiscountNotice(String extremeDiscountNotice) {
        this.extremeDiscountNotice = extremeDiscountNotice;
    }

    public List<CartBonusModel> getBonusList() {
        return bonusList;
    }

    public void setBonusList(List<CartBonusModel> bonusList) {
        this.bonusList = bonusList;
    }

    public List<CartBonusModel> getInvalidBonusList() {
        return invalidBonusList;
    }

    public void setInvalidBonusList(List<CartBonusModel> invalidBonusList) {
        this.invalidBonusList = invalidBonusList;
    }

    public String getBonusNotice() {
        return bonusNotice;
    }

    public void setBonusNotice(String bonusNotice) {
        this.bonusNotice = bonusNotice;
    }

    public int[] getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(int[] couponIds) {
        this.couponIds = couponIds;
    }

    public int getMaxCouponNumExceedLimit() {
        return maxCouponNumExceedLimit;
    }

    public void setMaxCouponNumExceedLimit(int maxCouponNumExceedLimit) {
        this.maxCouponNumExceedLimit = maxCouponNumExceedLimit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's state is written first because the Parcel constructor calls super(in)
        // before anything else, and that call consumes exactly those bytes.
        super.writeToParcel(dest, flags);
        // writeParcelable stores the object's class name with it, so these nested models may be
        // null. The reader passes each type's class loader so that name can be resolved.
        dest.writeParcelable(this.noticeInfoModel, flags);
        dest.writeParcelable(this.memberModel, flags);
        // writeTypedList records no element class, so the reader must name the creator.
        // createTypedArrayList then rebuilds every element with it, for example
        // BaseSellerModel.CREATOR for both popList and allCartInfo.
        dest.writeTypedList(this.redemptionGoodsList);
        dest.writeTypedList(this.popList);
        dest.writeTypedList(this.invalidList);
        dest.writeParcelable(this.cartTotalAmountInfoModel, flags);
        // goodsIdList and cutGoodPosList use the generic writeList, which tags each Integer value.
        // On the reading side they are filled into freshly allocated lists.
        dest.writeList(this.goodsIdList);
        dest.writeList(this.cutGoodPosList);
        dest.writeTypedList(this.allCartInfo);
        // selectAreaIdList goes before isSelectAll and allAreaIds, although allAreaIds is declared
        // first. The reader follows this stream order, not the declaration order.
        dest.writeTypedList(this.selectAreaIdList);
        // Booleans travel as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isSelectAll ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.allAreaIds);
        dest.writeString(this.shoppingUrl);
        dest.writeString(this.shoppingMessage);
        dest.writeParcelable(this.wholePromoteModel, flags);
        // showCouponFlag is written here, between wholePromoteModel and the two cart id lists, far
        // from its declaration. Moving it on one side only would shift every later value.
        dest.writeInt(this.showCouponFlag);
        dest.writeStringList(this.unSelectCartIds);
        dest.writeStringList(this.allCartIds);
        dest.writeByte(this.isSupportSelect ? (byte) 1 : (byte) 0);
        // extremeDiscountNotice comes before priceReductionText here and in the reader, the
        // reverse of their declaration order. Swapping just one side would give each field the
        // other's text.
        dest.writeString(this.extremeDiscountNotice);
        dest.writeString(this.priceReductionText);
        dest.writeTypedList(this.bonusList);
        dest.writeTypedList(this.invalidBonusList);
        dest.writeString(this.bonusNotice);
        dest.writeIntArray(this.couponIds);
        // This is the last value in the stream. A new field appended after it must also be read
        // after maxCouponNumExceedLimit in the constructor.
        dest.writeInt(this.maxCouponNumExceedLimit);
    }

    /**
     * Rebuilds an instance by reading back, value for value, the stream writeToParcel produced. It
     * is protected, so code outside the class and its subclasses goes through CREATOR.
     */
    protected CartContainerModel(Parcel in) {
        super(in);
        this.noticeInfoModel = in.readParcelable(SellerNoticeInfoModel.class.getClassLoader());
        this.memberModel = in.readParcelable(SellerMemberModel.class.getClassLoader());
        this.redemptionGoodsList = in.createTypedArrayList(SellerGoodModel.CREATOR);
        this.popList = in.createTypedArrayList(BaseSellerModel.CREATOR);
        this.invalidList = in.createTypedArrayList(SellerInvalidItemModel.CREATOR);
        this.cartTotalAmountInfoModel = in.readParcelable(CartTotalAmountInfoModel.class.getClassLoader());
        // Fresh ArrayLists are allocated before readList fills them. After unparceling,
        // goodsIdList and cutGoodPosList are therefore non-null, unlike the lists rebuilt through
        // createTypedArrayList.
        this.goodsIdList = new ArrayList<>();
        in.readList(this.goodsIdList, Integer.class.getClassLoader());
        this.cutGoodPosList = new ArrayList<>();
        in.readList(this.cutGoodPosList, Integer.class.getClassLoader());
        this.allCartInfo = in.createTypedArrayList(BaseSellerModel.CREATOR);
        this.selectAreaIdList = in.createTypedArrayList(SelectAreaIdsParamModel.CREATOR);
        // Any non-zero byte reads back as true, matching the 1/0 encoding in writeToParcel.
        this.isSelectAll = in.readByte() != 0;
        this.allAreaIds = in.createStringArrayList();
        this.shoppingUrl = in.readString();
        this.shoppingMessage = in.readString();
        this.wholePromoteModel = in.readParcelable(SellerWholePromoteModel.class.getClassLoader());
        this.showCouponFlag = in.readInt();
        this.unSelectCartIds = in.createStringArrayList();
        this.allCartIds = in.createStringArrayList();
        this.isSupportSelect = in.readByte() != 0;
        this.extremeDiscountNotice = in.readString();
        this.priceReductionText = in.readString();
        this.bonusList = in.createTypedArrayList(CartBonusModel.CREATOR);
        this.invalidBonusList = in.createTypedArrayList(CartBonusModel.CREATOR);
        this.bonusNotice = in.readString();
        this.couponIds = in.createIntArray();
        this.maxCouponNumExceedLimit = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flag is reported.
        return 0;
    }

    /**
     * Parcel calls createFromParcel to rebuild one instance and newArray to allocate arrays of
     * this type.
     */
    public static final Parcelable.Creator<CartContainerModel> CREATOR = new Parcelable.Creator<CartContainerModel>() {
        @Override
        public CartContainerModel createFromParcel(Parcel source) {
            return new CartContainerModel(source);
        }

        @Override
        public CartContainerModel[] newArray(int size) {
            return new CartContainerModel[size];
        }
    };
}
