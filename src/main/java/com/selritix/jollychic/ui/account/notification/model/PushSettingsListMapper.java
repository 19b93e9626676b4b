/*
 * Turns the server's push settings list into a PushSettingsListModel. Each item and its nested
 * children go through PushSettingsMapper, and then the children of the community message category
 * are lifted into the top-level list.
 */
package com.selritix.jollychic.ui.account.notification.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.notification.PushSettingsBean;
import com.selritix.jollychic.data.entity.account.notification.PushSettingsListBean;

import java.util.ArrayList;

public class PushSettingsListMapper extends BaseServerMapper<PushSettingsListBean, PushSettingsListModel> {
    @NonNull
    @Override
    protected PushSettingsListModel createModel() {
        return new PushSettingsListModel();
    }

    @Override
    protected void transformSelf(@NonNull PushSettingsListBean bean, @NonNull PushSettingsListModel model) {
        ArrayList<PushSettingsBean> listBean = bean.getSettingList();
        PushSettingsMapper mapper = new PushSettingsMapper();
        ArrayList<PushSettingsModel> listModel = mapper.transform(listBean, null);
        // Example: [A, C(catId 1004, children x, y), D] becomes [A, C, x, y, D]. The break ends
        // the loop at the first match, so the inserted children are never scanned. x and y also
        // stay in C's sub list, with C as their parent.
        for (int i = 0; i < listModel.size(); i++) {
            PushSettingsModel settingModel = listModel.get(i);

            if (settingModel.getCatId() == PushSettingsModel.CAT_ID_COMMUNITY_MESSAGE) {
                listModel.addAll(i + 1, settingModel.getSubSettingList());
                break;
            }
        }
        model.setSettingList(listModel);
    }
}
