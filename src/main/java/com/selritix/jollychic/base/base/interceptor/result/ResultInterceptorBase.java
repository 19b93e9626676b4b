/*
 * Shared helpers for result interceptors. They read the view-params parcel from a result Intent,
 * test params for trace data, copy the previous-view link, and match request codes that bypass
 * processing. doResultAfter is an empty default that subclasses may override.
 */
package com.selritix.jollychic.base.base.interceptor.result;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

import java.util.Arrays;
import java.util.List;

public abstract class ResultInterceptorBase implements IResultInterceptor {

    @Override
    public void doResultAfter(@NonNull IBaseView baseView, @NonNull ActivityResultModel resultModel) {
    }

    boolean hasViewTrace(BaseViewParamsModel modelBase) {
        return BusinessAnalytics.hasViewTraceModel(modelBase);
    }

    /**
     * Reads the parcelable stored under view_params_model; a null Intent gives null without
     * reading anything.
     */
    BaseViewParamsModel getViewParamsFromIntent(Intent data) {
        return data != null ? (BaseViewParamsModel) data.getParcelableExtra("view_params_model") : null;
    }

    /**
     * The source's own name and code become the target's previous name and code. If either model
     * is null, the target is left unchanged.
     */
    void copyPreviousViewInfo(ViewTraceModel vtmTarget, ViewTraceModel vtmSource) {
        if(vtmTarget != null && vtmSource != null){
            vtmTarget.setPreviousViewName(vtmSource.getViewName());
            vtmTarget.setPreviousViewCode(vtmSource.getViewCode());
        }
    }

    // results for these request codes are skipped by the interceptors
    boolean isSpecialRequestCode(@NonNull ActivityResultModel resultModel) {
        // The list is rebuilt on each call, and each Integer entry is unboxed for the int
        // comparison. For example, request code 103 matches the third entry and returns true,
        // while 104 is checked against all six and returns false.
        List<Integer> specialRequestCodeList = Arrays.asList(
                102,
                64206,
                103,
                64207,
                140,
                16061);
        for(int i = 0; i < specialRequestCodeList.size(); i++){
            if(resultModel.getRequestCode() == specialRequestCodeList.get(i)){
                return true;
            }
        }
        return false;
    }

}
