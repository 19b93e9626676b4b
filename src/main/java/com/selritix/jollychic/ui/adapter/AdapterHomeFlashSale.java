/*
 * Shows flash sale goods on the home page as grid cells, each with a network image and a price.
 * The constructor reads two font colours once, and onCreateViewHolder inflates one cell layout for
 * every position. onBindViewHolder loads the image through the shared Volley image loader and
 * formats the price. One click listener from the caller serves every image.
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
import com.selritix.jollychic.data.entity.serial.HomeFlashSaleGoodsEntity;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页，闪购
 */
public class AdapterHomeFlashSale extends AdapterRecyclerBase<AdapterHomeFlashSale.FlashSaleViewHolder, HomeFlashSaleGoodsEntity> {

    private int mFontColorRed;
    private int mFontColorGrey;
    private View.OnClickListener mOnClickListener;

    public AdapterHomeFlashSale(Context context, List<HomeFlashSaleGoodsEntity> gridsEntityList,
            View.OnClickListener listener) {
        super(context, gridsEntityList);

        mFontColorGrey = context.getResources().getColor(R.color.grey_font3);
        mFontColorRed  = context.getResources().getColor(R.color.red_ff0000);
        mOnClickListener = listener;
    }

    @Override
    public FlashSaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_grid_home_flash_goods, parent, false);
        return new FlashSaleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlashSaleViewHolder holder, int position) {
        // Holders are recycled, so the listener is attached only the first time a holder is bound;
        // later binds find it already set.
        if (!holder.nivImg.hasOnClickListeners()) {
            holder.nivImg.setOnClickListener(mOnClickListener);
        }

        HomeFlashSaleGoodsEntity goodsEntity = getList().get(position);
        // The default resource is shown in the image view until the image at the URL arrives.
        holder.nivImg.setDefaultImageResId(R.drawable.default_download);
        holder.nivImg.setImageUrl(goodsEntity.getWholeImgUrl(), HttpVolley.getInstance(getContext()).getImageLoader());
        // Every cell uses the promotional format, with the flash sale price as the first price and
        // the goods price as the second, and no check that one is lower.
        SpannableString ssPrice = BusinessLanguage.getSSPromotePrice(goodsEntity.getFlashSalePrice(), goodsEntity.getGoodsPrice(), mFontColorRed, mFontColorGrey, 12, 10, false);
        holder.tvPrice.setText(ssPrice);
    }

    class FlashSaleViewHolder extends BaseViewHolder {

        @BindView(R.id.niv_item_home_fs_img) NetworkImageView nivImg;
        @BindView(R.id.tv_item_home_fs_price) TextView tvPrice;

        public FlashSaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
