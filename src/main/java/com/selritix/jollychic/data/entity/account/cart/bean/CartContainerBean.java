/*
 * Holds one cart response, with getters and setters for each of its fields: pop-ups, notices,
 * invalid goods, member info, shipping fee, marketing tool lists and coupon ids. The bean is
 * flattened into an Android Parcel. writeToParcel writes the superclass data and then the
 * twenty-two fields in a fixed order. The protected Parcel constructor, reached through CREATOR,
 * reads them back in exactly that order. A field added on one side must go at the same position on
 * the other, or every later read picks up the wrong bytes.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartBonusModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车数据实体
 */

public class CartContainerBean extends BaseRemoteBean {

    //弹窗数据
    private List<CartPopDataListBean> popDataList;
    //总体商品数量信息
    private CartTotalCountInfoBean totalCountInfo;
    //促销提示信息
    private CartPromotionInfoBean cartPromoteInfo;
    //购物车全部的无效商品
    private List<CartGoodBean> invalidList;
    //商品ID列表
    private List<Integer> goodsIdList;
    //提示信息列表
    private List<CartNoticeInfoBean> noticeInfoList;
    //账户信息
    private MemberInfoBean memberInfo;
    //立即购物引导链接
    private String shoppingUrl;
    //立即购物引导文案
    private String shoppingMessage;
    //活动提示信息
    private String promoteNotice;
    //是否展示新优惠券
    private int showCouponFlag;
    //结算排除id集合
    private List<String> unSelectCartIds;
    //是否支持选择
    private int isSupportSelect;
    //极致优惠文案
    private String extremeDiscountNotice;
    //降价提示文案
    private String priceReductionText;
    //提示更新操作
    private String cartUpdateMsg;
    //运费信息
    private ShippingFeeInfoModel shippingFeeInfo;
    //有效营销工具信息
    private List<CartBonusModel> bonusList;
    //无效营销工具信息
    private List<CartBonusModel> invalidBonusList;
    //营销工具提示信息
    private String bonusNotice;
    //优惠券ids
    private int[] couponIds;
    //购物车营销工具使用限制
    private int maxCouponNumExceedLimit;


    public int getIsSupportSelect() {
        return isSupportSelect;
    }

    public void setIsSupportSelect(int isSupportSelect) {
        this.isSupportSelect = isSupportSelect;
    }

    /**
     * The list is returned as held, not copied, so a caller that changes it changes this bean's
     * state.
     */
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

    public String getExtremeDiscountNotice() {
        return extremeDiscountNotice;
    }

    public void setExtremeDiscountNotice(String extremeDiscountNotice) {
        this.extremeDiscountNotice = extremeDiscountNotice;
    }

    public CartPromotionInfoBean getCartPromoteInfo() {
        return cartPromoteInfo;
    }

    public void setCartPromoteInfo(CartPromotionInfoBean cartPromoteInfo) {
        this.cartPromoteInfo = cartPromoteInfo;
    }

    public List<CartPopDataListBean> getPopDataList() {
        return popDataList;
    }

    public void setPopDataList(List<CartPopDataListBean> popDataList) {
        this.popDataList = popDataList;
    }

    public CartTotalCountInfoBean getTotalCountInfo() {
        return totalCountInfo;
    }

    public void setTotalCountInfo(CartTotalCountInfoBean totalCountInfo) {
        this.totalCountInfo = totalCountInfo;
    }

    public List<Integer> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Integer> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public List<CartNoticeInfoBean> getNoticeInfoList() {
        return noticeInfoList;
    }

    public void setNoticeInfoList(List<CartNoticeInfoBean> noticeInfoList) {
        this.noticeInfoList = noticeInfoList;
    }

    public CartContainerBean() {
    }

    public List<CartGoodBean> getInvalidList() {
        return invalidList;
    }

    public void setInvalidList(List<CartGoodBean> invalidList) {
        this.invalidList = invalidList;
    }

    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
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

    public String getPromoteNotice() {
        return promoteNotice;
    }

    public void setPromoteNotice(String promoteNotice) {
        this.promoteNotice = promoteNotice;
    }

    public String getPriceReductionText() {
        return priceReductionText;
    }

    public void setPriceReductionText(String priceReductionText) {
        this.priceReductionText = priceReductionText;
    }

    public String getCartUpdateMsg() {
        return cartUpdateMsg;
    }

    public void setCartUpdateMsg(String cartUpdateMsg) {
        this.cartUpdateMsg = cartUpdateMsg;
    }

    public ShippingFeeInfoModel getShippingFeeInfo() {
        return shippingFeeInfo;
    }

    public void setShippingFeeInfo(ShippingFeeInfoModel shippingFeeInfo) {
        this.shippingFeeInfo = shippingFeeInfo;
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
        // The array itself is returned, so changes to its elements show up in this bean and in any
        // later writeToParcel.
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
        // Superclass data goes first because the Parcel constructor calls super(in) before it
        // reads any field of this class.
        super.writeToParcel(dest, flags);
        // Typed lists write a length and then each element's own data, without class names. A null
        // list is written as -1 and reads back as null, and the reader must use the matching
        // element CREATOR.
        dest.writeTypedList(this.popDataList);
        dest.writeParcelable(this.totalCountInfo, flags);
        dest.writeParcelable(this.cartPromoteInfo, flags);
        dest.writeTypedList(this.invalidList);
        // goodsIdList uses writeList, which tags each element with its type, because Integer is
        // not Parcelable and cannot go through writeTypedList.
        dest.writeList(this.goodsIdList);
        dest.writeTypedList(this.noticeInfoList);
        dest.writeParcelable(this.memberInfo, flags);
        dest.writeString(this.shoppingUrl);
        dest.writeString(this.shoppingMessage);
        dest.writeString(this.promoteNotice);
        dest.writeInt(this.showCouponFlag);
        // A null string list is written as -1, and createStringArrayList returns null for it.
        dest.writeStringList(this.unSelectCartIds);
        dest.writeInt(this.isSupportSelect);
        dest.writeString(this.extremeDiscountNotice);
        dest.writeString(this.priceReductionText);
        dest.writeString(this.cartUpdateMsg);
        // writeParcelable stores the class name before the data, so a null shippingFeeInfo is
        // allowed and reads back as null.
        dest.writeParcelable(shippingFeeInfo,flags);
        dest.writeTypedList(this.bonusList);
        dest.writeTypedList(this.invalidBonusList);
        dest.writeString(this.bonusNotice);
        // The int array is written as its length followed by its values; null is written as -1,
        // and createIntArray returns null for it.
        dest.writeIntArray(this.couponIds);
        dest.writeInt(this.maxCouponNumExceedLimit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected CartContainerBean(Parcel in) {
        super(in);
        // Each read mirrors one write. For example, if a new String were written after shoppingUrl
        // but not read here, shoppingMessage would receive that string and every field after it
        // would be shifted by one.
        this.popDataList = in.createTypedArrayList(CartPopDataListBean.CREATOR);
        this.totalCountInfo = in.readParcelable(CartTotalCountInfoBean.class.getClassLoader());
        this.cartPromoteInfo=in.readParcelable(CartPromotionInfoBean.class.getClassLoader());
        this.invalidList = in.createTypedArrayList(CartGoodBean.CREATOR);
        // The list is created here before readList fills it, so after unparceling goodsIdList is a
        // non-null ArrayList even when the list that was written was empty.
        this.goodsIdList = new ArrayList<>();
        // Integer's class loader is given so each type-tagged element can be resolved.
        in.readList(this.goodsIdList, Integer.class.getClassLoader());
        this.noticeInfoList = in.createTypedArrayList(CartNoticeInfoBean.CREATOR);
        this.memberInfo = in.readParcelable(MemberInfoBean.class.getClassLoader());
        this.shoppingUrl = in.readString();
        this.shoppingMessage = in.readString();
        this.promoteNotice = in.readString();
        this.showCouponFlag = in.readInt();
        this.unSelectCartIds=in.createStringArrayList();
        this.isSupportSelect = in.readInt();
        this.extremeDiscountNotice=in.readString();
        this.priceReductionText=in.readString();
        this.cartUpdateMsg=in.readString();
        this.shippingFeeInfo=in.readParcelable(ShippingFeeInfoModel.class.getClassLoader());
        // Both marketing tool lists use CartBonusModel.CREATOR and are read in the written order:
        // valid list first, then invalid list.
        this.bonusList = in.createTypedArrayList(CartBonusModel.CREATOR);
        this.invalidBonusList = in.createTypedArrayList(CartBonusModel.CREATOR);
        this.bonusNotice = in.readString();
        this.couponIds = in.createIntArray();
        // This is the last value written and read, so a new field belongs after this line and
        // after the matching writeInt.
        this.maxCouponNumExceedLimit = in.readInt();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild the bean; newArray is used when
     * reading arrays of this type.
     */
    public static final Parcelable.Creator<CartContainerBean> CREATOR = new Parcelable.Creator<CartContainerBean>() {
        @Override
        public CartContainerBean createFromParcel(Parcel source) {
            return new CartContainerBean(source);
        }

        @Override
        public CartContainerBean[] newArray(int size) {
            return new CartContainerBean[size];
        }
    };
}
