/*
 * Parcelable server bean for a page of flash-sale goods. It holds a list of GoodsFlashSaleBean
 * items, page-level flags and counters, banner and title text, a list of special banners and a
 * list of category tabs. Plain getters and setters expose each of the twelve fields, and
 * writeToParcel and the Parcel constructor carry all of them after the BaseRemoteBean state.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.currency.annotation.AutoCurrency;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryTabBean;

import java.util.List;

@AutoCurrency
public class GoodsFlashSaleListBean extends BaseRemoteBean {

    private List<GoodsFlashSaleBean> goodsList;
    private int overdue;
    private int isStart;
    /**
     * countdown is an int, written and read with writeInt and readInt, unlike the long countdown
     * on each GoodsFlashSaleBean, so values beyond the int range cannot be held here.
     */
    private int countdown;
    private int isLastPage;
    private int specialSplitNum;
    private String bannerImgUrl;
    private List<FlashSaleSpecialListBean> specialList;
    private List<FlashCategoryTabBean> tabList;
    //分类标题
    private String title;
    //分组ID
    private int groupId;

    //1：普通表格 2：瀑布流
    private int tabListType;

    public GoodsFlashSaleListBean() {
    }

    public List<GoodsFlashSaleBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsFlashSaleBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public int getSpecialSplitNum() {
        return specialSplitNum;
    }

    public void setSpecialSplitNum(int specialSplitNum) {
        this.specialSplitNum = specialSplitNum;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public List<FlashSaleSpecialListBean> getSpecialList() {
        return specialList;
    }

    public void setSpecialList(List<FlashSaleSpecialListBean> specialList) {
        this.specialList = specialList;
    }

    public List<FlashCategoryTabBean> getTabList() {
        return tabList;
    }

    public void setTabList(List<FlashCategoryTabBean> tabList) {
        this.tabList = tabList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * Returns the stored value unchanged; nothing maps or checks it against the values 1 and 2
     * listed on the field.
     */
    public int getTabListType() {
        return tabListType;
    }

    public void setTabListType(int tabListType) {
        this.tabListType = tabListType;
    }

    /**
     * The write order differs from the declaration order: title and groupId come before tabList,
     * and tabListType comes last. The Parcel constructor mirrors this exact order, so any field
     * that is added or moved must change both methods the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes a count and then each element's own writeToParcel output. It marks
        // a null list so that createTypedArrayList on the reading side returns null for it.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.overdue);
        dest.writeInt(this.isStart);
        dest.writeInt(this.countdown);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.specialSplitNum);
        dest.writeString(this.bannerImgUrl);
        dest.writeTypedList(this.specialList);
        dest.writeString(this.title);
        dest.writeInt(this.groupId);
        dest.writeTypedList(this.tabList);
        dest.writeInt(this.tabListType);
    }

    /**
     * Each list is rebuilt with its own element type's CREATOR: GoodsFlashSaleBean,
     * FlashSaleSpecialListBean and FlashCategoryTabBean. Using the wrong CREATOR would misread
     * those elements and every value after them.
     */
    protected GoodsFlashSaleListBean(Parcel in) {
        super(in);
        this.goodsList = in.createTypedArrayList(GoodsFlashSaleBean.CREATOR);
        this.overdue = in.readInt();
        this.isStart = in.readInt();
        this.countdown = in.readInt();
        this.isLastPage = in.readInt();
        this.specialSplitNum = in.readInt();
        this.bannerImgUrl = in.readString();
        this.specialList = in.createTypedArrayList(FlashSaleSpecialListBean.CREATOR);
        this.title = in.readString();
        this.groupId = in.readInt();
        this.tabList = in.createTypedArrayList(FlashCategoryTabBean.CREATOR);
        this.tabListType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoodsFlashSaleListBean> CREATOR = new Parcelable.Creator<GoodsFlashSaleListBean>() {
        @Override
        public GoodsFlashSaleListBean createFromParcel(Parcel source) {
            return new GoodsFlashSaleListBean(source);
        }

        @Override
        public GoodsFlashSaleListBean[] newArray(int size) {
            return new GoodsFlashSaleListBean[size];
        }
    };
}
