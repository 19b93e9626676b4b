package com.selritix.jollychic.ui.other.setting.about.about

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.local.db.AppDataBase
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.tool.ToolAppExt
import com.selritix.jollychic.domain.cache.AppContextRequest
import com.selritix.jollychic.domain.cache.ClearCacheUseCase

class AboutPresenter(baseView: IBaseView<BaseViewParamsModel, AboutContract.SubPresenter, AboutContract.SubView>) : BasePresenter<BaseViewParamsModel, AboutContract.SubPresenter, AboutContract.SubView>(baseView), AboutContract.SubPresenter {

    /**
     * Assigned in clearCache and read in onResultOk, so clearCache must run first.
     */
    private lateinit var devApp2HostStr: String

    override fun getSub(): AboutPresenter {
        return this
    }

    override fun clearCache(devApp2Host: String) {
        devApp2HostStr = devApp2Host

        if (isValidHost(devApp2HostStr)) {
            // The outcome is handled in onResultOk and onResultError below, not here.
            executeUseCase(ClearCacheUseCase(createUseCaseBundle()), AppContextRequest(activityCtx))
        } else {
            view.sub.doClearCacheResult(false)
        }
    }

    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        when (resultOkModel.useCaseTag) {
            130 -> {
                AppDataBase.getInstance(ToolAppExt.getAppContext()).clearAllTables()
                ServerConfigPrefs.getInstance().clearAll(false)
                UserConfig.getInstance().clearAll(false)
                UserSecurityManager.getInstance().clearAllInfo()
                // The host is written after UserConfig.clearAll, so it survives the wipe;
                // reversing the order would erase it, and commit persists it.
                UserConfig.getInstance().setDevApp2Host(devApp2HostStr).commit()
                // The use case's result must be a Boolean, or this cast throws.
                view.sub.doClearCacheResult(resultOkModel.result as Boolean)
                return true
            }
        }
        // False tells the caller this presenter did not handle the tag.
        return false
    }

    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        when (resultErrorModel.useCaseTag) {
            130 -> {
                view.sub.doClearCacheResult(false)
                return true
            }
        }
        return false
    }

    private fun isValidHost(host: String?): Boolean {
        return host?.isNotEmpty() != null && (host.startsWith("http://") || host.startsWith("https://"))
    }
}
