/*
 * A revised image-with-text tile for BasePersonalDivisionModuleView on a white background, whose
 * tiles show a goods image, a background, the goods name, a formatted price and a star rating in a
 * progress bar. Besides item inflation and binding, it overrides layout hooks: inner separators
 * are always hidden, each tile gets the inside padding as side margins, and the image height is
 * reduced by 2dp. Paddings are fixed dp values converted to pixels once and then cached.
 */
package com.selritix.jollychic.ui.widget.edtion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImgWithTxtPersonalDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageWithTextDataModel;
import com.selritix.jollychic.ui.widget.edtion.base.BasePersonalDivisionModuleView;

/**
 * Desc:原生模版图文模板改版后
 */
public class NewImgWithTxtDivisionEdtionView extends BasePersonalDivisionModuleView {

    private int mInSidePadding;
    private int mOutSidePadding;

    public NewImgWithTxtDivisionEdtionView(Context context) {
        this(context, new ImgWithTxtPersonalDivisionEdtionModule());
    }

    public NewImgWithTxtDivisionEdtionView(@NonNull Context context, @NonNull ImgWithTxtPersonalDivisionEdtionModule edtionModule) {
        super(context, edtionModule);

        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    }

    @NonNull
    @Override
    public View createItemView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_img_division_with_txt_new, parent, false);
    }

    @Override
    public ImageView getImageView(View vMutilImgDivision) {
        return (ImageView) vMutilImgDivision.findViewById(R.id.iv_img_division_with_txt_goods);
    }

    @Override
    protected void showItemView(View vItem, EdtionImageWithTextDataModel dataModel, FragmentMvpBase fragmentMvpBase) {
         OptionalValue.of(getImageView(vItem)).ifPresent(ivBanner -> {
             // With no data model the goods image loads an empty URL.
             String imgUrl = dataModel == null ? "" : ToolViewExt.changeUrlToWebP(dataModel.getImgUrl());
            Glide.with(fragmentMvpBase).load(imgUrl).apply(new RequestOptions().dontTransform()).into(ivBanner);
        });

        //背景
        ImageView ivBg = vItem.findViewById(R.id.iv_img_division_with_txt_bg);
        String bgImg = dataModel == null ? "" : dataModel.getBgImg();
        Glide.with(fragmentMvpBase).load(bgImg).apply(new RequestOptions().dontTransform()).into(ivBg);

        TextView tvGoodName = vItem.findViewById(R.id.tv_img_division_with_txt_goods_name);
        AppCompatTextView tvGoodsPrice = vItem.findViewById(R.id.tv_img_division_with_txt_goods_price);
        ProgressBar progressBar = vItem.findViewById(R.id.pb_img_division_with_txt_goods);

        // With no data model the name, price and rating keep whatever they showed before, unlike
        // ImgWithTxtDivisionEdtionView, which hides its text.
        if (dataModel != null) {
            ViewUtils.setText(tvGoodName, dataModel.getGoodsName());
            // Price and progress bar are optional in the layout, so each is set only when found.
            if (tvGoodsPrice != null) {
                // The currency comes from the module and is the same for every tile, while the
                // amount comes from this item.
                String currency = getEdtionModule().getCurrency();
                CharSequence price = PriceManager.getInstance().getShowPriceWithDiffSizeSymbol(currency, getPrice(dataModel), 8);
                tvGoodsPrice.setText(price);
            }
            if (progressBar != null) {
                int star = BusinessUtils.calcPercent(dataModel.getStar(), 5);
                progressBar.setProgress(star);
            }
        }
    }

    /**
     * Promote price wins only when positive and not above shop price: promote 19.9 with shop 29.9
     * gives 19.9, while promote 0, or promote 35 with shop 29.9, gives 29.9.
     */
    private double getPrice(EdtionImageWithTextDataModel dataModel) {
        double promotePrice = dataModel.getPromotePrice();
        double shopPrice = dataModel.getShopPrice();
        if (promotePrice > 0 && promotePrice <= shopPrice) {
            return promotePrice;
        }
        return shopPrice;
    }

    @Override
    public int getInSidePadding() {
        if (mInSidePadding == 0) {
            // At a density of 3 this is 15px; 0 serves as the "not yet computed" marker.
            mInSidePadding = DensityUtil.dip2px(getContext(), 5);
        }
        return mInSidePadding;
    }

    @Override
    public int getOutSidePadding() {
        if (mOutSidePadding == 0) {
            // At a density of 3 this is 33px.
            mOutSidePadding = DensityUtil.dip2px(getContext(), 11);
        }
        return mOutSidePadding;
    }

    @Override
    protected void showInSideLine(boolean isShow) {
        // Ignores isShow and always passes false, so inner separators never show in this layout.
        super.showInSideLine(false);
    }

    @Override
    protected void setItemLayoutParams(LinearLayout.LayoutParams params) {
        // Does not call super and sets only side margins: with 5dp on each side, two adjacent
        // tiles sit 10dp apart.
        params.leftMargin = getInSidePadding();
        params.rightMargin = getInSidePadding();
    }

    @Override
    protected int getImageHeight(ImgWithTxtPersonalDivisionEdtionModule module) {
        int imageHeight = super.getImageHeight(module);
        // Only a positive height is reduced: 300px at density 3 becomes 294px, while 0 or a
        // negative value passes through unchanged.
        return imageHeight > 0 ? imageHeight - DensityUtil.dip2px(getContext(), 2) : imageHeight;
    }
}
