/*
 * Binds the store home fragment's RecyclerView and releases it again. The constructor assigns
 * rvContent from rv_store_home and throws if that view is missing or is not a RecyclerView. unbind
 * nulls the field and can run once; a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.sale.store.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class FragmentStoreHome_ViewBinding implements Unbinder {
    private FragmentStoreHome target;

    @UiThread
    public FragmentStoreHome_ViewBinding(FragmentStoreHome target, View source) {
        this.target = target;
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_store_home, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FragmentStoreHome target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
    }
}
