/*
 * Converts KeyValueBean objects into KeyValueModel objects, one at a time or by list, by copying
 * the key and the value.
 */
package com.selritix.jollychic.presentation.model.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.parce.KeyValueBean;
import com.selritix.jollychic.presentation.model.parce.KeyValueModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeyValueMapper {

    /**
     * Returns Collections.emptyList() for input that ToolList.isEmpty accepts, so that result
     * cannot be added to. Otherwise it returns a new ArrayList with one model per bean, in order.
     */
    @NonNull
    public List<KeyValueModel> transform(List<KeyValueBean> beans){
        List<KeyValueModel> models;

        if(ToolList.isEmpty(beans)){
            models = Collections.emptyList();
        }else {
            models = new ArrayList<>(beans.size());

            for (KeyValueBean bean : beans) {
                models.add(transform(bean));
            }
        }

        return models;
    }

    @NonNull
    public KeyValueModel transform(KeyValueBean bean){
        KeyValueModel model = new KeyValueModel();

        model.setKey(bean.getKey());
        model.setValue(bean.getValue());

        return model;
    }

    /**
     * Builds a model from a bean in the same way transform does, copying the key and the value,
     * but declares its argument non-null.
     */
    @NonNull
    public KeyValueModel cloneModel(@NonNull KeyValueBean bean){
        KeyValueModel model = new KeyValueModel();

        model.setKey(bean.getKey());
        model.setValue(bean.getValue());

        return model;
    }

}
