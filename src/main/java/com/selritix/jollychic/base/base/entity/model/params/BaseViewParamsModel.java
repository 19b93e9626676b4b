/*
 * Base parcelable for parameters handed to a view, carrying an analytics trace model. Subclasses
 * append their own fields after calling the superclass write and Parcel constructor, in the same
 * order.
 */
package com.selritix.jollychic.base.base.entity.model.params;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

/**
 * View交互参数类
 */
public abstract class BaseViewParamsModel extends BaseParcelableModel {
    private ViewTraceModel viewTraceModel;

    public BaseViewParamsModel() {
    }

    public BaseViewParamsModel(ViewTraceModel viewTraceModel) {
        this.viewTraceModel = viewTraceModel;
    }

    /**
     * 已被弃用，flags未被使用
     */
    @Deprecated
    public BaseViewParamsModel(ViewTraceModel viewTraceModel, int flags) {
        this.viewTraceModel = viewTraceModel;
    }

    public ViewTraceModel getViewTraceModel() {
        return viewTraceModel;
    }

    public void setViewTraceModel(ViewTraceModel viewTraceModel) {
        this.viewTraceModel = viewTraceModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first, so subclass fields follow it in the parcel and must be read back after
        // it.
        dest.writeParcelable(this.viewTraceModel, flags);
    }

    protected BaseViewParamsModel(Parcel in) {
        // Uses the ViewTraceModel class loader to rebuild the trace; a null written here reads
        // back as null.
        this.viewTraceModel = in.readParcelable(ViewTraceModel.class.getClassLoader());
    }
}
