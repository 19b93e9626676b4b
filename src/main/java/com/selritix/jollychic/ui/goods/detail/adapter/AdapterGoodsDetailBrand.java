/*
 * Goods-detail section adapter for a brand recommendation. It shows a header with logo, name and a
 * colored sold count, and adds a horizontal list of the brand's goods when there are three or
 * more. The model is handed to the base adapter and read back as the first data entry on each
 * bind. The holder builds its inner goods adapter once and skips the rebuild on later binds unless
 * the load-more flag forces a full refresh. Item width and the goods click listener are read only
 * while that inner adapter is being built.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.widget.decoration.SlideOutSideDataItemDecoration;

import java.util.List;

/**
 * 商详-品牌
 */
public class AdapterGoodsDetailBrand extends BaseAdapterGoodsDetail{

    /**
     * Passed to the inner goods adapter and zero until setItemWidth is called.
     */
    private int itemWidth;
    private AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener;

    public AdapterGoodsDetailBrand(FragmentAnalyticsBase analyticsFragment, GoodsBrandRecommendModel model, int position) {
        super(analyticsFragment, model,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BrandHolder createHolder(@NonNull ViewGroup parent, int viewType){
        View view = getInflater().inflate(R.layout.item_goods_detail_brand_recommend, parent, false);
        return new BrandHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandHolder viewHolder = (BrandHolder) holder;
        bindBrandHolder(viewHolder,position);
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        BrandHolder viewHolder = (BrandHolder) holder;
        bindBrandHolder(viewHolder,position);
    }

    public void bindBrandHolder(BrandHolder viewHolder, int position) {
        super.bindHolder(viewHolder,position);
        // An empty data list returns without touching the row, which keeps whatever it showed
        // last.
        if (CollectionUtil.getSize(getDataList()) > 0){
            viewHolder.bindGoods((GoodsBrandRecommendModel)getDataList().get(0));
        }
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setItemClickListener(AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A non-static inner class, so it can read the outer adapter's itemWidth and itemClickListener
     * as well as the inherited fields.
     */
    class BrandHolder extends BaseViewHolder{

        @BindView(R.id.ll_brand_recommend)
        LinearLayout llBrandRecommend;
        @BindView(R.id.iv_brand_icon)
        ImageView ivBrandIcon;
        @BindView(R.id.tv_brand_name)
        TextView tvBrandName;
        @BindView(R.id.tv_brand_num)
        TextView tvBrandNum;
        @BindView(R.id.rv_brand_goods)
        RecyclerView rvBrandGoods;

        private AdapterBrandRecommendGoods goodsAdapter;

        public BrandHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rvBrandGoods.setFocusableInTouchMode(false);
            rvBrandGoods.requestFocus();
            // Item spacing of 6 and 5 dp is converted to pixels for the current context before the
            // decoration is added.
            rvBrandGoods.addItemDecoration(new SlideOutSideDataItemDecoration(getContext(), DensityUtil.dp2px(getContext(), 6.0F),DensityUtil.dp2px(getContext(), 5.0F)));
        }

        private void bindGoods(GoodsBrandRecommendModel model) {
            // A set load-more flag discards the current goods adapter so the block below rebuilds
            // the header and list. The flag is then cleared, so only this bind forces the rebuild.
            if (getLoadMoreEnabled()){
                goodsAdapter = null;
                setLoadMoreEnabled(false);
            }
            // When an adapter already exists, the header, click listener and list are left as they
            // are. With fewer than three goods goodsAdapter stays null, so such rows redo the
            // header on every bind.
            if (goodsAdapter == null) {
                ViewUtils.bindClickListener(clickListener, llBrandRecommend);
                bindBrandInfo(model);
                List<GoodsGeneralModel> goodsList = model.getGoodsList();
                int num = CollectionUtil.getSize(goodsList);
                // Fewer than three goods hides the list entirely. For example, two goods show only
                // the header, while three show the header plus a scrollable row of three.
                if (num >= 3) {
                    rvBrandGoods.setVisibility(View.VISIBLE);
                    rvBrandGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    goodsAdapter = new AdapterBrandRecommendGoods(getContext(), goodsList, analyticsFragment);
                    goodsAdapter.setOnItemClickListener(itemClickListener);
                    // The width value is handed over here, so later setItemWidth calls on this
                    // adapter do not reach an existing inner adapter.
                    goodsAdapter.setItemWidth(itemWidth);
                    rvBrandGoods.setAdapter(goodsAdapter);
                } else {
                    rvBrandGoods.setVisibility(View.GONE);
                }
            }
        }

        private void bindBrandInfo(GoodsBrandRecommendModel model) {
            GlideLoader.getInstance().load(model.getBrandLogo())
                    .lifecycle(analyticsFragment)
                    .into(ivBrandIcon);
            tvBrandName.setText(model.getBrandName());
            String num = String.valueOf(model.getBrandGoodsCount()) ;
            SpannableString styledText = new SpannableString(getContext().getString(R.string.goods_detail_brand_sold,num));
            // The theme color covers characters 0 up to num.length() of the formatted text, which
            // for a count of 125 is the first three characters.
            styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.m_base_global_theme)), 0, num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBrandNum.setText(styledText);
        }
    }

}
