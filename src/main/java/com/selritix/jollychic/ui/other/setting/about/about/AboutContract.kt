/*
 * Pairs the About screen's view and presenter: clearCache takes a host string and answers through
 * doClearCacheResult.
 */
package com.selritix.jollychic.ui.other.setting.about.about

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView

interface AboutContract{
    interface SubView : IBaseView.ISubView{
        fun doClearCacheResult(result: Boolean)
    }
    interface SubPresenter : IBasePresenter.ISubPresenter{
        fun clearCache(devApp2Host: String)
    }
}
