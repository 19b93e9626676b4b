/*
 * Turns first-level category beans into models and converts each bean's children with the child
 * mapper, so one call builds the whole two-level tree. Input that CollectionUtil reports as empty
 * gives an empty list.
 */
package com.selritix.jollychic.ui.sale.store.homecategory.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.data.entity.sale.store.StoreCategoryBean;

import java.util.ArrayList;

/**
 * model-一级品类-列表
 */
public class StoreCategoryMapper {

    @NonNull
    public ArrayList<StoreCategoryModel> transform(ArrayList<StoreCategoryBean> listBean) {
        if(CollectionUtil.isEmpty(listBean)){
            return new ArrayList<>();
        }

        ArrayList<StoreCategoryModel> listTarget = new ArrayList<>(listBean.size());
        for(StoreCategoryBean bean : listBean){
            listTarget.add(transform(bean));
        }

        return listTarget;
    }

    @NonNull
    public StoreCategoryModel transform(@NonNull StoreCategoryBean bean){
        // isExpand is not set here, so every mapped category starts collapsed.
        StoreCategoryModel model = new StoreCategoryModel();
        model.setCatId(bean.getCatId());
        model.setCatName(bean.getCatName());
        //二级品类列表
        model.setChildrenList(new StoreCategoryChildMapper().transform(bean.getChildrenList()));

        return model;
    }
}
