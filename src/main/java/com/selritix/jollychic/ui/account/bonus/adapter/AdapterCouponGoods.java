/*
 * Feeds coupon goods into a RecyclerView, building list or grid holders and binding each good with
 * exposure tracking. The holder kind comes from layoutMode when a holder is created, while
 * gridSpanCount and the tracking values are read when it is bound. The setters therefore need to
 * run before the list is shown, or a rebind must follow. Items flagged as search nav props get
 * view type 2 and receive nothing beyond the base bind.
 */
package com.selritix.jollychic.ui.account.bonus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.common.goodslist.BaseGoodsListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultGoodModel;

import java.util.List;
import java.util.Map;

/**
 * des:优惠券商品列表adapter
 */

public class AdapterCouponGoods extends AdapterBase4DA<BaseViewHolder, SearchResultGoodModel> {

    private String trackingLabel;
    private String spmCode;
    private long searchResultId;
    private String lcmCode;

    private int gridSpanCount;
    /**
     * 1 means a single-column list. Any other value, including the default 0, means a grid.
     */
    private int layoutMode;

    private View.OnClickListener goodsClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AdapterCouponGoods(Context context, List<SearchResultGoodModel> goodArray,
                              View.OnClickListener goodsClickListener,
                              String spmCode,
                              long searchResultId) {
        super(context, goodArray);

        this.goodsClickListener = goodsClickListener;
        this.spmCode = spmCode;
        this.searchResultId = searchResultId;
    }

    @Override
    public int getItemViewType(int position) {
        // This type is reported to RecyclerView, but createItemViewHolder ignores it, so nav-prop
        // items get the same holder kind as goods.
        SearchResultGoodModel goodModel = (SearchResultGoodModel) getDataList().get(position);
        if (goodModel.isSearchNavProp()) {
            return 2;
        } else {
            return 1;
        }
    }

    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // layout mode 1 shows a single-column list, otherwise a grid
        if (1 == layoutMode) {
            return GoodsListViewHolderFactory.createListViewHolder(parent, goodsClickListener);
        } else {
            return new CouponGoodsGridListViewHolder(
                    ToolViewExt.inflateLayout(parent, R.layout.item_coupon_good_grid_list),
                    goodsClickListener);
        }
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        super.bindHolder(holder, position);
        SearchResultGoodModel goodModel = (SearchResultGoodModel) getDataList().get(position);
        // Only type-1 goods get model data, tracking and a tag. Type-2 items keep only what the
        // base bind set.
        if (getItemViewType(position) == 1) {
            if (holder instanceof GoodsGridListViewHolder) {
                GoodsGridListViewHolder gridListViewHolder = (GoodsGridListViewHolder) holder;
                // The image ratio comes from the span count, so the span count must be set before
                // binding.
                gridListViewHolder.setImageRatio(gridSpanCount);
                gridListViewHolder.bind(((SearchResultGoodModel) getDataList().get(position)).getGoodsGeneralModel(), position);
            } else if (holder instanceof GoodsListViewHolder) {
                GoodsListViewHolder listViewHolder = (GoodsListViewHolder) holder;
                listViewHolder.bind(goodModel.getGoodsGeneralModel(), position);
            }
            ((BaseGoodsListViewHolder) holder).setExposureDataWithCallback(this, position,
                    ((SearchResultGoodModel) getDataList().get(position)).getGoodsGeneralModel(), this::putTrackingParams);
            // Set on every bind, so a recycled view always carries the model for its current
            // position.
            holder.itemView.setTag(goodModel);
        }
    }

    /**
     * Runs as the exposure callback and adds the adapter's current tracking values. lcm goes
     * through String.valueOf, so an unset code is sent as the text "null", while unset lbl and spm
     * are put as null.
     */
    private void putTrackingParams(Map params) {
        params.put("lbl", trackingLabel);
        params.put("spm", spmCode);
        params.put("srid", String.valueOf(searchResultId));
        params.put("lcm", String.valueOf(lcmCode));
    }

    public void setGridSpanCount(int gridSpanCount) {
        this.gridSpanCount = gridSpanCount;
    }

    public int getGridSpanCount() {
        return gridSpanCount;
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    public void setTrackingLabel(String trackingLabel) {
        this.trackingLabel = trackingLabel;
    }

    public void setLcmCode(String lcmCode) {
        this.lcmCode = lcmCode;
    }

}
