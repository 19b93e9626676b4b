/*
 * Connects the single "view more" text view to its holder field by id and sets it back to null on
 * unbind. A second unbind throws because the holder reference is already gone.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterBrandRecommendGoods$ViewMoreHolder_ViewBinding implements Unbinder {
    private AdapterBrandRecommendGoods.ViewMoreHolder target;

    @UiThread
    public AdapterBrandRecommendGoods$ViewMoreHolder_ViewBinding(AdapterBrandRecommendGoods.ViewMoreHolder target, View source) {
        this.target = target;

        target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_brand_view_more, "field 'tvViewMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterBrandRecommendGoods.ViewMoreHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvViewMore = null;
    }
}
