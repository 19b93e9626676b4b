/*
 * Shows recommended goods under an order: a title row at adapter position 0 followed by one grid
 * goods card per GoodsGeneralModel. getItemViewType, getItemCount and getDataPosition share the
 * one-row offset, so adapter position p reads data index p - 1. Each card gets the image ratio
 * from spanCount and the spm value, and is registered for exposure reporting with its goods id and
 * adapter position.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory;

import java.util.List;
import java.util.Map;

/**
 * 描述：订单详情 -- 推荐商品列表适配器
 */
public class AdapterOrderDetailRecommendGoods extends AdapterBase4DA {

    private View.OnClickListener itemClickListener;

    /**
     * Column count of the grid, passed to each card's image ratio; it is 0 until setSpanCount is
     * called.
     */
    private int spanCount;

    public AdapterOrderDetailRecommendGoods(ActivityAnalyticsBase activity, List<GoodsGeneralModel> goodsList,
                                            View.OnClickListener itemListener) {
        super(activity, goodsList);

        this.itemClickListener = itemListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {

        // Type 0 is the title row and type 1 every goods card; createHolder and bindHolder switch
        // on the same two values.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {

        // The title row is counted only when there is data: an empty list gives 0 rows, and 4
        // goods give 5.
        return CollectionUtil.isEmpty(getDataList()) ? 0 : CollectionUtil.getSize(getDataList()) + 1;
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 0) {

            return new BaseViewHolder(getInflater().inflate(R.layout.item_recycle_cart_recommend_title, parent, false));

        } else {

            // Cards come from GoodsListViewHolderFactory with the item click listener from the
            // constructor.
            return GoodsListViewHolderFactory.createGridViewHolder(parent, this.itemClickListener, false);
        }
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        super.bindHolder(holder, position);

        if (holder.getItemViewType() == 1) {

            GoodsGridListViewHolder goodsViewHolder = (GoodsGridListViewHolder) holder;
            // Position 3 reads data index 2, because position 0 is the title row.
            GoodsGeneralModel goodsModel = (GoodsGeneralModel) getDataList().get(getDataPosition(position));

            if (goodsModel == null) {

                return;
            }

            goodsViewHolder.setImageRatio(spanCount);
            goodsViewHolder.bind(goodsModel, position);
            goodsViewHolder.setSpm("ORDERDET.REC");

            // The map is filled through putExposureParams; pos is the adapter position, so the
            // first card reports 1, not 0.
            BusinessAnalytics.setExposureData4View(
                    this,
                    position,
                    goodsViewHolder.itemView,
                    goodsExposure -> putExposureParams(goodsModel, position, goodsExposure));
        }
    }

    private static void putExposureParams(GoodsGeneralModel goodsModel,
                                          int position,
                                          Map<String, ? super Object> map){

        map.put("c_evt_name", "orderdetail_recommend_impression");
        map.put("gid", goodsModel.getGoodsId());
        map.put("pos", position);
    }

    /**
     * 列表位置换算为数据位置（首项为标题）
     */
    protected int getDataPosition(int position) {

        // Undoes the title-row offset; position 1 gives 0.
        return position - 1;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
}
