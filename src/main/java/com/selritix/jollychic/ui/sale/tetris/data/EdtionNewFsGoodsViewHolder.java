/*
 * Shows one flash-sale goods card. The constructor binds the views, sizes the image from the
 * screen width, and keeps the fragment as the click listener. bindData then copies tab-level data
 * into the goods model, loads its image and fills the price, discount, wish and name views. It
 * also tags the card and wish icon so the shared listener can tell which goods and position were
 * clicked.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFlashSaleGoodsModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.FlashSaleEdtionModule;
import com.selritix.jollychic.ui.widget.HomeGoodsPriceView;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

class EdtionNewFsGoodsViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_flash_goods_off)
    AppCompatTextView tvOff;
    @BindView(R.id.iv_flash_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_flash_goods_price)
    HomeGoodsPriceView hpvFlashPrice;
    @BindView(R.id.tv_flash_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.iv_flash_wish)
    ImageView ivWish;
    private int imageSize;
    /**
     * Holds the fragment passed to the constructor and handles both card and wish clicks; the
     * assignment requires FragmentMvpBase to be a View.OnClickListener.
     */
    private View.OnClickListener clickListener;

    EdtionNewFsGoodsViewHolder(View itemView, FragmentMvpBase clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
        Context activityCtx = clickListener.getActivityCtx();
        // Image side is (screenWidth - 36dp) / 2.042; for example, a 1080 px screen at density 3
        // gives (1080 - 108) / 2.042 = 476 px after truncation.
        int edge = DensityUtil.dp2px(activityCtx, 36.0F);
        int screenWidth = ScreenManager.getInstance().getScreenWidth();
        float divisor = 2.042f;
        imageSize = (int) ((screenWidth - edge) / divisor);
        resizeImage(activityCtx);
    }

    public void bindData(FragmentMvpBase fragment, FlashSaleEdtionModule tabModel, EdtionFlashSaleGoodsModel goodsBean, int position) {
        // Writes tab data into the goods model itself, so whatever later reads the model from the
        // tags sees the tracking code, and a not-begun time of 0 while the sale is running.
        goodsBean.setTrackingCode(tabModel.getHomeFlashSaleInfo().getTrackingCode());
        goodsBean.setNotBeginTabTime(tabModel.isFlashSaleRunning() ? 0 : tabModel.getHomeFlashSaleInfo().getNotBeginTabTime());
        String wholeImgLink = goodsBean.getWholeImgLink();
        String suffix310 = ServerConfigPrefs.getInstance().getPicSuffix3();
        String imgUrlNoPic = BusinessUtils.buildImageUrl(wholeImgLink, suffix310);
        GlideLoader.getInstance().load(imgUrlNoPic).with(fragment)
                .placeholder(PlaceHolderFactory.create(fragment.getActivity()))
                .applyDefaults()
                .into(ivGoodsImg);
        hpvFlashPrice.showGoodsPrice(goodsBean);
        getContainerView().setTag(R.id.key_tag_glide_ad_image, goodsBean);
        BusinessUtils.bindTextView(tvOff, goodsBean.getDiscountShow(), tabModel.getDiscountBgColor(), tabModel.getDiscountTextColor(), "#4040C9");
        ivWish.setImageResource(goodsBean.isWished() ?
                R.drawable.ic_goods_list_like_stroke : R.drawable.ic_goods_list_un_like_stroke);
        ViewUtils.setText(tvGoodsName, goodsBean.getGoodsName());
        if (clickListener != null) {
            getContainerView().setTag(R.id.key_tag_glide_ad_image, goodsBean);
            getContainerView().setOnClickListener(clickListener);
            // The wish icon carries two tags, the goods under v_tag_goods and the adapter position
            // as the plain tag, and the listener can read both.
            ivWish.setTag(R.id.v_tag_goods, goodsBean);
            ivWish.setTag(position);
            ivWish.setOnClickListener(clickListener);
        }
    }

    private void resizeImage(Context activityCtx) {
        // Changes the image view's existing LayoutParams in place, so the layout must supply
        // params; the width ends 2dp narrower than the height, e.g. 476 x 470 px at density 3.
        ViewGroup.LayoutParams layoutParams = ivGoodsImg.getLayoutParams();
        layoutParams.height = imageSize;
        layoutParams.width = imageSize - DensityUtil.dp2px(activityCtx, 2);
    }

}
