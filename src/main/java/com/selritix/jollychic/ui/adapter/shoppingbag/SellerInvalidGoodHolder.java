/*
 * Fills one shopping-bag row for a seller's invalid item. It shows a section title on the first
 * row, the goods picture, name, SKU lines and reason text, and a clear button on the last row.
 * refreshHolderView casts the model to SellerInvalidItemModel and runs the title, goods-info and
 * clear steps in that order. The whole goods part is skipped when the model carries no
 * ShoppingBag. The click listener passed to the constructor is attached only to the clear button,
 * and only on the last row.
 */
package com.selritix.jollychic.ui.adapter.shoppingbag;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessShoppingBag;
import com.selritix.jollychic.presentation.business.BusinessSku;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.SellerInvalidItemModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.BaseSellerModel;
import com.selritix.jollychic.ui.adapter.base.BaseShoppingBagViewHolder;

import java.util.List;
import java.util.Map;

/**
 * SellerInvalid holder's content view.
 */
public class SellerInvalidGoodHolder extends BaseShoppingBagViewHolder {

    /**
     * Top margin and text size handed to BusinessSku.showSkuTvs for each SKU line.
     */
    private static final int MARGIN_TOP = 0;
    private static final float TEXT_SIZE = 14f;

    /**
     * Comes from the constructor and is used only for the clear button.
     */
    private View.OnClickListener mOnClickListener;

    @BindView(R.id.tv_shopping_bag_invalid_title)
    TextView tvInvalidTitle;
    @BindView(R.id.ivGoodsIco)
    NetworkImageView ivGoodsIco;
    @BindView(R.id.tvFreeGift)
    TextView tvFreeGift;
    @BindView(R.id.tvSpecialOffer)
    TextView tvSpecialOffer;
    @BindView(R.id.rlGoodImg)
    LinearLayout rlGoodImg;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.llSku)
    LinearLayout llSku;
    @BindView(R.id.tv_invalid_type)
    TextView tvInvalidType;
    @BindView(R.id.ll_shopping_bag_invalid_clear)
    LinearLayout llClear;

    /**
     * Binds the annotated fields against the row view before any refresh; refreshHolderView relies
     * on them being set.
     */
    public SellerInvalidGoodHolder(Context context, View view, View.OnClickListener onClickListener) {
        super(context, view);
        ButterKnife.bind(this, view);
        mOnClickListener = onClickListener;
    }

    @Override
    public void refreshHolderView(int position, BaseSellerModel baseSellerModel) {
        // The cast assumes this holder is only given SellerInvalidItemModel rows; any other model
        // throws ClassCastException.
        SellerInvalidItemModel invalidItemModel = (SellerInvalidItemModel) baseSellerModel;
        showTitleView(invalidItemModel);
        showGoodInfo(invalidItemModel);
        showClearView(invalidItemModel);
    }

    private void showTitleView(SellerInvalidItemModel invalidItemModel) {
        // The title shows only above the first invalid item, so a group of three items shows it
        // once.
        tvInvalidTitle.setVisibility(invalidItemModel.isFirstOne() ? View.VISIBLE : View.GONE);
        BusinessLanguage.changeGravity4RTL(tvInvalidTitle);
    }

    private void showClearView(SellerInvalidItemModel invalidItemModel) {
        llClear.setVisibility(invalidItemModel.isLastOne() ? View.VISIBLE : View.GONE);
        // On rows that are not last, the listener is cleared as well as the view being hidden, so
        // a reused row that was last before does not keep it.
        llClear.setOnClickListener(invalidItemModel.isLastOne() ? mOnClickListener : null);
    }

    private void showGoodInfo(SellerInvalidItemModel invalidItemModel) {
        // Returns before touching the goods views, so they keep whatever they showed before.
        if (invalidItemModel.getShoppingBag() == null){
            return;
        }

        ShoppingBag shoppingBag = invalidItemModel.getShoppingBag();
        tvGoodsName.setText(shoppingBag.getGoodsName());
        showGoodImg(shoppingBag);
        showGoodSkuInfo(shoppingBag);
        showInvalidType(shoppingBag);
    }

    private void showGoodImg(ShoppingBag shoppingBag) {
        // With an empty URL the image view is not updated at all; with a URL, the picture is
        // loaded and changeImageView2Grey is applied to it.
        if (!TextUtils.isEmpty(shoppingBag.getWholeImgUrl())){
            ToolView.setNetworkImage(ivGoodsIco, shoppingBag.getWholeImgUrl());
            BusinessShoppingBag.changeImageView2Grey(ivGoodsIco);
        }
    }

    private void showGoodSkuInfo(ShoppingBag shoppingBag) {
        List<Map<String, Object>> skuList = shoppingBag.getBriefSkuList();
        // Old SKU lines are removed first because the row is reused; without this, lines from
        // earlier binds would pile up.
        llSku.removeAllViews();

        BusinessSku.showSkuTvs(getContext(), skuList, llSku, TEXT_SIZE, R.color.grey_font1, MARGIN_TOP);
    }

    private void showInvalidType(ShoppingBag shoppingBag) {
        // Overdue goods show the expired tip, and every other item shows the out-of-stock tip.
        tvInvalidType.setText(shoppingBag.isOverdueGood() ?
                getContext().getResources().getString(R.string.shopbag_invalid_expired_tip) :
                getContext().getResources().getString(R.string.shopbag_invalid_out_stock_tip));

        showOverdueGoodIcon(shoppingBag);
    }

    private void showOverdueGoodIcon(ShoppingBag shoppingBag) {
        tvSpecialOffer.setVisibility(shoppingBag.isSpecialOfferGood() ? View.VISIBLE : View.GONE);
        // The free-gift tag shows only for normal gifts. The special-offer tag is decided
        // separately, so both tags can show at once.
        tvFreeGift.setVisibility(!shoppingBag.isNormalGift() ? View.GONE : View.VISIBLE);
    }

}
