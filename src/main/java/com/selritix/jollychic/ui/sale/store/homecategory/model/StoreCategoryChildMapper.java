/*
 * Converts second-level category beans into view models by copying only the id and name. The list
 * overload maps each bean through the single-bean overload and keeps the input order.
 */
package com.selritix.jollychic.ui.sale.store.homecategory.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.data.entity.sale.store.StoreCategoryChildBean;

import java.util.ArrayList;

/**
 * model-一级品类-二级品层级列表
 */
public class StoreCategoryChildMapper {

    @NonNull
    public ArrayList<StoreCategoryChildModel> transform(ArrayList<StoreCategoryChildBean> listBean) {
        // Input that CollectionUtil reports as empty gives a fresh empty list instead of null, so
        // callers can iterate the result directly.
        if(CollectionUtil.isEmpty(listBean)){
            return new ArrayList<>();
        }

        // Sized to the input up front; beans [A, B] come out as models [A, B] in the same
        // positions.
        ArrayList<StoreCategoryChildModel> listTarget = new ArrayList<>(listBean.size());
        for(StoreCategoryChildBean bean : listBean){
            listTarget.add(transform(bean));
        }

        return listTarget;
    }

    @NonNull
    public StoreCategoryChildModel transform(@NonNull StoreCategoryChildBean bean){
        StoreCategoryChildModel model = new StoreCategoryChildModel();
        model.setCatId(bean.getCatId());
        model.setCatName(bean.getCatName());

        return model;
    }
}
