/*
 * Asks for the push-setting list under the locally stored registration id, hands it to the
 * sub-view and keeps the second entry's flag in UserConfig. It then turns each accepted switch or
 * row click into a flag change on a PushSettingsModel, a parent and child sync, a cache update and
 * a call to processNotificationChange. Answers are routed by their short tag through onResultOk
 * and onResultError, and both return false for a tag they do not know. Two fields are shared
 * between calls: mRegId, which getRegId must fill before doNotificationSetting sends it, and
 * mClickPosition, the row last touched, which a refused or failed save hands to
 * showErrSettingView.
 */
package com.selritix.jollychic.presentation.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.domain.interactor.UseCaseManager;
import com.selritix.jollychic.domain.interactor.notification.GetPushSettingsList;
import com.selritix.jollychic.domain.interactor.notification.SetPushSetting;
import com.selritix.jollychic.presentation.business.BusinessGcm;
import com.selritix.jollychic.presentation.contact.NotificationSettingsContract;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.presentation.model.remote.PushSettingsListModel;
import com.selritix.jollychic.presentation.presenter.base.BasePresenter;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.List;

/**
 * The push-notification switches of the older settings page: the list is asked for under the
 * device's GCM id, each switch change (a parent switches its children, a child its parent) is
 * kept locally and sent back, and a failed send turns the switch back.
 */
public class NotificationPresenter extends BasePresenter<NotificationSettingsContract.SubPresenter, NotificationSettingsContract.SubView>
        implements NotificationSettingsContract.SubPresenter {

    /** Tags of GetPushSettingsList and SetPushSetting. */
    private static final short TAG_SETTINGS_LIST = 219;
    /**
     * Both result methods switch on these values, so a new use case needs a tag distinct from them
     * or its answer would be taken for a list or save result.
     */
    private static final short TAG_SETTINGS_SAVE = 220;

    /**
     * Null until getRegId runs; a null or empty id stops the list request but is kept, and
     * doNotificationSetting sends whatever it holds.
     */
    private String mRegId;
    /**
     * Stays -1 until a click; a save answer reads it when it arrives, not when the save was sent,
     * so it names the row of the latest click.
     */
    private int mClickPosition = -1;

    public NotificationPresenter(IBaseView<NotificationSettingsContract.SubPresenter, NotificationSettingsContract.SubView> baseView) {
        super(baseView);
    }

    /**
     * The presenter serves as its own sub-presenter, so the view's sub-presenter calls land in
     * this class.
     */
    @Override
    public NotificationSettingsContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        switch (resultOkModel.getUseCaseTag()) {
            case TAG_SETTINGS_LIST:
                // The cast holds because answers under this tag carry a PushSettingsListModel.
                PushSettingsListModel listModel = (PushSettingsListModel) resultOkModel.getResult();
                if (listModel.isServerDataOk()) {
                    getView().getSubView().setSettingsListAdapter(listModel);
                    // The adapter is set before caching, and the cache is written only from a list
                    // the server accepted.
                    setNewsReminderCache(listModel.getSettingList());
                } else {
                    // A refused list shows the server's message as well as the fail toast.
                    getView().showErrorMsg(listModel.getMessage());
                    getView().getSubView().showFailToast();
                }
                return true;
            case TAG_SETTINGS_SAVE:
                BaseRemoteModel saveModel = (BaseRemoteModel) resultOkModel.getResult();
                // An accepted save needs nothing more, since the switches already show the state
                // the user chose.
                if (!saveModel.isServerDataOk()) {
                    getView().showErrorMsg(saveModel.getMessage());
                    // Uses mClickPosition, e.g. a refused save after row 3 was toggled points the
                    // error view at row 3.
                    getView().getSubView().showErrSettingView(mClickPosition);
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        switch (resultErrorModel.getUseCaseTag()) {
            case TAG_SETTINGS_LIST:
                // A list request that failed before any answer gets only the fail toast, with no
                // server message.
                getView().getSubView().showFailToast();
                return true;
            case TAG_SETTINGS_SAVE:
                // A save that failed before any answer shows the network toast and resets the last
                // row, as a refused save does.
                getView().getSubView().showInternetErrToast();
                getView().getSubView().showErrSettingView(mClickPosition);
                return true;
            default:
                return false;
        }
    }

    /** Without a GCM id there is nothing to ask for: the page shows its retry. */
    @Override
    public void getRegId() {
        // Read from the application instance on each call, so a newly stored id is picked up on
        // the next retry.
        mRegId = BusinessGcm.getLocalRegId(ApplicationMain.instance);
        if (TextUtils.isEmpty(mRegId)) {
            getView().getSubView().showFailToast();
            return;
        }
        executeUseCase(new GetPushSettingsList(createUseCaseBundle(), GlobalInjection.provideMessageRepository()),
                new GetPushSettingsList.RequestValues(mRegId));
    }

    @Override
    public void doSwitchClick(View v) {
        // Guards both casts below: the tag must be the Integer row position and the view a
        // SwitchCompat.
        if (!(v.getTag() instanceof Integer) || !(v instanceof SwitchCompat)) {
            return;
        }
        // Stored before the lookup, so the position is updated even when no model exists at that
        // row.
        mClickPosition = (Integer) v.getTag();
        PushSettingsModel model = getView().getSubView().getModel4Position(mClickPosition);
        if (model == null) {
            return;
        }
        // The switch has already toggled when its click arrives, so isChecked gives the new state:
        // checked stores 1, unchecked 0.
        model.setSwitchFlag(((SwitchCompat) v).isChecked() ? 1 : 0);
        switchChanged(model);
    }

    @Override
    public void doItemClick(PushSettingsModel settingsModel, int position, View v) {
        mClickPosition = position;
        // A row click flips the flag itself: 1 becomes 0 and any other value becomes 1.
        settingsModel.setSwitchFlag(settingsModel.getSwitchFlag() == 1 ? 0 : 1);
        SwitchCompat scNotification = v.findViewById(R.id.sc_item_notification);
        // findViewById gives null when the row has no such switch; the flag still changes and is
        // synced.
        if (scNotification != null) {
            scNotification.setChecked(settingsModel.getSwitchFlag() == 1);
        }
        switchChanged(settingsModel);
    }

    @Override
    public void doNotificationSetting(List<PushSettingsModel> settingsModelList) {
        // Sends the whole given list as one fastjson string together with mRegId; the answer comes
        // back under TAG_SETTINGS_SAVE.
        executeUseCase(new SetPushSetting(createUseCaseBundle(), GlobalInjection.provideMessageRepository()),
                new SetPushSetting.RequestValues(mRegId, JSON.toJSONString(settingsModelList)));
    }

    /** A parent's switch is copied to its children. */
    @Override
    public void setSubSwitchFlag(PushSettingsModel model) {
        // A top-level model whose child list is empty leaves nothing to copy.
        if (ToolList.isEmpty(model.getSubSettingList())) {
            return;
        }
        for (PushSettingsModel subModel : model.getSubSettingList()) {
            // e.g. a parent set to 0 turns every child to 0, whatever each was before.
            subModel.setSwitchFlag(model.getSwitchFlag());
        }
    }

    /** The news-reminder switch is the list's second entry; its state is kept locally. */
    @Override
    public void setNewsReminderCache(List<PushSettingsModel> settingsModelList) {
        // Guards get(1): a list of zero or one entry leaves the stored state as it was.
        if (ToolList.getSize(settingsModelList) < 2) {
            return;
        }
        // e.g. flags [1, 0, 1] store 0.
        UserConfig.getInstance(ApplicationMain.instance).setNewsReminderState(settingsModelList.get(1).getSwitchFlag(), true);
    }

    /** Drops the answers still on their way to this page. */
    @Override
    public void cancelTask() {
        // With no view there is no id to remove under, so nothing is cancelled.
        if (getView() != null) {
            UseCaseManager.getInstance().remove(getView().getViewUniqueId());
        }
    }

    private void switchChanged(PushSettingsModel model) {
        // A model with a parent updates that parent; a top-level model pushes its flag down to its
        // children.
        if (model.getParent() != null) {
            refreshParentSwitchFlag(model);
        } else {
            setSubSwitchFlag(model);
        }
        // Runs after the sync so the cache reads the list with the updated flags; the sub-view is
        // told last.
        List<PushSettingsModel> adapterList = getView().getSubView().getListForAdapter();
        if (adapterList != null) {
            setNewsReminderCache(adapterList);
        }
        getView().getSubView().processNotificationChange(model);
    }

    /** A parent is on while one of its children is. */
    private void refreshParentSwitchFlag(PushSettingsModel model) {
        PushSettingsModel parent = model.getParent();
        int parentFlag = 0;
        // Stops at the first child that is on, e.g. children [0, 1, 0] give 1 and [0, 0, 0] give
        // 0.
        for (PushSettingsModel subModel : parent.getSubSettingList()) {
            if (subModel.getSwitchFlag() == 1) {
                parentFlag = 1;
                break;
            }
        }
        parent.setSwitchFlag(parentFlag);
    }
}
