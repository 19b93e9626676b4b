/*
 * Connects a BannerGoodsHolder to the views of its item layout. The constructor looks up four
 * child views by id and stores them in the holder's fields, and unbind sets those fields back to
 * null. Construction is marked to run on the UI thread, and unbind may be called only once for
 * each binding.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterFlashTopBannerGoods$BannerGoodsHolder_ViewBinding implements Unbinder {
    private AdapterFlashTopBannerGoods.BannerGoodsHolder target;

    /**
     * Each lookup throws an exception if source has no view with that id or the view is not of the
     * requested class, so the item layout must contain all four views with matching types.
     */
    @UiThread
    public AdapterFlashTopBannerGoods$BannerGoodsHolder_ViewBinding(AdapterFlashTopBannerGoods.BannerGoodsHolder target, View source) {
        this.target = target;

        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_top_banner_goods, "field 'ivGoods'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_top_banner_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_top_banner_goods_price, "field 'tvGoodsPrice'", AppCompatTextView.class);
        target.clBannerGoods = Utils.findRequiredViewAsType(source, R.id.cl_banner_goods, "field 'clBannerGoods'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterFlashTopBannerGoods.BannerGoodsHolder target = this.target;
        // The first unbind call sets target to null, so any later call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoods = null;
        target.tvGoodsName = null;
        target.tvGoodsPrice = null;
        target.clBannerGoods = null;
    }
}
