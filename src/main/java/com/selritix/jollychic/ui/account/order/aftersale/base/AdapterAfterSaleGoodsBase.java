/*
 * Abstract RecyclerView adapter base for after-sale goods lists that keeps pickup state for its
 * subclasses. The send method given at construction seeds the pickup date, and hasPickUpDate is
 * derived from that date or from a pickup flag passed in later. The refund method is stored
 * exactly as the caller sets it.
 */
package com.selritix.jollychic.ui.account.order.aftersale.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnSendMethodModel;

import java.util.List;

/**
 * <p>Description: 售后-物品base适配器</p>
 *
 */
public abstract class AdapterAfterSaleGoodsBase<VH extends RecyclerView.ViewHolder, T> extends AdapterRecyclerBase<VH, T> {

    protected boolean hasPickUpDate;

    protected String pickUpDate;
    protected ReturnSendMethodModel refundSendMethod;
    protected byte refundMethod;

    public AdapterAfterSaleGoodsBase(Context context, List<T> list, ReturnSendMethodModel refundSendMethod){
        super(context, list);

        this.refundSendMethod = refundSendMethod;
        // A null send method gives a null date, which leaves hasPickUpDate at its default false.
        setPickUpDate(refundSendMethod != null ? refundSendMethod.getPickUpDate() : null);
    }



    /**
     * This only ever turns the flag on. A null or empty date leaves hasPickUpDate as it was, so
     * turning it off needs updatePickUpState(false).
     */
    public void setPickUpDate(String pickUpDate) {
        this.pickUpDate = pickUpDate;

        if (StringUtils.isNotEmpty(this.pickUpDate)) {
            this.hasPickUpDate = true;
        }
    }

    public void updatePickUpState(boolean isPickUpState) {
        // A non-empty stored date wins over the argument. With pickUpDate set and false passed in,
        // the flag stays true.
        this.hasPickUpDate = isPickUpState || StringUtils.isNotEmpty(pickUpDate);
    }

    public void setRefundMethod(byte refundMethod) {
        this.refundMethod = refundMethod;
    }



}
