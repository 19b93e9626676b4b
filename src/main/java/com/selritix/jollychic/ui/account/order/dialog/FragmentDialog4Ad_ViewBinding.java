/*
 * Looks up the advert image and close icon by resource id and stores them in the dialog's fields;
 * unbind clears both. Unbind nulls its own target first, so it works once per binding and any
 * second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.order.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialog4Ad_ViewBinding implements Unbinder {

    private FragmentDialog4Ad target;

    @UiThread
    public FragmentDialog4Ad_ViewBinding(FragmentDialog4Ad target, View source) {
        this.target = target;

        target.ivFreeGift = Utils.findRequiredViewAsType(source,
            R.id.iv_free_gift_ad, "field 'ivFreeGift'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source,
            R.id.iv_free_gift_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialog4Ad target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference before clearing the fields is what makes a repeated unbind fail.
        this.target = null;

        target.ivFreeGift = null;
        target.ivClose = null;
    }
}
