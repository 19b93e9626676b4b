/*
 * General view params holding only the trace model, plus the bundle key under which dialogs read
 * their params.
 */
package com.selritix.jollychic.base.base.entity.model.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

/**
 * 通用参数模型类
 */
public class DefaultParamsModel extends BaseViewParamsModel {
    /**
     * FragmentDialogMvpBase.initData looks params up under this key, so they must be stored under
     * it to be found.
     */
    public static final String KEY_VIEW_PARAMS_MODEL = "view_params_model";

    public DefaultParamsModel() {
        super();
    }

    public DefaultParamsModel(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }

    protected DefaultParamsModel(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds the instance through the Parcel constructor, which reads only the inherited trace
     * model.
     */
    public static final Parcelable.Creator<DefaultParamsModel> CREATOR = new Parcelable.Creator<DefaultParamsModel>() {
        @Override
        public DefaultParamsModel createFromParcel(Parcel source) {
            return new DefaultParamsModel(source);
        }

        @Override
        public DefaultParamsModel[] newArray(int size) {
            return new DefaultParamsModel[size];
        }
    };
}
