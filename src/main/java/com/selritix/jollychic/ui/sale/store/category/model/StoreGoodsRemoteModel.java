/*
 * Holds one page of store goods results: mapped goods, sort options, a last-page flag and an image
 * show type, all set by StoreGoodsMapper. The model is sent between components as a Parcelable.
 * writeToParcel writes the fields after the base class's fields, and the Parcel constructor reads
 * them back in the same order. Adding a field means changing both methods at the same position.
 */
package com.selritix.jollychic.ui.sale.store.category.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.List;

public class StoreGoodsRemoteModel extends BaseRemoteModel {

    private List<GoodsGeneralModel> goodsList;
    /**
     * Kept as the int the mapper copies straight from the bean; nothing here gives its values a
     * meaning.
     */
    private int isLastPage;
    private List<StoreSortModel> sortTypeList;
    private int imgeShowType;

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

    public List<StoreSortModel> getSortTypeList() {
        return sortTypeList;
    }

    public void setSortTypeList(List<StoreSortModel> sortTypeList) {
        this.sortTypeList = sortTypeList;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public StoreGoodsRemoteModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // writeTypedList accepts a null list, and the matching createTypedArrayList then returns
        // null, so a page with no goods comes back as null.
        dest.writeTypedList(goodsList);
        dest.writeInt(isLastPage);
        dest.writeTypedList(sortTypeList);
        dest.writeInt(imgeShowType);
    }

    public static final Parcelable.Creator<StoreGoodsRemoteModel> CREATOR = new Parcelable.Creator<StoreGoodsRemoteModel>() {
        @Override
        public StoreGoodsRemoteModel createFromParcel(Parcel parcel) {
            return new StoreGoodsRemoteModel(parcel);
        }

        @Override
        public StoreGoodsRemoteModel[] newArray(int size) {
            return new StoreGoodsRemoteModel[size];
        }
    };

    protected StoreGoodsRemoteModel(Parcel src){
        super(src);

        // Each list is rebuilt with its element type's CREATOR, which must match the list type
        // written at this position.
        goodsList = src.createTypedArrayList(GoodsGeneralModel.CREATOR);
        isLastPage = src.readInt();
        sortTypeList = src.createTypedArrayList(StoreSortModel.CREATOR);
        imgeShowType = src.readInt();
    }
}
