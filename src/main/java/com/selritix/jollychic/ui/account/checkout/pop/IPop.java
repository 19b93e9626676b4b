package com.selritix.jollychic.ui.account.checkout.pop;

import com.selritix.jollychic.presentation.model.normal.pop.PopRecordModel;

/**
 * function:弹框接口
 */
public interface IPop<T extends PopRecordModel> {
}
