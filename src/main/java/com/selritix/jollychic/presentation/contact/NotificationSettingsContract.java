/*
 * Defines the presenter and view for a list of push-notification settings made of
 * PushSettingsModel items. The presenter fetches a registration id, handles switch and item
 * clicks, applies settings and caches them, and can cancel its running task. The view hands out
 * items by position and its whole adapter list. It fills the list from a PushSettingsListModel and
 * shows an error view by code, a network toast or a failure toast.
 */
package com.selritix.jollychic.presentation.contact;

import android.view.View;

import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;
import com.selritix.jollychic.presentation.model.remote.PushSettingsListModel;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.List;

/**
 * Function：消息提醒接口
 * <p>
 */
public interface NotificationSettingsContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void getRegId();

        void doSwitchClick(View v);

        /**
         * Receives the model, its position and the clicked View together, so the handler does not
         * need to look the item up again.
         */
        void doItemClick(PushSettingsModel settingsModel, int position, View v);

        void doNotificationSetting(List<PushSettingsModel> settingsModelList);

        /**
         * Works on a single model, unlike the list-based doNotificationSetting and
         * setNewsReminderCache.
         */
        void setSubSwitchFlag(PushSettingsModel model);

        void setNewsReminderCache(List<PushSettingsModel> settingsModelList);

        void cancelTask();

    }


    interface SubView extends IBaseView.ISubView {

        /**
         * Lets the presenter read an item from the view's list by index; the index must be valid
         * for that list.
         */
        PushSettingsModel getModel4Position(int position);

        void setSettingsListAdapter(PushSettingsListModel pushSettingsListModel);

        void processNotificationChange(PushSettingsModel model);

        void showErrSettingView(int errorCode);

        void showInternetErrToast();

        void showFailToast();

        /**
         * Returns the view's own list, so presenter code can work on the same items the adapter
         * shows.
         */
        List<PushSettingsModel>  getListForAdapter();

    }

}
