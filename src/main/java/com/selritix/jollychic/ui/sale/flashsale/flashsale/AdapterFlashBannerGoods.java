/*
 * Shows up to four flash-sale goods as image-and-price cards in a RecyclerView. The constructor
 * takes the goods list, a tagIndex for this list, one shared click listener, and a flag that picks
 * between two card layouts. Each bind tags the image with the list index and the card position, so
 * the shared listener can tell which card was tapped. Images load only after setFragment has
 * supplied a fragment for Glide.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.review.model.NestedListTagModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean;

import java.util.List;

/**
 * Banner goods adapter
 */
@SuppressWarnings("all")
public class AdapterFlashBannerGoods extends AdapterRecyclerBase {

    private View.OnClickListener clickListener;
    /**
     * Null until setFragment is called, and while null no image is requested.
     */
    private Fragment fragment;
    /**
     * Stored in every card's tag next to the card position, so one listener shared across several
     * lists can tell them apart.
     */
    private int tagIndex;
    private boolean isThemeStyle;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        bindBannerHolder((FlashBannerGoodsHolder) baseHolder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AdapterFlashBannerGoods(Context context, List<GoodsFlashSaleBean> countdownBeanList,
                                   int tagIndex, View.OnClickListener clickListener,
                                   boolean isThemeStyle) {
        super(context, countdownBeanList);
        this.clickListener = clickListener;
        this.tagIndex = tagIndex;
        this.isThemeStyle = isThemeStyle;
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // Caps the visible cards at four. For example, 7 goods show 4 cards and 3 goods show 3.
        return itemCount > 4 ? 4 : itemCount;
    }

    @NonNull
    public FlashBannerGoodsHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Either layout must contain iv_banner_goods and tv_price, because the binding requires
        // both.
        return new FlashBannerGoodsHolder(getLayoutInflater()
                .inflate(isThemeStyle ? R.layout.list_item_theme_sale_goods :
                        R.layout.list_item_flash_banner_goods, parent, false));
    }

    public void bindBannerHolder(FlashBannerGoodsHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast requires every list element to be a GoodsFlashSaleBean. With the four-item cap,
        // only positions 0 to 3 are ever read.
        GoodsFlashSaleBean goodsFlashSaleBean = (GoodsFlashSaleBean) getList().get(position);
        // A null listener leaves the image's click handler untouched rather than clearing it.
        if (clickListener != null) {
            holder.ivBannerGoods.setOnClickListener(clickListener);
        }
        // For example, the third card of list 2 carries NestedListTagModel(2, 2), stored under
        // id_item_tag.
        holder.ivBannerGoods.setTag(R.id.id_item_tag, new NestedListTagModel(tagIndex, position));
        String url = BusinessUtils.buildImageUrl(goodsFlashSaleBean.getWholeImgLink(),
                ServerConfigPrefs.getInstance().getPicSuffix3());
        // When the URL is empty or no fragment is set, nothing is loaded into the image view for
        // this bind.
        if (!TextUtils.isEmpty(url) && fragment != null) {
            GlideLoader.getInstance().load(url).placeholder(R.color.white).with(fragment)
                    .into(holder.ivBannerGoods);
        }

        // The flash price is used when it is above zero, and otherwise the regular goods price.
        // For example, a flash price of 0.0 shows the goods price instead.
        holder.tvPrice.setText(PriceManager.getInstance().getShowPriceWithSymbol(
                goodsFlashSaleBean.getCurrency(), goodsFlashSaleBean.getFlashSalePrice() > 0.0 ?
                        goodsFlashSaleBean.getFlashSalePrice() : goodsFlashSaleBean.getGoodsPrice()));
    }

    /**
     * Must be called before binding for any image to load, since bindBannerHolder checks this
     * field.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    class FlashBannerGoodsHolder extends BaseViewHolder {

        @BindView(R.id.iv_banner_goods)
        ImageView ivBannerGoods;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        FlashBannerGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
