/*
 * Holds one home-page advert as plain fields and carries it between Android components as a
 * Parcel. writeToParcel and the protected Parcel constructor move the same twenty-one values in
 * one fixed order, and the nested homeAdPopInfo goes last. CREATOR is the entry point Android uses
 * to rebuild an instance from a Parcel. isHomePopAd and isHomeSuspendAd are the only methods that
 * interpret a field. Both read popMode, so callers can ask which kind of advert this is without
 * comparing raw numbers.
 */
package com.selritix.jollychic.ui.sale.common.entity.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <b>Description</b>  首页广告<br>
 */

public class HomeAdvertModel extends BaseParcelableModel {
    private String id;
    /**
     * 图片url
     */
    private String imgUrl;
    /**
     * 类型 1：弹窗广告；2：H5；3：活动；4：商品
     */
    private int type;
    /**
     * 广告链接
     */
    private String adUrl;
    /**
     * 版本ID
     */
    private int edtionId;
    /**
     * 标题
     */
    private String title;
    /**
     * 广告code
     */
    private String adCode;
    /**
     * 商品ID
     */
    private int goodsId;
    private String subTitle;
    /**
     * 是否展示YHH
     */
    private int isYHHDisplay;
    /**
     * 分类ID
     */
    private int catId;
    /**
     * 分类名称
     */
    private String catName;
    private String specCode;
    /**
     * 按钮文本
     */
    private String text;
    /**
     * 副标题
     */
    private String subText;
    /**
     * 弹窗样式 0:弹窗1倍 1：弹窗2倍 2:浮层
     */
    private int popMode;
    /**
     * 模块ID
     */
    private String moduleCode;
    /**
     * 排序
     */
    private int sort;

    private int adCodeId;
    private int relationTemplate;

    /**
     * Nested pop-up details, parcelled as a whole object after every flat field. It may be null,
     * because writeParcelable and readParcelable pass a null through as null.
     */
    private AdvertPopInfoModel homeAdPopInfo;

    /**
     * 是否是首页弹窗广告
     */
    public boolean isHomePopAd() {
        // popMode 0 or 1 gives true. Since an int field starts at 0, a model whose popMode was
        // never set also counts as a pop-up advert. popMode 2 gives false here and true in
        // isHomeSuspendAd. A value such as 3 or -1 gives false in both.
        return popMode == 0 || popMode == 1;
    }

    /**
     * 是否是首页悬浮广告
     */
    public boolean isHomeSuspendAd() {
        // Only the exact value 2 matches, so values outside 0 to 2 fall into neither category.
        return popMode == 2;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getIsYHHDisplay() {
        return isYHHDisplay;
    }

    public void setIsYHHDisplay(int isYHHDisplay) {
        this.isYHHDisplay = isYHHDisplay;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public int getPopMode() {
        return popMode;
    }

    public void setPopMode(int popMode) {
        this.popMode = popMode;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getAdCodeId() {
        return adCodeId;
    }

    public void setAdCodeId(int adCodeId) {
        this.adCodeId = adCodeId;
    }

    public int getRelationTemplate() {
        return relationTemplate;
    }

    public void setRelationTemplate(int relationTemplate) {
        this.relationTemplate = relationTemplate;
    }

    public AdvertPopInfoModel getHomeAdPopInfo() {
        return homeAdPopInfo;
    }

    public void setHomeAdPopInfo(AdvertPopInfoModel homeAdPopInfo) {
        this.homeAdPopInfo = homeAdPopInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. The constructor below must read the same types in
        // the same sequence. To add a field, insert its write and its read at the same position in
        // both, or every later value shifts. A null String is written as a null marker and reads
        // back as null.
        dest.writeString(this.id);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.type);
        dest.writeString(this.adUrl);
        dest.writeInt(this.edtionId);
        dest.writeString(this.title);
        dest.writeString(this.adCode);
        dest.writeInt(this.goodsId);
        dest.writeString(this.subTitle);
        dest.writeInt(this.isYHHDisplay);
        dest.writeInt(this.catId);
        dest.writeString(this.catName);
        dest.writeString(this.specCode);
        dest.writeString(this.text);
        dest.writeString(this.subText);
        dest.writeInt(this.popMode);
        dest.writeString(this.moduleCode);
        dest.writeInt(this.sort);
        dest.writeInt(this.adCodeId);
        dest.writeInt(this.relationTemplate);
        // Writes the nested object's class name and then its own fields, so its layout is defined
        // by AdvertPopInfoModel, not by this class.
        dest.writeParcelable(this.homeAdPopInfo, flags);
    }

    public HomeAdvertModel() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Reading an int where a
     * String was written would misread every following value.
     */
    protected HomeAdvertModel(Parcel in) {
        this.id = in.readString();
        this.imgUrl = in.readString();
        this.type = in.readInt();
        this.adUrl = in.readString();
        this.edtionId = in.readInt();
        this.title = in.readString();
        this.adCode = in.readString();
        this.goodsId = in.readInt();
        this.subTitle = in.readString();
        this.isYHHDisplay = in.readInt();
        this.catId = in.readInt();
        this.catName = in.readString();
        this.specCode = in.readString();
        this.text = in.readString();
        this.subText = in.readString();
        this.popMode = in.readInt();
        this.moduleCode = in.readString();
        this.sort = in.readInt();
        this.adCodeId = in.readInt();
        this.relationTemplate = in.readInt();
        // The class loader of AdvertPopInfoModel resolves the class name stored by
        // writeParcelable. Without a loader that can see that class, the nested object cannot be
        // recreated.
        this.homeAdPopInfo = in.readParcelable(AdvertPopInfoModel.class.getClassLoader());
    }

    /**
     * Android looks up this public static field named CREATOR by reflection when unparcelling, so
     * renaming it or making it non-public breaks reading.
     */
    public static final Parcelable.Creator<HomeAdvertModel> CREATOR = new Parcelable.Creator<HomeAdvertModel>() {
        @Override
        public HomeAdvertModel createFromParcel(Parcel source) {
            return new HomeAdvertModel(source);
        }

        @Override
        public HomeAdvertModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null. The Parcel fills it
            // when reading typed arrays.
            return new HomeAdvertModel[size];
        }
    };
}
