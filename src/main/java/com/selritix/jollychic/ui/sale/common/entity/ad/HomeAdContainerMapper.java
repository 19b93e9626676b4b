/*
 * Converts a HomeAdContainerBean into a HomeAdContainerModel, passing adverts to HomeAdvertMapper
 * and paging data to PageInfoMapper, and copying the background image and currency directly.
 */
package com.selritix.jollychic.ui.sale.common.entity.ad;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.other.PageInfoBean;
import com.selritix.jollychic.ui.other.func.model.mapper.PageInfoMapper;

import java.util.ArrayList;

/**
 * <p>Description: advert container model mapper</p>
 *
 */
public class HomeAdContainerMapper extends BaseServerMapper<HomeAdContainerBean, HomeAdContainerModel> {

    @Override
    @NonNull
    protected HomeAdContainerModel createModel() {
        return new HomeAdContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull HomeAdContainerBean bean, @NonNull HomeAdContainerModel model) {
        //advert list convert
        ArrayList<HomeAdvertBean> listBean = bean.getHomeAdList();
        // HomeAdvertMapper returns a new list rather than null for empty input and drops null
        // entries, so the model's list is never null here.
        model.setHomeAdList(new HomeAdvertMapper().transform(listBean));

        // background image
        model.setBgImage(bean.getBgImage());
        model.setCurrency(bean.getCurrency());

        //paging data
        PageInfoBean pageInfo = bean.getPageInfo();
        // Without paging data, the model's pageInfo is left null instead of being mapped.
        if(pageInfo != null) {
            model.setPageInfo(new PageInfoMapper().transform(pageInfo));
        }
    }

}
