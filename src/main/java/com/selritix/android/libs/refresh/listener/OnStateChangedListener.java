package com.selritix.android.libs.refresh.listener;

import androidx.annotation.NonNull;

import com.selritix.android.libs.refresh.api.RefreshLayout;
import com.selritix.android.libs.refresh.constant.RefreshState;

/**
 * Told of every state change of a refresh layout.
 */
public interface OnStateChangedListener {

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                        @NonNull RefreshState newState);
}
