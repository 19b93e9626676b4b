package com.selritix.jollychic.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * A page of a pager that loads its data only when it becomes visible to the user (lazyLoad), not
 * when the pager creates it beside the visible page.
 */
public abstract class LazyFragment extends Fragment {

    /** Whether the pager shows this page to the user */
    protected boolean isVisible;

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /** Loads the page's data if it is visible, prepared and not yet loaded */
    protected abstract void lazyLoad();
}
