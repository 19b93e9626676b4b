package com.selritix.android.libs.refresh.api;

/**
 * The view shown above the content while it is pulled down to refresh.
 */
public interface RefreshHeader extends RefreshInternal {
}
