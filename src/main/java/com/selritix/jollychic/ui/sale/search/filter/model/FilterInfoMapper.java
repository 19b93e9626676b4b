/*
 * Converts filter-group beans from the data layer into FilterInfoModel objects, each holding its
 * nested sub-filter beans converted into SubFilterInfoModel. transForm walks the top list,
 * transFilterInfoModel copies one group's fields, and transFormSubFilterInfoList with
 * transFormSubFilterInfo repeat this one level down. Null entries are dropped at both levels, and
 * every list returned is newly created and never null.
 */
package com.selritix.jollychic.ui.sale.search.filter.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.data.entity.sale.search.FilterInfoBean;
import com.selritix.jollychic.data.entity.sale.search.SubFilterInfoBean;

import java.util.ArrayList;

/**
 * Description：过滤条件信息转换器（data层的model和业务层model的转换器）
 */

public class FilterInfoMapper {

    @NonNull
    public ArrayList<FilterInfoModel> transForm(ArrayList<FilterInfoBean> list) {

        ArrayList<FilterInfoModel> modelList = new ArrayList<>();

        FilterInfoModel model;
        FilterInfoBean bean;
        for (int i = 0; i < CollectionUtil.getSize(list); i++) {
            bean = list.get(i);
            // Dropping null beans shrinks the output, so indexes don't line up with the input: for
            // example [a, null, b] gives two models.
            if (bean == null) {continue;}
            model = transFilterInfoModel(bean);
            modelList.add(model);
        }

        return modelList;
    }

    @NonNull
    private FilterInfoModel transFilterInfoModel(FilterInfoBean bean) {

        // defaultFilterList, showFilterList and the show-all flag are not copied here, so they
        // stay null, null and false.
        FilterInfoModel model = new FilterInfoModel();
        model.setId(bean.getId());
        model.setName(bean.getName());
        model.setChecked(bean.getChecked());
        model.setType(bean.getType());
        model.setOpened(bean.getOpened());
        // Every group model gets its own sub list, empty when the bean has no options.
        model.setSubFilterInfoList(transFormSubFilterInfoList(bean));
        model.setFbjImageUrl(bean.getFbjImageUrl());

        return model;
    }

    @NonNull
    private ArrayList<SubFilterInfoModel> transFormSubFilterInfoList(FilterInfoBean bean) {

        ArrayList<SubFilterInfoModel> modelList = new ArrayList<>();
        SubFilterInfoModel model;
        SubFilterInfoBean subBean;

        // An empty option list returns at once, so such a group still gets an empty list rather
        // than null.
        if (bean == null || CollectionUtil.isEmpty(bean.getSubFilterInfoList())) {
            return modelList;
        }

        for (int i = 0; i < CollectionUtil.getSize(bean.getSubFilterInfoList()); i++) {

            subBean = bean.getSubFilterInfoList().get(i);

            if (subBean == null) {continue;}

            model = transFormSubFilterInfo(subBean);
            modelList.add(model);

        }

        return modelList;
    }

    @NonNull
    private SubFilterInfoModel transFormSubFilterInfo(SubFilterInfoBean bean) {

        SubFilterInfoModel model = new SubFilterInfoModel();
        model.setId(bean.getId());
        model.setName(bean.getName());
        model.setParentId(bean.getParentId());
        model.setType(bean.getType());
        model.setChecked(bean.getChecked());

        return model;
    }

}
