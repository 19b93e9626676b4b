/*
 * Holds the promotion and endorsement data for a goods item: eight lists of tag, coupon, label,
 * text label and specification models, plus five single objects for user goods, group, flash sale,
 * authentic and fast label info. Fields are filled through the setters after the no-argument
 * constructor and read through the getters. The class writes the base class fields first and then
 * its thirteen fields in a fixed order. The Parcel constructor reads them back in exactly that
 * order, so the two methods must be edited together.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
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

import java.util.ArrayList;
import java.util.List;

public class PromotionAndEndorsementBean extends BaseRemoteBean {
    /**
     * Any list may be null; a null list is written as -1 and read back as null, while an empty
     * list comes back as an empty ArrayList.
     */
    private ArrayList<GoodsTagModel> goodsTagList;
    private ArrayList<PromotionTagModel> promotionTagList;
    private ArrayList<PromotionTagExtModel> promotionTagExtList;
    private ArrayList<GoodsCouponModel> couponList;
    private ArrayList<ServiceTagModel> serviceTagList;
    private ArrayList<GoodsLabelModel> goodsLabelList;
    private UserGoodsInfoModel userGoodsInfo;

    /**
     * Declared as List rather than ArrayList, though the Parcel constructor assigns it either an
     * ArrayList from createTypedArrayList or null.
     */
    private List<GoodsDetailTextLabelModel> goodsTextLabelList;

    private GroupInfoModel groupInfo;

    private FlashSaleInfoModel flashSaleInfo;

    private AuthenticInfoModel authenticInfo;

    private ArrayList<SpecificationModel> specificationList;

    private FastLabelModel fastLabelInfo;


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
     * Leaves every field null, and callers fill them through the setters.
     */
    public PromotionAndEndorsementBean() {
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

    public void setSpecificationList(ArrayList<SpecificationModel> specificationList) {
        this.specificationList = specificationList;
    }

    public FastLabelModel getFastLabelInfo() {
        return fastLabelInfo;
    }

    public void setFastLabelInfo(FastLabelModel fastLabelInfo) {
        this.fastLabelInfo = fastLabelInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class fields go first, so that super(in) reads them before the fields below.
        super.writeToParcel(dest, flags);
        // Lists use writeTypedList, which writes each item's own fields without a class name, so
        // reading them needs the matching CREATOR, as the Parcel constructor does.
        dest.writeTypedList(this.goodsTagList);
        dest.writeTypedList(this.promotionTagList);
        dest.writeTypedList(this.promotionTagExtList);
        dest.writeTypedList(this.couponList);
        dest.writeTypedList(this.serviceTagList);
        dest.writeTypedList(this.goodsLabelList);
        // Single objects use writeParcelable, which writes the class name before the contents so
        // the reader can rebuild the right type; a null object is written as a null name and read
        // back as null.
        dest.writeParcelable(this.userGoodsInfo, flags);
        // goodsTextLabelList sits between userGoodsInfo and groupInfo in the stream and must be
        // read back at the same position.
        dest.writeTypedList(this.goodsTextLabelList);
        dest.writeParcelable(this.groupInfo, flags);
        dest.writeParcelable(this.flashSaleInfo, flags);
        dest.writeParcelable(this.authenticInfo, flags);
        dest.writeTypedList(this.specificationList);
        dest.writeParcelable(this.fastLabelInfo, flags);
    }

    protected PromotionAndEndorsementBean(Parcel in) {
        super(in);
        // Each list is rebuilt through its element type's CREATOR, in the order writeToParcel
        // wrote them.
        this.goodsTagList = in.createTypedArrayList(GoodsTagModel.CREATOR);
        this.promotionTagList = in.createTypedArrayList(PromotionTagModel.CREATOR);
        this.promotionTagExtList = in.createTypedArrayList(PromotionTagExtModel.CREATOR);
        this.couponList = in.createTypedArrayList(GoodsCouponModel.CREATOR);
        this.serviceTagList = in.createTypedArrayList(ServiceTagModel.CREATOR);
        this.goodsLabelList = in.createTypedArrayList(GoodsLabelModel.CREATOR);
        // readParcelable looks up the CREATOR from the class name written by writeParcelable,
        // using the given class loader.
        this.userGoodsInfo = in.readParcelable(UserGoodsInfoModel.class.getClassLoader());
        // Read here, between userGoodsInfo and groupInfo, to match the write order; moving it
        // would make every later field decode another field's bytes.
        this.goodsTextLabelList = in.createTypedArrayList(GoodsDetailTextLabelModel.CREATOR);
        this.groupInfo = in.readParcelable(GroupInfoModel.class.getClassLoader());
        this.flashSaleInfo = in.readParcelable(FlashSaleInfoModel.class.getClassLoader());
        this.authenticInfo = in.readParcelable(AuthenticInfoModel.class.getClassLoader());
        this.specificationList = in.createTypedArrayList(SpecificationModel.CREATOR);
        // Last field read, matching the last write; any field added later must be appended at the
        // end of both methods together.
        this.fastLabelInfo = in.readParcelable(FastLabelModel.class.getClassLoader());
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel and to create typed
     * arrays of them.
     */
    public static final Parcelable.Creator<PromotionAndEndorsementBean> CREATOR = new Parcelable.Creator<PromotionAndEndorsementBean>() {
        @Override
        public PromotionAndEndorsementBean createFromParcel(Parcel source) {
            return new PromotionAndEndorsementBean(source);
        }

        @Override
        public PromotionAndEndorsementBean[] newArray(int size) {
            // Returns an array of nulls with the requested length.
            return new PromotionAndEndorsementBean[size];
        }
    };
}
