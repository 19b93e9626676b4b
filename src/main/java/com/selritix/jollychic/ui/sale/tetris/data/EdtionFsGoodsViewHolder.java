/*
 * Holds and fills one goods tile of a flash-sale module. bind writes the module's tracking code
 * and not-begin time into the goods model, loads the goods image and sets the price pair. It then
 * tags the container with the model, picks one of two discount views by the module's style type,
 * and shows or hides the label. The discount and label colours come from the module, with a fixed
 * colour literal passed to BusinessUtils.bindTextView alongside them.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFlashSaleGoodsModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.FlashSaleEdtionModule;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

class EdtionFsGoodsViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_item_flash_goods_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_item_flash_goods_price)
    TextView tvGoodsPrice;
    //第一版视图的折扣
    @BindView(R.id.tv_item_flash_goods_off)
    TextView tvOff;
    //第二版视图的折扣
    @BindView(R.id.tv_item_flash_goods_off_new)
    TextView tvOffNew;
    @BindView(R.id.iv_item_flash_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_bpg_label)
    TextView tvLabel;

    EdtionFsGoodsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(FragmentMvpBase fragment, FlashSaleEdtionModule homeModule, EdtionFlashSaleGoodsModel dataModel) {
        // The goods model is changed here, so the tracking code and not-begin time it carries
        // afterwards depend on the module it was last bound with.
        dataModel.setTrackingCode(homeModule.getHomeFlashSaleInfo().getTrackingCode());
        // A running sale stores 0 as the not-begin time; otherwise the value from the flash-sale
        // info is used.
        dataModel.setNotBeginTabTime(homeModule.isFlashSaleRunning() ? 0L : homeModule.getHomeFlashSaleInfo().getNotBeginTabTime());
        String imageUrl = BusinessUtils.buildImageUrl(dataModel.getWholeImgLink(), ServerConfigPrefs.getInstance().getPicSuffix3());
        GlideLoader.getInstance().load(imageUrl)
                .with(fragment)
                .placeholder(PlaceHolderFactory.create(fragment.getActivity()))
                .dontAnimate()
                .into(ivGoodsImg);
        bindPrice(dataModel.getCurrency(), dataModel.getFlashSalePrice(), dataModel.getGoodsPrice());
        // The model is stored on the container view under key_tag_glide_ad_image, so it can be
        // read back from the view.
        getContainerView().setTag(R.id.key_tag_glide_ad_image, dataModel);
        //按样式选择折扣视图并绑定
        TextView tvDiscount = HomeRouteHelper.toggleViews(homeModule.getStyleType() == 1, tvOff, tvOffNew);
        BusinessUtils.bindTextView(tvDiscount, dataModel.getDiscountShow(),
                homeModule.getDiscountBgColor(), homeModule.getDiscountTextColor(), "#4040C9");
        bindBpgLabel(homeModule, dataModel);
    }

    private void bindBpgLabel(FlashSaleEdtionModule homeModule, EdtionFlashSaleGoodsModel dataModel) {
        // isShowBpg decides between binding the label text and colours or hiding the label.
        if (homeModule.isShowBpg()) {
            BusinessUtils.bindTextView(tvLabel, dataModel.getBpgText(), homeModule.getBpgBgColor()
                    , homeModule.getBpgTextColor(), "#00ACA0");
        } else {
            ViewUtils.hide(tvLabel);
        }
    }

    private void bindPrice(String currency, double flashSalePrice, double showPrice) {
        // A flash price equal to zero means there is no flash price. The goods price is then shown
        // with a symbol sized by the argument 9, and the shop-price text is emptied rather than
        // hidden, so that view's visibility is left unchanged.
        if (DoubleUtil.isEqual(0.0, flashSalePrice)) {
            tvGoodsPrice.setText(PriceManager.getInstance().getShowPriceWithDiffSizeSymbol(currency, showPrice, 9));
            tvShopPrice.setText("");
        } else {
            // Otherwise the flash price becomes the main price, and the regular price is shown
            // struck through without a symbol.
            tvGoodsPrice.setText(PriceManager.getInstance().getShowPriceWithDiffSizeSymbol(currency, flashSalePrice, 9));
            //设置中划线
            SpannableString spannableString = new SpannableString(PriceManager.getInstance().getShowPriceNoSymbol(currency, showPrice));
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvShopPrice.setText(spannableString);
        }
    }
}
