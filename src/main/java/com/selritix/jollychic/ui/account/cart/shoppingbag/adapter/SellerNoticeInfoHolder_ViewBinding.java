/*
 * Assigns SellerNoticeInfoHolder's notice container and ViewFlipper from the row's root view, and
 * throws if either id is missing or has another type. unbind nulls both fields. A repeated unbind
 * throws because the holder reference is cleared first.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * <pre>
 *     desc   : 购物车-通知信息 holder
 * </pre>
 */


@SuppressWarnings("ALL")
public class SellerNoticeInfoHolder_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind. Null means the bindings have already been
     * cleared.
     */
    private SellerNoticeInfoHolder holder;

    @UiThread
    public SellerNoticeInfoHolder_ViewBinding(SellerNoticeInfoHolder holder, View source) {
        this.holder = holder;
        holder.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_cart_item_notice, "field 'llNotice'", LinearLayout.class);
        holder.vfMarquee = Utils.findRequiredViewAsType(source, R.id.vf_marquee_view, "field 'vfMarquee'", ViewFlipper.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerNoticeInfoHolder target = holder;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;
        target.llNotice = null;
        target.vfMarquee = null;
    }
}
