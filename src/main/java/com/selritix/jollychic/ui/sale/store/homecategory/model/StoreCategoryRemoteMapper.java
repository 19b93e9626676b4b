/*
 * Hooks the category-list response into BaseServerMapper. createModel supplies an empty
 * StoreCategoryListModel, and transformSelf fills its catList through StoreCategoryMapper, which
 * also maps every nested child list.
 */
package com.selritix.jollychic.ui.sale.store.homecategory.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.store.StoreCategoryListBean;

/**
 * model-一级品类-列表
 */
public class StoreCategoryRemoteMapper extends BaseServerMapper<StoreCategoryListBean, StoreCategoryListModel> {

    @NonNull
    @Override
    protected StoreCategoryListModel createModel() {
        return new StoreCategoryListModel();
    }

    @Override
    protected void transformSelf(@NonNull StoreCategoryListBean bean, @NonNull StoreCategoryListModel model) {
        //一级品类列表
        model.setCatList(new StoreCategoryMapper().transform(bean.getCatList()));
    }
}
