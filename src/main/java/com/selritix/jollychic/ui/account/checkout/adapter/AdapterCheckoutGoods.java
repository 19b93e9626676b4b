/*
 * Shows a checkout's goods as a list of thumbnails, each with a quantity badge when more than one
 * is bought. The RecyclerView callbacks pass to createHolder and bindHolder. These inflate one row
 * per item and fill it from the ShoppingGoodModel at that position.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

/**
 * Description：Checkout，所连接的商品列表
 */
public class AdapterCheckoutGoods extends AdapterRecyclerBase<RecyclerView.ViewHolder, ShoppingGoodModel> {

    public AdapterCheckoutGoods(Context context, List<ShoppingGoodModel> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because rows are made only in createHolder, which always returns this
        // adapter's ViewHolder.
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_checkout_goods, parent, false));
    }

    public void bindHolder(ViewHolder holder, int position) {
        // Lets the base adapter do its own work for the row before the row is filled.
        super.onBindViewHolder(holder, position);
        ShoppingGoodModel model = getList().get(position);

        int buyCount = model.getGoodsNumber();
        // The placeholder shows in the recycled image view while the item's image loads.
        GlideLoader.getInstance().load(model.getWholeImgLink())
                .with(getContext())
                .placeholder(PlaceHolderFactory.create(getContext()))
                .into(holder.ivGoods);

        // A count of 3 shows "×3", while a count of 1 or less hides the badge. Setting GONE
        // matters because a recycled row may still show the badge of an earlier item.
        if (buyCount > 1) {
            holder.tvGoodsCount.setVisibility(View.VISIBLE);
            holder.tvGoodsCount.setText(new StringBuilder().append("×").append(buyCount));
        } else {
            holder.tvGoodsCount.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills ivGoods and tvGoodsCount through AdapterCheckoutGoods$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
