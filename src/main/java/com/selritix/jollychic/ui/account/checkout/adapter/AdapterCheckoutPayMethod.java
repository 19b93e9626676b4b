/*
 * Lists the checkout's payment methods, picking a row type from each method's payId and binding
 * every row against the adapter's current selection. getItemViewType maps a payId to a view type,
 * and createHolder turns that type back into a holder class. bindHolder gives each holder its
 * position, the selected card index for online rows and the current payId. applyDefaultPayMethod
 * and setSelectedIndex change the selection and redraw all rows.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.ui.account.checkout.adapter.payment.BalancePayMethodHolder;
import com.selritix.jollychic.ui.account.checkout.adapter.payment.BasePayHolder;
import com.selritix.jollychic.ui.account.checkout.adapter.payment.CodPayMethodHolder;
import com.selritix.jollychic.ui.account.checkout.adapter.payment.OnlinePayMethodHolder;
import com.selritix.jollychic.ui.account.checkout.model.payment.BasePaymentMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.PaymentMethodModel;

import java.util.List;

/**
 * Description：Checkout Payment method List.
 */
public class AdapterCheckoutPayMethod extends AdapterBase4DA<BasePayHolder, BasePaymentMethodModel> {

    /**
     * The payId passed to every holder's bindData. It comes from the constructor or the default
     * pay method, and setSelectedIndex resets it to 0.
     */
    private int payId;
    /**
     * Passed to online rows as their selected card; applying the default pay method resets it to
     * 0.
     */
    private int selectedIndex;
    /**
     * Given to online holders only when they are created, so a change affects rows made
     * afterwards, not rows that already exist.
     */
    private boolean onlineEnabled;
    private View.OnClickListener clickListener;

    public AdapterCheckoutPayMethod(ActivityAnalyticsBase activity, List<BasePaymentMethodModel> dataList, int payId) {
        super(activity, dataList);
        this.clickListener = activity;
        this.payId = payId;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, payId 0 gives type 99, payId 2 gives 101 and payId 3 gives 102.
        // createHolder maps these to BasePayHolder, CodPayMethodHolder and BalancePayMethodHolder;
        // every other payId falls to the online holder.
        BasePaymentMethodModel model = getDataList().get(position);
        // view type is the payId shifted by 99
        return model != null ? model.getPayId() + 99
                : super.getItemViewType(position);
    }

    @NonNull
    @Override
    public BasePayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void onBindViewHolder(@NonNull BasePayHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    public BasePayHolder createHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {

            case 99:
                // Unlike the other holder types, this plain row gets a null listener.
                return new BasePayHolder(getInflater().inflate(R.layout.item_list_checkout_paymethod, parent, false), null);

            case 101:
                return new CodPayMethodHolder(getInflater().inflate(R.layout.item_checkout_payment_method, parent, false), clickListener);

            case 102:
                return new BalancePayMethodHolder(getInflater().inflate(R.layout.item_checkout_payment_method, parent, false), clickListener);

            default:
                // Every type not listed above uses the online layout and the onlineEnabled value
                // at the moment of creation.
                return new OnlinePayMethodHolder(getInflater().inflate(R.layout.item_checkout_payment_method_online, parent, false), clickListener, onlineEnabled);
        }
    }

    @Override
    public void bindHolder(@NonNull BasePayHolder holder, int position) {
        super.bindHolder(holder, position);
        // The position is set on every bind, because a recycled holder may now sit at a different
        // index.
        holder.setPosition(position);

        if (holder instanceof OnlinePayMethodHolder) {
            ((OnlinePayMethodHolder) holder).setSelectedCardId(selectedIndex);
        }

        holder.bindData(getDataList().get(position), payId, getContext());
    }

    /**
     * apply the default payMethod.
     * @param paymentMethodData recommendPayModel
     */
    public void applyDefaultPayMethod(PaymentMethodModel paymentMethodData) {
        payId = paymentMethodData.getDefaultPayId();
        selectedIndex = 0;
        // Redraws all rows, so each bindData receives the new payId and a selection of 0.
        notifyDataSetChanged();
    }

    /**
     * select online payMethod.
     * @param selectedIndex index
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // With payId at 0, bindData receives 0 instead of the previous method's id, together with
        // the new card index.
        payId = 0;
        notifyDataSetChanged();
    }

    /**
     * 设置是否可用Online支付方式
     * @param onlineEnabled true：可用
     */
    public void setOnlineEnabled(boolean onlineEnabled) {
        // Does not notify, so holders that already exist keep their earlier value.
        this.onlineEnabled = onlineEnabled;
    }
}
