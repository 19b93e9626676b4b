/*
 * Converts a server FirstNavMenuListBean into a FirstNavMenuListModel: createModel supplies a new
 * empty model, and transformSelf copies the background colour and turns the bean's menu list into
 * models through FirstNavMenuMapper.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.category.FirstNavMenuListBean;

public class FirstNavMenuListMapper extends BaseServerMapper<FirstNavMenuListBean, FirstNavMenuListModel> {

    @NonNull
    @Override
    protected FirstNavMenuListModel createModel() {
        return new FirstNavMenuListModel();
    }

    @Override
    protected void transformSelf(@NonNull FirstNavMenuListBean serverBean, @NonNull FirstNavMenuListModel clientModel) {

        clientModel.setBgColor(serverBean.getBgColor());
        clientModel.setNavMenuList(new FirstNavMenuMapper().transform(serverBean.getNavMenuList()));
    }
}
