/*
 * Holds the parameters for loading one page of a brand's goods list: brand id, page number, a
 * category id string, a string-to-string exposure map, a category filter model and the id of an
 * opened filter. The three-argument constructor sets brand, page and filter model, and the other
 * fields come through setters. Instances cross Android Parcel boundaries. writeToParcel and the
 * Parcel constructor must keep the same field order: brandId, catIds, pageNum, filter model, the
 * map's size followed by its key/value pairs, then openedFilterId.
 */
package com.selritix.jollychic.ui.sale.category.brand.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.sale.category.model.CategoryFilterModel;

import java.util.HashMap;
import java.util.Map;

public class GoodsListRequestParams  extends BaseParcelableModel {

    private int brandId;

    private int pageNum;

    private String catIds;

    private Map<String,String> exposureDataMap;

    private CategoryFilterModel categoryFilterModel;

    private int openedFilterId;

    public GoodsListRequestParams(int brandId,int pageNum,CategoryFilterModel categoryFilterModel){
        this.brandId = brandId;
        this.pageNum = pageNum;
        this.categoryFilterModel = categoryFilterModel;
    }

    public GoodsListRequestParams() {
    }

    /**
     * Page size is fixed at 12 and does not depend on any field.
     */
    public int getRowsPerPage(){
        return 12;
    }

    public int getBrandId() {
        return brandId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getCatIds() {
        return catIds;
    }

    public void setCatIds(String catIds) {
        this.catIds = catIds;
    }

    public Map<String, String> getExposureDataMap() {
        return exposureDataMap;
    }

    public void setExposureDataMap(Map<String, String> exposureDataMap) {
        this.exposureDataMap = exposureDataMap;
    }

    public CategoryFilterModel getCategoryFilterModel() {
        return categoryFilterModel;
    }

    public int getOpenedFilterId() {
        return openedFilterId;
    }

    public void setOpenedFilterId(int openedFilterId) {
        this.openedFilterId = openedFilterId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.brandId);
        dest.writeString(this.catIds);
        dest.writeInt(this.pageNum);
        dest.writeParcelable(this.categoryFilterModel, flags);
        // The entry count is written before the pairs so the reader knows how many to read back;
        // for example, a map {a=1, b=2} is written as 2, "a", "1", "b", "2".
        int exposureDataMapSize = exposureDataMap.size();
        dest.writeInt(exposureDataMapSize);
        for (Map.Entry<String,String> entry : exposureDataMap.entrySet()){
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeInt(this.openedFilterId);
    }

    protected GoodsListRequestParams(Parcel in) {
        this.brandId = in.readInt();
        this.catIds = in.readString();
        this.pageNum = in.readInt();
        // The nested Parcelable is read with its own class's loader so its CREATOR can be found.
        this.categoryFilterModel = in.readParcelable(CategoryFilterModel.class.getClassLoader());
        int exposureDataMapSize = in.readInt();
        // The map is rebuilt as a HashMap sized to the stored count, so the order the entries were
        // written in is not kept.
        exposureDataMap = new HashMap<>(exposureDataMapSize);
        for (int i = 0;i < exposureDataMapSize;i++){
            String key = in.readString();
            String value = in.readString();
            exposureDataMap.put(key,value);
        }
        this.openedFilterId = in.readInt();
    }

    /**
     * Parcelable requires this CREATOR to rebuild instances through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<GoodsListRequestParams> CREATOR = new Parcelable.Creator<GoodsListRequestParams>() {
        @Override
        public GoodsListRequestParams createFromParcel(Parcel source) {
            return new GoodsListRequestParams(source);
        }

        @Override
        public GoodsListRequestParams[] newArray(int size) {
            return new GoodsListRequestParams[size];
        }
    };
}
