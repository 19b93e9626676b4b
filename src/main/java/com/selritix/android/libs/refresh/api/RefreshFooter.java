package com.selritix.android.libs.refresh.api;

/**
 * The view shown below the content while it is pulled up to load more.
 */
public interface RefreshFooter extends RefreshInternal {

    /**
     * @return true when the footer shows the no-more-data state itself
     */
    boolean setNoMoreData(boolean noMoreData);
}
