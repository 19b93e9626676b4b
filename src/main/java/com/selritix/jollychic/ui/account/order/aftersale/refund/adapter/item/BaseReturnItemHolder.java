/*
 * Base for holders that each render one part of a return-goods edit form. bind stores the model
 * and its after-sale type, subclasses fill their views in bindDetail, and refresh re-runs
 * bindDetail on the stored model. A subclass that overrides bind must call super first, so that
 * refresh and isRefundType see the current model.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel;

public abstract class BaseReturnItemHolder {

    private ReturnGoodsEditInfoModel model;
    private byte afterSaleType;
    private Context context;

    public BaseReturnItemHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @CallSuper
    public void bind(ReturnGoodsEditInfoModel rootModel, int rootModelPosition) {
        model = rootModel;
        afterSaleType = rootModel.getAfterSaleType();
    }

    public abstract void bindDetail(@NonNull ReturnGoodsEditInfoModel rootModel);

    /**
     * 对当前bean的部分属性进行更新
     */
    public void refresh() {
        // Before the first bind, model is still null, so refresh does nothing.
        if (model != null) {
            bindDetail(model);
        }
    }

    /**
     * Uses the type stored by the last bind; before any bind the byte is 0, so this returns false.
     */
    protected boolean isRefundType() {
        return (afterSaleType == 3) || (afterSaleType == 4);
    }

    public void highlightStar(TextView textView, String baseString) {
        ToolViewExt.setTargetTextColor(textView, baseString, "*", getContext(), R.color.c_eb5148);
    }
}
