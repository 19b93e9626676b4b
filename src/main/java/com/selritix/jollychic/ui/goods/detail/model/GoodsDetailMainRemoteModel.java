/*
 * Mirrors the product detail response: core info, brand, extended info, gallery, SKU, video and
 * seckill data, on top of whatever BaseRemoteModel holds. Unlike the page model, it carries brand
 * and seckill data but no label lists or price block. As a Parcelable, writeToParcel writes the
 * superclass state and then the seven nested values in a fixed order. The Parcel constructor reads
 * them back in the same order.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.goods.detail.model.theme.SecKillInfoModel;

import java.util.ArrayList;

/**
 * 商品详情页接口模型
 */
public class GoodsDetailMainRemoteModel extends BaseRemoteModel {

    //商品详情信息
    private GoodsDetailMainGoodsDetailInfoModel goodsDetailInfo;

    //商品品牌信息
    private GoodsDetailMainBrandInfoModel brandInfo;

    //商品详情扩展信息
    private GoodsDetailMainExtInfoModel goodsDetailExtInfo;

    //商品滑动相册
    private ArrayList<GoodsDetailMainGalleryModel> galleryList;

    //商品规格
    private GoodsDetailMainSkuInfoModel skuInfo;

    //视频信息
    private VideoInfoModel videoInfo;

    //秒杀信息
    private SecKillInfoModel seckillInfo;

    public GoodsDetailMainGoodsDetailInfoModel getGoodsDetailInfo() {
        return goodsDetailInfo;
    }

    public void setGoodsDetailInfo(GoodsDetailMainGoodsDetailInfoModel goodsDetailInfo) {
        this.goodsDetailInfo = goodsDetailInfo;
    }

    public GoodsDetailMainBrandInfoModel getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(GoodsDetailMainBrandInfoModel brandInfo) {
        this.brandInfo = brandInfo;
    }

    public GoodsDetailMainExtInfoModel getGoodsDetailExtInfo() {
        return goodsDetailExtInfo;
    }

    public void setGoodsDetailExtInfo(GoodsDetailMainExtInfoModel goodsDetailExtInfo) {
        this.goodsDetailExtInfo = goodsDetailExtInfo;
    }

    public ArrayList<GoodsDetailMainGalleryModel> getGalleryList() {
        return galleryList;
    }

    public void setGalleryList(ArrayList<GoodsDetailMainGalleryModel> galleryList) {
        this.galleryList = galleryList;
    }

    public GoodsDetailMainSkuInfoModel getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(GoodsDetailMainSkuInfoModel skuInfo) {
        this.skuInfo = skuInfo;
    }

    public VideoInfoModel getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfoModel videoInfo) {
        this.videoInfo = videoInfo;
    }

    public SecKillInfoModel getSeckillInfo() {
        return seckillInfo;
    }

    public void setSeckillInfo(SecKillInfoModel seckillInfo) {
        this.seckillInfo = seckillInfo;
    }

    /**
     * Reports no file descriptors among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state is written first to match super(in) in the constructor; the rest
        // follows in the order goodsDetailInfo, brandInfo, goodsDetailExtInfo, galleryList,
        // skuInfo, videoInfo, seckillInfo.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.goodsDetailInfo, flags);
        dest.writeParcelable(this.brandInfo, flags);
        dest.writeParcelable(this.goodsDetailExtInfo, flags);
        // The gallery is written as a typed list without class names, so the reader restores it
        // with GoodsDetailMainGalleryModel.CREATOR, while the single models carry their class
        // names.
        dest.writeTypedList(this.galleryList);
        dest.writeParcelable(this.skuInfo, flags);
        dest.writeParcelable(this.videoInfo, flags);
        dest.writeParcelable(this.seckillInfo, flags);
    }

    public GoodsDetailMainRemoteModel() {
    }

    /**
     * Reads must follow the write order exactly; swapping two readParcelable calls would hand one
     * model's bytes to another model's constructor.
     */
    protected GoodsDetailMainRemoteModel(Parcel in) {
        super(in);
        this.goodsDetailInfo = in.readParcelable(GoodsDetailMainGoodsDetailInfoModel.class.getClassLoader());
        this.brandInfo = in.readParcelable(GoodsDetailMainBrandInfoModel.class.getClassLoader());
        this.goodsDetailExtInfo = in.readParcelable(GoodsDetailMainExtInfoModel.class.getClassLoader());
        this.galleryList = in.createTypedArrayList(GoodsDetailMainGalleryModel.CREATOR);
        this.skuInfo = in.readParcelable(GoodsDetailMainSkuInfoModel.class.getClassLoader());
        this.videoInfo = in.readParcelable(VideoInfoModel.class.getClassLoader());
        // Restored through the SecKillInfoModel class loader; a null seckillInfo comes back as
        // null.
        this.seckillInfo = in.readParcelable(SecKillInfoModel.class.getClassLoader());
    }

    /**
     * Parcelable factory used when this response model is rebuilt from a Parcel; it delegates to
     * the protected constructor.
     */
    public static final Parcelable.Creator<GoodsDetailMainRemoteModel> CREATOR = new Parcelable.Creator<GoodsDetailMainRemoteModel>() {
        @Override
        public GoodsDetailMainRemoteModel createFromParcel(Parcel source) {
            return new GoodsDetailMainRemoteModel(source);
        }

        @Override
        public GoodsDetailMainRemoteModel[] newArray(int size) {
            return new GoodsDetailMainRemoteModel[size];
        }
    };
}
