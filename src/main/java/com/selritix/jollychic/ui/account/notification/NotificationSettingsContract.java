/*
 * Pairs the view and presenter interfaces of the notification settings screen. The presenter loads
 * push settings and handles item and switch clicks, while the view shows the settings list, error
 * states and toasts. The presenter reads current rows back through getListForAdapter and
 * getModel4Position.
 */
package com.selritix.jollychic.ui.account.notification;

import android.view.View;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsListModel;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;

import java.util.ArrayList;
import java.util.List;

public interface NotificationSettingsContract {

    interface SubView extends IBaseView.ISubView {

        void setSettingsListAdapter(PushSettingsListModel settingsListModel);

        List<PushSettingsModel> getListForAdapter();

        PushSettingsModel getModel4Position(int position);

        void showFailToast();

        void showInternetErrToast();

        /**
         * Takes an error code for the view to show in its error layout.
         */
        void showErrSettingView(int errCode);

        void processNotificationChange(PushSettingsModel settingsModel);
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void getRegId();

        void setNewsReminderCache(List<PushSettingsModel> settingsList);

        void setSubSwitchFlag(PushSettingsModel parentModel);

        void doItemClick(PushSettingsModel settingsModel, int position, View view);

        /**
         * Takes an ArrayList of settings models, not a general List.
         */
        void doNotificationSetting(ArrayList<PushSettingsModel> settingsList);

        void refreshParentSwitchFlag(PushSettingsModel viewModel);

        void doSwitchClick(View switchStatus);
    }
}
