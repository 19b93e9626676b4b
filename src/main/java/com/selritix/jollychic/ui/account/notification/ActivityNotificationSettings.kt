/*
 * Drives the push-notification settings screen, a list of switches with loading, failure and retry
 * states. bindData and the retry button both show the loading bar and ask the presenter for the
 * registration id. The presenter then answers through setSettingsListAdapter on success or
 * showFailToast on failure. Switch taps reach onViewClick because the adapter gets this activity
 * as its click listener. getModel4Position, getListForAdapter and the other contract methods give
 * the presenter access to the adapter's list.
 */
package com.selritix.jollychic.ui.account.notification

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.CustomToast
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.account.notification.model.PushSettingsListModel
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel
import com.selritix.jollychic.ui.other.func.webview.simple.WebView4DisplayVHelper

@Route(extras = 1, path = "/app/ui/account/notification/ActivityNotificationSettings")
class ActivityNotificationSettings : ActivityAnalyticsBase<BaseViewParamsModel, NotificationSettingsContract.SubPresenter, NotificationSettingsContract.SubView>(),
        NotificationSettingsContract.SubView {

    @BindView(R.id.rv_notification) lateinit var rvNotification : RecyclerView
    @BindView(R.id.pb_loading)      lateinit var pbLoading      : ProgressBar
    @BindView(R.id.rv_failed)       lateinit var rvFailed       : RelativeLayout
    @BindView(R.id.rv_about)        lateinit var rvAbout        : RelativeLayout
    @BindView(R.id.btn_retry)       lateinit var btnRetry       : Button

    /**
     * Sends a row tap to the presenter with that row's model and position; it returns early on an
     * empty list so indexing cannot run against nothing.
     */
    private val itemClickListener = object : AdapterRecyclerBase.OnRecyclerItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            adapter.run {
                if (list.isNullOrEmpty()) return
                pre.sub.doItemClick(list[position], position, view)
            }
        }
    }

    /**
     * Assigned only in setSettingsListAdapter when the model has a non-empty list. Methods that
     * read adapter.list (showErrSettingView, getModel4Position, getListForAdapter) need it set
     * first.
     */
    lateinit var adapter : AdapterSetNotification

    override fun getSub(): NotificationSettingsContract.SubView = this

    @ViewCode
    override fun getViewCode(): Int = 20113

    override fun getContentViewResId(): Int = R.layout.activity_notification_setting

    override fun getTagGAScreenName(): String = "PushNotifications"

    override fun getTagClassName(): String = logTag

    override fun initView(bundle: Bundle) {
        rvNotification.layoutManager = LinearLayoutManager(this)
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this)
        ToolTitleBar.showCenterButton(this, R.string.menu_notification)
    }

    override fun initListener(bundle: Bundle) {
        val views = arrayOf<View>(btnRetry, rvAbout)
        setOnClickListener(*views)
    }

    /**
     * Starts the first load; the loading bar is shown before the request so the presenter's
     * callbacks can hide it.
     */
    override fun bindData(bundle: Bundle) {
        msgBox.showLoading()
        pre.sub.getRegId()
    }

    override fun createPresenter(): IBasePresenter<BaseViewParamsModel, NotificationSettingsContract.SubPresenter, NotificationSettingsContract.SubView>? {
        return NotificationSettingsPresenter(this)
    }

    /**
     * Creates one message box on first use and reuses it afterwards; its loading calls show and
     * hide this screen's inline progress bar.
     */
    override fun getMsgBox(): IMsgBox {
        if (mMsgIndicator == null) {
            mMsgIndicator = object : DefaultMsgBox(this) {
                override fun showLoading() {
                    ViewUtils.show(pbLoading)
                }

                override fun hideLoading() {
                    ViewUtils.hide(pbLoading)
                }
            }
        }

        return mMsgIndicator
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.rv_about           -> openAboutPage()
            // Hides the failure panel and repeats the same request that bindData makes.
            R.id.btn_retry          -> {
                msgBox.showLoading()
                ViewUtils.hide(rvFailed)
                pre.sub.getRegId()
            }
            // Switches inside list rows carry this id, and the adapter stores the row position in
            // each switch's tag.
            R.id.sc_item_notification -> pre.sub.doSwitchClick(v)
        }
    }

    /**
     * Success callback: the list is shown and retry disabled even for a null or empty model, in
     * which case no adapter is set.
     */
    override fun setSettingsListAdapter(model: PushSettingsListModel?) {
        msgBox.hideLoading()
        ViewUtils.hide(rvFailed)
        ViewUtils.show(rvNotification)
        btnRetry.isEnabled = false
        if (model == null || model.settingList.isNullOrEmpty()) return

        // A new adapter replaces any earlier one, and this activity is passed in as the listener
        // for every row switch.
        adapter = AdapterSetNotification(this, model.settingList, this)
        adapter.setOnItemClickListener(itemClickListener)
        rvNotification.adapter = adapter
    }

    /**
     * Failure callback, the reverse of setSettingsListAdapter: the list is replaced by the failure
     * panel and retry is enabled again.
     */
    override fun showFailToast() {
        msgBox.hideLoading()
        CustomToast.showToast(R.string.notification_fail)
        ViewUtils.show(rvFailed)
        ViewUtils.hide(rvNotification)
        btnRetry.isEnabled = true
    }

    /**
     * Toggles the flag of the item at position between 1 and 0, so 1 becomes 0 and any other value
     * becomes 1. An item with a parent makes the presenter refresh that parent's flag; otherwise
     * setSubSwitchFlag is called on the item. An out-of-range position skips the toggle, but the
     * list is still cached and redrawn.
     */
    override fun showErrSettingView(position: Int) {
        adapter.list?.getOrNull(position)?.run {
            switchFlag = if (switchFlag == 1) 0 else 1
            if (parent != null) {
                pre.sub.refreshParentSwitchFlag(this)
            } else {
                pre.sub.setSubSwitchFlag(this)
            }
        }
        // The whole current list is cached, and the list is redrawn so every affected row shows
        // its new state.
        pre.sub.setNewsReminderCache(getListForAdapter())
        adapter.notifyDataSetChanged()
    }

    override fun showInternetErrToast() {
        CustomToast.showToast(R.string.notification_internet_err)
    }

    override fun getModel4Position(position: Int): PushSettingsModel {
        return adapter.list[position]
    }

    override fun getListForAdapter(): MutableList<PushSettingsModel> {
        return adapter.list
    }

    /**
     * Only top-level models are sent: a sub item is replaced by its parent, and a top-level item
     * is sent as is. The analytics event records the tapped item's title and its current flag as
     * text.
     */
    override fun processNotificationChange(model: PushSettingsModel) {
        val settingsList = ArrayList<PushSettingsModel>()
        if (model.parent != null) {
            settingsList.add(model.parent)
        } else {
            settingsList.add(model)
        }

        pre.sub.doNotificationSetting(settingsList)
        rvNotification.adapter?.notifyDataSetChanged()

        getAnaly().sendEvent("pushnotifications_property_click",
                arrayOf("lbl", "res"),
                arrayOf(model.title, model.switchFlag.toString()))
    }

    /**
     * Opens the default web view route with the notification-rules page model, then logs the
     * click.
     */
    private fun openAboutPage() {
        getNavi().go("/app/ui/other/func/webview/simple/ActivityWebViewDefault",
                WebView4DisplayVHelper().getAboutNotificationModel(getActivityCtx()))
        getAnaly().sendEvent("pushnotifications_rule_click")
    }

    companion object {
        /**
         * Returned by getTagClassName.
         */
        private val logTag = "Jollychic:" + ActivityNotificationSettings::class.java.simpleName
    }

}
