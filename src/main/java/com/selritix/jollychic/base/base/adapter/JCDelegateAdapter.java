package com.selritix.jollychic.base.base.adapter;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * The app's delegate adapter for pages laid out with vlayout: one RecyclerView showing several
 * sub-adapters (AdapterBase4DA), each with its own layout helper.
 */
public class JCDelegateAdapter extends DelegateAdapter {

    public JCDelegateAdapter(@NonNull VirtualLayoutManager layoutManager) {
        super(layoutManager);
    }

    /**
     * hasConsistItemType: the sub-adapters share view types (true) or each keeps its own.
     */
    public JCDelegateAdapter(@NonNull VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        super(layoutManager, hasConsistItemType);
    }
}
