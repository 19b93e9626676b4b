/*
 * Supplies the time-limit block: createEdtionHolder inflates its layout via createShowView and
 * gives it to a TimeLimitEdtionHolder along with the context.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.TimeLimitEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.TimeLimitEdtionModule;

/**
 * 限时模块控制
 */
public class TimeLimitOperationModel extends BaseEdtionOperationModel<TimeLimitEdtionModule> {
    public TimeLimitOperationModel(Context context, TimeLimitEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        // The view is created fresh here and handed to the holder; calling this twice yields two
        // holders with separate views.
        return new TimeLimitEdtionHolder(getContext(),createShowView());
    }

    @Override
    View createShowView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_time_limit_editon,null);
    }
}
