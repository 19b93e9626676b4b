/*
 * Holds one search response: paging info, the goods list, recommended facets and a deep link
 * string. All four are plain stored references with no derived values, so each is null when the
 * response omits it.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.FacetEntity;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.entity.serial.PageInfoEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

/**
 * 类功能描述：搜索信息接口响应接收部分
 */
@SuppressWarnings("unused")
public class SearchResultEntity extends ServerResponseEntity {

    private PageInfoEntity pageInfo;

    /**
     * Returned by reference, so changes made through the getter alter this object's list.
     */
    private ArrayList<GoodsGeneralEntity> goodsList;
    // 响应属性推荐
    private ArrayList<FacetEntity> facetList;
    // 展位文案
    private String deepLink;

    public PageInfoEntity getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoEntity pageInfo) {
        this.pageInfo = pageInfo;
    }

    public ArrayList<GoodsGeneralEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<GoodsGeneralEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public ArrayList<FacetEntity> getFacetList() {
        return facetList;
    }

    public void setFacetList(ArrayList<FacetEntity> facetList) {
        this.facetList = facetList;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }
}
