/*
 * RecyclerView adapter that shows one row per invalid item: the product image with rounded
 * corners, its name and a quantity label. It reads the list it was given without copying it;
 * setGoods only swaps the reference, so the caller must call notifyDataSetChanged afterwards, as
 * the checkout dialog does. Row holders bind their views through ButterKnife.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;

import java.util.List;

/**
 * Adapter listing the invalid goods shown in the checkout dialog
 */
public class AdapterInvalidGoods extends RecyclerView.Adapter {

    private Context context;
    private List<ShoppingGoodModel> goods;

    public AdapterInvalidGoods(Context context, List<ShoppingGoodModel> goods) {
        this.context = context;
        this.goods = goods;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindGoods((ViewHolder) holder, position);
    }

    /**
     * Inflates without attaching to parent because RecyclerView attaches rows itself; attaching
     * here as well would fail when the holder is added.
     */
    @NonNull
    public ViewHolder buildViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_checkout_invalid_goods, parent, false);
        return new ViewHolder(view);
    }

    /**
     * position indexes the list directly, so the list must not change between getItemCount and
     * binding unless the adapter is notified.
     */
    public void bindGoods(@NonNull ViewHolder holder, int position) {
        ShoppingGoodModel goodsBase = goods.get(position);

        // Shows the placeholder until the image arrives and rounds the corners by 4dp, converted
        // to pixels for the screen density.
        GlideLoader.getInstance().load(goodsBase.getWholeImgLink())
                .context(context)
                .placeholder(R.drawable.bg_checkout_goods_default)
                .roundedCorners(DensityUtil.dp2px(context, 4F))
                .into(holder.ivGoods);

        holder.tvName.setText(goodsBase.getGoodsName());

        // Puts the X on the side that is read first: for 3 items the label is "X3" in
        // left-to-right languages and "3X" when the current language is right-to-left.
        String tvNumber = LanguageManager.getInstance().isLanguageNeedRTL()
                ? goodsBase.getGoodsNumber() + "X"
                : "X" + goodsBase.getGoodsNumber();

        holder.tvCount.setText(tvNumber);
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.getSize(goods);
    }

    public void setGoods(List<ShoppingGoodModel> goods) {
        this.goods = goods;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_invalid_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_item_invalid_goods_name)
        TextView tvName;
        @BindView(R.id.tv_item_invalid_goods_count)
        TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
