/*
 * Converts push settings beans into models, including each setting's nested sub-settings. It does
 * this by having the single-item transform call the list transform on the sub-setting list, so the
 * list and item methods recurse into each other.
 */
package com.selritix.jollychic.presentation.model.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.parce.PushSettingsBean;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;

import java.util.ArrayList;

public class PushSettingsMapper {

    @NonNull
    public ArrayList<PushSettingsModel> transform(ArrayList<PushSettingsBean> beanList) {

        ArrayList<PushSettingsModel> modelList;

        if (ToolList.isEmpty(beanList)) {
            modelList = new ArrayList<>();
        } else {
            modelList = new ArrayList<>(beanList.size());

            for (PushSettingsBean bean : beanList) {
                modelList.add(transform(bean));
            }
        }

        return modelList;
    }

    @NonNull
    public PushSettingsModel transform(@NonNull PushSettingsBean bean) {
        PushSettingsModel model = new PushSettingsModel();

        model.setTitle(bean.getTitle());
        model.setSwitchFlag(bean.getSwitchFlag());
        model.setCatId(bean.getCatId());
        ArrayList<PushSettingsBean> entityList = bean.getSubSettingList();
        // Each level maps its sub-settings with a fresh PushSettingsMapper. The recursion stops at
        // any bean whose sub-setting list ToolList.isEmpty accepts, because that list maps to a
        // new empty ArrayList, so leaf settings get an empty mutable list.
        ArrayList<PushSettingsModel> modelList = new PushSettingsMapper().transform(entityList);
        model.setSubSettingList(modelList);

        return model;
    }

}
