/*
 * Declares paired pause and resume operations for image requests, each scoped by a Context the
 * caller passes in.
 */
package com.selritix.android.libs.common.glide.strategy;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Graphical request strategy.<br>
 * 图形请求策略。<br>
 */
public interface IRequestStrategy {

    /**
     * Nothing here requires that a resume follow a pause.
     */
    void pauseRequests(@NonNull final Context context);
    //---------------------------------------------------------------------------

    void resumeRequests(@NonNull final Context context);
    //---------------------------------------------------------------------------

}
