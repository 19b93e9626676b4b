/*
 * Adapter for the free-shipping goods grid: it builds grid view holders that report clicks to the
 * owning activity, applies the current image ratio, binds each goods model and attaches exposure
 * data tagged with the area id.
 */
package com.selritix.jollychic.ui.account.cart.freeshipping;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory;

import java.util.List;
import java.util.Map;

/**
 * 描述: 免邮推荐商品列表Adapter
 */
public class AdapterFreeShippingGoodsList extends AdapterRecyclerBase<RecyclerView.ViewHolder, GoodsGeneralModel> {

    /**
     * The activity given to the constructor; every goods cell sends its clicks there.
     */
    private final View.OnClickListener clickListener;
    private final int areaId;
    /**
     * Set by the activity before each page is shown, and applied to every row bound after that.
     */
    private int imageShowType;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup group, int cardTypeOrViewType) {
        return createGoodsViewHolder(group, cardTypeOrViewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createGoodsViewHolder only ever makes GoodsGridListViewHolder
        // instances.
        bindGoodsViewHolder((GoodsGridListViewHolder)holder, position);
    }

    public AdapterFreeShippingGoodsList(ActivityAnalyticsBase activity, List<GoodsGeneralModel> list, int areaId) {
        super(activity, list);
        this.clickListener = activity;
        this.areaId = areaId;
    }

    @NonNull
    public GoodsGridListViewHolder createGoodsViewHolder(@NonNull ViewGroup group, int cardTypeOrViewType) {
        return GoodsListViewHolderFactory.createGridViewHolder(group, clickListener, false);
    }

    public void bindGoodsViewHolder(@NonNull GoodsGridListViewHolder holder, int position) {
        // The base class binds first, then the image ratio is applied even to rows whose model is
        // null.
        super.onBindViewHolder(holder, position);
        holder.setImageRatio(imageShowType);
        final GoodsGeneralModel model = getList().get(position);
        // A null entry in the list is left unbound, with no exposure data.
        if (model == null) {
            return;
        }

        holder.bind(model, position);
        // The callback adds the area id to the exposure parameters for this row.
        holder.setExposureDataWithCallback(this, position, model, this::putAreaParam);
    }

    private void putAreaParam(Map params) {
        // The key is "are", exactly as written.
        params.put("are", areaId);
    }

    public void setImageShowType(int imageShowType) {
        this.imageShowType = imageShowType;
    }
}
