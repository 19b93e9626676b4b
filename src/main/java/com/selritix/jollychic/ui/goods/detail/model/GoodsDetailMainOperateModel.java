/*
 * Gathers everything the product detail page shows: the core and extended info models, the
 * gallery, the SKU, several label lists, the price block, video data and a flag for showing price
 * information. Besides plain accessors, filterExtTag scans extLabelList and copies entries of type
 * 1 and 2 into extremeInfo and newUserInfo. It must therefore run after the list is set and before
 * those two getters are read. As a Parcelable, writeToParcel emits the superclass state and then
 * the nested models, lists and flag in one sequence, and the Parcel constructor rebuilds them in
 * the same sequence.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;
import com.selritix.jollychic.ui.goods.detail.model.label.FastLabelModel;
import com.selritix.jollychic.ui.goods.detail.model.label.GoodsDetailTextLabelModel;
import com.selritix.jollychic.ui.goods.detail.model.label.GoodsLabelModel;
import com.selritix.jollychic.ui.goods.detail.model.label.PromotionTagExtModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页页面模型
 */
public class GoodsDetailMainOperateModel extends BaseCurrencyModel {

    //商品详情信息
    private GoodsDetailMainGoodsDetailInfoModel goodsDetailInfo;

    //商品详情扩展信息
    private GoodsDetailMainExtInfoModel goodsDetailExtInfo;

    //商品滑动相册
    private ArrayList<GoodsDetailMainGalleryModel> galleryList;

    //商品规格
    private GoodsDetailMainSkuInfoModel skuInfo;

    //商品标识集合
    private List<GoodsLabelModel> labelList;

    //商品运营文字标识集合
    private List<GoodsDetailTextLabelModel> textLabelList;

    //商品扩展标签
    private List<PromotionTagExtModel> extLabelList;

    //超值价商品信息
    private PromotionTagExtModel extremeInfo;

    //新用户信息
    private PromotionTagExtModel newUserInfo;

    //正品质检标签
    private List<String> authenticTagList;

    //商品价格模块数据
    private GoodsDetailShowPriceModel goodsPrice;

    //商品视频信息
    private VideoInfoModel videoInfo;

    //是否需要展示价格信息
    private boolean needShowPriceInfo;

    //快速标识
    private FastLabelModel fastLabel;

    public GoodsDetailMainGoodsDetailInfoModel getGoodsDetailInfo() {
        return goodsDetailInfo;
    }

    public void setGoodsDetailInfo(GoodsDetailMainGoodsDetailInfoModel goodsDetailInfo) {
        this.goodsDetailInfo = goodsDetailInfo;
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

    public List<GoodsLabelModel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<GoodsLabelModel> labelList) {
        this.labelList = labelList;
    }

    public List<GoodsDetailTextLabelModel> getTextLabelList() {
        return textLabelList;
    }

    public void setTextLabelList(List<GoodsDetailTextLabelModel> textLabelList) {
        this.textLabelList = textLabelList;
    }

    /**
     * Unless set directly, this is filled only by filterExtTag from a type 1 entry of
     * extLabelList, and it stays null until then.
     */
    public PromotionTagExtModel getExtremeInfo() {
        return extremeInfo;
    }

    public void setExtremeInfo(PromotionTagExtModel extremeInfo) {
        this.extremeInfo = extremeInfo;
    }

    public List<String> getAuthenticTagList() {
        return authenticTagList;
    }

    public void setAuthenticTagList(List<String> authenticTagList) {
        this.authenticTagList = authenticTagList;
    }

    public GoodsDetailShowPriceModel getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(GoodsDetailShowPriceModel goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * Unless set directly, this is filled only by filterExtTag from a type 2 entry of
     * extLabelList.
     */
    public PromotionTagExtModel getNewUserInfo() {
        return newUserInfo;
    }

    public void setNewUserInfo(PromotionTagExtModel newUserInfo) {
        this.newUserInfo = newUserInfo;
    }

    public VideoInfoModel getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfoModel videoInfo) {
        this.videoInfo = videoInfo;
    }

    public List<PromotionTagExtModel> getExtLabelList() {
        return extLabelList;
    }

    public void setExtLabelList(List<PromotionTagExtModel> extLabelList) {
        this.extLabelList = extLabelList;
    }

    public FastLabelModel getFastLabel() {
        return fastLabel;
    }

    public void setFastLabel(FastLabelModel fastLabel) {
        this.fastLabel = fastLabel;
    }

    /**
     * 处理扩展标签集合：类型 1 设为超值价信息，类型 2 设为新用户信息
     * */
    public void filterExtTag() {
        // A list that CollectionUtil reports as empty or null is skipped, and extremeInfo and
        // newUserInfo keep whatever they held before; nothing is cleared here.
        if (CollectionUtil.isNotEmpty(extLabelList)) {
            // Entries are visited in list order and each match overwrites the previous one, so the
            // last entry of a type wins: for [type 1 A, type 2 B, type 1 C], extremeInfo ends as C
            // and newUserInfo as B.
            for (PromotionTagExtModel model : extLabelList) {
                // The chosen entry is the very object held in extLabelList, not a copy; any other
                // type value, such as 0 or 3, is ignored.
                switch (model.getType()) {
                    case 1:
                        setExtremeInfo(model);
                        break;
                    case 2:
                        setNewUserInfo(model);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public boolean isNeedShowPriceInfo() {
        return needShowPriceInfo;
    }

    public void setNeedShowPriceInfo(boolean needShowPriceInfo) {
        this.needShowPriceInfo = needShowPriceInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the concrete class name ahead of the data, which is why each
        // read below passes a class loader; a null field is written as a null marker and read back
        // as null.
        dest.writeParcelable(this.goodsDetailInfo, flags);
        dest.writeParcelable(this.goodsDetailExtInfo, flags);
        // writeTypedList writes the element count and each element without class names, so the
        // reader must name the matching CREATOR; a null list comes back as null.
        dest.writeTypedList(this.galleryList);
        dest.writeParcelable(this.skuInfo, flags);
        dest.writeTypedList(this.labelList);
        dest.writeTypedList(this.textLabelList);
        dest.writeTypedList(this.extLabelList);
        // extremeInfo and newUserInfo are written apart from extLabelList, so after unparcelling
        // they are separate copies rather than the same instances as the list entries.
        dest.writeParcelable(this.extremeInfo, flags);
        dest.writeParcelable(this.newUserInfo, flags);
        dest.writeStringList(this.authenticTagList);
        dest.writeParcelable(this.goodsPrice, flags);
        dest.writeParcelable(this.videoInfo, flags);
        // The flag is packed as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        dest.writeByte(this.needShowPriceInfo ? (byte) 1 : (byte) 0);
    }

    public GoodsDetailMainOperateModel() {
    }

    /**
     * Each read mirrors one write above at the same position; a new field has to be added at the
     * same point in both methods.
     */
    protected GoodsDetailMainOperateModel(Parcel in) {
        super(in);
        this.goodsDetailInfo = in.readParcelable(GoodsDetailMainGoodsDetailInfoModel.class.getClassLoader());
        this.goodsDetailExtInfo = in.readParcelable(GoodsDetailMainExtInfoModel.class.getClassLoader());
        // createTypedArrayList builds an ArrayList with the element type's CREATOR, matching the
        // declared ArrayList type of galleryList.
        this.galleryList = in.createTypedArrayList(GoodsDetailMainGalleryModel.CREATOR);
        this.skuInfo = in.readParcelable(GoodsDetailMainSkuInfoModel.class.getClassLoader());
        this.labelList = in.createTypedArrayList(GoodsLabelModel.CREATOR);
        this.textLabelList = in.createTypedArrayList(GoodsDetailTextLabelModel.CREATOR);
        this.extLabelList = in.createTypedArrayList(PromotionTagExtModel.CREATOR);
        this.extremeInfo = in.readParcelable(PromotionTagExtModel.class.getClassLoader());
        this.newUserInfo = in.readParcelable(PromotionTagExtModel.class.getClassLoader());
        // Returns an ArrayList of strings, or null when a null list was written, mirroring
        // writeStringList.
        this.authenticTagList = in.createStringArrayList();
        this.goodsPrice = in.readParcelable(GoodsDetailShowPriceModel.class.getClassLoader());
        this.videoInfo = in.readParcelable(VideoInfoModel.class.getClassLoader());
        this.needShowPriceInfo = in.readByte() != 0;
    }

    /**
     * Parcelable factory; createFromParcel delegates to the protected constructor and newArray
     * returns a null-filled array.
     */
    public static final Parcelable.Creator<GoodsDetailMainOperateModel> CREATOR = new Parcelable.Creator<GoodsDetailMainOperateModel>() {
        @Override
        public GoodsDetailMainOperateModel createFromParcel(Parcel source) {
            return new GoodsDetailMainOperateModel(source);
        }

        @Override
        public GoodsDetailMainOperateModel[] newArray(int size) {
            return new GoodsDetailMainOperateModel[size];
        }
    };
}
