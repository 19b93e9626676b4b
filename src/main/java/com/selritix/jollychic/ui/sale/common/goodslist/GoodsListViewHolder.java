/*
 * Row cell for a goods list. bindItem loads the image the same way as the grid cell but without
 * shade or ratio handling, runs the shared bindViews, hides the label row with GONE when it is
 * empty, and binds a shop button. The button carries the model as a tag and shares clickListener
 * with the other views.
 */
package com.selritix.jollychic.ui.sale.common.goodslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;
import com.selritix.jollychic.ui.widget.transform.FitCenter;
import com.selritix.jollychic.ui.widget.transform.StockTagTransform;

public class GoodsListViewHolder extends BaseGoodsListViewHolder {

    @BindView(R.id.iv_item_goods_image)
    ImageView ivGoods;
    @BindView(R.id.tv_shop)
    TextView tvShop;

    GoodsListViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView, clickListener);
    }

    @Override
    View getImageView() {
        return ivGoods;
    }

    @Override
    public void bindItem(@NonNull GoodsGeneralModel goodsModel, int position) {
        String imageUrl = toFullImageUrl(goodsModel.getWholeImgLink());
        GlideLoader.getInstance()
            .load(imageUrl)
            .with(context)
            .placeholder(PlaceHolderFactory.create(context))
            .transform(new FitCenter(), new StockTagTransform(context, BusinessUtils.isSingleItem(goodsModel.getInStock()),
                    goodsModel.getWarnStockNum()))
            .into(ivGoods);

        bindViews(goodsModel, position, ivGoods);
        bindLabelContainer(goodsModel, View.GONE);
        bindShopButton(goodsModel);
        tvName.setText(goodsModel.getGoodsName());
    }

    private void bindShopButton(GoodsGeneralModel goodsModel) {
        // Uses the same tag key the base class puts on the item view, so the listener can read the
        // model from either view.
        tvShop.setTag(R.id.key_tag_glide_goods_image, goodsModel);
        // Bound on every bind, unlike ivLike, which first checks for an existing listener.
        ViewUtils.bindClickListener(clickListener, tvShop);

        // Out of stock only when warnStockNum is 0 or below and not -1. For example, 0 or -3 gives
        // the disabled background and white text, while -1 or 5 keeps the enabled look.
        boolean isOutStock = goodsModel.getWarnStockNum() != -1 && goodsModel.getWarnStockNum() <= 0;
        tvShop.setBackground(ContextCompat.getDrawable(context, isOutStock?
                R.drawable.bg_goods_list_add_to_bag_unenable : R.drawable.bg_goods_list_add_to_bag_enable));
        tvShop.setTextColor(ContextCompat.getColor(context,
                isOutStock? R.color.white : R.color.m_base_global_theme));
    }
}
