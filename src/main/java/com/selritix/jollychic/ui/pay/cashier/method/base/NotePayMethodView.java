/*
 * Builds the standard list row for a payment method: an optional note, an optional discount tip, a
 * logo chosen by the subclass, and a click target that carries this view as its tag. Selecting the
 * method starts BrivaNor SDK preparation when the model has a BrivaNor code; otherwise it calls
 * the subclass's onPayMethodSelected. checkPayMethod records a selection event and returns this
 * method's index.
 */
package com.selritix.jollychic.ui.pay.cashier.method.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

public abstract class NotePayMethodView extends AbstractPayMethodView {

    public NotePayMethodView(PayMethodViewParams methodParams, PaymentModel paymentModel) {
        super(methodParams, paymentModel);
    }

    @Override
    public void initView(@NonNull ViewGroup rootView) {
        //初始化
        //UI
        View rootLayout = LayoutInflater.from(context).inflate(R.layout.layout_payment_cashier_method, rootView, false);
        TextView tvNote = rootLayout.findViewById(R.id.tv_payment_note);

        if (TextUtils.isEmpty(model.getPayNote())) {
            tvNote.setVisibility(View.GONE);
        } else {
            tvNote.setVisibility(View.VISIBLE);
            tvNote.setText(model.getPayNote());
        }

        TextView tvTip = rootLayout.findViewById(R.id.tv_method_tip);
        // When no tip is wanted, tvTip keeps whatever state the layout gives it.
        if (shouldShowTip()) {
            PaymentHelper.setDiscountView(context, tvTip, model, model.getLocalCurrency());
        }

        setLogoImage(rootLayout);

        bindClickListener(rootLayout);

        rootView.addView(rootLayout);
    }

    protected void bindClickListener(View rootLayout) {
        View rootClick = rootLayout.findViewById(R.id.cl_cashier_pay_method);

        // The shared click listener from vCallback receives this method view through the tag.
        rootClick.setTag(this);
        rootClick.setOnClickListener(vCallback.getClickListener());
    }

    protected abstract void setLogoImage(View rootLayout);

    protected abstract boolean shouldShowTip();

    @Override
    public int checkPayMethod(int position) {
        sendSelectEvent();
        return index;
    }

    protected void sendSelectEvent() {
        vCallback.sendCountlyEvent("payment_paymentmethod_select",
                new String[]{"res", "oid", "lbl"},
                new String[]{model.getPayName(), String.valueOf(vCallback.getOrderId()), String.valueOf(TextUtils.isEmpty(model.getDiscountAmountWithCurrency()) ? "N" : "Y")});
    }

    @Override
    public void onSelectThisPayMethod() {
        if (!TextUtils.isEmpty(model.getBrivaNorCode())) {
            // Loading stays up until the tag-165 result arrives; the controller dismisses it on
            // failure.
            showLoading(false);
            controller.prepareBrivaNorSdk();
        } else {
            onPayMethodSelected();
        }
    }

    public abstract void onPayMethodSelected();
}
