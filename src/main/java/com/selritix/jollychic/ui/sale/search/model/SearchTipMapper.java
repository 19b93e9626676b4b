/*
 * Turns a SearchTipsBean into a SearchTipsModel, copying the bean's tip array into the model's
 * list.
 */
package com.selritix.jollychic.ui.sale.search.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.search.SearchTipsBean;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchTipMapper extends BaseServerMapper<SearchTipsBean, SearchTipsModel> {

    @NonNull
    @Override
    protected SearchTipsModel createModel() {
        return new SearchTipsModel();
    }

    @Override
    protected void transformSelf(@NonNull SearchTipsBean bean, @NonNull SearchTipsModel model) {
        // A null array becomes an empty ArrayList, so the model's data is never null after this
        // mapper.
        if (bean.getData() == null) {
            model.setData(new ArrayList<>());
        } else {
            // Arrays.asList gives a fixed-size list backed by the bean's array, so adding to or
            // removing from it throws.
            model.setData(Arrays.asList(bean.getData()));
        }
    }
}
