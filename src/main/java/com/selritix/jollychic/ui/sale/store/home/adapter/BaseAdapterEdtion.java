/*
 * Common base for the store home edition adapters. It holds the SPM tracking parameters that
 * subclasses read while binding, and sizes a container from a ratio string. It also offers empty
 * pauseAutoScroll and resumeAutoScroll hooks, which the carousel adapter overrides.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.store.model.StoreSpmParamsModel;

import java.util.List;

public abstract class BaseAdapterEdtion<VH extends BaseViewHolder, T> extends AdapterBase4DA<VH, T> {

    protected StoreSpmParamsModel spmParams;

    public BaseAdapterEdtion(Context context, List<T> dataList){
        super(context, dataList);
    }

    protected void applyRatio(View container, String ratio){
        // The width always matches the parent; a height of 0 from calcHeight collapses the
        // container.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,calcHeight(ratio));
        container.setLayoutParams(layoutParams);
    }

    // Screen width scaled by the two parsed ratio values, 0 when the ratio does not parse into two
    protected int calcHeight(String ratio){
        int[] sizes = BusinessUtils.parseSpanSizes(ratio);
        if(sizes.length == 2){
            // Multiplying before dividing keeps precision: width 1080 with parsed sizes 750 and
            // 300 gives 1080*300/750 = 432. A first size of 0 throws ArithmeticException.
            return ScreenManager.getInstance().getScreenWidth() * sizes[1] / sizes[0];
        }
        return 0;
    }

    public void setSpmParams(StoreSpmParamsModel spmParams){
        this.spmParams = spmParams;
    }

    /**
     * No-op by default, so adapters without auto-scrolling content can ignore host pause and
     * resume calls.
     */
    public void pauseAutoScroll(){}

    public void resumeAutoScroll(){}
}
