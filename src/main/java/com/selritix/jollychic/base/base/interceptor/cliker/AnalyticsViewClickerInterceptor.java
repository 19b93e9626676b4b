/*
 * Click interceptor that keeps the base class's pre-click checks. After a click is handled, it
 * reports the clicked view's id through the page's analytics object, but only when the page opts
 * into view analysis.
 */
package com.selritix.jollychic.base.base.interceptor.cliker;

import android.view.View;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.presenter.IBaseView;

public class AnalyticsViewClickerInterceptor extends SpmFastClickViewClickerInterceptor {

    @Override
    public void onClickAfter(@NonNull IBaseView baseView, @NonNull View view) {
        if(baseView.isNeedAnalyseView()){
            if(baseView.getAnaly() != null){
                baseView.getAnaly().sendEvent4ViewClick(view.getId());
            }else{
                // A page that wants analysis but has no analytics object only gets a log line
                // under its screen-name tag.
                LogUtil.log(baseView.getTagGAScreenName(), "AnalyticsViewClickerInterceptor->onClickAfter() " +
                        "ViewAnalytics为空！");
            }
        }
    }

}
