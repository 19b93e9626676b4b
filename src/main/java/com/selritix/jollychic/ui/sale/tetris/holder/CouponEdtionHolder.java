/*
 * Fills a LinearLayout container with a coupon module's list. bindModule accepts only a
 * CouponEdtionModule and forwards it to onModuleUpdate. That method writes the module id onto
 * every coupon and paints the background color. It then picks a two-column grid or a horizontal
 * row from CouponViewBinder's span count and attaches a new CouponListAdapter on each call.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.coupon.CouponListAdapter;
import com.selritix.jollychic.ui.sale.tetris.holder.coupon.CouponViewBinder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.CouponEdtionModule;

/**
 * 优惠券
 */

public class CouponEdtionHolder extends BaseNativeEdtionHolder {

    private LinearLayout layout;

    public CouponEdtionHolder(Context context, View view) {
        super(context, view);
        // The container view passed in must itself be a LinearLayout, or this cast throws.
        layout = (LinearLayout) view;
    }

    @Override
    public void bindModule(BaseNativeEdtionModule module) {
        if (module instanceof CouponEdtionModule) {
            onModuleUpdate(module);
        }
    }

    @Override
    public void onModuleUpdate(BaseNativeEdtionModule module) {
        super.onModuleUpdate(module);
        setWrapHeight(getContainerView());
        if (module instanceof CouponEdtionModule) {
            CouponEdtionModule couponEdtionModule = propagateModuleId((CouponEdtionModule) module);

            layout.setBackgroundColor(ToolViewExt.parseColor(couponEdtionModule.getBgColor()));

            RecyclerView rvItem = layout.findViewById(R.id.rv_item);
            if (rvItem != null) {
                // With nested scrolling disabled the list does not pass its scroll to an enclosing
                // scrolling parent.
                rvItem.setNestedScrollingEnabled(false);

                RecyclerView.LayoutManager layoutManager;
                // A span count of 3 maps to a grid of 2 columns; any other count, such as 1 or 2,
                // gives a single horizontal row.
                if (CouponViewBinder.getSpanCount(couponEdtionModule) == 3) {
                    layoutManager = new GridLayoutManager(getContext(), 2);
                } else {
                    layoutManager = new LinearLayoutManager(getContext());
                    ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
                }
                rvItem.setLayoutManager(layoutManager);

                // A new adapter is created on every update instead of reusing the old one, so the
                // list always reflects the module just passed in.
                rvItem.setAdapter(new CouponListAdapter(getContext(), couponEdtionModule, getFragment()));
            }
        }
    }

    /**
     * Writes the module's id onto each coupon in place and returns the same module object; an
     * empty coupon list leaves it unchanged. getCouponList() must not return null here.
     */
    private CouponEdtionModule propagateModuleId(CouponEdtionModule moduleModel) {
        for (int i = 0; i < moduleModel.getCouponList().size(); i++) {
            moduleModel.getCouponList().get(i).setModuleId(moduleModel.getModuleId());
        }
        return moduleModel;
    }
}
