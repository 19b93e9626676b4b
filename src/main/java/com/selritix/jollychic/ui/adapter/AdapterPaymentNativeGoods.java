/*
 * Renders each ordered goods item on the payment screen as a network image plus a quantity label.
 * Recycled row views are reused through a holder stored under a keyed tag, and row data is read
 * through the base adapter's getList().
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.OrderGoodsListEntity;
import com.selritix.jollychic.ui.adapter.base.AdapterBase;

import java.util.List;

public class AdapterPaymentNativeGoods extends AdapterBase<OrderGoodsListEntity> {

    public AdapterPaymentNativeGoods(Context context, List<OrderGoodsListEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder goodsViewHolder;
        // A null convertView means there is no recycled row, so the layout is inflated and its two
        // child views are found once and cached. A recycled row gets the same holder back from the
        // tag keyed by view_checkout_goods_id.
        if (convertView == null) {
            goodsViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.lvitem_payment_goods, null);
            goodsViewHolder.nivCheckoutGoods = (NetworkImageView) convertView.findViewById(R.id.nivCheckoutGoods);
            goodsViewHolder.tvPayGoodsCount = (TextView) convertView.findViewById(R.id.tvPayGoodsCount);
            convertView.setTag(R.id.view_checkout_goods_id, goodsViewHolder);
        } else {
            goodsViewHolder = (ViewHolder) convertView.getTag(R.id.view_checkout_goods_id);
        }

        if (getList().get(position) != null) {
            OrderGoodsListEntity orderGoodsListEntity = getList().get(position);
            ToolView.setNetworkImage(goodsViewHolder.nivCheckoutGoods, orderGoodsListEntity.getWholeImgUrl());
            // The quantity label appears only for more than one unit. A goods number of 3 shows "×
            // 3", while 1 or less hides the label with GONE so it takes no space. Both branches
            // set visibility because a recycled row may still show the previous item's label.
            if (orderGoodsListEntity.getGoodsNumber() > 1) {
                goodsViewHolder.tvPayGoodsCount.setText("\u00d7 " + orderGoodsListEntity.getGoodsNumber());
                goodsViewHolder.tvPayGoodsCount.setVisibility(View.VISIBLE);
            } else {
                goodsViewHolder.tvPayGoodsCount.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    class ViewHolder {
        NetworkImageView nivCheckoutGoods;
        TextView tvPayGoodsCount;
    }
}
