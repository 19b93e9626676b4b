/*
 * Adapter for the bottom recommendation block of goods detail. It holds one RelRecommendGoodsModel
 * and a load status, and each holder inflates item_goods_detail_recommend_bottom. Binding does
 * nothing beyond the base adapter's bindHolder.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.goods.detail.adapter.BaseAdapterGoodsDetail;

/**
 * <pre>
 *     desc   : 商品详情底部推荐
 * </pre>
 */
public class AdapterGoodsRecommendBottom extends BaseAdapterGoodsDetail<AdapterGoodsRecommendBottom.BottomViewHolder,
        RelRecommendGoodsModel> {

    public AdapterGoodsRecommendBottom(FragmentAnalyticsBase fragment, RelRecommendGoodsModel model, int loadStatus) {
        super(fragment, model, loadStatus);
    }

    @NonNull
    @Override
    public BottomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BottomViewHolder(getInflater().inflate(R.layout.item_goods_detail_recommend_bottom, parent, false));
    }

    @Override
    public void bindHolder(BottomViewHolder holder, int position) {
        // Only the base binding runs, and no model fields are applied to the holder here.
        super.bindHolder(holder, position);
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    class BottomViewHolder extends BaseViewHolder {
        public BottomViewHolder(View itemView) {
            super(itemView);
            // Runs ButterKnife binding on the holder against its item view.
            ButterKnife.bind(this, itemView);
        }
    }
}
