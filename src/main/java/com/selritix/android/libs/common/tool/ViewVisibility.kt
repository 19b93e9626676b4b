/*
 * Lets lint limit annotated Int values to VISIBLE, INVISIBLE or GONE; kept in source only.
 */
package com.selritix.android.libs.common.tool

import android.view.View
import androidx.annotation.IntDef

/**
 * 视图可视性
 * <p>
 * Visibility type
 *
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    View.VISIBLE,
    View.INVISIBLE,
    View.GONE
)
annotation class ViewVisibility
