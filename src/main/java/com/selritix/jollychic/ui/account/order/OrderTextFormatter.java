/*
 * Formats order money text into TextViews. One method fills the order-list total line from a
 * resource template; the other builds a "should pay" sentence and colors only the price inside it
 * with the theme color. Both format the amount through PriceManager and read their templates from
 * the context's resources.
 */
package com.selritix.jollychic.ui.account.order;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.tool.ToolTextExt;
import com.selritix.jollychic.base.tool.other.SpannableStringTool;
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel;

/**
 * Order splicing text
 */
public class OrderTextFormatter {

    /**
     * The template receives the item count and the formatted payable amount;
     * getOrderPayableAmountFact is converted to a double first.
     */
    public void bindOrderTotal(Context context, TextView tvTotal, OrderListModel listModel) {
        tvTotal.setText(context.getResources().getString(R.string.my_order_count_total,
                listModel.getTotalNum(), PriceManager.getInstance().getPriceStrForResString(
                        listModel.getCurrency(), ConvertUtils.toDouble(listModel.getOrderPayableAmountFact()))));
    }

    public void bindShouldPayText(Context context, TextView tvOrderPrice, double paidAmount, String email) {
        String priceStrForResString = PriceManager.getInstance().getPriceStrForResString(email, paidAmount);

        String shouldPay = context.getString(R.string.order_detail_should_pay, priceStrForResString);

        SpannableStringTool spannableString = new SpannableStringTool(shouldPay);
        // Locates the formatted price inside the full sentence so the color covers only that
        // range, with index 0 as start and index 1 as end.
        int[] indexArray = ToolTextExt.getStartAndEndIndex(shouldPay, priceStrForResString);
        spannableString.setColor(ContextCompat.getColor(context, R.color.m_base_global_theme), indexArray[0], indexArray[1]);
        tvOrderPrice.setText(spannableString);
    }
}
