/*
 * Wraps the region list from a response. The getter returns the stored list reference, or null
 * until one is set.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

/**
 * 类功能描述：地区列表响应接收容器
 */
@SuppressWarnings("unused")
public class RegionContainerEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    private ArrayList<RegionEntity> regionList;

    public ArrayList<RegionEntity> getRegionList() {
        return regionList;
    }

    public void setRegionList(ArrayList<RegionEntity> regionList) {
        this.regionList = regionList;
    }
}
