/*
 * Collects the inputs of one search-results request: query text, page number, sort, filter list,
 * price, selected sticky category, selected alternate navigation property, keyword type, search
 * type, promoteSn, needPromoteInfo and bonus id. Callers fill it with setters, and it can be
 * passed between components as a Parcelable. It writes and reads no base-class part, so its parcel
 * holds only its own twelve fields in one fixed order.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;

import java.util.ArrayList;

/**
 * 获取搜索结果列表参数模型
 */
public class GetSearchResultParamModel extends BaseParcelableModel {

    public static final Parcelable.Creator<GetSearchResultParamModel> CREATOR = new Parcelable
            .Creator<GetSearchResultParamModel>() {
        @Override
        public GetSearchResultParamModel createFromParcel(Parcel source) {
            return new GetSearchResultParamModel(source);
        }

        @Override
        public GetSearchResultParamModel[] newArray(int size) {
            return new GetSearchResultParamModel[size];
        }
    };
    private String searchValue;
    private int currentPageNum;
    private int sort;
    private ArrayList<FilterInfoParamModel> filterInfoList;
    private String price;
    private int selectedStickyCatId;
    private int selectedAlternateNavProertyId;
    private int keywordType;
    private SearchTypeModel searchTypeModel;
    private String promoteSn;
    private int needPromoteInfo;
    private int bonusId;

    /**
     * Leaves every int at 0 and every reference at null until set, so unset criteria stay 0 or
     * null and are parcelled that way.
     */
    public GetSearchResultParamModel() { }

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public void setCurrentPageNum(int currentPageNum) {
        this.currentPageNum = currentPageNum;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it are seen by
     * this model too.
     */
    public ArrayList<FilterInfoParamModel> getFilterInfoList() {
        return filterInfoList;
    }

    public void setFilterInfoList(ArrayList<FilterInfoParamModel> filterInfoList) {
        this.filterInfoList = filterInfoList;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSelectedStickyCatId() {
        return selectedStickyCatId;
    }

    public void setSelectedStickyCatId(int selectedStickyCatId) {
        this.selectedStickyCatId = selectedStickyCatId;
    }

    public int getSelectedAlternateNavProertyId() {
        return selectedAlternateNavProertyId;
    }

    public void setSelectedAlternateNavProertyId(int selectedAlternateNavProertyId) {
        this.selectedAlternateNavProertyId = selectedAlternateNavProertyId;
    }

    public int getKeywordType() {
        return keywordType;
    }

    public void setKeywordType(int keywordType) {
        this.keywordType = keywordType;
    }

    public SearchTypeModel getSearchTypeModel() {
        return searchTypeModel;
    }

    public void setSearchTypeModel(SearchTypeModel searchTypeModel) {
        this.searchTypeModel = searchTypeModel;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public int getNeedPromoteInfo() {
        return needPromoteInfo;
    }

    public void setNeedPromoteInfo(int needPromoteInfo) {
        this.needPromoteInfo = needPromoteInfo;
    }

    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    /**
     * Each write pairs with the read at the same position in the Parcel constructor. A new field
     * must go in at the same place in both, or every value after it shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.searchValue);
        dest.writeInt(this.currentPageNum);
        dest.writeInt(this.sort);
        // writeTypedList stores a null list as a marker that createTypedArrayList turns back into
        // null. A null filter list therefore comes back as null, not as an empty list.
        dest.writeTypedList(this.filterInfoList);
        dest.writeString(this.price);
        dest.writeInt(this.selectedStickyCatId);
        dest.writeInt(this.selectedAlternateNavProertyId);
        dest.writeInt(this.keywordType);
        dest.writeParcelable(this.searchTypeModel, flags);
        dest.writeString(this.promoteSn);
        dest.writeInt(this.needPromoteInfo);
        dest.writeInt(this.bonusId);
    }

    protected GetSearchResultParamModel(Parcel in) {
        // No parent data is read here, because writeToParcel writes none; the first value in the
        // parcel is searchValue.
        super();
        this.searchValue = in.readString();
        this.currentPageNum = in.readInt();
        this.sort = in.readInt();
        this.filterInfoList = in.createTypedArrayList(FilterInfoParamModel.CREATOR);
        this.price = in.readString();
        this.selectedStickyCatId = in.readInt();
        this.selectedAlternateNavProertyId = in.readInt();
        this.keywordType = in.readInt();
        // Reads the search type with its own class's loader. It comes back null if null was
        // written.
        this.searchTypeModel = in.readParcelable(SearchTypeModel.class.getClassLoader());
        this.promoteSn = in.readString();
        this.needPromoteInfo = in.readInt();
        this.bonusId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
