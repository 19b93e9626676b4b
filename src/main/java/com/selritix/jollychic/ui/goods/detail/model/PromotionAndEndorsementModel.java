/*
 * Holds the promotion, coupon, label, flash-sale, group-buy, seckill and sales-count data for the
 * goods detail screen as a plain bean with getters and setters, and moves it between Android
 * components through a Parcel. writeToParcel first lets the base class write its own fields, then
 * writes this class's fields in a fixed sequence. The protected Parcel constructor reads them back
 * in exactly that sequence after super(in). The public CREATOR is the entry point the platform
 * uses to rebuild an instance from a Parcel.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.AuthenticInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.label.FastLabelModel;
import com.selritix.jollychic.ui.goods.detail.model.label.GoodsDetailTextLabelModel;
import com.selritix.jollychic.ui.goods.detail.model.label.GoodsLabelModel;
import com.selritix.jollychic.ui.goods.detail.model.label.GoodsTagModel;
import com.selritix.jollychic.ui.goods.detail.model.label.PromotionTagExtModel;
import com.selritix.jollychic.ui.goods.detail.model.label.PromotionTagModel;
import com.selritix.jollychic.ui.goods.detail.model.label.ServiceTagModel;
import com.selritix.jollychic.ui.goods.detail.model.theme.FlashSaleInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.theme.GroupInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.theme.SecKillInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品详情promotion & endorsement
 * <br>
 */
public class PromotionAndEndorsementModel extends BaseRemoteModel {
    /**
     * 商品标签(热销、上新)
     */
    private ArrayList<GoodsTagModel> goodsTagList;
    /**
     * 商品促销标签
     */
    private ArrayList<PromotionTagModel> promotionTagList;
    /**
     * 商品促销标签
     */
    private ArrayList<PromotionTagExtModel> promotionTagExtList;
    /**
     * 权益标签
     */
    private ArrayList<ServiceTagModel> serviceTagList;
    /**
     * 商品标签
     */
    private ArrayList<GoodsLabelModel> goodsLabelList;
    /**
     * 购买商品信息
     */
    private UserGoodsInfoModel userGoodsInfo;
    /**
     * 商品可领取优惠券列表
     */
    private ArrayList<GoodsCouponModel> couponList;
    /**
     * 商品文本标签列表，数据来源于：管理后台-商品标签。
     */
    private List<GoodsDetailTextLabelModel> goodsTextLabelList;
    /**
     * 限时闪购信息
     */
    private FlashSaleInfoModel flashSaleInfo;
    /**
     * 正品保证对象
     */
    private AuthenticInfoModel authenticInfo;
    /**
     * 拼团信息
     */
    private GroupInfoModel groupInfo;
    /**
     * 商品规格信息
     */
    private ArrayList<SpecificationModel> specificationList;
    /**
     * 秒杀活动对象
     */
    private SecKillInfoModel seckillInfo;
    /**
     * 直接购买（快速买标签）
     */
    private FastLabelModel fastLabelInfo;
    /**
     * 商品销量
     */
    private int saleCount;

    /**
     * Returns the stored list itself, so a caller that edits the list changes this model; every
     * list getter and setter here works the same way, with no copy and no null check.
     */
    public ArrayList<GoodsTagModel> getGoodsTagList() {
        return goodsTagList;
    }

    public void setGoodsTagList(ArrayList<GoodsTagModel> goodsTagList) {
        this.goodsTagList = goodsTagList;
    }

    public ArrayList<PromotionTagModel> getPromotionTagList() {
        return promotionTagList;
    }

    public void setPromotionTagList(ArrayList<PromotionTagModel> promotionTagList) {
        this.promotionTagList = promotionTagList;
    }

    public ArrayList<PromotionTagExtModel> getPromotionTagExtList() {
        return promotionTagExtList;
    }

    public void setPromotionTagExtList(ArrayList<PromotionTagExtModel> promotionTagExtList) {
        this.promotionTagExtList = promotionTagExtList;
    }

    public ArrayList<ServiceTagModel> getServiceTagList() {
        return serviceTagList;
    }

    public void setServiceTagList(ArrayList<ServiceTagModel> serviceTagList) {
        this.serviceTagList = serviceTagList;
    }

    public ArrayList<GoodsLabelModel> getGoodsLabelList() {
        return goodsLabelList;
    }

    public void setGoodsLabelList(ArrayList<GoodsLabelModel> goodsLabelList) {
        this.goodsLabelList = goodsLabelList;
    }

    public UserGoodsInfoModel getUserGoodsInfo() {
        return userGoodsInfo;
    }

    public void setUserGoodsInfo(UserGoodsInfoModel userGoodsInfo) {
        this.userGoodsInfo = userGoodsInfo;
    }

    /**
     * Leaves every reference field null and saleCount at 0, so code reading the getters must
     * handle null lists and null objects.
     */
    public PromotionAndEndorsementModel() {

    }

    public ArrayList<GoodsCouponModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<GoodsCouponModel> couponList) {
        this.couponList = couponList;
    }

    public List<GoodsDetailTextLabelModel> getGoodsTextLabelList() {
        return goodsTextLabelList;
    }

    public void setGoodsTextLabelList(List<GoodsDetailTextLabelModel> goodsTextLabelList) {
        this.goodsTextLabelList = goodsTextLabelList;
    }

    public FlashSaleInfoModel getFlashSaleInfo() {
        return flashSaleInfo;
    }

    public void setFlashSaleInfo(FlashSaleInfoModel flashSaleInfo) {
        this.flashSaleInfo = flashSaleInfo;
    }

    public AuthenticInfoModel getAuthenticInfo() {
        return authenticInfo;
    }

    public void setAuthenticInfo(AuthenticInfoModel authenticInfo) {
        this.authenticInfo = authenticInfo;
    }

    public GroupInfoModel getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfoModel groupInfo) {
        this.groupInfo = groupInfo;
    }

    public ArrayList<SpecificationModel> getSpecificationList() {
        return specificationList;
    }

    public void setSpecificationList(
            ArrayList<SpecificationModel> specificationList) {
        this.specificationList = specificationList;
    }

    public SecKillInfoModel getSeckillInfo() {
        return seckillInfo;
    }

    public void setSeckillInfo(SecKillInfoModel seckillInfo) {
        this.seckillInfo = seckillInfo;
    }

    public FastLabelModel getFastLabelInfo() {
        return fastLabelInfo;
    }

    public void setFastLabelInfo(FastLabelModel fastLabelInfo) {
        this.fastLabelInfo = fastLabelInfo;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class fields go first because the Parcel constructor calls super(in) before reading
        // anything else, so both sides agree on where the base data ends.
        super.writeToParcel(dest, flags);
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null, so null and empty lists stay distinct after the round trip.
        dest.writeTypedList(goodsTagList);
        dest.writeTypedList(promotionTagList);
        dest.writeTypedList(promotionTagExtList);
        // couponList is written fourth, not in declaration order, and the constructor reads it at
        // the same position; any change to this sequence must be made on both sides, or every
        // later field is read from the wrong bytes.
        dest.writeTypedList(couponList);
        dest.writeTypedList(serviceTagList);
        dest.writeTypedList(goodsLabelList);
        // writeParcelable records the object's class name before its data, or a null marker, so
        // readParcelable can rebuild it with the given class loader or return null.
        dest.writeParcelable(userGoodsInfo, flags);
        dest.writeTypedList(goodsTextLabelList);
        dest.writeParcelable(groupInfo, flags);
        dest.writeParcelable(flashSaleInfo, flags);
        dest.writeParcelable(authenticInfo, flags);
        dest.writeTypedList(specificationList);
        dest.writeParcelable(seckillInfo, flags);
        dest.writeParcelable(fastLabelInfo, flags);
        // saleCount is written last; as a primitive it is always written, and an unset value comes
        // back as 0.
        dest.writeInt(saleCount);
    }

    /**
     * Mirrors writeToParcel step by step: after the base data, the fourth value is couponList and
     * the seventh is userGoodsInfo on both sides, so a field inserted in only one method would
     * shift every later read.
     */
    protected PromotionAndEndorsementModel(Parcel in) {
        super(in);
        goodsTagList = in.createTypedArrayList(GoodsTagModel.CREATOR);
        promotionTagList = in.createTypedArrayList(PromotionTagModel.CREATOR);
        promotionTagExtList = in.createTypedArrayList(PromotionTagExtModel.CREATOR);
        couponList = in.createTypedArrayList(GoodsCouponModel.CREATOR);
        serviceTagList = in.createTypedArrayList(ServiceTagModel.CREATOR);
        goodsLabelList = in.createTypedArrayList(GoodsLabelModel.CREATOR);
        userGoodsInfo = in.readParcelable(UserGoodsInfoModel.class.getClassLoader());
        // goodsTextLabelList is declared as a List but is rebuilt here as an ArrayList, which fits
        // the declared type.
        goodsTextLabelList = in.createTypedArrayList(GoodsDetailTextLabelModel.CREATOR);
        groupInfo = in.readParcelable(GroupInfoModel.class.getClassLoader());
        flashSaleInfo = in.readParcelable(FlashSaleInfoModel.class.getClassLoader());
        authenticInfo = in.readParcelable(AuthenticInfoModel.class.getClassLoader());
        specificationList = in.createTypedArrayList(SpecificationModel.CREATOR);
        seckillInfo = in.readParcelable(SecKillInfoModel.class.getClassLoader());
        fastLabelInfo = in.readParcelable(FastLabelModel.class.getClassLoader());
        saleCount = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, including
     * when this model is nested inside another Parcelable. createFromParcel delegates to the
     * protected constructor, and newArray only allocates an array of null slots.
     */
    public static final Parcelable.Creator<PromotionAndEndorsementModel> CREATOR = new Parcelable.Creator<PromotionAndEndorsementModel>() {
        @Override
        public PromotionAndEndorsementModel createFromParcel(Parcel in) {
            return new PromotionAndEndorsementModel(in);
        }

        @Override
        public PromotionAndEndorsementModel[] newArray(int size) {
            return new PromotionAndEndorsementModel[size];
        }
    };

}
