/*
 * Finds the four views of an AdapterRefundPhoto.ViewHolder row by id and assigns them to the
 * holder's fields, then nulls all four in unbind. unbind is one-shot: once target has been
 * cleared, a further call throws IllegalStateException instead of touching the holder.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterRefundPhoto$ViewHolder_ViewBinding implements Unbinder {
    private AdapterRefundPhoto.ViewHolder target;

    @UiThread
    public AdapterRefundPhoto$ViewHolder_ViewBinding(AdapterRefundPhoto.ViewHolder target,
            View source) {
        this.target = target;

        // viewAnchor is fetched without a type check and kept as a plain View; every lookup here
        // throws if its id is missing from the row layout.
        target.viewAnchor = Utils.findRequiredView(
                source, R.id.view_item_refund_photo_anchor, "field 'viewAnchor'");
        // Typed lookups also throw when the found view is not of the requested class.
        target.rlImg = Utils.findRequiredViewAsType(
                source, R.id.rl_item_refund_photo, "field 'rlImg'", RelativeLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(
                source, R.id.iv_feed_back_item_img, "field 'ivImg'", ImageView.class);
        target.tvDelete = Utils.findRequiredViewAsType(
                source, R.id.iv_item_refund_img_del, "field 'tvDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterRefundPhoto.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so the guard above rejects repeated
        // calls.
        this.target = null;

        target.viewAnchor = null;
        target.rlImg = null;
        target.ivImg = null;
        target.tvDelete = null;
    }
}
