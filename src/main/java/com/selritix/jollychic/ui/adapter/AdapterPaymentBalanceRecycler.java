/*
 * RecyclerView adapter listing the payment fee lines, each as a name label and a signed price.
 * onBindViewHolder runs the base bind first. It then writes the name with a trailing colon and the
 * amount formatted by getFinalDisplayFeeValue. Last, it applies color and bold according to the
 * entity's isFontBorder flag.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.OrderAmountDetailEntity;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * RecyclerView Adapter：支付费用明细
 */
public class AdapterPaymentBalanceRecycler
        extends AdapterRecyclerBase<AdapterPaymentBalanceRecycler.OrderDetailFeeViewHolder, OrderAmountDetailEntity> {

    public AdapterPaymentBalanceRecycler(Context context, List<OrderAmountDetailEntity> dataList) {
        super(context, dataList);
    }

    @Override
    public OrderDetailFeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderDetailFeeViewHolder(getLayoutInflater().inflate(
                R.layout.item_list_pay_balance_fee, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderDetailFeeViewHolder feeItemViewHolder, int position) {
        // The base class bind runs before this adapter writes its own texts.
        super.onBindViewHolder(feeItemViewHolder, position);

        OrderAmountDetailEntity entity = getList().get(position);

        ToolView.setText(feeItemViewHolder.tvItemName, entity.getName() + ":");
        ToolView.setText(feeItemViewHolder.tvItemValue, getFinalDisplayFeeValue(entity.getAmount()));

        setFontBoldAndColor(feeItemViewHolder, entity);
    }

    /**
     * Flagged lines get grey_font3 and fake bold on both texts; other lines get grey_font2.
     */
    private void setFontBoldAndColor(OrderDetailFeeViewHolder feeItemViewHolder, OrderAmountDetailEntity amountEntity) {
        int colorId = amountEntity.isFontBorder() ? R.color.grey_font3 : R.color.grey_font2;
        ToolView.setTextColor(getContext(), colorId, feeItemViewHolder.tvItemName, feeItemViewHolder.tvItemValue);

        if (amountEntity.isFontBorder()) {
            feeItemViewHolder.tvItemName.getPaint().setFakeBoldText(true);
            feeItemViewHolder.tvItemValue.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * The sign is split off so that the price formatter only ever sees a non-negative amount: -5.5
     * becomes "-" followed by the formatted price of 5.5. Both 0 and positive amounts get no sign.
     */
    private String getFinalDisplayFeeValue(double realAmount) {
        boolean negativeNum = (realAmount < 0);
        double amountTemp = negativeNum ? Math.abs(realAmount) : realAmount;

        StringBuilder builder = new StringBuilder();
        builder.append(negativeNum ? "-" : "");
        builder.append(PriceManager.getInstance().getPriceUpWithSymbol(amountTemp));

        return builder.toString();
    }

    /**
     * Its fields are filled by the generated ViewBinder once the base holder has been built.
     */
    class OrderDetailFeeViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_payment_native_item_name)
        TextView tvItemName;//费用种类

        @BindView(R.id.tv_payment_native_item_value)
        TextView tvItemValue;//费用金额

        OrderDetailFeeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
