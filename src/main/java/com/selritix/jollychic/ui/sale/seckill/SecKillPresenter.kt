/*
 * Loads the time tabs and bottom icons of a flash-sale screen and passes the results to the view.
 * requestTimeTab sends a group code from resolveGroupCode, and findSelectedTabIndex picks the tab
 * to select when the tabs arrive. Both read and set groupCodeResolved, so viewParams.code counts
 * only until the flag is set. The result handlers deal only with tags 258 and 260 and return false
 * for any other tag. A bottom-icon failure, whether a transport error or a not-ok server result,
 * makes the view fall back to its default title.
 */
package com.selritix.jollychic.ui.sale.seckill

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.domain.seckill.SecKillBottomUseCase
import com.selritix.jollychic.domain.seckill.SecKillTimeUseCase
import com.selritix.jollychic.ui.sale.seckill.model.SecKillBottomRemoteModel
import com.selritix.jollychic.ui.sale.seckill.model.SecKillTabModel
import com.selritix.jollychic.ui.sale.seckill.model.SecKillTimeRemoteModel
import com.selritix.jollychic.ui.sale.seckill.model.SecKillViewParams

class SecKillPresenter(
    baseView: IBaseView<SecKillViewParams, SecKillContract.SubPresenter, SecKillContract.SubView>
) : BasePresenter<SecKillViewParams, SecKillContract.SubPresenter, SecKillContract.SubView>(baseView),
    SecKillContract.SubPresenter {

    /**
     * Once this is true, resolveGroupCode and findSelectedTabIndex both ignore viewParams.code for
     * the rest of this presenter's life.
     */
    private var groupCodeResolved = false

    override fun getSub(): SecKillContract.SubPresenter = self()

    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        val vp = view
        vp.msgBox.hideLoading()
        when (resultOkModel.useCaseTag) {
            // time tabs
            258 -> {
                // Only a time-tab success hides the process loader. hideLoading above runs for
                // every tag, including unhandled ones.
                vp.msgBox.hideProcessLoading()
                // The safe cast turns a result of another type into null, which handleTimeTabs
                // ignores.
                handleTimeTabs(resultOkModel.result as? SecKillTimeRemoteModel)
            }
            // bottom icons
            260 -> handleBottomIcons(resultOkModel.result as? SecKillBottomRemoteModel)
            else -> return false
        }
        return true
    }

    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        val vp = view
        vp.msgBox.hideLoading()
        when (resultErrorModel.useCaseTag) {
            // bottom icons
            260 -> vp.sub.showDefaultTitle()
            else -> return false
        }
        return true
    }

    override fun requestSecKillBottom() {
        val bundle = createUseCaseBundle()
        executeUseCase(SecKillBottomUseCase(bundle))
    }

    override fun requestTimeTab() {
        val bundle = createUseCaseBundle()
        val useCase = SecKillTimeUseCase(bundle)
        val mobTabCode = resolveGroupCode()
        executeUseCase(
            useCase,
            SecKillTimeUseCase.TimeTabRequest(mobTabCode)
        )
    }

    // The code passed in the view params is used only for the first request
    private fun resolveGroupCode(): String {
        val vp = view
        // The first call with a non-empty code returns that code and sets the flag. Every later
        // call, or any call with a null or empty code, returns an empty string.
        if (!groupCodeResolved) {
            val code = vp.viewParams.code
            if (!code.isNullOrEmpty()) {
                groupCodeResolved = true
                return code
            }
        }
        return ""
    }

    private fun handleTimeTabs(serverResult: SecKillTimeRemoteModel?) {
        val vp = view
        if (serverResult == null) return
        if (serverResult.isServerDataOk) {
            // A null list leaves the tabs as they are and shows no message.
            serverResult.list?.let { list ->
                vp.sub.showTimeTab(list, findSelectedTabIndex(list))
            }
        } else {
            vp.msgBox.showErrorMsg(serverResult.message)
        }
    }

    private fun handleBottomIcons(serverResult: SecKillBottomRemoteModel?) {
        val vp = view
        if (serverResult == null) return
        if (serverResult.isServerDataOk) {
            serverResult.list?.let { vp.sub.showBottomIcon4Server(it) }
        } else {
            // A not-ok bottom result gets the same default-title fallback as a transport error,
            // plus the server message.
            vp.sub.showDefaultTitle()
            vp.msgBox.showErrorMsg(serverResult.message)
        }
    }

    private fun findSelectedTabIndex(list: ArrayList<SecKillTabModel>): Int {
        var firstIndex = -1

        val vp = view
        // The elvis branch runs when the code is null or empty, or when the flag is already set.
        // After requestTimeTab has used a non-empty code the flag is already true, so the
        // selection comes from the server's isSelected flag.
        vp.viewParams.code
            ?.takeIf { it.isNotEmpty() && !groupCodeResolved }
            ?.let {
                groupCodeResolved = true
                firstIndex = list.indexOfFirst { it.code == vp.viewParams.code }
            } ?: let {
            firstIndex = list.indexOfFirst { it.isSelected }
        }
        // If nothing matches, the first tab is selected. For example, tabs [a, b(selected), c]
        // with no code give 1, and no selected tab gives -1, which becomes 0.
        return if (firstIndex == -1) 0 else firstIndex
    }

    fun self(): SecKillContract.SubPresenter = this
}
