/*
 * Shows recommended goods as image-and-price cards, followed by one trailing "view more" cell.
 * When the list is not empty, the item count is the list size plus one, and the extra position
 * gets its own view type and holder. Both holder types size their main view from imageWidth and
 * imageRatioMode in their constructors. So setItemWidth and setImageRatioMode only affect holders
 * created after they are called. Binding shows the lower of the shop and promotion prices and
 * colours the price by whether a promotion price exists.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.List;

public class AdapterBrandRecommendGoods extends AdapterRecyclerBase {

    /**
     * View type of the trailing "view more" cell, which createHolder tests to pick the layout.
     */
    private final int viewMoreViewType = 2;

    private FragmentAnalyticsBase analyticsFragment;
    private int imageWidth;
    private int imageRatioMode;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AdapterBrandRecommendGoods(Context context, List<GoodsGeneralModel> goodsList, FragmentAnalyticsBase fragment) {
        super(context, goodsList);
        analyticsFragment = fragment;
        // Default card width is 96dp in pixels, and setItemWidth can replace it.
        imageWidth = DensityUtil.dp2px(getContext(), 96.0F);
    }

    /**
     * An empty list gives 0 items, so a lone "view more" cell never shows. With 5 goods the count
     * is 6, and position 5 is the extra cell.
     */
    @Override
    public int getItemCount() {
        //最后一个是查看更多
        return CollectionUtil.isEmpty(getList()) ? 0 : getList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 goods, positions 0 to 4 use the base type and position 5 gets viewMoreViewType.
        if (position < getList().size()) {
            return super.getItemViewType(position);
        }
        return viewMoreViewType;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewMoreViewType == viewType) {
            return new ViewMoreHolder(getLayoutInflater().inflate(R.layout.item_brand_recommend_view_more, parent, false));
        }
        return new GoodsHolder(getLayoutInflater().inflate(R.layout.item_brand_recommend_goods, parent, false));
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        // Runs the base binding first, then stops for the "view more" cell, which has no model to
        // bind.
        super.onBindViewHolder(holder, position);

        if (!(holder instanceof GoodsHolder)) {
            return;
        }

        GoodsGeneralModel goodsGeneralModel = (GoodsGeneralModel) getList().get(position);
        if (goodsGeneralModel == null) {
            return;
        }
        GoodsHolder holderTmp = (GoodsHolder) holder;
        double goodsPrice = goodsGeneralModel.getPromotePrice();

        //价格
        double price = goodsGeneralModel.getShopPrice();

        // Uses the promotion price only when it is above zero and below the shop price. Shop 50
        // and promotion 30 give 30. Promotion 0 gives 50. Promotion 60 also keeps 50.
        if (price > goodsPrice && DoubleUtil.isGreaterThan(goodsPrice, 0)) {
            price = goodsPrice;
        }
        holderTmp.tvGoodsPrice.setText(
                PriceManager.getInstance().getShowPriceWithSymbol(goodsGeneralModel.getCurrency(), price)
        );
        // Uses the theme colour whenever the promotion price is above zero, even when the shop
        // price was shown. Otherwise the price is grey.
        holderTmp.tvGoodsPrice.setTextColor(
                ContextCompat.getColor(getContext(), DoubleUtil.isGreaterThan(goodsPrice, 0) ? R.color.m_base_global_theme : R.color.grey_font3)
        );

        //图片
        String wholeImgLink = goodsGeneralModel.getWholeImgLink();
        // Adds the picture suffix from the server config to the image URL before loading it.
        wholeImgLink = BusinessUtils.buildImageUrl(wholeImgLink, ServerConfigPrefs.getInstance().getPicSuffix4());
        // Loads the image through the hosting fragment rather than the adapter's context.
        GlideLoader.getInstance().load(wholeImgLink).with(analyticsFragment).into(holderTmp.ivGoodsImg);
    }

    /**
     * Read only in the holder constructors. A value of 1 selects "1:1", and any other value
     * selects "3:4".
     */
    public void setImageRatioMode(int imageRatioMode) {
        this.imageRatioMode = imageRatioMode;
    }

    class GoodsHolder extends BaseViewHolder {

        @BindView(R.id.cl_recommend_goods)
        ConstraintLayout clRecommend;

        @BindView(R.id.iv_brand_goods_img)
        ImageView ivGoodsImg;

        @BindView(R.id.tv_brand_goods_price)
        TextView tvGoodsPrice;

        public GoodsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            applyImageRatio();
        }

        private void applyImageRatio() {
            int[] spans = BusinessUtils.parseSpanSizes(imageRatioMode == 1 ? "1:1" : "3:4");
            // Integer math: height = width × spans[1] / spans[0]. For example, spans {3,4} with a
            // width of 288 give 384, and a width of 100 gives 133, since the result is truncated.
            int imageHeight = imageWidth * spans[1] / spans[0];

            ViewGroup.LayoutParams layoutParams = ivGoodsImg.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageHeight;
            ivGoodsImg.setLayoutParams(layoutParams);
        }
    }

    class ViewMoreHolder extends BaseViewHolder {

        @BindView(R.id.tv_brand_view_more)
        TextView tvViewMore;

        ViewMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            applyViewMoreRatio();
        }

        /**
         * Gives the "view more" cell the same size as a goods image so the two line up.
         */
        private void applyViewMoreRatio() {
            int[] spans = BusinessUtils.parseSpanSizes(imageRatioMode == 1 ? "1:1" : "3:4");
            int imageHeight = imageWidth * spans[1] / spans[0];

            ViewGroup.LayoutParams viewGroup = tvViewMore.getLayoutParams();
            viewGroup.width = imageWidth;
            viewGroup.height = imageHeight;
            tvViewMore.setLayoutParams(viewGroup);
        }
    }

    /**
     * Like the ratio mode, this width is applied only when a holder is constructed.
     */
    public void setItemWidth(int itemWidth) {
        this.imageWidth = itemWidth;
    }
}
