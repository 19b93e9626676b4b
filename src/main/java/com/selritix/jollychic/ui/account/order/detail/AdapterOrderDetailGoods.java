/*
 * Lists the goods of an order, inflating the order goods row into an OrderGoodsViewHolder and
 * filling it from the OrderGoodsModel at each position. Each row gets its image, name with count,
 * currency and price, SKU text, an optional type label before the name, and after-sale controls
 * wired to the click listener given at construction. The label choice depends on goodsTypeEnabled,
 * which is false until setGoodsTypeEnabled is called and is read on each bind, so a change shows
 * only on rows bound afterwards.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.ui.account.order.list.adapter.OrderGoodsViewHolder;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;

import java.util.List;

/**
 * 描述：订单商品
 */
public class AdapterOrderDetailGoods extends AdapterRecyclerBase {

    /**
     * Passed to every row's after-sale binding; the adapter itself never calls it.
     */
    private View.OnClickListener itemClickListener;

    private boolean goodsTypeEnabled;

    public AdapterOrderDetailGoods(ActivityAnalyticsBase activity, List<OrderGoodsModel> goodsList,
                                   View.OnClickListener listener) {
        super(activity, goodsList);

        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindGoodsViewHolder((OrderGoodsViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    @NonNull
    public OrderGoodsViewHolder createGoodsViewHolder(@NonNull ViewGroup parent, int viewType) {
        View returnView = getLayoutInflater().inflate(R.layout.item_list_order_goods, parent, false);
        return new OrderGoodsViewHolder(returnView);
    }

    public void bindGoodsViewHolder(@NonNull OrderGoodsViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        OrderGoodsModel goodsModel = (OrderGoodsModel) getList().get(position);

        // A null entry returns early, so a recycled row keeps the content from its last bind.
        if (goodsModel == null) {

            return;
        }

        holder.loadImage(getContext(), goodsModel.getWholeImgLink());

        holder.bindGoodsInfo(goodsModel.getGoodsName(), goodsModel.getGoodsNumber(),
                goodsModel.getCurrency(), goodsModel.getGoodsPrice());

        holder.bindSkuText(goodsModel.getBriefSkuList());

        // Runs after bindGoodsInfo; when a label applies, it sets tvGoodsName to the label
        // followed by the goods name.
        BusinessOrderDetail.setGoodsTypeView(getContext(), goodsTypeEnabled,
                holder.tvGoodsName, goodsModel);

        holder.bindAfterSale(goodsModel, itemClickListener);
    }

    public void setGoodsTypeEnabled(boolean goodsTypeEnabled) {
        this.goodsTypeEnabled = goodsTypeEnabled;
    }
}
