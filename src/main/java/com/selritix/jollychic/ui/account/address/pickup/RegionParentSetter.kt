/*
 * A Consumer that sets parentId to 1 on each RegionBean it receives. PickupCityPresenter applies
 * the shared instance to every fetched city.
 */
package com.selritix.jollychic.ui.account.address.pickup

import com.annimon.stream.function.Consumer
import com.selritix.jollychic.data.entity.account.address.RegionBean

class RegionParentSetter : Consumer<RegionBean> {

    override fun accept(bean: RegionBean) {
        setDefaultParent(bean)
    }

    private fun setDefaultParent(bean: RegionBean) {
        bean.parentId = 1
    }

    companion object {
        val instance = RegionParentSetter()
    }
}
