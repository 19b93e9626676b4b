/*
 * Fills one flash-sale product row: name, prices, image, and either a reminder button or a
 * sold-progress bar. bindGoods drives the rest, always writing price and state afresh because the
 * holder is reused for different items. displayType, set beforehand, chooses between remind mode
 * (0) and progress mode (other values). The shared click listener is attached to the row and its
 * button, and each gets the position and the bean as tags so one listener can tell rows and
 * actions apart.
 */
package com.selritix.jollychic.ui.sale.flashsale;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.ImageLoader;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;
import com.selritix.jollychic.ui.widget.transform.GrayscaleTransformation;

public class FlashSaleGoodsHolder extends BaseViewHolder {
    @BindView(R.id.cl_flash_goods)
    ConstraintLayout clFlashGoodsContainer;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price_off)
    TextView tvGoodsPriceOff;
    @BindView(R.id.tv_off)
    TextView tvOff;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_flash_following)
    TextView tvFollowing;
    @BindView(R.id.tv_flash_goods_sold_num)
    TextView tvSoldNum;
    @BindView(R.id.pb_flash)
    ProgressBar pbFlash;
    @BindView(R.id.tv_promote_flash_goods)
    TextView tvPromote;
    @BindView(R.id.iv_sold_out)
    ImageView ivSoldOut;
    @BindView(R.id.tv_button)
    TextView tvButton;

    private View.OnClickListener clickListener;

    private Context context;
    /**
     * Defaults to 0, so without a setDisplayType call every row is drawn in remind mode.
     */
    private int displayType;
    /**
     * One transformation instance is reused for every sold-out image this holder loads.
     */
    private GrayscaleTransformation grayscaleTransform = new GrayscaleTransformation();

    public FlashSaleGoodsHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
        this.clickListener = clickListener;
    }

    /**
     * Must be called before bindGoods for the mode to take effect on that bind.
     */
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void bindGoods(@NonNull GoodsFlashSaleBean flashSaleBean, int position) {
        ViewUtils.setText(tvGoodsName, flashSaleBean.getGoodsName());
        // The button starts hidden on each bind; only the progress and remind paths show it again,
        // so a sold-out row ends with no button.
        ViewUtils.hide(tvButton);
        ToolViewExt.setLayoutDirection4Language(tvGoodsName);
        showPrice(flashSaleBean);
        // type 0 shows the remind button, other types the sale progress
        if (displayType == 0) {
            showRemindState(flashSaleBean);
        } else {
            showSaleProgress(flashSaleBean);
        }
        bindClickTags(position, flashSaleBean);
    }

    /**
     * Worked example: saleNum 50 and maxSaleNum 200 give 25.0, so the bar shows 25. A maxSaleNum
     * of 0 with saleNum 0 takes the sold-out branch, so the division below never runs with a zero
     * divisor.
     */
    private void showSaleProgress(GoodsFlashSaleBean flashSaleBean) {
        ViewUtils.hide(tvFollowing);
        ViewUtils.show(pbFlash, tvSoldNum);

        int maxSaleNum = flashSaleBean.getMaxSaleNum();
        int saleNum = flashSaleBean.getSaleNum();

        if (saleNum >= maxSaleNum) {
            loadImage(flashSaleBean, true);
            showSoldOut();
        } else {
            double progress2Double = (saleNum / (double)maxSaleNum) * 100D;
            int progress2Int = ConvertUtils.toInt(progress2Double);
            // A percentage with a fractional part is bumped up by one, except when its whole part
            // is 99, so a partly sold item does not reach 100. For example, 198 of 200 gives
            // exactly 99.0 and stays 99.
            if (DoubleUtil.greaterThan(ConvertUtils.getFraction(progress2Double), 0D) && progress2Int != 99) {
                progress2Int++;
            }
            loadImage(flashSaleBean, false);
            showProgress(progress2Int);
        }
    }

    private void showProgress(int progress) {
        ViewUtils.hide(tvPromote);
        ViewUtils.show(tvButton);
        ViewUtils.setTextColorRes(context, R.color.grey_font3, tvGoodsName, tvGoodsPrice);
        ViewUtils.setTextColorRes(context, R.color.m_base_global_theme, tvGoodsPriceOff);

        // A progress of 1 to 7 is drawn as 7 so a small share stays visible, while 0 keeps an
        // empty bar. For example, 3 is drawn as 7.
        pbFlash.setProgress(progress <= 7 && progress != 0 ? 7 : progress);
        pbFlash.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.bg_pb_flash));

        // U+202D and U+202C wrap the figure in a left-to-right override so the number and percent
        // sign keep their order next to the label text. RTL languages put the percent sign before
        // the number instead.
        String soldProportionValue = "\u202d" + progress + "% " + "\u202c";
        if (LanguageManager.getInstance().isLanguageNeedRTL()) {
            soldProportionValue = "\u202d %" + progress + "\u202c";
        }
        String soldValue = soldProportionValue +
                context.getResources().getString(R.string.sold);
        ViewUtils.setText(tvSoldNum, soldValue);

        tvButton.setText(context.getString(R.string.add_to_cart));
        tvButton.setBackgroundColor(ContextCompat.getColor(context, R.color.m_base_global_theme));
        tvButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Changing the button's id lets the shared click listener tell an add-to-cart tap from a
        // remind tap.
        setButtonId(R.id.tvAddToBag);
    }

    /**
     * Greys out name and price; the image side is handled by loadImage(…, true) just before this
     * is called.
     */
    private void showSoldOut() {
        ViewUtils.show(tvPromote);
        ViewUtils.hide(pbFlash, tvSoldNum);
        ViewUtils.setTextColorRes(context, R.color.grey_font1, tvGoodsName, tvGoodsPrice);
        ViewUtils.setTextColorRes(context, R.color.grey_font3, tvGoodsPriceOff);
    }

    private void showRemindState(GoodsFlashSaleBean goodsFlashSaleBean) {
        ViewUtils.hide(tvPromote, pbFlash, tvSoldNum);
        ViewUtils.show(tvButton, tvFollowing);

        loadImage(goodsFlashSaleBean,false);

        // The follower count is inserted into the localized format string.
        ViewUtils.setText(tvFollowing, String.format(context.getResources()
                .getString(R.string.flash_sale_following), String.valueOf(goodsFlashSaleBean.getFollowNum())));

        // isFollow == 1: the reminder is already set
        if (goodsFlashSaleBean.getIsFollow() == 1) {
            ViewUtils.setText(tvButton, R.string.cancel_remind);
            tvButton.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_flash_cancel_remind));
            tvButton.setTextColor(ContextCompat.getColor(context, R.color.m_base_global_theme));
        } else {
            ViewUtils.setText(tvButton, R.string.remind_me);
            tvButton.setBackgroundColor(ContextCompat.getColor(context, R.color.m_base_global_theme));
            tvButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        setButtonId(R.id.tvFlashRemind);
    }

    private void setButtonId(int id){
        tvButton.setId(id);
    }

    private void loadImage(@NonNull GoodsFlashSaleBean flashSaleBean, boolean isSoldOut) {
        String imageUrl = BusinessUtils.buildImageUrl(flashSaleBean.getWholeImgLink(), ServerConfigPrefs.getInstance().getPicSuffix4());
        // The sold-out badge and the alpha are set on every call because a recycled holder may
        // still carry the previous row's state.
        ivSoldOut.setVisibility(isSoldOut ? View.VISIBLE : View.GONE);

        // Sold-out images are loaded in grayscale and, below, drawn at 0.2 alpha; other images are
        // loaded plainly at full opacity.
        if (isSoldOut) {
            ImageLoader.getInstance().load(imageUrl)
                    .transform(grayscaleTransform)
                    .placeholder(PlaceHolderFactory.create(context))
                    .withContext(context)
                    .into(ivGoods);
        } else {
            ImageLoader.getInstance()
                    .load(imageUrl)
                    .placeholder(PlaceHolderFactory.create(context))
                    .withContext(context)
                    .into(ivGoods);
        }
        ivGoods.setAlpha(isSoldOut ? 0.2f : 1.0f);
    }

    private void showPrice(@NonNull GoodsFlashSaleBean flashSaleBean) {
        double goodsPrice = flashSaleBean.getGoodsPrice();
        double flashPrice = flashSaleBean.getFlashSalePrice();

        // Only a flash price above zero counts as a discount; a zero or negative one falls back to
        // the regular price.
        if (DoubleUtil.greaterThan(flashPrice, 0D)) {
            showDiscountPrice(flashSaleBean, goodsPrice, flashPrice);

        } else {
            showRegularPrice(flashSaleBean, goodsPrice);
        }
    }

    private void showDiscountPrice(GoodsFlashSaleBean flashSaleBean, double goodsPrice, double flashPrice) {
        ViewUtils.show(tvGoodsPriceOff, tvGoodsPrice);
        ViewUtils.setText(tvGoodsPriceOff, PriceManager.getInstance().getShowPriceWithSymbol(flashSaleBean.getCurrency(), flashPrice));

        // The original price is shown without a currency symbol, struck through and greyed, beside
        // the flash price that carries the symbol.
        SpannableString goodsPriceSpan = new SpannableString(PriceManager.getInstance().getShowPriceNoSymbol(flashSaleBean.getCurrency(), goodsPrice));
        goodsPriceSpan.setSpan(new StrikethroughSpan(), 0, goodsPriceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        goodsPriceSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_font2)), 0, goodsPriceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ViewUtils.setText(tvGoodsPrice, goodsPriceSpan);

        // The discount label hides when its text is null or empty.
        if (TextUtils.isEmpty(flashSaleBean.getDiscountShow())) {
            ViewUtils.hide(tvOff);
        } else {
            ViewUtils.show(tvOff);
            ViewUtils.setText(tvOff, flashSaleBean.getDiscountShow());
        }
    }

    private void showRegularPrice(GoodsFlashSaleBean flashSaleBean, double goodsPrice) {
        // With no discount, tvGoodsPriceOff alone carries the regular price with its symbol.
        ViewUtils.hide(tvGoodsPrice, tvOff);

        ViewUtils.setText(tvGoodsPriceOff, PriceManager.getInstance().getShowPriceWithSymbol(flashSaleBean.getCurrency(), goodsPrice));
    }

    public void setSpm(String spm) {
        // A null or empty spm leaves the views' existing tracking values untouched.
        if (!TextUtils.isEmpty(spm)) {
            BusinessSpm.setSpmItemValue2View(clFlashGoodsContainer, spm);
            BusinessSpm.setSpmItemValue2View(tvButton, spm);
        }
    }

    private void bindClickTags(int position, GoodsFlashSaleBean goodsFlashSaleBean) {
        // Row and button share one listener; the button's id, set earlier in the bind, separates
        // the two actions.
        ViewUtils.bindClickListener(clickListener, clFlashGoodsContainer, tvButton);

        ViewUtils.setTag(tvButton, position);
        ViewUtils.setTag(clFlashGoodsContainer, position);

        ToolViewExt.setViewsTag(position, tvButton, clFlashGoodsContainer);

        // The bean is stored under key_item_tag so the listener can read the item directly instead
        // of looking it up by position.
        ToolViewExt.setViewsTag4Id(R.id.key_item_tag, goodsFlashSaleBean, tvButton, clFlashGoodsContainer);
    }
}
