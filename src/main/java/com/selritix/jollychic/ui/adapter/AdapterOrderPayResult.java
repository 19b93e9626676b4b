/*
 * List adapter for the payment-result screen, with one row per order showing seller, order number,
 * goods count, order total and a direction arrow. Rows are recycled through a ViewHolder kept in
 * the view tag. Texts come from formatted string resources, using the Resources captured in the
 * constructor.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.data.entity.serial.OrderPayResultEntity;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.adapter.base.AdapterBase;

import java.util.List;

/**
 * 列表适配器：支付结果-订单
 */
public class AdapterOrderPayResult extends AdapterBase<OrderPayResultEntity> {

    private Resources mResources;

    public AdapterOrderPayResult(Context context, List<OrderPayResultEntity> dataList) {
        super(context, dataList);
        mResources = context.getResources();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater()
                    .inflate(R.layout.item_list_order_pay_result, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Entries are read without a null check, so every position must hold an entity.
        OrderPayResultEntity orderPayResultEntity = getList().get(position);

        holder.tvSeller.setText(mResources.getString(R.string.payment_result_seller_name
                , orderPayResultEntity.getSellerName()));
        // Fake bold is set on each bind; it is a paint flag on the TextView, so a recycled row
        // already has it.
        holder.tvSeller.getPaint().setFakeBoldText(true);

        holder.tvOrderNo.setText(orderPayResultEntity.getOrderSn());
        // The order number's gravity is adjusted for RTL languages each time the row is bound.
        BusinessLanguage.changeGravity4RTL(holder.tvOrderNo);

        holder.tvCount.setText(mResources.getString(R.string.shoppingbag_count
                , orderPayResultEntity.getGoodsNumber()));
        // The total is first formatted as a price string and then placed into the
        // payment_order_total resource text.
        holder.tvTotal.setText(mResources.getString(R.string.payment_order_total
                , BusinessLanguage.getPriceStrForResString(orderPayResultEntity.getOrderTotal())));

        // BusinessLanguage picks the arrow drawable: ic_arrow_left or ic_forwards, depending on
        // the language direction.
        BusinessLanguage.changeDrawablePosition4SpecialRTL(holder.addressArrow, R.drawable.ic_arrow_left, R.drawable.ic_forwards);

        return convertView;
    }

    /**
     * Its fields are filled by the generated ViewBinder through ButterKnife.bind.
     */
    class ViewHolder {
        @BindView(R.id.tv_item_pay_result_seller)
        TextView tvSeller;

        @BindView(R.id.tv_pay_result_address_arrow)
        TextView addressArrow;

        @BindView(R.id.tv_item_pay_result_order_no)
        TextView tvOrderNo;

        @BindView(R.id.tv_item_pay_result_count)
        TextView tvCount;

        @BindView(R.id.tv_item_pay_result_total)
        TextView tvTotal;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

    }
}
