/*
 * Adds the whole seconds elapsed since the adapter's start time, plus one, to each bean's
 * countdown, then returns the same bean; for example, 10 after 2,500 ms becomes 10 + 2 + 1 = 13.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale

import com.annimon.stream.function.Function
import com.selritix.jollychic.ui.sale.flashsale.themesale.entity.SpecialFlashBean

internal class CountdownMapper(
        private val adapter: AdapterThemeSale
) : Function<SpecialFlashBean, SpecialFlashBean> {

    override fun apply(bean: SpecialFlashBean): SpecialFlashBean {
        val msPassed = System.currentTimeMillis() - adapter.startTimeMillis
        val countdown = (bean.countdown + (msPassed / 1000).toInt()) + 1
        bean.countdown = countdown
        return bean
    }
}
