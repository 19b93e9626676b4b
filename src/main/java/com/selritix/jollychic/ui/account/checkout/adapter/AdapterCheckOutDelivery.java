/*
 * Displays ShippingInfoModel rows in a RecyclerView. onCreateViewHolder inflates the delivery row
 * into a ViewHolder whose views ButterKnife binds. onBindViewHolder forwards to bindHolder, which
 * runs the base binding and then fills the icon, name, time and price. The selected shipping id is
 * set only in the constructor.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingInfoModel;

import java.util.List;

/**
 * Lists the shipping methods with their fee and marks the selected one.
 */
public class AdapterCheckOutDelivery extends AdapterRecyclerBase {

    /**
     * A row is marked selected when its getShippingId() matches this id. Rows with the same id are
     * all marked.
     */
    private int selectedShippingId;

    public AdapterCheckOutDelivery(Context context, List<ShippingInfoModel> listData, int selectedShippingId) {
        super(context, listData);

        this.selectedShippingId = selectedShippingId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                getLayoutInflater().inflate(R.layout.item_checkout_delivery, parent, false));
    }

    public void bindHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The position must lie inside the list because get is called directly. A null entry
        // leaves the row's views as they were.
        ShippingInfoModel shippingInfoModel = (ShippingInfoModel) getList().get(position);
        if (shippingInfoModel != null) {
            bindShippingInfo(holder, shippingInfoModel);
        }
    }

    private void bindShippingInfo(ViewHolder holder, ShippingInfoModel shippingInfoModel) {
        // The selected method shows the filled icon and every other method shows the empty one.
        holder.ivSelect.setBackgroundResource(shippingInfoModel.getShippingId() == selectedShippingId ? R.drawable.ic_select_red
                : R.drawable.ic_unselect_red);
        holder.tvShippingName.setText(shippingInfoModel.getShippingName());
        holder.tvShippingTime.setText(shippingInfoModel.getShippingTime());

        setPriceText(holder.tvPrices, shippingInfoModel.getShippingFee(), shippingInfoModel.getCurrency());
    }

    private void setPriceText(TextView tvPrices, double shippingFee, String currency) {
        // The fee is tested for an exact zero, so 0.0 shows the free string. Any other value,
        // negative ones included, such as 12.5, is formatted by PriceManager with the currency
        // symbol.
        if (shippingFee == 0) {
            tvPrices.setText(R.string.free);
        } else {
            tvPrices.setText(PriceManager.getInstance().getShowPriceWithSymbol(currency, shippingFee));
        }
    }


    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_shipping_name)
        TextView tvShippingName;
        @BindView(R.id.tv_shipping_time)
        TextView tvShippingTime;
        @BindView(R.id.tv_prices)
        TextView tvPrices;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
