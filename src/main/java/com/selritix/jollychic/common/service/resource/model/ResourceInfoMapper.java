/*
 * Copies the id, type and URL of a ResourceInfoBean into a new ResourceInfoModel.
 */
package com.selritix.jollychic.common.service.resource.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.other.config.ResourceInfoBean;

/**
 * Title：资源服务转换器
 * <p>
 */

public class ResourceInfoMapper {

    public @NonNull
    ResourceInfoModel transform(ResourceInfoBean bean) {
        ResourceInfoModel result = new ResourceInfoModel();

        // A null bean gives a new model with none of the three fields set, so callers never
        // receive null.
        if (bean != null) {
            result.setRecId(bean.getRecId());
            result.setRecType(bean.getRecType());
            result.setRecUrl(bean.getRecUrl());
        }

        return result;
    }

}
