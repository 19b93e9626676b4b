package com.selritix.jollychic.base.base.dialog.callback;

import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

/**
 * 通用弹窗回调
 */
public interface IDialogCallback {
    /**
     * 结果处理
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 业务数据
     */
    default void onDialogCallback(@IntRange(from = 1) int requestCode, @IntRange(from = 1) int resultCode, @Nullable Intent data) {
    }
}
