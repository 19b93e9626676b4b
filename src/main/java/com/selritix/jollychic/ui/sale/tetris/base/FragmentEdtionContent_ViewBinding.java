/*
 * Assigns FragmentEdtionContent's refresh layout, list and progress bar by id when bound, and sets
 * them back to null on unbind.
 */
package com.selritix.jollychic.ui.sale.tetris.base;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.android.libs.refresh.SmartRefreshLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;

public class FragmentEdtionContent_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run; a second unbind checks it.
     */
    private FragmentEdtionContent content;

    @UiThread
    public FragmentEdtionContent_ViewBinding(FragmentEdtionContent fragment, View source) {
        this.content = fragment;
        // findRequiredViewAsType fails if the id is missing or the view has another type, with the
        // field name in the message.
        fragment.srlContainer = Utils.findRequiredViewAsType(source, R.id.srl_native_edtion, "field 'srlContainer'",
                SmartRefreshLayout.class);
        fragment.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_native_edtion, "field 'rvContainer'",
                RecyclerViewLoadMore.class);
        fragment.pbLoading = Utils.findRequiredViewAsType(source, R.id.layout_fc_pb, "field 'pbLoading'",
                ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentEdtionContent fragment = this.content;
        if (fragment == null) {
            // Unbinding twice throws rather than silently passing.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.content = null;
        fragment.srlContainer = null;
        fragment.rvContainer = null;
        fragment.pbLoading=null;
    }

}
