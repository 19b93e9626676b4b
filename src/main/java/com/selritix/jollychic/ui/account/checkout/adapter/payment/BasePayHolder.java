/*
 * Base view holder for payment rows. It keeps the click listener shared by all rows and a position
 * value. bindData does nothing here; subclasses override it to fill the row.
 */
package com.selritix.jollychic.ui.account.checkout.adapter.payment;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.account.checkout.model.payment.BasePaymentMethodModel;

public class BasePayHolder extends BaseViewHolder {

    private View.OnClickListener clickListener;
    private int position;

    public BasePayHolder(View view, View.OnClickListener listener) {
        super(view);
        this.clickListener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Package-private so subclasses in this package can attach the same listener to their
     * clickable views.
     */
    View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * No-op default; rows that need content override it.
     */
    public void bindData(BasePaymentMethodModel model, int selectPayId, Context context) {

    }
}
