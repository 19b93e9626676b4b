/*
 * Shows the About settings list, whose entries come from SettingsListBuilder.getLegalSettings and
 * are rendered by AdapterSettingsMenu. The adapter stores each entry's slide id as a view tag, and
 * the click listener reads it back to choose a destination. The destination is either the About
 * page or the default web view, opened with the terms or privacy model from
 * WebView4DisplayVHelper, and each choice is followed by an analytics event. The title bar's left
 * button goes back.
 */
package com.selritix.jollychic.ui.other.setting.about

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
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.ui.account.support.SettingsListBuilder
import com.selritix.jollychic.ui.other.func.webview.simple.WebView4DisplayVHelper

/**
 * @desc About page
 */
@Route(path = "/app/ui/other/setting/about/ActivityAboutJollyChic", extras = 1)
class ActivityAboutJollyChic : ActivityAnalyticsBase<BaseViewParamsModel, IDefaultContract.SubPresenter,
        IDefaultContract.SubView>(), IDefaultContract.SubView {

    @BindView(R.id.rv_help)
    lateinit var rvList: RecyclerView
    /**
     * Adapter item Click listener
     */
    private val itemClickListener = object : AdapterRecyclerBase.OnRecyclerItemClickListener {

        override fun onItemClick(itemView: View?, position: Int) {
            // Assumes each item root is a RelativeLayout; any other item view makes this cast
            // throw ClassCastException.
            val itemViewChild = (itemView as RelativeLayout).getChildAt(0)

            // the slide id of the item is kept in the tag of its first child
            val slideId = itemViewChild.tag as Short
            // The cast above throws if the tag is null or not a Short; ids other than the three
            // cases below fall into the empty else branch and do nothing.
            when (slideId) {
                // About
                20013.toShort() -> {
                    navi.go("/app/ui/other/setting/about/about/ActivityAbout")
                    analy.sendEvent("setting_aboutjollychic_about_click")
                }
                // Terms and conditions
                20008.toShort() -> {
                    // Terms and privacy open the same route; only the model built by
                    // WebView4DisplayVHelper differs between them.
                    navi.go("/app/ui/other/func/webview/simple/ActivityWebViewDefault", WebView4DisplayVHelper().getTermConditionModel(activityCtx))
                    analy.sendEvent("setting_aboutjollychic_termsandconditions_click")
                }
                // Privacy policy
                20009.toShort() -> {
                    navi.go("/app/ui/other/func/webview/simple/ActivityWebViewDefault", WebView4DisplayVHelper().getPrivacyPolicyModel(activityCtx))
                    analy.sendEvent("setting_aboutjollychic_privacypolicy_click")
                }
                else -> {

                }
            }
        }

    }

    companion object {

        private val classTag = "Storefront:" + ActivityAboutJollyChic::class.java.simpleName
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_support
    }

    override fun getTagClassName(): String {
        return classTag
    }

    override fun initView(savedInstanceState: Bundle) {
        // Without a layout manager the RecyclerView lays out no rows; LinearLayoutManager gives a
        // vertical list.
        rvList.layoutManager = LinearLayoutManager(this)
    }

    override fun showHeader(savedInstanceState: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.about_app)
    }

    override fun initAdapter(saveInstanceState: Bundle) {
        // This builder decides the list content, and so which slide ids the click listener can
        // receive.
        val settingsList = SettingsListBuilder().getLegalSettings(this)

        val adapter = AdapterSettingsMenu(this, settingsList)
        // Routes every row tap to itemClickListener above.
        adapter.setOnItemClickListener(itemClickListener)

        rvList.adapter = adapter
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            // Only the title bar's left button is handled; other clicked views are ignored.
            R.id.m_base_rl_title_left -> processBack()
            else -> {

            }
        }
    }

    override fun getTagGAScreenName(): String {
        return "AboutJollyChic"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20098
    }

}
