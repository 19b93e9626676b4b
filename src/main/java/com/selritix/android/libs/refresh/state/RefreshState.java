package com.selritix.android.libs.refresh.state;

/**
 * Another name of {@link com.selritix.android.libs.refresh.constant.RefreshState}: its values
 * under this class, of that same enum type, so they compare with a layout's state.
 */
public final class RefreshState {

    public static final com.selritix.android.libs.refresh.constant.RefreshState None =
            com.selritix.android.libs.refresh.constant.RefreshState.None;

    public static final com.selritix.android.libs.refresh.constant.RefreshState Refreshing =
            com.selritix.android.libs.refresh.constant.RefreshState.Refreshing;

    public static final com.selritix.android.libs.refresh.constant.RefreshState Loading =
            com.selritix.android.libs.refresh.constant.RefreshState.Loading;

    private RefreshState() {
    }
}
