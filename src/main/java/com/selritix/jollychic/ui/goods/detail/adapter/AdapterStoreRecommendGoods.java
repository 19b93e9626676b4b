/*
 * Lists recommended goods as image tiles with a price, followed by one trailing "view more" tile.
 * getItemCount and getItemViewType reserve the position after the last item for that tile,
 * onCreateViewHolder picks the matching holder, and onBindViewHolder fills only goods tiles. Both
 * holders size their main view from a 96dp width and the aspect that ratioMode has when the holder
 * is built, so setRatioMode must be called before holders are created.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.List;

/**
 * <b>Title：</b> AdapterStoreRecommendGoods<br>
 */
public class AdapterStoreRecommendGoods extends AdapterRecyclerBase {

    /**
     * View type for the trailing tile; every position at or past the list size maps to it.
     */
    private final int viewMoreType = 2;
    @NonNull
    private FragmentAnalyticsBase mFragment;
    /**
     * Tile width in pixels, converted once from 96dp in the constructor; both holders use it as
     * the width and derive the height from it.
     */
    private int imageWidth;
    /**
     * Selects the tile aspect: 1 gives square tiles, any other value, including the default 0,
     * gives 3:4.
     */
    private int ratioMode;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AdapterStoreRecommendGoods(Context context, List<GoodsGeneralModel> list, @NonNull FragmentAnalyticsBase fragment) {
        super(context, list);
        mFragment = fragment;
        imageWidth = DensityUtil.dp2px(getContext(), 96.0F);
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the view-more tile; otherwise one slot is added,
        // so 5 goods give 6 items and position 5 is the view-more tile.
        return CollectionUtil.isEmpty(getList()) ? 0 : getList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getList().size() ? super.getItemViewType(position) : viewMoreType;
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewMoreType == viewType) {
            View v = getLayoutInflater().inflate(R.layout.item_brand_recommend_view_more, parent, false);
            return new ViewMoreHolder(v);
        }
        View v = getLayoutInflater().inflate(R.layout.item_detail_store_recommend_goods, parent, false);
        return new GoodsHolder(v);
    }

    public void bindItem(@NonNull BaseViewHolder holder, int itemPos) {
        super.onBindViewHolder(holder, itemPos);

        if (holder instanceof GoodsHolder) {
            // Only positions below the list size hold a GoodsHolder; a null entry leaves the
            // recycled views unchanged.
            GoodsGeneralModel data = (GoodsGeneralModel)getList().get(itemPos);
            if (data != null) {
                GoodsHolder goodsHolder = (GoodsHolder)holder;

                double promotePrice = data.getPromotePrice();
                double shopPrice = data.getShopPrice();

                // The promote price is shown only when it is positive and below the shop price:
                // shop 20 and promote 15 show 15, shop 20 and promote 0 show 20.
                double showPrice = shopPrice > promotePrice && DoubleUtil.isGreaterThan(promotePrice, 0.0) ? promotePrice : shopPrice;

                goodsHolder.tvGoodsPrice.setText(PriceManager.getInstance().getShowPriceWithSymbol(data.getCurrency(), showPrice));
                // The color depends only on whether a promote price is positive: shop 10 with
                // promote 15 shows 10 in the theme color, with promote 0 in grey.
                goodsHolder.tvGoodsPrice.setTextColor(ContextCompat.getColor(getContext(), DoubleUtil.isGreaterThan(promotePrice, 0.0) ?
                        R.color.m_base_global_theme : R.color.grey_font3));

                // Builds the image URL from the goods image link and the server-configured picture
                // suffix, then loads it through GlideLoader with the fragment from the
                // constructor.
                String imgUrl = BusinessUtils.buildImageUrl(data.getWholeImgLink(), ServerConfigPrefs.getInstance().getPicSuffix3());
                GlideLoader.getInstance().load(imgUrl).with(mFragment).into(goodsHolder.ivGoodsImg);
            }
        }
    }

    /**
     * Affects only holders created afterwards; tiles that already exist keep their old size.
     */
    public void setRatioMode(int ratioMode) {
        this.ratioMode = ratioMode;
    }

    class GoodsHolder extends BaseViewHolder {

        @BindView(R.id.cl_recommend_goods)
        ConstraintLayout clRecommend;

        @BindView(R.id.iv_store_goods_img)
        ImageView ivGoodsImg;

        @BindView(R.id.tv_store_goods_price)
        TextView tvGoodsPrice;

        public GoodsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Must run after ButterKnife.bind, which sets ivGoodsImg; called earlier it would read
            // a null field.
            applyRatioLayout();
        }

        private void applyRatioLayout() {
            String ratioStr = "3:4";
            if (ratioMode == 1) {
                ratioStr = "1:1";
            }

            // Height is width times ratioArr[1] over ratioArr[0], with integer division. If
            // parseSpanSizes yields {3, 4} and the width is 288px, the height is 384px.
            int[] ratioArr = BusinessUtils.parseSpanSizes(ratioStr);

            int appHeight = (imageWidth * ratioArr[1]) / ratioArr[0];
            ViewGroup.LayoutParams lp = ivGoodsImg.getLayoutParams();
            lp.width = imageWidth;
            lp.height = appHeight;
            ivGoodsImg.setLayoutParams(lp);
        }
    }

    class ViewMoreHolder extends BaseViewHolder {

        @BindView(R.id.tv_brand_view_more)
        TextView tvViewMore;

        ViewMoreHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Gives the view-more tile the same width and height as a goods image, so both kinds
            // of tile match in size.
            applyRatioLayout();
        }

        private void applyRatioLayout() {
            String ratioStr = "3:4";
            if (ratioMode == 1) {
                ratioStr = "1:1";
            }

            int[] ratioArr = BusinessUtils.parseSpanSizes(ratioStr);

            // If parseSpanSizes yields {1, 1} for mode 1, the height equals imageWidth.
            int appHeight = (imageWidth * ratioArr[1]) / ratioArr[0];
            ViewGroup.LayoutParams lp = tvViewMore.getLayoutParams();
            lp.width = imageWidth;
            lp.height = appHeight;
            tvViewMore.setLayoutParams(lp);
        }
    }
}
