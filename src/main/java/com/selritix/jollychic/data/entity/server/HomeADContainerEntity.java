/*
 * Carries a home-page advert response, made of a list of advert entries and the paging
 * information. fastjson fills both through the @JSONField names on the accessors.
 */
package com.selritix.jollychic.data.entity.server;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.serial.HomeAdvertEntity;
import com.selritix.jollychic.data.entity.serial.PageInfoEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

public class HomeADContainerEntity extends ServerResponseEntity {


    /**
     * 序列化时使用，可保证修改代码后相同包路径模块名依旧可以反序列化成功
     */
    private static final long serialVersionUID = 1L;

    private ArrayList<HomeAdvertEntity> homeAdList;
    private PageInfoEntity pageInfo;


    /**
     * The setter parameter is named adInfoList, but fastjson reads and writes the list under the
     * key homeAdList. If the key is absent, the list stays null, so callers must check for null
     * before iterating.
     */
    @JSONField(name = "homeAdList")
    public ArrayList<HomeAdvertEntity> getHomeAdList() {
        return homeAdList;
    }

    @JSONField(name = "homeAdList")
    public void setHomeAdList(ArrayList<HomeAdvertEntity> adInfoList) {
        this.homeAdList = adInfoList;
    }

    @JSONField(name = "pageInfo")
    public PageInfoEntity getPageInfo() {
        return pageInfo;
    }

    @JSONField(name = "pageInfo")
    public void setPageInfo(PageInfoEntity pageInfo) {
        this.pageInfo = pageInfo;
    }

}
