/*
 * Binds the four views OrderDetailGoodsItem uses by looking each one up by id under the source
 * view, and sets them back to null on unbind. Each lookup requires the view to be present. unbind
 * works once: the target is dropped on the first call, so a second call throws.
 */
package com.selritix.jollychic.ui.account.order.detail.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class OrderDetailGoodsItem_ViewBinding implements Unbinder {

    private OrderDetailGoodsItem target;

    @UiThread
    public OrderDetailGoodsItem_ViewBinding(OrderDetailGoodsItem target, View source) {
        this.target = target;

        target.tvStoreName = Utils.findRequiredViewAsType(
                source, R.id.tv_order_detail_other_store_name, "field 'tvStoreName'", TextView.class);
        // This is the only lookup without a type cast, because vStoreLine is declared as a plain
        // View; the others are checked against their declared types.
        target.vStoreLine = Utils.findRequiredView(
                source, R.id.v_order_detail_other_store_line, "field 'vStoreLine'");
        target.rvOrderGoods = Utils.findRequiredViewAsType(
                source, R.id.rv_order_detail_goods, "field 'rvOrderGoods'", RecyclerView.class);
        target.tvShowAll = Utils.findRequiredViewAsType(
                source, R.id.tv_show_all, "field 'tvShowAll'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailGoodsItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvStoreName = null;
        target.vStoreLine = null;
        target.rvOrderGoods = null;
        target.tvShowAll = null;
    }

}
