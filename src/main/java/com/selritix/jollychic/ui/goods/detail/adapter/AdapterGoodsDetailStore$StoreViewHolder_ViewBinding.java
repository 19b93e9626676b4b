/*
 * Connects the store recommendation holder to its layout. The constructor finds nine views by id
 * and assigns them to the holder: container, logo, name, goods list, tag icon, star bar, score,
 * chat icon and the 'all' text. Unbind clears the same fields. Every lookup is required, so
 * binding stops if any of these views is absent.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsDetailStore$StoreViewHolder_ViewBinding implements Unbinder {

    private AdapterGoodsDetailStore.StoreViewHolder target;

    @UiThread
    public AdapterGoodsDetailStore$StoreViewHolder_ViewBinding(AdapterGoodsDetailStore.StoreViewHolder target,
        View source) {
        this.target = target;

        // A missing view, or one of a different class, stops binding with an exception that names
        // the field, such as 'llShopRecommend'.
        target.llShopRecommend = Utils.findRequiredViewAsType(source, R.id.ll_store_recommend,
            "field 'llShopRecommend'", LinearLayout.class);
        target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'",
            ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'",
            TextView.class);
        target.rvShopGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop_goods, "field 'rvShopGoods'",
            RecyclerView.class);
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_shop_tag_icon, "field 'ivTag'",
            ImageView.class);
        target.pbStoreStar = Utils.findRequiredViewAsType(source, R.id.pb_store_star, "field 'pbStoreStar'",
            ProgressBar.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'",
            TextView.class);
        target.ivLivechat = Utils.findRequiredViewAsType(source, R.id.iv_livechat, "field 'ivLivechat'",
            ImageView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and nulls the target before touching the fields, so calling unbind a second time
        // throws rather than doing nothing.
        AdapterGoodsDetailStore.StoreViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping each view reference means the holder no longer points at the views once
        // unbound.
        target.llShopRecommend = null;
        target.ivShopIcon = null;
        target.tvShopName = null;
        target.rvShopGoods = null;
        target.ivTag = null;
        target.pbStoreStar = null;
        target.tvScore = null;
        target.ivLivechat = null;
        target.tvAll = null;
    }
}
