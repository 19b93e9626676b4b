/*
 * Shows the country selection screen: it sets the layout and a title bar with a back button and a
 * centered title, and returns to the previous screen when that back button is tapped. It also
 * supplies a fixed analytics screen name, a log tag and a view code to its base activity.
 */
package com.selritix.jollychic.ui.account.address.country

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.base.tool.ToolTitleBar

@Route(
        path = "/app/ui/account/address/country/ActivityCountry"
)
class ActivityCountry : ActivityAnalyticsBase<BaseViewParamsModel, IDefaultContract.SubPresenter, IDefaultContract.SubView>() {

    companion object {
        /**
         * Prefixed with the simple class name so that log lines from this screen can be told
         * apart.
         */
        private val tag = "ShopApp:${ActivityCountry::class.java.simpleName}"
    }

    override fun getTagGAScreenName(): String {
        return "SelectCountry"
    }

    override fun getTagClassName(): String {
        return tag
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_country
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.country_title)
    }

    override fun onViewClick(view: View) {
        // Only the title bar's left button is handled, and it goes back.
        if (view.id == R.id.m_base_rl_title_left) {
            processBack()
        }
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20139
    }
}
