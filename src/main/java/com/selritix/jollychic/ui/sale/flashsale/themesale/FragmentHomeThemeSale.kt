/*
 * Adapts the theme sale fragment for the home screen under its ARouter path: the title bar shows
 * the daily-new string with its left button hidden, and fixed tag, screen-name and view-code
 * values feed the lazily built view analytics.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale

import android.os.Bundle
import android.widget.RelativeLayout

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.common.analytics.FragmentViewAnalytics
import com.selritix.jollychic.base.common.analytics.IViewAnalytics
import com.selritix.jollychic.base.tool.ToolTitleBar

/**
 * Theme Sale view
 */
@Route(path = "/app/ui/sale/flashsale/themesale/FragmentHomeThemeSale")
class FragmentHomeThemeSale : FragmentThemeSale() {

    /**
     * Bound by ButterKnife, so showHeader can only hide it after binding.
     */
    @BindView(R.id.m_base_rl_title_left)
    lateinit var rlTitleLeft: RelativeLayout

    companion object {
        private val TAG: String = "ShopApp:" + FragmentHomeThemeSale::class.java.simpleName
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showCenterButton(this, R.string.daily_new)
        ViewUtils.hide(rlTitleLeft)
    }

    override fun getAnaly(): IViewAnalytics? {
        // Built on first call from the parent's view trace model, then cached so later calls
        // return the same instance.
        if (viewAnalytics == null) {
            viewAnalytics = FragmentViewAnalytics(super.getViewTraceModel(), this)
        }
        return viewAnalytics
    }

    override fun getTagClassName(): String = TAG

    override fun getTagGAScreenName(): String {
        return "themeSale"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20074
    }

    /**
     * Always true, so this screen opts into view analysis.
     */
    override fun isNeedAnalyseView(): Boolean {
        return true
    }

}
