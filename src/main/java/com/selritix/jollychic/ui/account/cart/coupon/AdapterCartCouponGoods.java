/*
 * Shows the goods covered by one cart coupon as fixed-width cells in a horizontal list, each with
 * an image, price, quantity and a selection mark. The cell width is computed once at construction
 * and reused by the holder for the image, the special-goods overlay and the price's max width.
 * Every cell carries its goods model and the coupon index in view tags, so the one click listener
 * passed in can tell which goods in which coupon was tapped. The goods list is kept by
 * AdapterRecyclerBase and read through getList.
 */
package com.selritix.jollychic.ui.account.cart.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponGoodsModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

public class AdapterCartCouponGoods extends AdapterRecyclerBase {

    /**
     * Not final, because the parent adapter reuses this adapter for another coupon row through
     * setCouponIndex.
     */
    private int couponIndex;

    private final int marginEnd;
    private final View.OnClickListener itemClickListener;
    private final int itemWidth;



    public AdapterCartCouponGoods(Context context, List<CartCouponGoodsModel> goodsList, int couponIndex,
                                  View.OnClickListener clickListener) {
        super(context, goodsList);
        this.couponIndex = couponIndex;
        itemClickListener = clickListener;
        // about 5.5 items fit into the screen width minus 72dp
        itemWidth = (int)((ScreenUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 72.0f)) / 5.5);
        marginEnd = DensityUtil.dp2px(getContext(), 8.0f);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_recycle_cart_coupon_goods, parent, false));
    }


    public void bindItemViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The cast holds only while the list given to the constructor or to setList contains
        // nothing but CartCouponGoodsModel.
        CartCouponGoodsModel goods = (CartCouponGoodsModel) getList().get(position);

        bindSelectState(holder, goods);

        bindImage(holder, goods);

        bindPriceAndQty(holder, goods);

        bindLayout(holder, position, goods);
    }



    private void bindSelectState(@NonNull ViewHolder holder, CartCouponGoodsModel goods) {
        // Goods that cannot be selected show the special overlay; with a listener the box is drawn
        // as disabled, without one it is hidden.
        if (!goods.isSelectEnable()) {
            ViewUtils.show(holder.tvSpecial);
            if (itemClickListener != null) {
                holder.ivSelectState.setBackgroundResource(R.drawable.ic_checkbox_selected_disabled);
            } else {
                ViewUtils.hide(holder.ivSelectState);
            }
            return;
        }

        ViewUtils.hide(holder.tvSpecial);
        ViewUtils.show(holder.ivSelectState);
        // Selected goods always show the checked box; unselected goods show an empty box only when
        // a listener exists, and no box otherwise.
        if (goods.isSelected()) {
            holder.ivSelectState.setBackgroundResource(R.drawable.ic_checkbox_on);
        } else if (itemClickListener != null) {
            holder.ivSelectState.setBackgroundResource(R.drawable.ic_checkbox_off);
        } else {
            ViewUtils.hide(holder.ivSelectState);
        }
    }


    private void bindImage(ViewHolder holder, CartCouponGoodsModel goods) {
        String wholeImgLink = goods.getWholeImgLink();
        // A link that already contains the size suffix is used as is; any other link, including an
        // empty one, goes to BusinessUtils.buildImageUrl together with that suffix.
        boolean isFullPath = !TextUtils.isEmpty(wholeImgLink) &&
                wholeImgLink.contains(ServerConfigPrefs.getInstance().getPicSuffix3());
        String imgUrl = isFullPath ? wholeImgLink : BusinessUtils.buildImageUrl(wholeImgLink, ServerConfigPrefs.getInstance().getPicSuffix3());
        GlideLoader.newBuilder()
                .load(imgUrl)
                .with(getContext())
                .placeholder(PlaceHolderFactory.create(getContext()))
                .into(holder.ivGoods);
    }


    private void bindPriceAndQty(ViewHolder holder, CartCouponGoodsModel goods) {
        holder.tvPrice.setText(PriceManager.getInstance().getShowPriceWithSymbol(goods.getCurrency(), goods.getPromotePrice()));

        int goodsNumber = goods.getGoodsNumber();
        // Arabic puts the multiplier after the number, so 2 becomes "2x" instead of "x2".
        holder.tvQty.setText(LanguageManager.getInstance().isLanguageArab() ? (goodsNumber + "x") : ("x" + goodsNumber));
    }


    private void bindLayout(@NonNull ViewHolder holder, int position, CartCouponGoodsModel goods) {
        holder.itemView.setTag(goods);
        // The keyed tag stores the coupon index beside the plain tag that holds the goods model;
        // the click listener can read both.
        holder.itemView.setTag(R.id.iv_coupon_goods, couponIndex);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
        if (params != null) {
            params.width = itemWidth;
            // Only the last cell gets the end margin. The others are reset to 0, which is needed
            // because cells are recycled across positions.
            params.setMarginEnd(position == (getItemCount() - 1) ? marginEnd : 0);
            holder.itemView.setLayoutParams(params);
        }
    }



    public void setCouponIndex(int index) {
        couponIndex = index;
    }



    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_coupon_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_special_goods)
        TextView tvSpecial;
        @BindView(R.id.tv_coupon_price)
        TextView tvPrice;
        @BindView(R.id.tv_coupon_qty)
        TextView tvQty;
        @BindView(R.id.iv_coupon_select_state)
        ImageView ivSelectState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Attached once per holder; the tags set in bindLayout tell the listener which goods
            // the cell holds.
            ViewUtils.bindClickListener(itemClickListener, itemView);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)ivGoods.getLayoutParams();
            // Without layout params from inflation, sizing is skipped and the cell keeps the sizes
            // from its layout.
            if (params == null) {
                return;
            }

            params.width = itemWidth;
            params.height = itemWidth;
            ivGoods.setLayoutParams(params);
            // The same params object is given to both views, so the overlay matches the square
            // image, and any later change to it affects both.
            tvSpecial.setLayoutParams(params);
            tvPrice.setMaxWidth(itemWidth);
        }
    }

}
