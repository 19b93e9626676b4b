/*
 * Concrete interceptor params with no fields of their own: constructors and a CREATOR only,
 * leaving the next path, next params and triggers to ViewParamInterceptorBase.
 */
package com.selritix.jollychic.base.base.entity.model.params;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 默认拦截View参数
 */
public class DefaultInterceptorViewParam extends ViewParamInterceptorBase {

    public DefaultInterceptorViewParam() {
    }

    public DefaultInterceptorViewParam(@NonNull String nextPath, @NonNull BaseViewParamsModel nextViewParams) {
        super(nextPath, nextViewParams);
    }

    protected DefaultInterceptorViewParam(Parcel in) {
        super(in);
    }

    /**
     * Lets readParcelable rebuild this exact type, for example when it is carried as another
     * interceptor's next params.
     */
    public static final Parcelable.Creator<DefaultInterceptorViewParam> CREATOR = new Parcelable.Creator<DefaultInterceptorViewParam>() {
        @Override
        public DefaultInterceptorViewParam createFromParcel(Parcel source) {
            return new DefaultInterceptorViewParam(source);
        }

        @Override
        public DefaultInterceptorViewParam[] newArray(int size) {
            return new DefaultInterceptorViewParam[size];
        }
    };
}
