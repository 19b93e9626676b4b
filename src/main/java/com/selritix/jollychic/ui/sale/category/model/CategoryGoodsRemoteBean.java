/*
 * Holds the server's response for a page of category goods: the goods entries, filter and
 * suggestion lists, a page-info object and several int codes for the last page, row count and
 * display settings. It is parceled after the base remote bean's own state, and the Parcel
 * constructor reads its fields back in exactly the order writeToParcel writes them.
 * CategoryGoodsMapper copies it into CategoryGoodsRemoteModel, which has the same fields with
 * UI-side list element types. It carries the @AutoCurrency annotation.
 */
package com.selritix.jollychic.ui.sale.category.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.currency.annotation.AutoCurrency;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.sale.search.FilterInfoBean;
import com.selritix.jollychic.data.entity.sale.search.SuggestFilterInfoBean;
import com.selritix.jollychic.ui.other.func.model.PageInfoModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;

import java.util.ArrayList;
import java.util.List;

@AutoCurrency
public class CategoryGoodsRemoteBean extends BaseRemoteBean {

    private List<GoodsGeneralBean> goodsList;
    /**
     * Stored as an int, not a boolean, and passed to the model unchanged. This class does not
     * interpret its values.
     */
    private int isLastPage;

    private ArrayList<FilterInfoBean> filterInfoList;
    private ArrayList<SuggestFilterInfoBean> suggestInfoList;

    /**
     * These display codes, and showTitle below, are plain ints that the mapper copies through its
     * matching getters.
     */
    private int imgeShowType;
    private int showType;
    private int rowsCount;
    /**
     * Written with writeParcelable, so a null value is kept as null across a parcel round trip.
     */
    private PageInfoModel pageInfo;
    private int showTitle;

    /**
     * Leaves the lists and pageInfo null and every int at 0.
     */
    public CategoryGoodsRemoteBean() {
    }

    public List<GoodsGeneralBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public ArrayList<FilterInfoBean> getFilterInfoList() {
        return filterInfoList;
    }

    public void setFilterInfoList(ArrayList<FilterInfoBean> filterInfoList) {
        this.filterInfoList = filterInfoList;
    }

    public ArrayList<SuggestFilterInfoBean> getSuggestInfoList() {
        return suggestInfoList;
    }

    public void setSuggestInfoList(ArrayList<SuggestFilterInfoBean> suggestInfoList) {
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
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first, because the Parcel constructor calls super(in) before it reads any of
        // the fields below.
        super.writeToParcel(dest, flags);
        // goodsList is declared as a List, but reading rebuilds it as an ArrayList through
        // createTypedArrayList. A null list is written as null and read back as null.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.filterInfoList);
        dest.writeTypedList(this.suggestInfoList);
        dest.writeInt(this.imgeShowType);
        dest.writeInt(this.showType);
        dest.writeInt(this.rowsCount);
        // pageInfo sits between rowsCount and showTitle. Changing its position here without
        // changing the read side would misalign showTitle.
        dest.writeParcelable(this.pageInfo, flags);
        dest.writeInt(this.showTitle);
    }

    protected CategoryGoodsRemoteBean(Parcel in) {
        super(in);
        // Each element is recreated through its own CREATOR. The goods, filter and suggestion
        // lists come back as new ArrayList instances, or null if null was written.
        this.goodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        this.isLastPage = in.readInt();
        this.filterInfoList = in.createTypedArrayList(FilterInfoBean.CREATOR);
        this.suggestInfoList = in.createTypedArrayList(SuggestFilterInfoBean.CREATOR);
        this.imgeShowType = in.readInt();
        this.showType = in.readInt();
        this.rowsCount = in.readInt();
        // The class loader of PageInfoModel resolves the class name that writeParcelable stored.
        this.pageInfo = in.readParcelable(PageInfoModel.class.getClassLoader());
        this.showTitle = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when it restores the bean, and it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CategoryGoodsRemoteBean> CREATOR = new Parcelable.Creator<CategoryGoodsRemoteBean>() {
        @Override
        public CategoryGoodsRemoteBean createFromParcel(Parcel source) {
            return new CategoryGoodsRemoteBean(source);
        }

        @Override
        public CategoryGoodsRemoteBean[] newArray(int size) {
            return new CategoryGoodsRemoteBean[size];
        }
    };
}
