/*
 * Binds ended flash-sale goods into RecyclerView rows showing image, price and like count. Each
 * bind stores the position in the wish view's tag and attaches the shared click listener, so the
 * listener can read the tag to find the item. The price appears as a red promotional price paired
 * with a grey one when a positive promote price is below the goods price. Otherwise it is a single
 * grey price.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.GoodsFlashSaleEntity;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterEndedList extends AdapterRecyclerBase<AdapterEndedList.EndViewHolder, GoodsFlashSaleEntity> {

    /**
     * One listener shared by every row's wish button; it gets the clicked view and can read its
     * Integer position tag.
     */
    private View.OnClickListener mClickListener;

    public AdapterEndedList(Context context, List<GoodsFlashSaleEntity> list, View.OnClickListener clickListener) {
        super(context, list);
        this.mClickListener = clickListener;
    }

    @Override
    public EndViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EndViewHolder(getLayoutInflater().inflate(R.layout.listitem_category_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(EndViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        GoodsFlashSaleEntity goodsEntity = getList().get(position);

        // A null entry skips all binding, leaving a recycled row's old content in place.
        if (goodsEntity != null) {
            holder.tvWish.setOnClickListener(mClickListener);
            // The tag holds the position at bind time, so it stays correct only as long as rows
            // are rebound after items move.
            holder.tvWish.setTag(position);

            String thumbUrl = goodsEntity.getImgUrl();
            // With an empty URL no image is set, so a recycled row keeps its previous picture.
            if (!TextUtils.isEmpty(thumbUrl)) {
                // fixImageUrl combines the image host, the item's relative path and the
                // getCfgImgSX4 setting into the final URL.
                String imageUrl = BusinessCommon.fixImageUrl(
                        SettingsManager.getSettingsManager(getContext()).getCfgImgHostNew(),
                        thumbUrl,
                        SettingsManager.getSettingsManager(getContext()).getCfgImgSX4());
                ToolView.setNetworkImage(holder.nivGoodsImg, imageUrl);
            }

            holder.tvWish.setCompoundDrawablesWithIntrinsicBounds(goodsEntity.isWished() ? R.drawable.iv_like_md : R.drawable.iv_unlike_md, 0, 0, 0);
            // A count of zero or less shows an empty label, leaving only the heart icon.
            holder.tvWish.setText(goodsEntity.getLikeCount() <= 0 ? "" : String.valueOf(goodsEntity.getLikeCount()));

            double shopPrice = goodsEntity.getGoodsPrice();
            double promotePrice = goodsEntity.getPromotePrice();
            SpannableString ssPrice;
            // Example: goods price 30 and promote 20 gives the promotional pair at sizes 12 and
            // 10; a promote of 0 or 35 falls through to a plain 30.
            if (shopPrice > promotePrice && promotePrice > 0) {

                ssPrice = BusinessLanguage.getSSPromotePrice(promotePrice, shopPrice,
                        getContext().getResources().getColor(R.color.red_ff0000),
                        getContext().getResources().getColor(R.color.grey_font3), 12, 10, false);

            } else {
                ssPrice = BusinessLanguage.getSSPrice(shopPrice, 12,
                        getContext().getResources().getColor(R.color.grey_font3), false);
            }

            holder.tvGoodsPrice.setText(ssPrice);
        }

    }

    class EndViewHolder extends BaseViewHolder {

        // 商品图片
        @BindView(R.id.nivGoodsImg)
        NetworkImageView nivGoodsImg;
        // 商品售价
        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;
        // 商品喜欢数
        @BindView(R.id.tvWish)
        TextView tvWish;

        public EndViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
