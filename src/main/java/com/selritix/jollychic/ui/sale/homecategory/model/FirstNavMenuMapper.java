/*
 * Turns server FirstNavMenuBean objects into FirstNavMenuModel objects, copying only the corner
 * mark icon, id and show name; the list form maps each element through the single-bean form.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.data.entity.sale.category.FirstNavMenuBean;

import java.util.ArrayList;
import java.util.List;

public class FirstNavMenuMapper {

    @NonNull
    public List<FirstNavMenuModel> transform(List<FirstNavMenuBean> serverBeanList){

        // Returns a new empty list instead of null when CollectionUtil reports the input empty, so
        // callers can iterate the result directly.
        if(CollectionUtil.isEmpty(serverBeanList)){
            return new ArrayList<>();
        }

        List<FirstNavMenuModel> clientBeanList = new ArrayList<>(serverBeanList.size());
        for(FirstNavMenuBean serverBean : serverBeanList){
            // Null elements are dropped, so three beans with one null among them yield a list of
            // two models.
            if(serverBean == null){
                continue;
            }
            clientBeanList.add(transform(serverBean));
        }
        return clientBeanList;
    }

    @NonNull
    public FirstNavMenuModel transform(@NonNull FirstNavMenuBean serverBean){
        FirstNavMenuModel clientBean = new FirstNavMenuModel();
        clientBean.setCornerMarkIcon(serverBean.getCornerMarkIcon());
        clientBean.setId(serverBean.getId());
        clientBean.setShowName(serverBean.getShowName());
        return clientBean;
    }
}
