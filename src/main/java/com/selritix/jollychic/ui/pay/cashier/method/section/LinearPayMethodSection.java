/*
 * Places pay method views directly in the caller's container with no wrapper layout, after setting
 * that container's bottom margin to zero.
 */
package com.selritix.jollychic.ui.pay.cashier.method.section;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodView;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodSectionParams;

import java.util.List;

/**
 * Linear 线性布局支付方式分组
 */

public class LinearPayMethodSection extends PayMethodSection {

    public LinearPayMethodSection(@NonNull PayMethodSectionParams sectionParams,
                                                    @NonNull List<IPayMethodView> views) {
        super(sectionParams, views);
    }

    @Override
    public ViewGroup createSectionContainer(@NonNull ViewGroup container) {
        //设置间距
        LinearLayout.LayoutParams rlParam2 = (LinearLayout.LayoutParams) container.getLayoutParams();
        // The cast above requires the container's layout params to be LinearLayout params, so it
        // must sit inside a LinearLayout; otherwise it throws ClassCastException.
        rlParam2.bottomMargin = 0;
        // The params are set back on the view so the margin change triggers a new layout.
        container.setLayoutParams(rlParam2);
        return container;
    }
}
