/*
 * Converts push setting beans into models recursively. The single-bean transform copies title,
 * switch flag and category id and maps the bean's children, and the list transform maps each bean
 * and links it to the parent passed in.
 */
package com.selritix.jollychic.ui.account.notification.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.data.entity.account.notification.PushSettingsBean;

import java.util.ArrayList;

public class PushSettingsMapper {

    @NonNull
    public PushSettingsModel transform(@NonNull PushSettingsBean bean) {
        PushSettingsModel model = new PushSettingsModel();
        model.setTitle(bean.getTitle());
        model.setSwitchFlag(bean.getSwitchFlag());
        model.setCatId(bean.getCatId());

        ArrayList<PushSettingsBean> tempBeans = bean.getSubSettingList();
        PushSettingsMapper mapper = new PushSettingsMapper();
        ArrayList<PushSettingsModel> tempModels = mapper.transform(tempBeans, model);
        model.setSubSettingList(tempModels);
        return model;
    }

    @NonNull
    public ArrayList<PushSettingsModel> transform(ArrayList<PushSettingsBean> listEntity, PushSettingsModel parent) {
        // Null or empty input returns a new empty list, so every mapped model ends up with a
        // non-null sub list.
        if (CollectionUtil.isEmpty(listEntity)) {
            return new ArrayList<>();
        }
        ArrayList<PushSettingsModel> dataList = new ArrayList<>(listEntity.size());
        for (PushSettingsBean bean : listEntity) {
            PushSettingsModel model = transform(bean);
            model.setParent(parent);
            dataList.add(model);
        }

        return dataList;
    }
}
