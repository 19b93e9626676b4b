/*
 * Maps a push-settings list response to its model by running the setting beans through
 * PushSettingsMapper and storing the result, and createModel provides the fresh target.
 */
package com.selritix.jollychic.presentation.model.mapper.server;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.parce.PushSettingsBean;
import com.selritix.jollychic.data.entity.remote.PushSettingsListBean;
import com.selritix.jollychic.presentation.model.mapper.PushSettingsMapper;
import com.selritix.jollychic.presentation.model.mapper.server.base.BaseServerMapper;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;
import com.selritix.jollychic.presentation.model.remote.PushSettingsListModel;

import java.util.ArrayList;

public class PushSettingsListMapper extends BaseServerMapper<PushSettingsListBean, PushSettingsListModel> {

	@Override
	protected void transformSelf(@NonNull PushSettingsListBean originBean, @NonNull PushSettingsListModel targetModel) {
        // Because the result is held as an ArrayList, PushSettingsMapper.transform must return an
        // ArrayList here, not just a List, for the assignment to compile.
        ArrayList<PushSettingsBean> listBeanEntity = originBean.getSettingList();
		ArrayList<PushSettingsModel> listModelEntity = new PushSettingsMapper().transform(listBeanEntity);

        // The setting list is the only field this method carries over.
        targetModel.setSettingList(listModelEntity);
	}

    @NonNull
    @Override
    protected PushSettingsListModel createModel() {
        return new PushSettingsListModel();
    }

}
