/*
 * Draws one saved card row. It always shows the bank logo, and for real cards also the masked card
 * number and a mark on the default card.
 */
package com.velsavik.pay.cashier.flow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsavik.pay.cashier.R;

class QuickCardViewHolder extends BaseViewHolder2<BankcardItem> {
    private Context context;
    private ImageView chosenIcon;//选择方式的图标
    private ImageView bankLogo;//银行logo
    private TextView bankNoText;//卡号
    private TextView discountText;//折扣

    QuickCardViewHolder(ViewGroup root, View view, Context context) {
        super(root, view);
        this.context = context;
    }

    @Override
    public void initViews() {
        chosenIcon = itemView.findViewById(R.id.iv_chose);
        bankLogo = itemView.findViewById(R.id.iv_bank_logo);
        discountText = itemView.findViewById(R.id.tv_discount);
        bankNoText = itemView.findViewById(R.id.tv_bank_no);
    }

    @Override
    public void bind(BankcardItem item) {
        String bankCode = item.getBankCode();
        // The logo is chosen by bank code.
        PayIconLoader.loadPayMethodIcon(context, bankCode, bankLogo);
        // Rows whose bankcard id is the literal "BANKCARD" only get the logo. Their number and
        // mark are not touched.
        if (!"BANKCARD".equals(item.getBankcardId())) {
            String cardNo = item.getBankcardNo();
            bankNoText.setText(StringUtils.maskCardLast4(cardNo));
            // The mark shows only on the default card.
            chosenIcon.setVisibility(item.isDefault() ? View.VISIBLE : View.GONE);
        }
    }
}
