/*
 * Row for payment methods that show a brand logo and always show the discount tip, backed by the
 * base PayMethodController. The logo is picked by matching the payment name against fixed brand
 * names.
 */
package com.selritix.jollychic.ui.pay.cashier.method.brandlogo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.cashier.ICashierPCallback;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodController;
import com.selritix.jollychic.ui.pay.cashier.method.base.NotePayMethodView;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodController;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

public class BrandLogoPayMethodView extends NotePayMethodView {

    public BrandLogoPayMethodView(PayMethodViewParams methodParams, PaymentModel paymentModel) {
        super(methodParams, paymentModel);
    }

    @Override
    public void setLogoImage(View rootView) {
        ImageView ivPayIcon = rootView.findViewById(R.id.iv_payment_method_img);
        // The mada icon is the default, so the first branch changes nothing and unmatched names
        // keep it. For example, "KNET" matches case-insensitively and gets the knet icon, while
        // "Visa" falls through to mada.
        int iconId = R.drawable.ic_payment_mada;
        if ("Mada".equalsIgnoreCase(model.getPayName())) {
            iconId = R.drawable.ic_payment_mada;
        } else if ("Knet".equalsIgnoreCase(model.getPayName())) {
            iconId = R.drawable.ic_payment_knet;
        } else if ("Benefit".equalsIgnoreCase(model.getPayName())) {
            iconId = R.drawable.ic_payment_benefit;
        }
        ivPayIcon.setImageResource(iconId);
    }

    @Override
    protected boolean shouldShowTip() {
        return true;
    }

    /**
     * With no BrivaNor code, selecting this method does nothing beyond the shared click handling.
     */
    @Override
    public void onPayMethodSelected() {
    }

    @NonNull
    @Override
    public IPayMethodController createController(@NonNull ICashierPCallback callback) {
        // Base controller only, so only BrivaNor preparation results (tag 165) are handled for
        // this method.
        return new PayMethodController(callback, this, model, index);
    }

    @NonNull
    @Override
    public IPayMethodController getController() {
        return controller;
    }
}
