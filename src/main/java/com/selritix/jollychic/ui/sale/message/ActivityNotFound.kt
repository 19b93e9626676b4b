/*
 * Shows a static fallback screen: activity_not_found under a title bar with a left item and the
 * app name as center title. It reports screen name "NotFound" and view code 20087, and adds no
 * behavior beyond the default contract's presenter and view.
 */
package com.selritix.jollychic.ui.sale.message

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.base.tool.ToolTitleBar

@Route(extras = 3, path = "/app/ui/sale/message/ActivityNotFound")
class ActivityNotFound : ActivityAnalyticsBase<BaseViewParamsModel, IDefaultContract.SubPresenter, IDefaultContract.SubView>(), IDefaultContract.SubView {

    companion object {
        private val TAG = "Jollychic:" + ActivityNotFound::class.java.simpleName
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_not_found
    }

    override fun getTagGAScreenName(): String {
        return "NotFound"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20087
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this)
        ToolTitleBar.showCenterButton(this, R.string.app_name_new)
    }

    override fun getTagClassName(): String {
        return TAG
    }
}
