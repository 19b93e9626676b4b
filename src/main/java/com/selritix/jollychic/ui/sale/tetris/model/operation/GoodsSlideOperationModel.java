/*
 * Selects one of four goods-slide holders and its layout from the module's view type and star-info
 * flag. createEdtionHolder and createShowView share one precedence: view type 132, then 133, then
 * showGoodsStarInfo equal to 1, then the two-and-half default. That shared order keeps each holder
 * paired with its own layout.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.goodsslide.GoodsSlide4ThreeAndHalfHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.goodsslide.GoodsSlide4ThreeDivision;
import com.selritix.jollychic.ui.sale.tetris.holder.goodsslide.GoodsSlide4TwoAndHalfHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.goodsslide.GoodsSlide4TwoAndQuarterHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.GoodsSlideEdtionModule;

/**
 * 商品滑动
 */
public class GoodsSlideOperationModel extends BaseEdtionOperationModel<GoodsSlideEdtionModule> {

    public GoodsSlideOperationModel(Context context, GoodsSlideEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {

        // Order matters: view type 133 with star info 1 yields GoodsSlide4ThreeDivision, because
        // the view-type checks come before isNewUI.
        if (isThreeAndHalfType()) {
            return new GoodsSlide4ThreeAndHalfHolder(getContext(), createShowView());
        } else if (isThreeDivType()) {
            return new GoodsSlide4ThreeDivision(getContext(), createShowView());
        } else if (isNewUI()) {
            return new GoodsSlide4TwoAndQuarterHolder(getContext(), createShowView());
        } else {
            return new GoodsSlide4TwoAndHalfHolder(getContext(), createShowView());
        }

    }

    @Override
    View createShowView() {

        // Starts from the star-info choice and lets the view-type checks below overwrite it,
        // reproducing the precedence of createEdtionHolder.
        int resId = isNewUI() ? R.layout.layout_native_edtion_goods_slide_two_quarter : R.layout.layout_native_edtion_goods_slide_two_half;

        if (isThreeAndHalfType()) {
            resId = R.layout.layout_native_edtion_goods_slide_three_half;
        } else if (isThreeDivType()) {
            resId = R.layout.layout_native_edtion_goods_slide_three_division;
        }

        return LayoutInflater.from(getContext()).inflate(resId, null);
    }

    private boolean isThreeAndHalfType() {
        // The string constant goes through ConvertUtils.toInt before being compared with the
        // module's int view type.
        return getEdtionModule().getViewType() == ConvertUtils.toInt((Object) "132");
    }

    private boolean isThreeDivType() {
        return getEdtionModule().getViewType() == ConvertUtils.toInt((Object) "133");
    }

    private boolean isNewUI() {
        // Any value other than 1, including 0, leaves the two-and-half style.
        return getEdtionModule().getShowGoodsStarInfo() == 1;
    }

}
