/*
 * Shows a list of order amount lines, each as a label with a trailing colon and a price in the
 * currency given to the constructor. onCreateViewHolder inflates the fee row layout into an
 * OrderDetailFeeViewHolder. onBindViewHolder passes that holder to bindFeeItem, which fills both
 * texts from the model at that position and then styles them. Rows whose model reports
 * isFontBorder get a different grey and fake bold text.
 */
package com.selritix.jollychic.ui.pay.method;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.pay.method.model.OrderAmountDetailModel;

import java.util.List;

/**
 * Description： payment balance fee adapter
 */
public class AdapterPaymentBalanceRecycler extends AdapterRecyclerBase<RecyclerView.ViewHolder, OrderAmountDetailModel> {

    /**
     * Currency handed to PriceManager for every row; it is set once in the constructor and never
     * reassigned.
     */
    private String currency;

    public AdapterPaymentBalanceRecycler(Context context, List<OrderAmountDetailModel> list, String currency) {
        super(context, list);
        this.currency = currency;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates an OrderDetailFeeViewHolder for every
        // view type.
        bindFeeItem((OrderDetailFeeViewHolder) holder, position);
    }

    @NonNull
    public OrderDetailFeeViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new OrderDetailFeeViewHolder(

                getLayoutInflater().inflate(R.layout.item_list_pay_balance_fee, parent, false)
        );
    }

    public void bindFeeItem(@NonNull OrderDetailFeeViewHolder holder, int position) {

        // Runs the base adapter's bind step before the row's own texts are set.
        super.onBindViewHolder(holder, position);

        OrderAmountDetailModel model = getList().get(position);

        // For a model named "Tax" the label reads "Tax:".
        ViewUtils.setText(holder.tvItemName, model.getName() + ":");
        ViewUtils.setText(holder.tvItemValue, formatAmount(model.getAmount()));
        applyItemStyle(holder, model);
    }

    private void applyItemStyle(OrderDetailFeeViewHolder holder, OrderAmountDetailModel model) {

        ViewUtils.setTextColorRes(getContext(), model.isFontBorder()? R.color.grey_font3 : R.color.grey_font2,
                new TextView[]{holder.tvItemName, holder.tvItemValue});

        if (model.isFontBorder()) {

            holder.tvItemName.getPaint().setFakeBoldText(true);
            holder.tvItemValue.getPaint().setFakeBoldText(true);
        }
    }

    private String formatAmount(double amount) {

        // The sign is taken off before formatting and a plain minus is put in front, so the minus
        // comes before the currency symbol. For example, -5.0 becomes "-" followed by the
        // formatted price of 5.0.
        boolean isAmountNegative = amount < 0;

        if (isAmountNegative) {

            amount = Math.abs(amount);
        }

        return (isAmountNegative? "-" : "") + PriceManager.getInstance().getShowPriceWithSymbol(currency, amount);
    }

    class OrderDetailFeeViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_payment_native_item_name)
        TextView tvItemName;

        @BindView(R.id.tv_payment_native_item_value)
        TextView tvItemValue;

        OrderDetailFeeViewHolder(View itemView) {

            super(itemView);

            // Fills the two annotated fields through the matching ViewBinding class, which looks
            // them up by id in itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
