package com.selritix.jollychic.presentation.model.normal.pop;

/**
 * 用来记录用户选择的物流，优惠券的
 */
public interface PopRecordModel {
}
