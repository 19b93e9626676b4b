/*
 * Converts suggested-filter beans from the data layer into SuggestFilterInfoModel objects, each
 * holding its options converted into SubSuggestFilterInfoModel. It follows the same two-level walk
 * as FilterInfoMapper but copies no opened flag: groups get id, name, type, checked and image URL,
 * options get parentId, id, name, type and checked. Null entries are skipped at both levels, and
 * every returned list, top or nested, is newly created and never null.
 */
package com.selritix.jollychic.ui.sale.search.filter.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.data.entity.sale.search.SubSuggestFilterInfoBean;
import com.selritix.jollychic.data.entity.sale.search.SuggestFilterInfoBean;

import java.util.ArrayList;

public class SuggestFilterInfoMapper {

    @NonNull
    public ArrayList<SuggestFilterInfoModel> transForm(ArrayList<SuggestFilterInfoBean> list) {

        ArrayList<SuggestFilterInfoModel> modelList = new ArrayList<>();

        SuggestFilterInfoModel model;
        SuggestFilterInfoBean bean;
        for (int i = 0; i < CollectionUtil.getSize(list); i++) {
            bean = list.get(i);
            // Dropping null beans shrinks the result, so three beans with one null give two
            // models.
            if (bean == null) {continue;}
            model = transFormSuggestFilterInfo(bean);
            modelList.add(model);
        }

        return modelList;
    }

    @NonNull
    private SuggestFilterInfoModel transFormSuggestFilterInfo(SuggestFilterInfoBean bean) {
        SuggestFilterInfoModel model = new SuggestFilterInfoModel();
        model.setId(bean.getId());
        model.setName(bean.getName());
        model.setType(bean.getType());
        model.setChecked(bean.getChecked());
        model.setFbjImageUrl(bean.getFbjImageUrl());
        // Called once per group, so each group model holds its own list, empty when the bean has
        // no options.
        model.setSubFilterInfoList(transFormSubSuggestFilterInfoList(bean));

        return model;
    }

    @NonNull
    private ArrayList<SubSuggestFilterInfoModel> transFormSubSuggestFilterInfoList(SuggestFilterInfoBean bean) {

        ArrayList<SubSuggestFilterInfoModel> modelList = new ArrayList<>();
        SubSuggestFilterInfoModel model;
        SubSuggestFilterInfoBean subBean;

        // Returns at once for an empty option list, so such a group still gets an empty list
        // rather than null.
        if (bean == null || CollectionUtil.isEmpty(bean.getSubFilterInfoList())) {
            return modelList;
        }

        for (int i = 0; i < CollectionUtil.getSize(bean.getSubFilterInfoList()); i++) {

            subBean = bean.getSubFilterInfoList().get(i);

            if (subBean == null) {continue;}

            model = transFormSubSuggestFilterInfo(subBean);
            modelList.add(model);

        }

        return modelList;
    }

    @NonNull
    private SubSuggestFilterInfoModel transFormSubSuggestFilterInfo(SubSuggestFilterInfoBean bean) {
        SubSuggestFilterInfoModel model = new SubSuggestFilterInfoModel();
        // parentId is copied from the bean as given, not taken from the group being converted.
        model.setParentId(bean.getParentId());
        model.setId(bean.getId());
        model.setName(bean.getName());
        model.setType(bean.getType());
        model.setChecked(bean.getChecked());

        return model;
    }

}
