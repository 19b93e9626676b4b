/*
 * Member-less annotation kept only in source and absent from class files.
 */
package com.selritix.jollychic.ui.sale.common.goodslist;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ImageViewLayoutParamsType { }
