/*
 * Shows a screen whose install button opens the app store through AppUpdater and whose title-bar
 * left view goes back. The overridden hooks supply the title bar, the click registration, the
 * layout and the analytics names, and onViewClick dispatches by view id. The install button's id
 * is tied to the event "ads_install_now_click", and that event carries the ad code from the view
 * params as a fixed parameter.
 */
package com.selritix.jollychic.ui.sale.other

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.Button
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.ui.other.setting.about.AppUpdater
import com.selritix.jollychic.ui.sale.other.model.AdUpdaterReminderViewParam
import java.util.HashMap

@Route(path = "/app/ui/sale/other/ActivityAdUpdaterReminder", extras = 3)
class ActivityAdUpdaterReminder : ActivityAnalyticsBase<AdUpdaterReminderViewParam,
        IDefaultContract.SubPresenter, IDefaultContract.SubView>() {

    @BindView(R.id.btn_ad_update_install)
    lateinit var btnInstall: Button

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showCenterButton(this, R.string.app_name_new)
        ToolTitleBar.showTitleLeft(this, this)
    }

    override fun initListener(bundle: Bundle) {
        // Only the install button is registered here; the title-bar left view is given this
        // activity in showHeader, which is why onViewClick also handles its id.
        setOnClickListener(btnInstall)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.btn_ad_update_install -> AppUpdater().openAppStore(this, "")
            R.id.m_base_rl_title_left -> processBack()
        }
    }

    override fun getTagClassName(): String {
        return tag
    }

    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
        // This event name must match the key used in putBiEventNameFixParams, or the fixed params
        // would not attach to this click.
        eventNameSpaArray.put(R.id.btn_ad_update_install, "ads_install_now_click")
    }

    override fun putBiEventNameFixParams(eventNameParamsMap: MutableMap<String, MutableMap<String, String>>) {
        val fixParamsMap = HashMap<String, String>()
        // A null adCode is sent as an empty string, so the lcm key is present on every install
        // click event.
        fixParamsMap["lcm"] = viewParams.adCode ?: ""
        eventNameParamsMap["ads_install_now_click"] = fixParamsMap
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_ad_update_reminder
    }

    override fun getTagGAScreenName(): String {
        return "AdUpdateReminder"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20085
    }

    companion object {
        private val tag = "Jollychic:" + ActivityAdUpdaterReminder::class.java.simpleName
    }
}
