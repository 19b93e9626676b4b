/*
 * Payment row for paying from account balance. It fills the description with the user's balance in
 * the model's currency and hides the discount text; icon, name, selection and click handling come
 * from the base bindData.
 */
package com.selritix.jollychic.ui.account.checkout.adapter.payment;

import android.content.Context;
import android.view.View;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.checkout.model.payment.BalancePayMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.BasePaymentMethodModel;

public class BalancePayMethodHolder extends BasePayMethodHolder {

    public BalancePayMethodHolder(View view, View.OnClickListener listener) {
        super(view, listener);
    }

    @Override
    protected void bindPayDetail(BasePaymentMethodModel model, Context context, boolean enable) {
        // Models of any other type are ignored and leave the detail views as they are.
        if (model instanceof BalancePayMethodModel) {
            bindBalance((BalancePayMethodModel) model, context);
        }
    }

    private void bindBalance(BalancePayMethodModel model, final Context context) {
        // Binds a null listener to both detail texts so they do not react to taps, since other row
        // types can make the description clickable.
        ViewUtils.bindClickListener((View.OnClickListener) null, tvDiscount, tvDesc);

        ViewUtils.hide(tvDiscount);
        // The balance amount is formatted with its currency symbol and inserted into the localized
        // balance string.
        tvDesc.setText(context.getString(R.string.text_profile_banlance, PriceManager.getInstance()
                .getShowPriceWithSymbol(model.getCurrency(), model.getBalance())));
    }

}
