/*
 * Chooses the row layout for each pay method. A method code maps to a view type, the view type
 * maps to a layout, and every row is built as a PayMethodViewHolder sharing one Context.
 */
package com.velsavik.pay.cashier.flow;

import android.content.Context;
import android.view.ViewGroup;

import com.velsavik.pay.cashier.R;

public class PayMethodFactory extends ItemFactory<PayMethod> {

    /**
     * Codes without their own type, and a null code, use type 0 and the default layout.
     */
    private static final int FACTORY_DEFAULT = 0;
    private static final int FACTORY_QUICK = 1;
    private static final int FACTORY_BANKCARD = 2;
    private static final int FACTORY_MADA = 3;
    private static final int FACTORY_BALANCE = 4;
    private Context context;

    public PayMethodFactory(Context context) {
        this.context = context;
    }


    @Override
    public int getLayoutRes(int viewType) {
        int resId = R.layout.item_paymethod_default;
        if (viewType == FACTORY_QUICK) {
            resId = R.layout.item_paymethod_quick;
        } else if (viewType == FACTORY_BANKCARD) {
            resId = R.layout.item_paymethod_bankcard;
        } else if (viewType == FACTORY_MADA) {
            resId = R.layout.item_paymethod_mada;
        } else if (viewType == FACTORY_BALANCE) {
            resId = R.layout.item_paymethod_balance;
        }
        return resId;
    }

    @Override
    public BaseViewHolder2<PayMethod> createViewHolder(ViewGroup root, int viewType) {
        // Inflates the layout for viewType, then hands it and the context to the holder.
        return new PayMethodViewHolder(root, createView(root, viewType), context);
    }

    @Override
    public int getViewType(PayMethod item) {
        // For example, "BALANCE" gives type 4, which getLayoutRes maps to item_paymethod_balance.
        String payMethod = item.getPayMethod();
        if ("QUICK".equals(payMethod)) {
            return FACTORY_QUICK;
        } else if ("BANKCARD".equals(payMethod)) {
            return FACTORY_BANKCARD;
        } else if ("MADA".equals(payMethod)) {
            return FACTORY_MADA;
        } else if ("BALANCE".equals(payMethod)) {
            return FACTORY_BALANCE;
        }
        return FACTORY_DEFAULT;
    }


}
