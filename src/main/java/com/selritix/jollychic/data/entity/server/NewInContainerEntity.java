/*
 * Holds one response for the new-in page: the tab list, the goods list and paging information.
 * There are no @JSONField annotations here, so the JSON keys must match the accessor-derived names
 * tabList, goodsList and pageInfo. The paging type is NewInPageInfoEntity, not the PageInfoEntity
 * used by the home advert container.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.entity.serial.NewInPageInfoEntity;
import com.selritix.jollychic.data.entity.serial.NewInTabEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

public class NewInContainerEntity extends ServerResponseEntity {


    /**
     * 序列化时使用，可保证修改代码后相同包路径模块名依旧可以反序列化成功
     */
    private static final long serialVersionUID = 1L;

    private ArrayList<NewInTabEntity> tabList;
    private ArrayList<GoodsGeneralEntity> goodsList;
    private NewInPageInfoEntity pageInfo;


    public ArrayList<NewInTabEntity> getTabList() {
        return tabList;
    }

    public void setTabList(ArrayList<NewInTabEntity> tabList) {
        this.tabList = tabList;
    }

    public ArrayList<GoodsGeneralEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<GoodsGeneralEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public NewInPageInfoEntity getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(NewInPageInfoEntity pageInfo) {
        this.pageInfo = pageInfo;
    }

}
