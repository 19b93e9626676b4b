/*
 * Connects the container, image and price views of a recommended-goods row to the holder's fields
 * by id, and fails at once if a view is missing or has the wrong type. unbind drops the holder
 * reference and sets those fields back to null. After that the binding is spent, and calling
 * unbind again throws.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterBrandRecommendGoods$GoodsHolder_ViewBinding implements Unbinder {
    private AdapterBrandRecommendGoods.GoodsHolder target;

    @UiThread
    public AdapterBrandRecommendGoods$GoodsHolder_ViewBinding(AdapterBrandRecommendGoods.GoodsHolder target, View source) {
        this.target = target;

        target.clRecommend = Utils.findRequiredViewAsType(source, R.id.cl_recommend_goods, "field 'clRecommend'", ConstraintLayout.class);
        target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_brand_goods_img, "field 'ivGoodsImg'", ImageView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_brand_goods_price, "field 'tvGoodsPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterBrandRecommendGoods.GoodsHolder target = this.target;
        // Throws on a second call, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clRecommend = null;
        target.ivGoodsImg = null;
        target.tvGoodsPrice = null;
    }
}
