/*
 * Adapts a lambda to ICountlySendForAddressItem; sendCountly forwards the possibly null view to it
 * unchanged.
 */
package com.selritix.jollychic.ui.account.address.add

import android.view.View
import com.selritix.jollychic.ui.account.address.base.ICountlySendForAddressItem

/**
 * Description: 埋点上报
 */
class CountlySendAdapter(private val function :(View?) -> Unit): ICountlySendForAddressItem {

    override fun sendCountly(view: View?) {
        function.invoke(view)
    }

}
