/*
 * Presents the goods detail recommendations as one row that holds a swipeable pager of goods
 * pages, a dot indicator row and a more link. The first element of the data list is a
 * GoodsRecommendModel. Its goods, already split into pages, go to the holder's bindPages together
 * with the image show type. Each holder builds its pager adapter on first bind and keeps it. It
 * rebuilds only after finding the load-more flag set, and it clears that flag.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.ui.goods.detail.adapter.BaseAdapterGoodsDetail;
import com.selritix.jollychic.ui.goods.detail.goodsrecommend.model.GoodsRecommendModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.List;

/**
 * Description：Adapter of goods recommend（outside page）
 * <br>
 */
public class AdapterGoodsRecommendOutside extends BaseAdapterGoodsDetail {

    /**
     * listener of click
     */
    @Nullable
    private View.OnClickListener moreClickListener;

    /**
     * Both bind entry points route to bindRecommend, so a holder is bound the same way whichever
     * path calls it.
     */
    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        bindRecommend((GoodsRecommendViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecommend((GoodsRecommendViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRecommendViewHolder(parent, viewType);
    }

    /**
     * Recycling goes through recycleViewHolder, which only forwards to the base onViewRecycled.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleViewHolder((GoodsRecommendViewHolder) holder);
    }

    public AdapterGoodsRecommendOutside(FragmentAnalyticsBase fragment,
                                        GoodsRecommendModel recommendModel,
                                        int showType) {
        super(fragment, recommendModel, showType);
    }

    public @NonNull GoodsRecommendViewHolder createRecommendViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_goods_detail_recommend_outside, parent, false);
        return new GoodsRecommendViewHolder(view);
    }

    public void bindRecommend(GoodsRecommendViewHolder holder, int position){
        super.bindHolder(holder, position);

        // Nothing is bound for an empty list. Only the first element is read, and it must be a
        // GoodsRecommendModel.
        if (CollectionUtil.isNotEmpty(getDataList())) {
            GoodsRecommendModel recommendModel = (GoodsRecommendModel) getDataList().get(0);
            // The model's image show type is passed as the pager's span count.
            holder.bindPages(recommendModel.getGoods(), recommendModel.getImageShowType());
        }
    }

    public void recycleViewHolder(@NonNull GoodsRecommendViewHolder holder){
        super.onViewRecycled(holder);
    }

    /** The fragment the recommend pages are bound for (and report exposures to). */
    public void setHostFragment(FragmentAnalyticsBase fragment) {
        // Replaces the inherited analyticsFragment. A holder uses the new value only when it next
        // creates its pager adapter.
        this.analyticsFragment = fragment;
    }

    /**
     * The listener is put on the more label only when a holder builds its pager, so it must be set
     * before the first bind or a rebuild to take effect.
     */
    public void setMoreClickListener(View.OnClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    public class GoodsRecommendViewHolder extends BaseViewHolder {

        @BindView(R.id.vp_goods_detail_recommend)
        RtlViewPager vpGoodsRecommend;

        @BindView(R.id.ll_goods_detail_recommend_point)
        LinearLayout llRecommendPoint;

        @BindView(R.id.tv_more_recommend)
        TextView tvMore;

        /**
         * Cached per holder. Null means the pages are built on the next bind.
         */
        AdapterGoodsRecommend4VP pagerAdapter;

        GoodsRecommendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindPages(List<List<GoodsGeneralModel>> dataList, int spanCount) {
            // A set load-more flag forces one rebuild. The cached adapter is dropped and the flag
            // is cleared, so later binds reuse the new adapter.
            if(getLoadMoreEnabled()){
                pagerAdapter = null;
                setLoadMoreEnabled(false);
            }

            if(pagerAdapter == null) {
                pagerAdapter = new AdapterGoodsRecommend4VP(analyticsFragment, vpGoodsRecommend);
                // Existing page and indicator views are removed before the new adapter is
                // attached, so views from an earlier adapter are not left behind.
                vpGoodsRecommend.removeAllViews();
                llRecommendPoint.removeAllViews();
                vpGoodsRecommend.setAdapter(pagerAdapter);
                // setData also receives the indicator row and the drawables for the selected and
                // normal dot.
                pagerAdapter.setData(dataList, llRecommendPoint,
                        R.drawable.ic_detail_gallery_selected_pixel, R.drawable.ic_detail_gallery_normal_pixel);
                pagerAdapter.setSpanCount(spanCount);
                // The refresh-enabled flag decides whether the pages show like.
                pagerAdapter.setShowLike(getRefreshEnabled());
                tvMore.setOnClickListener(moreClickListener);
            }
        }
    }
}
