/*
 * Adds two optional payloads to the base view-parameter model, search-filter parameters and a
 * DialogCategoryViewParams, and parcels them. The public constructor takes only the trace model,
 * so both payloads are null until their setters run. Writing puts the base class state first, then
 * the two payloads in a fixed order, and the Parcel constructor reads them back in that order
 * after super(in).
 */
package com.selritix.jollychic.ui.sale.category.dialog.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.sale.search.filter.model.DialogSearchFilterParamModel;

public class DialogFilterViewParams extends BaseViewParamsModel {

    private DialogSearchFilterParamModel searchDialogParams;
    private DialogCategoryViewParams categoryViewParams;

    public DialogSearchFilterParamModel getSearchDialogParams() {
        return searchDialogParams;
    }

    public void setSearchDialogParams(DialogSearchFilterParamModel searchDialogParams) {
        this.searchDialogParams = searchDialogParams;
    }

    public DialogCategoryViewParams getCategoryViewParams() {
        return categoryViewParams;
    }

    public void setCategoryViewParams(DialogCategoryViewParams categoryViewParams) {
        this.categoryViewParams = categoryViewParams;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must come first, because the Parcel constructor calls super(in) before it
        // reads these fields. Moving it would shift every read that follows.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.searchDialogParams, flags);
        dest.writeParcelable(this.categoryViewParams, flags);
    }

    public DialogFilterViewParams(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }

    protected DialogFilterViewParams(Parcel in) {
        super(in);
        // A payload written as null comes back as null, so both getters can still return null
        // after a restore.
        this.searchDialogParams = in.readParcelable(DialogSearchFilterParamModel.class.getClassLoader());
        this.categoryViewParams = in.readParcelable(DialogCategoryViewParams.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which runs the base class read
     * before the two payloads.
     */
    public static final Parcelable.Creator<DialogFilterViewParams> CREATOR = new Parcelable.Creator<DialogFilterViewParams>() {
        @Override
        public DialogFilterViewParams createFromParcel(Parcel source) {
            return new DialogFilterViewParams(source);
        }

        @Override
        public DialogFilterViewParams[] newArray(int size) {
            return new DialogFilterViewParams[size];
        }
    };
}
