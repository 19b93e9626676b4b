/*
 * Fills a RecyclerView of category goods from the base adapter's list, inflating one cell layout
 * per item. Each cell loads the goods image from the configured image host and shows a wish icon
 * with the like count. It also shows a price built by BusinessLanguage, in promotion form when a
 * valid promote price exists. Wish taps go to the caller's listener, with the item position stored
 * in the view tag.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 分类商品adapter
 */
public class AdapterCategoryGoods extends AdapterRecyclerBase<AdapterCategoryGoods.CategoryViewHolder, GoodsGeneralEntity> {

    private View.OnClickListener mOnClickListener;

    public AdapterCategoryGoods(Context context, List list, View.OnClickListener listener) {
        super(context, list);
        mOnClickListener = listener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(getLayoutInflater().inflate(R.layout.listitem_category_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GoodsGeneralEntity goodsEntity = getList().get(position);
        if (goodsEntity != null) {
            // The listener and position tag are set on every bind because holders are reused
            // across positions, so a tap on a reused cell carries its current position.
            holder.tvWish.setOnClickListener(mOnClickListener);
            holder.tvWish.setTag(position);
            // The image URL is the configured host string with the entity's image path appended
            // directly, with no separator added.
            ToolView.setNetworkImage(holder.nivGoodsImg, SettingsManager.getSettingsManager(getContext()).getCfgImgHostNew() + goodsEntity.getGoodsImg());
            int wishResId = goodsEntity.isWished()?R.drawable.iv_like_md:R.drawable.iv_unlike_md;
            holder.tvWish.setCompoundDrawablesWithIntrinsicBounds(wishResId, 0, 0, 0);
            // A like count of zero or less shows no number, only the icon.
            holder.tvWish.setText(goodsEntity.getLikeCount() <= 0 ? "" : String.valueOf((goodsEntity.getLikeCount())));
            double shopPrice = goodsEntity.getShopPrice();
            double promotePrice = goodsEntity.getPromotePrice();
            SpannableString ssPrice;
            // Promotion form is used only when the promote price is positive and below the shop
            // price, for example shop 20 and promote 15. A promote price of 0, or one equal to or
            // above the shop price, falls back to the plain shop price.
            if (shopPrice > promotePrice && promotePrice > 0) {
                ssPrice = BusinessLanguage.getSSPromotePrice(promotePrice, shopPrice, getContext().getResources().getColor(R.color.red_ff0000), getContext().getResources().getColor(R.color.grey_font3), 12, 10, false);
            }
            else {
                ssPrice = BusinessLanguage.getSSPrice(shopPrice, 12, getContext().getResources().getColor(R.color.grey_font3), false);
            }
            holder.tvGoodsPrice.setText(ssPrice);
        }
    }

    class CategoryViewHolder extends BaseViewHolder {
        @BindView(R.id.nivGoodsImg)
        NetworkImageView nivGoodsImg;
        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;
        @BindView(R.id.tvWish)
        TextView tvWish;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
