/*
 * Converts a ResourceInfoListBean into a ResourceInfoListModel by overriding two hooks of
 * BaseServerMapper, and hands the nested resource info to ResourceInfoMapper.
 */
package com.selritix.jollychic.common.service.resource.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.other.config.ResourceInfoListBean;

/**
 * Title：资源服务列表转换器
 * <p>
 */

public class ResourceInfoListMapper extends BaseServerMapper<ResourceInfoListBean, ResourceInfoListModel> {

    @Override
    protected void transformSelf(@NonNull ResourceInfoListBean resourceInfoListBean, @NonNull ResourceInfoListModel resourceInfoListModel) {
        // A new ResourceInfoMapper is made on each call, and it never returns null, so the model
        // gets an empty resource info even when the bean has none.
        resourceInfoListModel.setResourceInfo(new ResourceInfoMapper().transform(resourceInfoListBean.getResourceInfo()));
    }

    @NonNull
    @Override
    protected ResourceInfoListModel createModel() {
        // Returns a new, empty ResourceInfoListModel on each call.
        return new ResourceInfoListModel();
    }



}
