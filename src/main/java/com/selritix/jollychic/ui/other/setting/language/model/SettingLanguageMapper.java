/*
 * Maps server language beans to view models by copying the id and the name. It works on a single
 * bean or on a whole list, and the list keeps the input order.
 */
package com.selritix.jollychic.ui.other.setting.language.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.other.setting.SettingLanguageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：语言数据模型转换器
 */
public class SettingLanguageMapper {

    @NonNull
    public ArrayList<SettingLanguageModel> transform(List<SettingLanguageBean> beanList) {
        // Null or empty input returns an empty list, so callers never get null back.
        if (CollectionUtil.isEmpty(beanList)) {
            return ToolListExt.createEmptyArrayList();
        }
        // Capacity is set to the input size. Three beans give three models in the same order.
        ArrayList<SettingLanguageModel> modelList = new ArrayList<>(beanList.size());
        for (SettingLanguageBean bean : beanList) {
            modelList.add(transform(bean));
        }
        return modelList;
    }

    @NonNull
    public SettingLanguageModel transform(@NonNull SettingLanguageBean bean) {
        SettingLanguageModel model = new SettingLanguageModel();
        model.setLanguageId(bean.getLanguageId());
        model.setLanguageName(bean.getLanguageName());
        return model;
    }
}
