/*
 * Implemented by the list container; each goods tab fragment receives it through setCallBack.
 */
package com.selritix.jollychic.ui.sale.groupbuy.list

/**
 *
 * 容器回调
 */
interface GroupListContainerCallBack {

    fun onTimeOverRefresh()

}
