/*
 * Drives a horizontal goods slide sized so that two and a half tiles span the usable screen width,
 * followed by one "view more" tile. Tile width is computed once in the constructor and applied to
 * both holder types on every bind. bindItemHolder branches on getItemViewType. Goods tiles get an
 * image, a price with an optional struck-through original, an optional top label, a discount
 * badge, an optional name, click tags, an spm value and exposure data. The last tile gets its
 * size, background, click listener, tags and spm value. Module flags decide the new-user gift
 * handling, title and label visibility, style type and the exposure event name.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsBaseModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;
import com.selritix.jollychic.ui.sale.tetris.model.module.GoodsSlideEdtionModule;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.Map;

/**
 * <b>Description</b><br>
 *     图片轮播模块横滑，每屏2.5列
 */
public class AdapterGoodsSlide4TwoAndHalf extends AdapterRecyclerBase {

    
    /**
     * The fragment serves as the Glide lifecycle owner and as the click listener for both tile
     * types.
     */
    private FragmentMvpBase fragment;
    /**
     * model
     */
    private GoodsSlideEdtionModule slideModule;
    /**
     * item宽度
     */
    private int itemWidth;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((BaseViewHolder) holder, position);
    }

    public AdapterGoodsSlide4TwoAndHalf(FragmentMvpBase fragment, GoodsSlideEdtionModule slideModule) {
        super(fragment.getActivity(), slideModule.getGoodsList());
        this.fragment = fragment;
        this.slideModule = slideModule;
        // Width is (screen width minus 32dp in pixels) times 2 divided by 5, so 2.5 tiles fill the
        // usable width. For example, 1080px with 32dp equal to 96px gives 984 times 2 = 1968, and
        // 1968 / 5 = 393 after integer truncation. Multiplying before dividing avoids losing
        // precision to an early truncation.
        this.itemWidth = (ScreenManager.getInstance().getScreenWidth() - DensityUtil.dip2px(getContext(), 32F)) * 2 / 5;

    }

    @Override
    public int getItemCount() {
        // An empty list yields zero items, so the view-more tile never shows without at least one
        // goods item.
        return  CollectionUtil.isEmpty(getList()) ? 0 : getList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 goods, positions 0 to 3 are goods tiles and position 4 is the view-more tile.
        if (position < getList().size()) {
            return 0;
        }
        return 1;
    }

    @NonNull
    public BaseViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new GoodsViewHolder(getLayoutInflater().inflate(R.layout.item_edtion_goods_slide_two_half, parent, false));
        }
        return new ViewMoreHolder(getLayoutInflater().inflate(R.layout.item_edtion_goods_slide_view_more, parent, false));

    }

    public void bindItemHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast to GoodsViewHolder relies on createItemHolder having built that class for view
        // type 0.
        if (getItemViewType(position) == 0) {
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder)holder;
            bindGoodsItem(goodsViewHolder, position);
            BusinessSpm.setSpmItemValue2View(goodsViewHolder.clEditGoods,  BusinessSpm.createSpmItemValue("P" + slideModule.getEdtionId(), "M" + slideModule.getModuleId(), "L" + position));
            // Exposure is registered on the whole item view. The model is cast to
            // GoodsGeneralModel here but to GoodsBaseModel in bindGoodsItem, so each list entry
            // must be usable as both types.
            setExposure(holder.itemView, position, (GoodsGeneralModel) getList().get(position));
        } else {
            ViewMoreHolder viewMoreHolder = (ViewMoreHolder)holder;
            // The size and background are reapplied on each bind, before the listener and tags are
            // set.
            viewMoreHolder.applyLayout();
            viewMoreHolder.tvViewMore.setOnClickListener(fragment);
            viewMoreHolder.tvViewMore.setTag(R.id.rv_module, slideModule);
            viewMoreHolder.tvViewMore.setTag(R.id.rv_position, position);
            BusinessSpm.setSpmItemValue2View(viewMoreHolder.tvViewMore, BusinessSpm.createSpmItemValue("P" + slideModule.getEdtionId(), "M" + slideModule.getModuleId(), "L" + position));
        }
    }



    private void setExposure(View view, int position, @NonNull GoodsGeneralModel goodsModel) {
        // The lambda keeps the model and position and fills the map only when the exposure helper
        // invokes it.
        BusinessAnalytics.setExposureData4View(this, position, view, map -> fillExposureData(goodsModel, position, map));
    }

    private void fillExposureData(GoodsGeneralModel goodsModel, int position, Map map) {
        // c_evt_name is added only for land type 0, and the other keys are filled regardless.
        if (slideModule.getLandType() == 0) {
            map.put("c_evt_name", "goods_cover_impression");
        }
        map.put("gid", goodsModel.getGoodsId());
        map.put("pos", position);
        map.put("lcm", slideModule.getAdInfo().getAdCode());
        map.put("alt", goodsModel.getBiTrackingCode());
        map.put("spm", BusinessSpm.createSpmItemValue("P" + slideModule.getEdtionId(), "M" + slideModule.getModuleId(), "L" + position));
    }



    private void bindGoodsItem(GoodsViewHolder holder, int position) {
        //item
        holder.applyLayout();

        // The model is read as GoodsBaseModel, which provides the image, prices, name, label and
        // discount text used below.
        GoodsBaseModel goodsModel = (GoodsBaseModel) getList().get(position);

        //图片
        GlideLoader.getInstance().load(goodsModel.getImgUrl())
                .with(fragment)
                .placeholder(PlaceHolderFactory.create(getContext()))
                .into(holder.ivGoodsImg);

        //价格
        bindPrice(holder, goodsModel);

        //角标
        bindTopLabel(holder.tvLabel, goodsModel);

        //折扣
        bindDiscount(holder.tvOff, holder.tvOffNew, goodsModel);

        //点击事件
        holder.clEditGoods.setOnClickListener(fragment);
        // The module and position tags let the fragment's single click handler identify the tapped
        // tile.
        holder.clEditGoods.setTag(R.id.rv_module, slideModule);
        holder.clEditGoods.setTag(R.id.rv_position, position);

        bindGoodsName(holder, goodsModel);
    }

    private void bindDiscount(TextView tvOff, TextView tvOffNew, GoodsBaseModel goodsModel) {
        //新人券
        if (slideModule.isNewUserFreeGifts()) {
            // With new-user gifts both discount views are hidden and no discount text is bound.
            ViewUtils.hide(tvOff, tvOffNew);
            return;
        }
        // toggleViews receives the style-type-one flag and both discount views, and returns the
        // view that is then filled. tvOff is reassigned to that returned view.
        tvOff = HomeRouteHelper.toggleViews(isStyleTypeOne(), tvOff, tvOffNew);
        //discountShow里有折扣的话，显示对应的折扣
        BusinessUtils.bindTextViewColors(tvOff, goodsModel.getDiscountShow(), slideModule.getDiscountLabelBottomColor(), slideModule.getDiscountLabelFontColor(), "#FAD145", "#333333");
    }

    private void bindGoodsName(GoodsViewHolder holder, GoodsBaseModel goodsModel) {
        //商品名
        if(slideModule.getShowGoodsTitle() == 1) {
            // The name is shown only when the title flag equals exactly 1. Any other value hides
            // it.
            ViewUtils.show(holder.tvGoodsName);
            holder.tvGoodsName.setText(goodsModel.getGoodsName());
        } else {
            ViewUtils.hide(holder.tvGoodsName);
        }
    }

    private void bindTopLabel(TextView vLabel4, GoodsBaseModel goodsModel) {
        //角标
        if (slideModule.getShowTopLabel() == 1) {
            // The label is bound only when the top-label flag equals 1, with the module's
            // background and font colors passed in. Otherwise the view is hidden.
            BusinessUtils.bindTextView(vLabel4, goodsModel.getTopLabelShow(), slideModule.getTopLabelBgColor(), slideModule.getTopLabelFontColor(), "#00ACA0");
        } else {
            ViewUtils.hide(vLabel4);
        }
    }

    private void bindPrice(GoodsViewHolder holder, GoodsBaseModel goodsModel) {
        //价格

        boolean priceDiscounted = isPriceDiscounted(goodsModel);
        // A discounted tile shows the promote price in the main view and the shop price, without a
        // symbol, in the second view.
        if (priceDiscounted) {
            holder.tvGoodsPrice.setText(PriceManager.getInstance()
                    .getShowPriceWithDiffSizeSymbol(slideModule.getCurrency(), goodsModel.getPromotePrice(), 12));

            SpannableString spannableString = new SpannableString(PriceManager.getInstance()
                    .getShowPriceNoSymbol(slideModule.getCurrency(), goodsModel.getShopPrice()));
            // The strikethrough spans the whole string, from 0 to its length.
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvShopPrice.setText(spannableString);
        } else {
            holder.tvGoodsPrice.setText(PriceManager.getInstance()
                    .getShowPriceWithDiffSizeSymbol(slideModule.getCurrency(), goodsModel.getShopPrice(), 12));
            // Clearing the second view stops a recycled holder from still showing an earlier
            // tile's struck-through price.
            holder.tvShopPrice.setText("");
        }
    }

    private boolean isPriceDiscounted(GoodsBaseModel goodsModel) {

        // New-user gift modules always count as discounted, even when the promote price is 0 or
        // not below the shop price.
        if (slideModule.isNewUserFreeGifts()) {
            return true;
        }

        // Otherwise a tile is discounted only when the promote price is positive and below the
        // shop price. Shop 30 with promote 20 gives true, while promote 0 or promote 30 gives
        // false.
        return (goodsModel.getShopPrice() > goodsModel.getPromotePrice()) && (goodsModel.getPromotePrice() > 0);
    }

    private boolean isStyleTypeOne() {
        // Only a style type of exactly 1 counts as style one.
        return slideModule.getStyleType() == 1;
    }


    class ViewMoreHolder extends BaseViewHolder {

        @BindView(R.id.tv_item_goods_slide_more)
        TextView tvViewMore;

        ViewMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        void applyLayout() {
            // The view-more tile takes the shared itemWidth and the parent's full height, and its
            // background drawable is reset on every bind.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            getContainerView().setLayoutParams(params);

            getContainerView().setBackgroundResource(R.drawable.bg_edtion_goods_view_more);
        }
    }

    class GoodsViewHolder extends BaseViewHolder {

        @BindView(R.id.cl_edtion_goods_slide)
        ConstraintLayout clEditGoods;

        @BindView(R.id.iv_item_goods_slide_img)
        ImageView ivGoodsImg;

        @BindView(R.id.tv_item_goods_price)
        TextView tvGoodsPrice;

        //原价
        @BindView(R.id.tv_item_goods_price_shop)
        TextView tvShopPrice;
        //商品名
        @BindView(R.id.tv_item_goods_name)
        TextView tvGoodsName;
        //角标
        @BindView(R.id.tv_bpg_label)
        TextView tvLabel;
        //折扣
        @BindView(R.id.tv_item_goods_price_off)
        TextView tvOff;
        /**
         * The alternative discount view, which toggleViews may choose in place of tvOff.
         */
        @BindView(R.id.tv_item_goods_price_off_new)
        TextView tvOffNew;

        GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void applyLayout() {
            // The container takes itemWidth with its height left to the content.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            clEditGoods.setLayoutParams(params);

            ConstraintLayout.LayoutParams ivParams = (ConstraintLayout.LayoutParams)ivGoodsImg.getLayoutParams();
            // The image is made square at itemWidth by itemWidth. The cast to
            // ConstraintLayout.LayoutParams requires the image's parent to be a ConstraintLayout.
            ivParams.width = ivParams.height = itemWidth;
            ivGoodsImg.setLayoutParams(ivParams);
        }

    }

}
