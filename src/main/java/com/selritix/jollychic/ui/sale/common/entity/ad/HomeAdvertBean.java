/*
 * Represents one home advert as parsed from the server: image, link, title texts, goods and
 * category references, sort and module codes, and optional pop-up settings in an
 * AdvertPopInfoBean. It is Parcelable so it can travel inside HomeAdContainerBean's list.
 * HomeAdvertMapper copies every one of its fields into a HomeAdvertModel. writeToParcel and the
 * parcel constructor handle the same twenty-one values in the same order.
 */
package com.selritix.jollychic.ui.sale.common.entity.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * <p>Description: Single advertisement model</p>
 *
 */
public class HomeAdvertBean extends BaseParcelableBean {

    /**
     * Kept as a String, unlike the numeric goodsId, catId and adCodeId below, and written to the
     * parcel first.
     */
    private String id;
    private String imgUrl;
    private int type;
    private String adUrl;
    /**
     * The getter, setter and mapper all use this exact spelling, so a rename must touch all of
     * them together.
     */
    private int edtionId;
    private String title;
    private String adCode;
    private int goodsId;
    private String subTitle;
    /**
     * An int, copied unchanged to the model with no conversion to boolean.
     */
    private int isYHHDisplay;
    private int catId;
    private String catName;
    private String specCode;
    private String text;
    private String subText;
    private int popMode;
    private String moduleCode;
    /**
     * HomeAdvertMapper only copies this value and keeps entries in their input order.
     */
    private int sort;
    private int adCodeId;
    private int relationTemplate;
    /**
     * Optional nested pop-up settings; null is allowed, is written as a null parcelable, and maps
     * to a null AdvertPopInfoModel.
     */
    private AdvertPopInfoBean homeAdPopInfo;


    public HomeAdvertBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() { return imgUrl; }

    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getAdUrl() { return adUrl; }

    public void setAdUrl(String adUrl) { this.adUrl = adUrl; }

    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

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

    public AdvertPopInfoBean getHomeAdPopInfo() {
        return homeAdPopInfo;
    }

    public void setHomeAdPopInfo(AdvertPopInfoBean homeAdPopInfo) {
        this.homeAdPopInfo = homeAdPopInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twenty-one values; Parcel stores no names, so this order is the contract with the
        // constructor below, and a field added here must be read at the same position there.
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
        // The nested bean is written with its class name, so a null is recorded as absent and an
        // AdvertPopInfoBean is rebuilt through its own CREATOR.
        dest.writeParcelable(this.homeAdPopInfo, flags);
    }

    /**
     * Reads the fields back in write order; swapping two reads of the same type fails silently,
     * for example exchanging the title and adCode reads gives each field the other's text.
     */
    protected HomeAdvertBean(Parcel in) {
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
        // AdvertPopInfoBean's class loader is passed so the written class name can be resolved
        // when another component unmarshals the parcel.
        this.homeAdPopInfo = in.readParcelable(AdvertPopInfoBean.class.getClassLoader());
    }

    /**
     * Used by writeTypedList and createTypedArrayList in HomeAdContainerBean to rebuild the advert
     * list.
     */
    public static final Parcelable.Creator<HomeAdvertBean> CREATOR = new Parcelable.Creator<HomeAdvertBean>() {
        @Override
        public HomeAdvertBean createFromParcel(Parcel source) {
            return new HomeAdvertBean(source);
        }

        @Override
        public HomeAdvertBean[] newArray(int size) {
            return new HomeAdvertBean[size];
        }
    };
}
