/*
 * Builds a multi-type list adapter for notification messages by registering six style proxies with
 * the inherited proxyManager when the adapter is constructed. Choosing which proxy renders each
 * item happens inside BaseAdapterMultiType and the proxies.
 */
package com.selritix.jollychic.ui.sale.message.notification

import android.content.Context

import com.selritix.jollychic.base.base.adapter.proxy.BaseAdapterMultiType
import com.selritix.jollychic.ui.sale.message.notification.proxy.ProxyMessageStyle1
import com.selritix.jollychic.ui.sale.message.notification.proxy.ProxyMessageStyle2
import com.selritix.jollychic.ui.sale.message.notification.proxy.ProxyMessageStyle3
import com.selritix.jollychic.ui.sale.message.notification.proxy.ProxyMessageStyle4
import com.selritix.jollychic.ui.sale.message.notification.proxy.ProxyMessageStyle5
import com.selritix.jollychic.ui.sale.message.notification.proxy.ProxyMessageStyle6

class AdapterMessageList(context: Context, list: List<Any?>) : BaseAdapterMultiType(context, list) {

    /**
     * addProxy returns the manager, so the six registrations chain, and each proxy gets the
     * adapter's context.
     */
    init {
        proxyManager.addProxy(ProxyMessageStyle1(getContext()))
        .addProxy(ProxyMessageStyle2(getContext()))
        .addProxy(ProxyMessageStyle3(getContext()))
        .addProxy(ProxyMessageStyle4(getContext()))
        .addProxy(ProxyMessageStyle5(getContext()))
        .addProxy(ProxyMessageStyle6(getContext()))
    }

}
