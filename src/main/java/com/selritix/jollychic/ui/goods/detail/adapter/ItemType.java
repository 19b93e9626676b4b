package com.selritix.jollychic.ui.goods.detail.adapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <b>Title : </b> Item ViewHolder Type
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ItemType {
}
