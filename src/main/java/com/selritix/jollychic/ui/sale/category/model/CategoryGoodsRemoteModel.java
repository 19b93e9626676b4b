/*
 * UI-side counterpart of CategoryGoodsRemoteBean, filled by CategoryGoodsMapper. In the mapping,
 * goods become GoodsGeneralModel entries, filters become FilterInfoModel entries and suggestions
 * become SuggestFilterInfoModel entries, while the ints and pageInfo are copied from the bean. It
 * can be parceled: the base model's state comes first, then the fields in the same sequence the
 * bean uses, and the Parcel constructor must read them in that same sequence.
 */
package com.selritix.jollychic.ui.sale.category.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.other.func.model.PageInfoModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryGoodsRemoteModel extends BaseRemoteModel {

    /**
     * Stays null when the mapper found no goods entries, so it should be checked before iterating.
     */
    private List<GoodsGeneralModel> goodsList;
    private int isLastPage;

    /**
     * The same rule applies to both lists: they are null unless the bean held at least one entry.
     */
    private ArrayList<FilterInfoModel> filterInfoList;
    private ArrayList<SuggestFilterInfoModel> suggestInfoList;

    /**
     * These ints, together with isLastPage and showTitle, are copied from the bean unchanged and
     * are not interpreted here.
     */
    private int imgeShowType;
    private int showType;
    private int rowsCount;
    /**
     * This is the same instance the bean holds, because the mapper assigns the reference without
     * copying it.
     */
    private PageInfoModel pageInfo;
    private int showTitle;

    public CategoryGoodsRemoteModel() {
    }

    public List<GoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public ArrayList<FilterInfoModel> getFilterInfoList() {
        return filterInfoList;
    }

    public void setFilterInfoList(ArrayList<FilterInfoModel> filterInfoList) {
        this.filterInfoList = filterInfoList;
    }

    public ArrayList<SuggestFilterInfoModel> getSuggestInfoList() {
        return suggestInfoList;
    }

    public void setSuggestInfoList(ArrayList<SuggestFilterInfoModel> suggestInfoList) {
        this.suggestInfoList = suggestInfoList;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getRowsCount() {
        return rowsCount;
    }

    public void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }

    public PageInfoModel getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoModel pageInfo) {
        this.pageInfo = pageInfo;
    }

    public int getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public String toString() {
        // Joins every field except showTitle into one string, with list and pageInfo output coming
        // from their own toString.
        return "CategoryGoodsRemoteModel{" +
                "goodsList=" + goodsList +
                ", isLastPage=" + isLastPage +
                ", filterInfoList=" + filterInfoList +
                ", suggestInfoList=" + suggestInfoList +
                ", imgeShowType=" + imgeShowType +
                ", showType=" + showType +
                ", rowsCount=" + rowsCount +
                ", pageInfo=" + pageInfo +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first, to match super(in) at the start of the Parcel constructor.
        super.writeToParcel(dest, flags);
        // The read side depends on this exact order: goods, isLastPage, filters, suggestions,
        // three ints, pageInfo, showTitle.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.filterInfoList);
        dest.writeTypedList(this.suggestInfoList);
        dest.writeInt(this.imgeShowType);
        dest.writeInt(this.showType);
        dest.writeInt(this.rowsCount);
        dest.writeParcelable(this.pageInfo, flags);
        dest.writeInt(this.showTitle);
    }

    protected CategoryGoodsRemoteModel(Parcel in) {
        super(in);
        // createTypedArrayList returns an ArrayList even though the field is declared as a List. A
        // list written as null comes back as null.
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.isLastPage = in.readInt();
        this.filterInfoList = in.createTypedArrayList(FilterInfoModel.CREATOR);
        this.suggestInfoList = in.createTypedArrayList(SuggestFilterInfoModel.CREATOR);
        this.imgeShowType = in.readInt();
        this.showType = in.readInt();
        this.rowsCount = in.readInt();
        // Resolved with PageInfoModel's class loader, and a null value written by writeParcelable
        // reads back as null.
        this.pageInfo = in.readParcelable(PageInfoModel.class.getClassLoader());
        this.showTitle = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when it restores the model, and it delegates to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<CategoryGoodsRemoteModel> CREATOR = new Parcelable.Creator<CategoryGoodsRemoteModel>() {
        @Override
        public CategoryGoodsRemoteModel createFromParcel(Parcel source) {
            return new CategoryGoodsRemoteModel(source);
        }

        @Override
        public CategoryGoodsRemoteModel[] newArray(int size) {
            return new CategoryGoodsRemoteModel[size];
        }
    };

}
