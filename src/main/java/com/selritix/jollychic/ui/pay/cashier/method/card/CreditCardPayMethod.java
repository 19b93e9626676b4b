/*
 * Renders one saved credit card as a cashier payment option. The card's brand logo and number are
 * set into the row. A card whose model enabled flag is 0 is drawn in grayscale, loses its arrow
 * and gets no click listener. shouldShowTip is the one enabled check that both setLogoImage and
 * bindClickListener read, so the look and the clickability of the row stay in step. Selection goes
 * through the generic PayMethodController built in createController.
 */
package com.selritix.jollychic.ui.pay.cashier.method.card;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.cashier.ICashierPCallback;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodController;
import com.selritix.jollychic.ui.pay.cashier.method.base.NotePayMethodView;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodController;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

public class CreditCardPayMethod extends NotePayMethodView {

    public CreditCardPayMethod(PayMethodViewParams payMethodViewParams, PaymentModel model) {
        super(payMethodViewParams, model);
    }

    @Override
    protected boolean shouldShowTip() {
        // Any nonzero value counts as enabled; only 0 disables the card.
        return model.getEnabled() != 0;
    }

    @Override
    public void onPayMethodSelected() {

    }

    @NonNull
    @Override
    public IPayMethodController createController(@NonNull ICashierPCallback callback) {
        return new PayMethodController(callback, this, model, index);
    }

    @NonNull
    @Override
    public IPayMethodController getController() {
        return controller;
    }

    @Override
    protected void setLogoImage(View vRoot) {
        ImageView ivPMethod = vRoot.findViewById(R.id.iv_payment_method_img);
        vRoot.setTag(this);

        Drawable logoImg = ContextCompat.getDrawable(vCallback.getContext(),
                PaymentHelper.getCardBrandIcon(model.getCreditCardType()));

        if (!shouldShowTip()) {
            // disabled cards are shown in grayscale without the arrow
            logoImg.mutate();
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 maps every color to its gray level.
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            logoImg.setColorFilter(filter);

            vRoot.findViewById(R.id.iv_payment_mode_arrow).setVisibility(View.GONE);
        }

        ivPMethod.setImageDrawable(logoImg);

        showCardNumber(vRoot, model.getCardNumber());
    }

    @Override
    protected void bindClickListener(View vRoot) {
        if (shouldShowTip()) {
            super.bindClickListener(vRoot);
        } else {
            // Clearing the listener, rather than just not binding one, also drops any listener
            // this row had earlier.
            vRoot.setOnClickListener(null);
        }
    }

    private void showCardNumber(View vRoot, String cardNumber) {
        TextView tvCardNumber = vRoot.findViewById(R.id.tv_payment_mode_credit_cards);
        tvCardNumber.setVisibility(View.VISIBLE);
        tvCardNumber.setText(cardNumber);
    }



}
