/*
 * Connects StoreListViewMoreEdtionHolder's two view fields to its layout and releases them. The
 * constructor, reached through ButterKnife.bind in the holder, looks each one up by id and type
 * and fails with the field's name if it is missing. unbind nulls both fields.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class StoreListViewMoreEdtionHolder_ViewBinding implements Unbinder {

    private StoreListViewMoreEdtionHolder target;


    @UiThread
    public StoreListViewMoreEdtionHolder_ViewBinding(StoreListViewMoreEdtionHolder target, View source) {
        this.target = target;

        target.tvViewMore = Utils.findRequiredViewAsType(source,
                R.id.tv_recommend_store_more, "field 'tvViewMore'", TextView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source,
                R.id.pb_recommend_store, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreListViewMoreEdtionHolder holder = this.target;
        // A second unbind throws, because target is already null.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        holder.tvViewMore = null;
        holder.pbLoading = null;
    }

}
