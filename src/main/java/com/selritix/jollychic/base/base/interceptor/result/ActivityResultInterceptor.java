/*
 * Screens an activity result before the view handles it. An inactive view rejects the result, and
 * listed request codes pass through untouched. Otherwise the returned view trace is linked to this
 * view, and the result extras go to the application's activity action dispatcher. doResultAfter is
 * inherited and empty.
 */
package com.selritix.jollychic.base.base.interceptor.result;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolAppExt;

public class ActivityResultInterceptor extends ResultInterceptorBase {

    @Override
    public boolean doResultBefore(@NonNull IBaseView baseView, @NonNull ActivityResultModel resultModel) {
        if(!baseView.isActive()){
            return false;
        }

        // Returns before tracking and dispatch, so these results are accepted with no trace
        // linking.
        if(isSpecialRequestCode(resultModel)){
            return true;
        }

        trackResultAnalytics(baseView, resultModel);

        // A result with no Intent is still accepted; it is just not dispatched.
        if(resultModel.getResultIntent() != null){
            ApplicationBase.getInstance().getActivityAction().dispatch(baseView, resultModel.getResultIntent().getExtras());
        }
        return true;
    }

    /**
     * When analysis is on and the result Intent carries a view-params parcel, the parcel's view
     * name and code become this view's previous view. Both the parcel and this view's params need
     * trace data; otherwise nothing is copied and debug builds log the parcel.
     */
    private void trackResultAnalytics(@NonNull IBaseView baseView, @NonNull ActivityResultModel resultModel) {
        if(baseView.isNeedAnalyseView()){
            BaseViewParamsModel viewParams = getViewParamsFromIntent(resultModel.getResultIntent());
            if(viewParams != null){
                if(hasViewTrace(viewParams) && hasViewTrace(baseView.getViewParams())){
                    copyPreviousViewInfo(baseView.getViewTraceModel(), viewParams.getViewTraceModel());
                }else if(ToolAppExt.getEnvHome().isDebug()){
                    LogUtil.log("ActivityResultInterceptor", "doResultBefore(),重要值为null，vtm:" + viewParams);
                }
            }
        }
    }

}
