/*
 * Shows the support screen: a vertical list of help entries built by SettingsListBuilder and shown
 * through AdapterSettingsMenu. Setup runs through the base-class hooks. initView gives the
 * RecyclerView its layout manager, and initAdapter fills the list and attaches the adapter. A tap
 * on an entry reads the Short tag on the row's first child. It then opens a web page through the
 * ActivityWebView route or opens the feedback route, and two of the three cases also send an
 * analytics event. A tap on the title bar's left button calls processBack.
 */
package com.selritix.jollychic.ui.account.support

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.data.net.NetUrls
import com.selritix.jollychic.ui.other.setting.about.AdapterSettingsMenu
import com.selritix.jollychic.ui.other.setting.settinglist.ActivitySettings

/**
 * 帮助中心Activity
 */
@Route(extras = 1, path = "/app/ui/account/support/ActivitySupport")
class ActivitySupport : ActivityAnalyticsBase<BaseViewParamsModel, IDefaultContract.SubPresenter, IDefaultContract.SubView>(), IDefaultContract.SubView {

    @BindView(R.id.rv_help)
    lateinit var rvList: RecyclerView

    /**
     * Picks the action from the row's tag, not its position, so reordering the list does not
     * change what each entry does; a tag that matches no branch does nothing.
     */
    private val itemClickListener: AdapterRecyclerBase.OnRecyclerItemClickListener = object : AdapterRecyclerBase.OnRecyclerItemClickListener {
        override fun onItemClick(view: View?, position: Int) {
            // Both casts throw ClassCastException unless the row view is a RelativeLayout whose
            // first child holds a Short tag.
            val rlContainer: RelativeLayout = view as RelativeLayout
            val tagType: Short = (rlContainer.getChildAt(0).tag as Short)
            when (tagType) {
                20005.toShort() -> { //配送方式
                    // The Boolean flag is appended as text, so when sub-warehouses are supported
                    // the URL is DELIVERY_URL + "?isSupportSubWarehouse=true".
                    val deliveryUrl: String = NetUrls.DELIVERY_URL + "?isSupportSubWarehouse=" + ServerConfigPrefs.getInstance().isSubWarehouseSupported
                    val webParams: WebViewParams = WebViewParams.Builder(deliveryUrl)
                            .setTitle(resources.getString(R.string.delivery))
                            .build()
                    navi.go("/app/ui/other/func/webview/ActivityWebView", webParams)
                    // analy may be null, and then no event is sent.
                    analy?.sendEvent("help_delivery_click")
                }
                20011.toShort() -> { //意见反馈
                    navi.go("/app/ui/account/support/ActivityGeneralFeedback")
                    analy?.sendEvent("help_feedback_click")
                }
                20025.toShort() -> { //卖家申请
                    val sellOnWebParams = WebViewParams.Builder(NetUrls.SELL_ON_URL)
                            .setTitle(resources.getString(R.string.sell_on))
                            .build()
                    navi.go("/app/ui/other/func/webview/ActivityWebView", sellOnWebParams)
                }
            }
        }
    }

    /**
     * SupportHelpFactory is itself a () -> SettingsListBuilder, so lazy calls it once, on first
     * access in initAdapter.
     */
    private val help: SettingsListBuilder by lazy(SupportHelpFactory)

    override fun getContentViewResId(): Int {
        return R.layout.activity_support
    }

    override fun initView(bundle: Bundle) {
        rvList.layoutManager = LinearLayoutManager(this)
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.support)
    }

    override fun initAdapter(bundle: Bundle) {
        val helpList = help.getFeedbackSettings(this)
        val adapterHelp = AdapterSettingsMenu(this, helpList)
        // The listener is set before the adapter is attached, so every row tap goes to
        // itemClickListener.
        adapterHelp.setOnItemClickListener(itemClickListener)

        rvList.adapter = adapterHelp
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.m_base_rl_title_left -> processBack()
            else -> {
            }
        }
    }

    @ViewCode
    override fun getViewCode(): Int {
        // Fixed code returned through the @ViewCode hook for this screen.
        return 20123
    }

    override fun getTagClassName(): String {
        return Companion.tag
    }

    override fun getTagGAScreenName(): String {
        return "support"
    }

    companion object {

        private val tag: String = "Jollychic:" + ActivitySettings::class.java.simpleName
    }

}
