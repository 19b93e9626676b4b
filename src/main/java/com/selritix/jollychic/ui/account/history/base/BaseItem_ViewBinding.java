/*
 * Binds the container, the load-more RecyclerView and the SmartRefreshLayout of a BaseItem to
 * views found in a source view, and releases them in unbind. Unlike the final bindings, this class
 * can be subclassed.
 */
package com.selritix.jollychic.ui.account.history.base;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.android.libs.refresh.RecyclerViewLoadMore;
import com.selritix.android.libs.refresh.SmartRefreshLayout;
import com.selritix.jollychic.R;

public class BaseItem_ViewBinding implements Unbinder {
    private BaseItem target;

    @UiThread
    public BaseItem_ViewBinding(BaseItem target, View source) {
        this.target = target;

        // The container is bound as a RelativeLayout, so the view with this id must be a
        // RelativeLayout or a subclass of it.
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history_goods_container, "field 'llHistory'", RelativeLayout.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history_goods, "field 'rvHistory'", RecyclerViewLoadMore.class);
        target.srlHistory = Utils.findRequiredViewAsType(source, R.id.sr_layout_history_goods, "field 'srlHistory'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llHistory = null;
        target.rvHistory = null;
        target.srlHistory = null;
    }
}
