/*
 * Turns a server language-list bean into the settings language-list model. The base mapper's
 * createModel supplies the empty model, and transformSelf fills it by handing the bean's list to
 * SettingLanguageMapper.
 */
package com.selritix.jollychic.ui.other.setting.language.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.other.setting.SettingLanguageListBean;

/**
 * 功能描述：语言列表数据模型转换器
 */
public class SettingLanguageListMapper extends BaseServerMapper<SettingLanguageListBean, SettingLanguageListModel> {

    @NonNull
    @Override
    protected SettingLanguageListModel createModel() {
        return new SettingLanguageListModel();
    }

    @Override
    protected void transformSelf(@NonNull SettingLanguageListBean bean, @NonNull SettingLanguageListModel model) {
        // A new item mapper is built on each call. A null or empty bean list sets an empty list on
        // the model, not null.
        model.setLanguageList(new SettingLanguageMapper().transform(bean.getLanguageList()));
    }
}
