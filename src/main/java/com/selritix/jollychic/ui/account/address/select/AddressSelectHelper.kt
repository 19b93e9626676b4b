/*
 * Reports whether the region view parameters ask for exactly three tabs.
 */
package com.selritix.jollychic.ui.account.address.select

import com.selritix.jollychic.ui.account.address.region.model.AddressRegionViewParam

class AddressSelectHelper internal constructor(private val viewParams: AddressRegionViewParam) {

    fun hasThreeTabs(): Boolean{
        return viewParams.tabCount == 3
    }

}
