/*
 * Binds recommended goods into shared grid goods holders created by GoodsListViewHolderFactory,
 * and tags each exposure event with this adapter's spm value. Both bind paths go through
 * bindGoods. It binds the goods and its position, then registers putSpm as the exposure callback.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory;

import java.util.List;
import java.util.Map;

/**
 * Description：Recommend goods list adapter
 * <br>
 */

public class AdapterRecommendGoods extends AdapterBase4DA<BaseViewHolder, GoodsGeneralModel> {

    /**
     * Handed to the factory when a holder is created, so it must be set before holders are made.
     * Existing holders keep whatever listener they were built with.
     */
    @Nullable
    private View.OnClickListener itemClickListener;
    /**
     * Null until setSpm is called; in that case exposures carry a null spm.
     */
    private String spm;

    /**
     * Both bind entry points route to bindGoods with the shared grid holder type.
     */
    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        bindGoods((GoodsGridListViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoods((GoodsGridListViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createGridViewHolder(parent, viewType);
    }

    public @NonNull
    GoodsGridListViewHolder createGridViewHolder(@NonNull ViewGroup parent, int viewType) {
        return GoodsListViewHolderFactory.createGridViewHolder(parent, itemClickListener, false);
    }

    public void bindGoods(GoodsGridListViewHolder holder, int position){
        super.bindHolder(holder, position);
        // The cast requires the data list to hold GoodsGeneralModel items.
        final GoodsGeneralModel goods = (GoodsGeneralModel) getDataList().get(position);
        holder.bind(goods, position);
        holder.setExposureDataWithCallback(this, position, goods, this::putSpm);
    }

    private void putSpm(Map<String, Object> params) {
        // Runs when the exposure callback fires, so the spm set most recently by setSpm is used.
        params.put("spm", spm);
    }

    void setSpm(String spm) {
        this.spm = spm;
    }

    public void setItemClickListener(@Nullable View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AdapterRecommendGoods(Context context, List<GoodsGeneralModel> dataList){
        super(context, dataList);
    }
}
