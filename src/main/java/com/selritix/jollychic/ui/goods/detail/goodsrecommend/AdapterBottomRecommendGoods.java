/*
 * Grid adapter for recommended goods shown at the bottom of a fragment's goods detail. Each holder
 * comes from the grid factory. During binding its image ratio is set from spanCount, the goods
 * model at that position is bound, and exposure data is registered. The exposure callback adds an
 * spm value built from the refresh-dependent prefix and the REC and BOTTOM labels.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.adapter.BaseAdapterGoodsDetail;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.common.goodslist.BaseGoodsListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory;

import java.util.List;

public class AdapterBottomRecommendGoods extends BaseAdapterGoodsDetail<BaseGoodsListViewHolder, GoodsGeneralModel> {

    /**
     * Stays 0 until setSpanCount is called, and holders bound before then get that value as their
     * image ratio.
     */
    private int spanCount;

    public AdapterBottomRecommendGoods(FragmentAnalyticsBase fragment, List<GoodsGeneralModel> list, int loadStatus) {
        super(fragment, list, loadStatus);
    }

    @NonNull
    @Override
    public BaseGoodsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return GoodsListViewHolderFactory.createGridViewHolder(parent, clickListener, false);
    }

    @Override
    public void bindHolder(BaseGoodsListViewHolder holder, int position) {
        // The base binding runs first, before the image ratio and model are applied.
        super.bindHolder(holder, position);

        //设置图片高/宽
        if (holder instanceof GoodsGridListViewHolder) {
            GoodsGridListViewHolder viewHolder = (GoodsGridListViewHolder) holder;
            viewHolder.setImageRatio(spanCount);
        }

        GoodsGeneralModel model = getDataList().get(position);
        holder.bind(model, position);

        // The spm prefix is computed each time the callback runs, so it follows the current
        // refresh setting.
        holder.setExposureDataWithCallback(this, position, model, (gaInfo) -> {
            gaInfo.put("spm", BusinessSpm.createSpmItemValue(
                    GoodsDetailNavigator.getScmPrefix(getRefreshEnabled()), "REC", "BOTTOM"));
        });
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
}
