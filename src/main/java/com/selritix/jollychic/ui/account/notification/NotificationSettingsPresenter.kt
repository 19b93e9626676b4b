/*
 * Drives the push-notification settings screen. It loads the setting list for the stored FCM
 * token, mirrors user toggles into the in-memory setting models and saves changes through use
 * cases. Switch taps and row taps follow the same sequence: record the clicked position, set the
 * model's switchFlag, sync parent and child flags, cache the news reminder flag, then hand the
 * model to the view's processNotificationChange. Use case results come back through onResultOk and
 * onResultError, routed by tag. A failed save asks the view to redraw the row at mClickPosition,
 * so a click that arrives before the save result changes which row is redrawn.
 */
package com.selritix.jollychic.ui.account.notification

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.domain.notification.GetPushSettingsListUseCase
import com.selritix.jollychic.domain.notification.SetPushSettingsUseCase
import com.selritix.jollychic.ui.account.notification.NotificationSettingsContract.SubPresenter
import com.selritix.jollychic.ui.account.notification.NotificationSettingsContract.SubView
import com.selritix.jollychic.ui.account.notification.model.PushSettingsListModel
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel

/**
 * 通知管理presenter
 */
class NotificationSettingsPresenter(baseView: IBaseView<BaseViewParamsModel, SubPresenter, SubView>) : BasePresenter<BaseViewParamsModel, SubPresenter, SubView>(baseView), SubPresenter {

    /**
     * Holds -1 until the first click. After that it keeps the last clicked row, which a failed
     * save uses to revert that row.
     */
    private var mClickPosition = -1

    val subPresenter: SubPresenter
        get() = this

    override fun getSub(): SubPresenter {
        return subPresenter
    }

    /**
     * Returns true only for the two tags defined in the companion object, and false for any other
     * tag.
     */
    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        when (resultOkModel.useCaseTag) {
            NOTIFICATION_SETTINGS_LIST -> {
                val contentModel = resultOkModel.result as PushSettingsListModel
                if (contentModel.isServerDataOk) {
                    view.sub.setSettingsListAdapter(contentModel)
                    // Stores the news reminder flag from the freshly loaded server list, so the
                    // cached value matches the server state.
                    setNewsReminderCache(contentModel.settingList)
                } else {
                    view.msgBox.showErrorMsg(contentModel.message)
                }
                return true
            }
            NOTIFICATION_SETTINGS_SAVE -> {
                val defaultModel = resultOkModel.result as DefaultRemoteModel
                // The server rejected the save, so the row at the last clicked position is redrawn
                // from its stored state.
                if (!defaultModel.isServerDataOk) {
                    view.msgBox.showErrorMsg(defaultModel.message)
                    view.sub.showErrSettingView(mClickPosition)
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Only save failures are handled here. A failed list load returns false.
     */
    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        if (resultErrorModel.useCaseTag == NOTIFICATION_SETTINGS_SAVE) {
            view.sub.showInternetErrToast()
            view.sub.showErrSettingView(mClickPosition)
            return true
        }
        return false
    }

    override fun getRegId() {
        val fcmToken = UserConfig.getInstance().fcmToken
        // Without a stored token, no request is made and only the failure toast is shown.
        if (TextUtils.isEmpty(fcmToken)) {
            view.sub.showFailToast()
        } else {
            submitRegId(fcmToken)
        }
    }

    override fun doSwitchClick(view: View) {
        // The view's tag must be the row position as an Int, and the view must be a SwitchCompat.
        // Anything else is ignored.
        if (view.tag !is Int || view !is SwitchCompat) {
            return
        }
        mClickPosition = view.tag as Int
        val baseDataModel = this.view.sub.getModel4Position(mClickPosition) ?: return
        // isChecked already reflects the toggled state when the click arrives, so it is copied
        // straight into the model.
        baseDataModel!!.switchFlag = if (view.isChecked)
            1
        else
            0

        // A child row recomputes its parent's flag, while a top-level row pushes its flag down to
        // all of its children.
        if (baseDataModel!!.parent != null) {
            refreshParentSwitchFlag(baseDataModel)
        } else {
            setSubSwitchFlag(baseDataModel)
        }

        val listForAdapter = this.view.sub.listForAdapter
        if (listForAdapter != null) {
            setNewsReminderCache(listForAdapter)
        }
        this.view.sub.processNotificationChange(baseDataModel)
    }

    override fun doNotificationSetting(list: ArrayList<PushSettingsModel>) {
        val messageRepository = RepositoryProvider.getMessageRepository()
        val useCase = SetPushSettingsUseCase(createUseCaseBundle(), messageRepository)
        executeUseCase(useCase, SetPushSettingsUseCase.SetPushSettingsValues(list))
    }

    /**
     * Copies the parent's flag onto every child. A null or empty child list leaves nothing to
     * change.
     */
    override fun setSubSwitchFlag(model: PushSettingsModel) {
        val followStatus = model.switchFlag
        val list = model.subSettingList
        if (list != null && list.size > 0) {
            for (item in list) {
                item.switchFlag = followStatus
            }
        }
    }

    /**
     * A row click has no switch state to read, so it inverts the model's flag itself (1 becomes 0,
     * anything else becomes 1). It then checks or unchecks the row's switch to match.
     */
    override fun doItemClick(model: PushSettingsModel, position: Int, v: View) {
        mClickPosition = position
        model.switchFlag = if (model.getSwitchFlag() == 1) 0 else 1

        val sbItemNotification = v.findViewById<SwitchCompat>(R.id.sc_item_notification)
        // The safe call skips the widget update when the row has no switch with this id.
        sbItemNotification?.isChecked = model.getSwitchFlag() == 1

        if (model.parent != null) {
            refreshParentSwitchFlag(model)
        } else {
            setSubSwitchFlag(model)
        }

        val listForAdapter = this.view.sub.listForAdapter
        if (listForAdapter != null) {
            setNewsReminderCache(listForAdapter)
        }
        this.view.sub.processNotificationChange(model)
    }

    /**
     * The parent is on if any child is on. For example, children [0,1,0] set the parent to 0 and
     * then 1, then stop. Children that are all 0 end at 0. An empty child list leaves the parent
     * unchanged.
     */
    override fun refreshParentSwitchFlag(model: PushSettingsModel) {
        val baseDataModel = model.parent
        for (listBean in baseDataModel.subSettingList) {
            if (listBean.switchFlag == 1) {
                baseDataModel.switchFlag = 1
                break
            }
            baseDataModel.switchFlag = 0
        }
    }

    override fun setNewsReminderCache(list: List<PushSettingsModel>) {
        // the news reminder switch is the second entry of the list
        if (list.size < 2) {
            return
        }
        // Persists the flag immediately with commit. A list shorter than two entries leaves the
        // stored value untouched.
        UserConfig.getInstance().setNotificationSetNewsReminder(list[1].getSwitchFlag()).commit()
    }

    /**
     * The token is sent as the registration id, and the result returns under the list tag.
     */
    private fun submitRegId(regId: String) {
        val messageRepository = RepositoryProvider.getMessageRepository()
        val useCase = GetPushSettingsListUseCase(createUseCaseBundle(), messageRepository)
        executeUseCase(useCase, GetPushSettingsListUseCase.GetPushSettingsListValues(regId))
    }

    companion object {
        /**
         * These tags route each use case result to its branch in onResultOk and onResultError.
         */
        private val NOTIFICATION_SETTINGS_LIST = 193
        private val NOTIFICATION_SETTINGS_SAVE = 194
    }
}
