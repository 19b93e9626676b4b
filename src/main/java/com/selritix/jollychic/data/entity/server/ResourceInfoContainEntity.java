/*
 * Wraps the single resource info object from a configuration request response. The getter returns
 * null until it is set.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * 类功能描述：解析配置信息请求返回的EntityContainer
 */
@SuppressWarnings("unused")
public class ResourceInfoContainEntity extends ServerResponseEntity {

    private ResourceInfoEntity resourceInfo;

    public ResourceInfoEntity getResourceInfo() {
        return resourceInfo;
    }

    public void setResourceInfo(ResourceInfoEntity resourceInfo) {
        this.resourceInfo = resourceInfo;
    }
}
