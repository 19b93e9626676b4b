/*
 * Shows the invalid goods of one coupon as a horizontal strip of square images. The constructor
 * computes an item width once from the screen width. bindItem applies it to each item's width, and
 * the holder applies it to the image's width and height. Only the last item gets an end margin.
 * Each image URL is built from the model's link plus a server-configured suffix and loaded through
 * Glide with a placeholder.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.ui.account.checkout.model.InvalidCartGoodsModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

/**
 * coupon item invalid商品显示Adapter
 */

public class AdapterInvalidCouponGoods extends AdapterRecyclerBase {

    private final int itemWidth;
    private final int itemMargin;

    public AdapterInvalidCouponGoods(Context context, List mList) {
        super(context, mList);

        // Example: a 1080 px screen at density 3 loses 216 px for 72 dp, leaving 864 px. Dividing
        // by 5.5 gives 157 px per item, so five whole items and half of a sixth fit across.
        double rvWidth = ScreenUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 72f);
        itemWidth = (int) (rvWidth / 5.5);
        // An 8 dp margin is applied only after the last item.
        itemMargin = DensityUtil.dp2px(getContext(), 8f);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the item RecyclerView.LayoutParams,
        // which the cast in updateLayoutParams relies on.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_recycle_coupon_invalid_goods, parent, false));
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Every list element must be an InvalidCartGoodsModel, or the cast throws.
        loadGoodsImage(holder, (InvalidCartGoodsModel) getList().get(position));

        updateLayoutParams(holder, position);
    }

    private void loadGoodsImage(ViewHolder holder, InvalidCartGoodsModel model) {
        String suffix = ServerConfigPrefs.getInstance().getPicSuffix3();
        String wholeImgLink = BusinessUtils.buildImageUrl(model.getWholeImgLink(), suffix);
        GlideLoader.getInstance().load(wholeImgLink).with(getContext())
                .placeholder(PlaceHolderFactory.create(getContext()))
                .into(holder.ivGoods);
    }

    private void updateLayoutParams(@NonNull ViewHolder holder, int position) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (lp != null) {
            lp.width = itemWidth;
            // Other positions are reset to 0 because recycled holders keep their old margin. With
            // 4 items, only position 3 gets the 8 dp end margin.
            lp.setMarginEnd(position == getItemCount() - 1 ? itemMargin : 0);
            holder.itemView.setLayoutParams(lp);
        }
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_coupon_goods)
        ImageView ivGoods;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The image is made square at itemWidth once per holder. itemWidth is final and set
            // before any holder exists.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ivGoods.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = itemWidth;
                layoutParams.height = itemWidth;
                ivGoods.setLayoutParams(layoutParams);
            }
        }
    }
}
