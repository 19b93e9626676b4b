/*
 * Bundles a filter model, a category goods response model and the category page's view parameters,
 * plus one list-mode flag, so they can be passed as a single Parcelable. The three objects come in
 * through the constructor or setters, and the flag can be changed only through setCategoryList.
 * Writing goes through writeToParcel, and reading goes through the protected Parcel constructor
 * via CREATOR. Both sides must keep the same order: the three nested parcelables, then one byte
 * for the flag.
 */
package com.selritix.jollychic.ui.sale.category.dialog.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.sale.category.model.CategoryFilterModel;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsViewParams;

public class DialogCategoryViewParams extends BaseParcelableModel {

    private CategoryFilterModel filterModel;
    private CategoryGoodsRemoteModel categoryModel;
    private CategoryGoodsViewParams categoryViewParams;
    /**
     * The public constructor does not set this, so it stays false until setCategoryList is called.
     */
    private boolean isCategoryList;

    public CategoryFilterModel getFilterModel() {
        return filterModel;
    }

    public void setFilterModel(CategoryFilterModel filterModel) {
        this.filterModel = filterModel;
    }

    public CategoryGoodsRemoteModel getCategoryModel() {
        return categoryModel;
    }

    public void setCategoryModel(CategoryGoodsRemoteModel categoryModel) {
        this.categoryModel = categoryModel;
    }

    public CategoryGoodsViewParams getCategoryViewParams() {
        return categoryViewParams;
    }

    public void setCategoryViewParams(CategoryGoodsViewParams categoryViewParams) {
        this.categoryViewParams = categoryViewParams;
    }

    public boolean isCategoryList() {
        return isCategoryList;
    }

    public void setCategoryList(boolean categoryList) {
        isCategoryList = categoryList;
    }

    /**
     * Keeps the references as given and does not copy them. Any of the three may be null, because
     * writeParcelable and readParcelable carry a null entry through.
     */
    public DialogCategoryViewParams(CategoryFilterModel filterModel, CategoryGoodsRemoteModel categoryModel, CategoryGoodsViewParams categoryViewParams) {
        this.filterModel = filterModel;
        this.categoryModel = categoryModel;
        this.categoryViewParams = categoryViewParams;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: filter, category model, view params, then the flag
        // byte. If the constructor below reads in any other order, every later field receives the
        // wrong bytes.
        dest.writeParcelable(this.filterModel, flags);
        dest.writeParcelable(this.categoryModel, flags);
        dest.writeParcelable(this.categoryViewParams, flags);
        dest.writeByte(this.isCategoryList ? (byte) 1 : (byte) 0);
    }

    protected DialogCategoryViewParams(Parcel in) {
        // Each nested object is read with its own class's loader, so the class name stored in the
        // parcel can be resolved to that type's Creator.
        this.filterModel = in.readParcelable(CategoryFilterModel.class.getClassLoader());
        this.categoryModel = in.readParcelable(CategoryGoodsRemoteModel.class.getClassLoader());
        this.categoryViewParams = in.readParcelable(CategoryGoodsViewParams.class.getClassLoader());
        // Any nonzero byte maps back to true, which matches the 1 or 0 written for the flag.
        this.isCategoryList = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when it restores an instance, and it simply
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<DialogCategoryViewParams> CREATOR = new Parcelable.Creator<DialogCategoryViewParams>() {
        @Override
        public DialogCategoryViewParams createFromParcel(Parcel source) {
            return new DialogCategoryViewParams(source);
        }

        @Override
        public DialogCategoryViewParams[] newArray(int size) {
            return new DialogCategoryViewParams[size];
        }
    };
}
