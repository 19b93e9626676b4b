/*
 * Lists recommended goods as grid cells built by GoodsListViewHolderFactory, with every cell
 * sharing one click listener. Binding casts the entry at the position to GoodsGeneralModel and
 * sizes the image from the span count. It then attaches SPM tracking when present and registers
 * exposure data. The exposure callback adds store, tab and SPM fields to the reported parameter
 * map.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory;

import java.util.List;
import java.util.Map;

public class AdapterGoodsRecommendEdtion extends BaseAdapterEdtion {

    private View.OnClickListener clickListener;
    /**
     * Stays 0 until setSpanCount is called; it is passed unchanged to setImageRatio on every bind.
     */
    private int spanCount;

    public AdapterGoodsRecommendEdtion(Context context, List<GoodsGeneralModel> dataList, View.OnClickListener listener){
        super(context, dataList);
        clickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        bindGoods((GoodsGridListViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        return createHolder(parent, viewType);
    }

    @NonNull
    public GoodsGridListViewHolder createHolder(@NonNull ViewGroup parent, int viewType){
        return GoodsListViewHolderFactory.createGridViewHolder(parent, clickListener, false);
    }

    public void bindGoods(GoodsGridListViewHolder holder, int position){
        super.bindHolder(holder, position);
        GoodsGeneralModel goods = (GoodsGeneralModel) getDataList().get(position);
        holder.setImageRatio(spanCount);
        if(spmParams != null){
            holder.setSpm(spmParams.getStoreSpm(position));
        }

        holder.bind(goods, position);

        // The lambda keeps the bind position, so the exposure parameters name the slot the goods
        // were bound at.
        holder.setExposureDataWithCallback(this, position, goods, params -> addSpmParams(position, params));
    }

    private void addSpmParams(int position, Map params){
        if(spmParams != null){
            params.put("pnm", this.spmParams.getTabCode());
            params.put("stid", this.spmParams.getStoreId());
            // Example: store 12, tab code home, module 3 and position 5 give the parts STR12,
            // P-home, M3 and L5 for createSpmItemValue. With no spmParams the map is left
            // unchanged.
            params.put("spm", BusinessSpm.createSpmItemValue("STR" + spmParams.getStoreId(),
                    "P-" + spmParams.getTabCode(), "M" + spmParams.getModuleId(),
                    "L" + position));
        }
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position){
        bindGoods((GoodsGridListViewHolder) holder, position);
    }

    public void setSpanCount(int spanCount){
        this.spanCount = spanCount;
    }
}
