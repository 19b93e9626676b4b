/*
 * Holds one page of home tab data: the tab list, a goods list read from the JSON key goodsList,
 * and an integer last-page flag. isLastPage() turns that integer into a boolean, and the raw value
 * stays available through getIsLastPage.
 */
package com.selritix.jollychic.data.entity.server;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.entity.serial.HomeTabEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

public class HomeTabContainerEntity extends ServerResponseEntity {

    private ArrayList<HomeTabEntity> homeTabList;
    private ArrayList<GoodsGeneralEntity> wishGoodsList;
    private int isLastPage;


    /**
     * Only the exact value 1 counts as the last page. 0, 2, or a missing key (which leaves the
     * field at 0) all return false.
     */
    public boolean isLastPage() {
        return isLastPage == 1;
    }


    @JSONField(name = "homeTabList")
    public ArrayList<HomeTabEntity> getHomeTabList() {
        return homeTabList;
    }

    @JSONField(name = "homeTabList")
    public void setHomeTabList(ArrayList<HomeTabEntity> homeTabList) {
        this.homeTabList = homeTabList;
    }

    /**
     * The wish goods list is read from the JSON key goodsList, not wishGoodsList.
     */
    @JSONField(name = "goodsList")
    public ArrayList<GoodsGeneralEntity> getWishGoodsList() {
        return wishGoodsList;
    }

    @JSONField(name = "goodsList")
    public void setWishGoodsList(ArrayList<GoodsGeneralEntity> wishGoodsList) {
        this.wishGoodsList = wishGoodsList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }
}
