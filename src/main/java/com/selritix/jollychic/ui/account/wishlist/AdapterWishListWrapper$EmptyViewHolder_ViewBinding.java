/*
 * Binds the empty header holder's tvEmpty to the GlobalEmptyView with id tv_wishlist_empty during
 * construction, and fails if that view is absent or of another type. unbind clears both the field
 * and the held target, so a second unbind throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.wishlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;

public class AdapterWishListWrapper$EmptyViewHolder_ViewBinding implements Unbinder {

    private AdapterWishListWrapper.EmptyViewHolder target;

    @UiThread
    public AdapterWishListWrapper$EmptyViewHolder_ViewBinding(AdapterWishListWrapper.EmptyViewHolder target, View source) {
        this.target = target;

        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_wishlist_empty, "field 'tvEmpty'", GlobalEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterWishListWrapper.EmptyViewHolder target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmpty = null;
    }
}
