/*
 * Binds each ReturnOrderGoodsModel of the data list to a row. The row reuses OrderGoodsViewHolder
 * for picture, goods info and SKU text and adds a check box. Rows are created in
 * onCreateViewHolder and filled in bindHolder after the base class's own binding. The adapter
 * never changes isSelected itself.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderGoodsModel;
import com.selritix.jollychic.ui.account.order.list.adapter.OrderGoodsViewHolder;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

import java.util.List;

/**
 * The goods of the first step of a return: one row per goods of the order with a check box that
 * shows whether it is chosen (isSelected 1). A tap goes to the item click listener; the checked
 * state itself belongs to the presenter.
 */
public class AdapterRefundOrderGoods extends AdapterBase4DA<BaseViewHolder, ReturnOrderGoodsModel> {

    public AdapterRefundOrderGoods(Context context, List<ReturnOrderGoodsModel> dataList) {
        super(context, dataList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets a GoodsHolder, which is why bindHolder may cast without checking.
        return new GoodsHolder(getInflater().inflate(R.layout.item_list_refund_order_goods, parent, false));
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        super.bindHolder(holder, position);
        GoodsHolder goodsHolder = (GoodsHolder) holder;
        ReturnOrderGoodsModel model = getDataList().get(position);
        // The picture URL joins the model's image link with the pic suffix from ServerConfigPrefs
        // through BusinessUtils.buildImageUrl.
        goodsHolder.goods.loadImage(getContext(), BusinessUtils.buildImageUrl(model.getWholeImgLink(),
                ServerConfigPrefs.getInstance().getPicSuffix4()));
        goodsHolder.goods.bindGoodsInfo(model.getGoodsName(), model.getGoodsNumber(), model.getCurrency(), model.getGoodsPrice());
        goodsHolder.goods.bindSkuText(model.getBriefSkuList());
        // Set on every bind because holders are recycled: a reused row would otherwise keep the
        // last row's check. Only isSelected 1 checks the box; 0 or any other value clears it.
        goodsHolder.checkBox.setChecked(model.getIsSelected() == 1);
    }

    static class GoodsHolder extends BaseViewHolder {
        final OrderGoodsViewHolder goods;
        final CheckBox checkBox;

        GoodsHolder(@NonNull View itemView) {
            super(itemView);
            // Wraps this same item view for the shared goods fields.
            goods = new OrderGoodsViewHolder(itemView);
            checkBox = itemView.findViewById(R.id.cb_refund_order_goods);
        }
    }
}
