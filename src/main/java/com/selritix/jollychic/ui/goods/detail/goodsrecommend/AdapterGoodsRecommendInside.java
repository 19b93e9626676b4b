/*
 * Shows one page of recommended goods as a grid of image cards inside the goods detail
 * recommendations, and registers each card for exposure tracking. The constructor derives a card
 * width from the screen width. Every bind then goes through bindGoods, which casts the data item
 * to GoodsGeneralModel and lets the holder size the image, load pictures, and set the price, click
 * tags, discount tag and name. Click tags and exposure positions are offset by the page index, so
 * setPageIndex and setImageRatioType should be called before items are bound.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolMathExt;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;
import java.util.Map;

/**
 * Description：Adapter of goods recommend（inside page）
 * <br>
 */
class AdapterGoodsRecommendInside extends AdapterBase4DA {

    /**
     * Items per page, used to turn a position on this page into an overall position: pos =
     * pageIndex * 6 + position, so item 3 on page 2 reports 15.
     */
    private final int columnCount = 6;

    /**
     * dimension
     */
    private int itemWidth;

    /**
     * Host fragment. It receives image clicks as their OnClickListener, and Glide loads are made
     * with it.
     */
    private FragmentAnalyticsBase fragment;

    /**
     * A value of 1 selects square images. Any other value, including the default 0, selects 3:4.
     */
    private int imageRatioType;

    /**
     * Passed to GoodsDetailNavigator.getScmPrefix to choose the spm prefix sent with exposure
     * events.
     */
    private boolean spmFlag;
    /**
     * Page shown by this adapter. It stays 0 until setPageIndex is called.
     */
    private int pageIndex;

    AdapterGoodsRecommendInside(FragmentAnalyticsBase fragment,
                                List<GoodsGeneralModel> dataList, boolean spmFlag) {

        super(fragment.getContext(), dataList);

        this.fragment = fragment;
        this.spmFlag = spmFlag;

        // Three cards share the screen width less 48dp. On a 1080px screen at density 3, 48dp is
        // 144px, giving (1080 - 144) / 3 = 312px. The width is computed once here, so a later
        // change in screen width is not picked up.
        itemWidth = (ScreenManager.getInstance().getScreenWidth() -
                DensityUtil.dp2px(getContext(), 48.0F)) / 3;
    }

    /**
     * Both bind entry points route to bindGoods, so a holder is bound the same way whichever path
     * calls it.
     */
    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        bindGoods((GoodsViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoods((GoodsViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    public @NonNull GoodsViewHolder createGoodsViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_goods_detail_recommend_inside, parent, false);
        return new GoodsViewHolder(view);
    }

    /**
     * The base bind runs first, then the item is bound. The cast requires the data list to hold
     * GoodsGeneralModel items.
     */
    public void bindGoods(GoodsViewHolder holder, int position){
        super.bindHolder(holder, position);
        final GoodsGeneralModel goods = (GoodsGeneralModel) getDataList().get(position);
        holder.bindData(position, goods);
        setExposure(position, goods, holder.ivGoods);
    }

    private void setExposure(int position, GoodsGeneralModel goods, ImageView ivGoods) {
        // The callback fills the tracking map when the image's exposure is reported. It captures
        // this position and goods.
        BusinessAnalytics.setExposureData4View(this, position, ivGoods,
                r -> putTrackParams(position, goods, r));
    }

    private void putTrackParams(int position, GoodsGeneralModel goods, Map<String, Object> map) {
        // Overall position across pages. It matches the position tag that bindClick puts on the
        // image.
        map.put("pos", pageIndex * columnCount + position);
        map.put("gid", goods.getGoodsId());
        map.put("alt", goods.getBiTrackingCode());
        // prc carries the range text built from the shop and promote prices.
        String price =BusinessUtils.formatPriceRange(goods.getShopPrice(), goods.getPromotePrice());
        map.put("prc", price);
        // spm is built from the prefix chosen by spmFlag plus the fixed REC and TOP parts.
        String spm = BusinessSpm.createSpmItemValue(GoodsDetailNavigator.getScmPrefix(spmFlag), "REC", "TOP");
        map.put("spm", spm);
    }

    public void setImageRatioType(int imageRatioType) {
        this.imageRatioType = imageRatioType;
    }

    /**
     * Holder for one card. Its view fields are filled by ButterKnife.bind in the constructor.
     */
    class GoodsViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_goods_detail_recommend)
        ImageView ivGoods;

        @BindView(R.id.tv_goods_detail_recommend_price)
        TextView tvPrice;

        @BindView(R.id.iv_sell_well)
        ImageView ivSellWell;

        @BindView(R.id.tv_recommend_goods_name)
        TextView tvName;

        @BindView(R.id.tv_discount_tag)
        TextView tvDiscountTag;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindData(int position, GoodsGeneralModel goods) {
            bindLayoutParams();
            bindImages(goods);
            bindPrice(goods);
            bindClick(position, goods);
            bindDiscountTag(goods);
            ViewUtils.setText(tvName, goods.getGoodsName());
        }

        private void bindDiscountTag(GoodsGeneralModel goods) {
            String discount = formatDiscount(goods.getPromotePrice(), goods.getShopPrice());
            // The tag is hidden whenever formatDiscount returns null, so a reused card does not
            // keep another item's tag.
            if(!TextUtils.isEmpty(discount)){
                ViewUtils.show(tvDiscountTag);
                ViewUtils.setText(tvDiscountTag, discount);
            }else {
                ViewUtils.hide(tvDiscountTag);
            }
        }

        private void bindImages(GoodsGeneralModel goods){
            ServerConfigPrefs config = ServerConfigPrefs.getInstance();
            // The main image URL joins wholeImgLink with the third picture suffix from server
            // config.
            String imgLink = BusinessUtils.buildImageUrl(goods.getWholeImgLink(), config.getPicSuffix3());

            String trendyImgLink = goods.getTrendyImgLink();
            // The best-seller badge shows only when the goods carry a trendy image link. Otherwise
            // it is hidden, so a reused card loses an earlier badge.
            if(!TextUtils.isEmpty(trendyImgLink)){
                ViewUtils.show(ivSellWell);
                GlideLoader.getInstance().load(trendyImgLink).with(fragment).into(ivSellWell);
            }else {
                ViewUtils.hide(ivSellWell);
            }

            GlideLoader.getInstance().load(imgLink).with(fragment)
                    .placeholder(PlaceHolderFactory.create(AdapterGoodsRecommendInside.this.getContext()))
                    .into(ivGoods);
        }

        private void bindPrice(GoodsGeneralModel goods) {
            double goodsShopPrice = (double) goods.getShopPrice();
            double goodsPromotePrice = goods.getPromotePrice();
            // Promotion applies only when the promote price is positive and below the shop price.
            // Shop 20 with promote 15 shows 15 in the theme color. A promote price of 0 or 25
            // shows 20 in grey.
            boolean isPromote = (goodsPromotePrice < goodsShopPrice && goodsPromotePrice > 0);

            tvPrice.setTextColor(ContextCompat.getColor(AdapterGoodsRecommendInside.this.getContext(),
                    isPromote ? R.color.m_base_global_theme : R.color.grey_font3));

            tvPrice.setText(PriceManager.getInstance().getShowPriceWithSymbol(
                    goods.getCurrency(), isPromote ? goodsPromotePrice : goodsShopPrice));
        }

        private void bindClick(int position, GoodsGeneralModel goods){
            // Clicks go to the fragment, which can read the goods and its overall position back
            // from the two tags set below.
            ivGoods.setOnClickListener(fragment);
            ivGoods.setTag(R.id.key_tag_glide_goods_image, goods);
            ivGoods.setTag(R.id.key_item_position, pageIndex * columnCount + position);
        }

        private void bindLayoutParams() {
            // ratio type 1 shows square images
            String ratioSpec = imageRatioType == 1 ? "1:1" : "3:4";
            // ratios[0] is the width part and ratios[1] the height part. Multiplying before
            // dividing keeps integer precision: for {3, 4} and a width of 312, 312 * 4 / 3 = 416.
            int[] ratios = BusinessUtils.parseSpanSizes(ratioSpec);
            int itemHeight = itemWidth * ratios[1] / ratios[0];

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            // Constraining both start and end to the container centres the fixed-size image
            // horizontally.
            layoutParams.startToStart = getContainerView().getId();
            layoutParams.endToEnd = getContainerView().getId();
            ivGoods.setLayoutParams(layoutParams);
        }

        @Nullable
        private String formatDiscount(double promotePrice, double shopPrice) {
            int discount = ToolMathExt.getDiscount(promotePrice, shopPrice);
            // Only discounts from 1 to 99 produce a tag. Zero, negative values and 100 or more
            // return null, which hides the tag.
            if(discount <= 0 || discount >= 100){
                return null;
            }
            // Both strings begin with U+202D, a left-to-right override, so the sign and percent
            // keep their written order in right-to-left text. A discount of 30 gives "%30-" for
            // Arabic and "-30%" otherwise.
            if(LanguageManager.getInstance().isLanguageArab()){
                return "\u202d%" + discount +"-";
            }else {
                return "\u202d-"+discount +"%";
            }
        }
    }


    /**
     * Affects only cards bound after this call, because the offset is read during each bind.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
