/*
 * Recycler adapter for a flash-sale module: one tile per goods item, followed by a single
 * view-more tile when the list is not empty. Goods tiles show the image in colour while stock
 * remains, or greyed with a sold-out badge otherwise. A struck original price appears beside the
 * flash price when one exists. Each tile carries tags and an analytics value that the fragment,
 * set as click listener, reads on tap. setDataModel swaps the module model used for currency,
 * group id and landing title, but the goods list stays the one given to the constructor.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionSecKillDataModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionSecKillGoodsDataModel;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;
import com.selritix.jollychic.ui.widget.transform.GrayscaleTransformation;

public class AdapterSecKillGoods extends AdapterRecyclerBase<BaseViewHolder, EdtionSecKillGoodsDataModel> {

    private int pageIndex;
    private int moduleIndex;
    private FragmentMvpBase fragment;
    private EdtionSecKillDataModel dataModel;

    public AdapterSecKillGoods(FragmentMvpBase fragment, EdtionSecKillDataModel dataModel) {
        super(fragment.getActivity(), dataModel.getGoodsList());
        this.dataModel = dataModel;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // one extra item for the "view more" entry when there are goods
        return CollectionUtil.isNotEmpty(getList()) ? getList().size() + 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are goods tiles (type 0), and the position equal to size is the
        // view-more tile (type 1). For example, with 3 goods the count is 4 and position 3 gets
        // type 1.
        return position < getList().size() ? 0 : 1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == 0 ?
                new GoodsHolder(getLayoutInflater().inflate(R.layout.item_recycler_sec_kill_goods, parent, false)) :
                new ViewMoreHolder(getLayoutInflater().inflate(R.layout.item_recycler_sec_kill_view_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // The view-more tile is tagged with the whole module model instead of a goods item, which
        // lets the click handler tell the two apart.
        if (viewHolder instanceof ViewMoreHolder) {
            ViewMoreHolder viewMoreHolder = (ViewMoreHolder) viewHolder;
            viewMoreHolder.tvViewMore.setOnClickListener(fragment);
            viewMoreHolder.tvViewMore.setTag(R.id.key_item_model, dataModel);
            return;
        }
        if (viewHolder instanceof GoodsHolder) {
            GoodsHolder holder = (GoodsHolder) viewHolder;
            EdtionSecKillGoodsDataModel goodsDataModel = getList().get(position);
            String url = BusinessUtils.buildImageUrl(goodsDataModel.getWholeImgLink(), ServerConfigPrefs.getInstance().getPicSuffix3());
            // Stock remains only when maxSaleNum is positive and above saleNum. For example, max
            // 10 with 7 sold is available, while max 10 with 10 sold, or max 0, shows as sold out.
            if (goodsDataModel.getMaxSaleNum() > 0 && goodsDataModel.getMaxSaleNum() > goodsDataModel.getSaleNum()) {
                bindAvailableImage(holder, url);
            } else {
                bindSoldOutImage(holder, url);
            }
            bindPrice(holder, goodsDataModel);
            // The click handler gets the goods model under key_item_model and the module's landing
            // title under key_item_tag.
            holder.getContainerView().setOnClickListener(fragment);
            holder.getContainerView().setTag(R.id.key_item_model, goodsDataModel);
            holder.getContainerView().setTag(R.id.key_item_tag, dataModel.getLandTitle());
            BusinessSpm.setSpmItemValue2View(holder.getContainerView(), buildItemSpm(position));
        }
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setModuleIndex(int moduleIndex) {
        this.moduleIndex = moduleIndex;
    }

    public void setDataModel(EdtionSecKillDataModel dataModel) {
        this.dataModel = dataModel;
    }

    @NonNull
    private String buildItemSpm(int position) {
        // The module part includes the group id. For example, page 1, module 2, group 7 and
        // position 0 give the parts "P1", "M2-7" and "L0".
        return BusinessSpm.createSpmItemValue("P" + pageIndex, "M" + moduleIndex + "-" + dataModel.getGroupId(), "L" + position);
    }

    private void bindPrice(@NonNull GoodsHolder holder, @NonNull EdtionSecKillGoodsDataModel goodsDataModel) {
        // Only a flash price strictly above zero switches to the two-price layout; zero or
        // negative shows the regular goods price alone.
        if (DoubleUtil.isGreaterThan(goodsDataModel.getFlashSalePrice(), 0.0)) {
            holder.tvPromotePrice.setText(PriceManager.getInstance().getShowPriceWithSymbol(dataModel.getCurrency(),
                    goodsDataModel.getFlashSalePrice()));
            // The original price is shown without a currency symbol and struck through end to end,
            // next to the flash price with its symbol.
            SpannableString spannableString = new SpannableString(PriceManager.getInstance().getShowPriceNoSymbol(dataModel.getCurrency(),
                    goodsDataModel.getGoodsPrice()));
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvShopPrice.setText(spannableString);
            // Visibility is set in both branches because holders are recycled and may still show
            // the other case.
            ViewUtils.show(holder.tvShopPrice);
        } else {
            holder.tvPromotePrice.setText(PriceManager.getInstance().getShowPriceWithSymbol(dataModel.getCurrency(),
                    goodsDataModel.getGoodsPrice()));
            ViewUtils.hide(holder.tvShopPrice);
        }
    }

    private void bindSoldOutImage(@NonNull GoodsHolder holder, @NonNull String url) {
        // Alpha, the grayscale transform and the badge visibility are all set on every bind, so a
        // recycled holder never keeps the sold-out look of a previous item. bindAvailableImage
        // restores alpha 1 and hides the badge.
        holder.ivGoodsImg.setAlpha(0.16f);
        GlideLoader.getInstance().load(url)
                .with(fragment)
                .placeholder(PlaceHolderFactory.create(getContext()))
                .transform(new GrayscaleTransformation())
                .dontAnimate()
                .into(holder.ivGoodsImg);
        ViewUtils.show(holder.ivSoldOut);
    }

    private void bindAvailableImage(@NonNull GoodsHolder holder, @NonNull String url) {
        holder.ivGoodsImg.setAlpha(1f);
        GlideLoader.getInstance().load(url)
                .with(fragment)
                .placeholder(PlaceHolderFactory.create(getContext()))
                .dontAnimate()
                .into(holder.ivGoodsImg);
        ViewUtils.hide(holder.ivSoldOut);
    }

    /**
     * Holder for one goods tile; ButterKnife assigns its fields in the constructor.
     */
    class GoodsHolder extends BaseViewHolder {

        @BindView(R.id.tv_item_sec_kill_promote_price)
        TextView tvPromotePrice;
        @BindView(R.id.tv_item_sec_kill_shop_price)
        TextView tvShopPrice;
        @BindView(R.id.iv_item_sec_kill_img)
        ImageView ivGoodsImg;
        @BindView(R.id.iv_item_sec_kill_sold_out)
        ImageView ivSoldOut;

        GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the trailing view-more tile.
     */
    class ViewMoreHolder extends BaseViewHolder {

        @BindView(R.id.tv_item_sec_kill_view_more)
        TextView tvViewMore;

        ViewMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
