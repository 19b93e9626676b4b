/*
 * Fragment counterpart of ActivityResultInterceptor. It applies the same inactive-view and
 * request-code checks and the same view-trace linking, but it never dispatches the result extras.
 */
package com.selritix.jollychic.base.base.interceptor.result;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolAppExt;

public class FragmentResultInterceptor extends ResultInterceptorBase {

    @Override
    public boolean doResultBefore(@NonNull IBaseView baseView, @NonNull ActivityResultModel resultModel) {
        if(!baseView.isActive()){
            return false;
        }

        if(isSpecialRequestCode(resultModel)){
            return true;
        }

        if(baseView.isNeedAnalyseView()){
            BaseViewParamsModel viewParams = getViewParamsFromIntent(resultModel.getResultIntent());
            if(viewParams != null){
                // Copying needs trace data on both the returned params and this view's params. If
                // either lacks it, nothing is copied and only debug builds log.
                if(hasViewTrace(viewParams) && hasViewTrace(baseView.getViewParams())){
                    copyPreviousViewInfo(baseView.getViewTraceModel(), viewParams.getViewTraceModel());
                }else if(ToolAppExt.getEnvHome().isDebug()){
                    LogUtil.log("FragmentResultInterceptor", "doResultBefore(),重要值为null，vtm:" + viewParams);
                }
            }
        }
        // Accepted whether or not trace data was copied.
        return true;
    }

}
