/*
 * Parcelable bean for one flash-sale group: its goods list plus group id, image links, countdown,
 * start flag, title and preheat data. writeToParcel and the Parcel constructor handle the same ten
 * fields in the same order, and CREATOR lets Parcel, and lists such as the one in
 * SpecialFlashListBean, rebuild it. A second constructor builds an instance carrying only the
 * preheat title flag and a preheat type.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean;

import java.util.List;

/**
 * 功    能:特卖秒杀(领秒杀|专场秒杀)[预热|进行中|已结束]Bean
 */

public class SpecialFlashBean extends BaseParcelableBean {

    /**
     * Parcelled as a typed list, so each element is written through GoodsFlashSaleBean's own
     * writeToParcel and rebuilt with its CREATOR.
     */
    private List<GoodsFlashSaleBean> goodsList;
    private int groupId;
    private String wholeImgLink;
    private int countdown;
    private String bannerImgUrl;
    private int isStart;
    private String landTitle;
    /**
     * The -1 default holds only for the no-argument constructor; the two-argument constructor sets
     * it, and the Parcel constructor overwrites it with whatever value was written.
     */
    private int preheatType = -1;
    private int position4List;//商品列表 - 角标
    private boolean isPreheatTitle;


    public SpecialFlashBean(){

    }

    /**
     * Leaves every other field at its default, with goodsList and the strings null and the numbers
     * 0, so code reading such an instance must not assume goods are present.
     */
    public SpecialFlashBean(boolean isPreheatTitle, int preheatType){
        this.isPreheatTitle = isPreheatTitle;
        this.preheatType = preheatType;
    }

    public List<GoodsFlashSaleBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsFlashSaleBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public String getLandTitle() {
        return landTitle;
    }

    public void setLandTitle(String landTitle) {
        this.landTitle = landTitle;
    }

    public int getPreheatType() {
        return preheatType;
    }

    public void setPreheatType(int preheatType) {
        this.preheatType = preheatType;
    }

    public int getPosition4List() {
        return position4List;
    }

    public void setPosition4List(int position4List) {
        this.position4List = position4List;
    }

    public boolean isPreheatTitle() {
        return isPreheatTitle;
    }

    public void setPreheatTitle(boolean preheatTitle) {
        isPreheatTitle = preheatTitle;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor field for field; inserting or
        // reordering a write shifts every later read.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.groupId);
        dest.writeString(this.wholeImgLink);
        dest.writeInt(this.countdown);
        dest.writeString(this.bannerImgUrl);
        dest.writeInt(this.isStart);
        dest.writeString(this.landTitle);
        dest.writeInt(this.preheatType);
        dest.writeInt(this.position4List);
        // The flag is stored as a byte, true as 1 and false as 0; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isPreheatTitle ? (byte) 1 : (byte) 0);
    }

    protected SpecialFlashBean(Parcel in) {
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        this.goodsList = in.createTypedArrayList(GoodsFlashSaleBean.CREATOR);
        this.groupId = in.readInt();
        this.wholeImgLink = in.readString();
        this.countdown = in.readInt();
        this.bannerImgUrl = in.readString();
        this.isStart = in.readInt();
        this.landTitle = in.readString();
        this.preheatType = in.readInt();
        this.position4List = in.readInt();
        this.isPreheatTitle = in.readByte() != 0;
    }

    /**
     * Parcel calls createFromParcel to rebuild one bean and newArray to size arrays of them.
     */
    public static final Parcelable.Creator<SpecialFlashBean> CREATOR = new Parcelable.Creator<SpecialFlashBean>() {
        @Override
        public SpecialFlashBean createFromParcel(Parcel source) {
            return new SpecialFlashBean(source);
        }

        @Override
        public SpecialFlashBean[] newArray(int size) {
            return new SpecialFlashBean[size];
        }
    };
}
