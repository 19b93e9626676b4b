/*
 * Declares a single operation that loads an image into a non-null target of type T.
 */
package com.selritix.android.libs.common.glide.strategy;

import androidx.annotation.NonNull;

/**
 * Graphical loading strategy.<br>
 * 图形加载策略。<br>
 */
public interface ILoadStrategy<T> {

    void loadImage(@NonNull final T target);
    //---------------------------------------------------------------------------

}
