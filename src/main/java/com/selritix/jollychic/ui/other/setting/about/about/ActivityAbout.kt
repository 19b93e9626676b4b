package com.selritix.jollychic.ui.other.setting.about.about

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.other.MainThreadExecutor
import com.selritix.android.libs.common.tool.AppUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.application.ApplicationBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.tool.ToolAppExt
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.ui.activity.ActivityLoading
import com.selritix.jollychic.ui.other.func.helper.DialogHelper
import com.selritix.jollychic.ui.other.setting.about.AppUpdater

//关于
@Route(path = "/app/ui/other/setting/about/about/ActivityAbout", extras = 1)
class ActivityAbout : ActivityAnalyticsBase<BaseViewParamsModel, AboutContract.SubPresenter, AboutContract.SubView>(), AboutContract.SubView {


    companion object {

        /**
         * Also returned as the GA screen name.
         */
        private val logTag = "Jollychic:" + ActivityAbout::class.java.simpleName
    }

    override fun getSub(): ActivityAbout = this

    override fun createPresenter(): AboutPresenter {
        return AboutPresenter(this)
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_about
    }

    override fun getTagClassName(): String {
        return "About"
    }

    override fun getTagGAScreenName(): String {
        return logTag
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20099
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this)
        ToolTitleBar.showCenterButton(this, R.string.about)
    }

    override fun initListener(bundle: Bundle) {
        // Only the update button goes through the base click routing into onViewClick; the logo
        // gets its own long-click listener below.
        setOnClickListener(findViewById<View>(R.id.tv_about_update))
        var envHome = ToolAppExt.getEnvHome()
        // The host switcher is reachable only when isDisabled is set; otherwise a long press on
        // the logo does nothing.
        if (envHome.isDisabled) {
            val findViewById = findViewById<ImageView>(R.id.iv_logo)
            findViewById.setOnLongClickListener {
                setupHostSpinner()
                // Returning true consumes the long press, so no regular click follows it.
                true
            }
        }
    }

    override fun onViewClick(view: View) {
        when (view.getId()) {
            R.id.tv_about_update -> {
                // The empty fallback URL means a store that cannot be opened leads to AppUpdater's
                // error toast rather than a browser.
                AppUpdater().openAppStore(this, "")
            }
        }
    }

    override fun bindData(bundle: Bundle) {
        showCopyright()
        setupUpdateButton()
    }


    override fun doClearCacheResult(result: Boolean) {
        // Pairs with showLoading in the confirm callback, and runs on both outcomes, including an
        // early rejection of the host by the presenter.
        msgBox.hideLoading()
        if (result) {
            // A restart into ActivityLoading is scheduled 1500 ms later with 900 passed to
            // restartAppDelayed, leaving the message on screen for a while.
            msgBox.showMsg("Restart Now!")
            // 重启应用
            MainThreadExecutor.getInstance().executeDelayed({ ApplicationBase.getInstance().restartAppDelayed(ActivityLoading::class.java, 900L) }, 1500)
        } else {
            msgBox.showMsg("Unknown Error!")
        }
    }

    private fun showCopyright() {
        val serverConfig = ServerConfigPrefs.getInstance()
        val copyright: CharSequence = serverConfig.getJcCopyrightTxt()
        if (copyright.isNotEmpty()) {
            val tvCopyright = findViewById<TextView>(R.id.tv_jc_copyright)
            tvCopyright.text = copyright
        }
    }

    private fun setupUpdateButton() {
        findViewById<Button>(R.id.tv_about_update).background = ContextCompat.getDrawable(this, R.drawable.m_base_bg_btn_white)
        findViewById<Button>(R.id.tv_about_update).text = getString(R.string.about_check_update)
        // The version name fills the about_version format string, for example "1.2.3" for a build
        // named so.
        findViewById<TextView>(R.id.tv_about_version_msg).text = getString(R.string.about_version, AppUtils.getVersionName(this))
    }


    private fun setupHostSpinner() {
        val adapter = ArrayAdapter.createFromResource(
                this,
                R.array.dev_app2_hosts,  // xml定义的Spinner样式内容供adapter导入
                android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Each long press builds a fresh adapter and listener, replacing the previous ones on the
        // same spinner.
        ViewUtils.show(findViewById<Spinner>(R.id.spinner_hosts))
        findViewById<Spinner>(R.id.spinner_hosts).adapter = adapter
        // A Spinner usually reports its initial item once the adapter is set, so a first entry
        // starting with http can raise the dialog right away.
        findViewById<Spinner>(R.id.spinner_hosts).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
                // A null item becomes empty and is then ignored by the check below.
                val item: CharSequence = adapter.getItem(position) ?: ""
                if (item.isNotEmpty() && item.startsWith("http")) {
                    DialogHelper(this@ActivityAbout).showCustomHint(null, "是否重设app2地址?", R.string.yes, R.string.no, object : FragmentDialogForPopUpBase.OnDialogClickListener {
                        override fun onClick(base: FragmentDialogForPopUpBase, which: Int) {
                            msgBox.showLoading()
                            // The host text goes to the presenter, which saves it and reports back
                            // through doClearCacheResult.
                            pre.sub.clearCache(item.toString())
                        }
                    }, null)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
