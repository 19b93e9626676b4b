/*
 * Holds the parts of one paged listing response: a list of EdtionCatTabEntity tabs, an
 * EdtionInfoEntity, a list of GoodsGeneralEntity goods and a PageInfoEntity. It has no logic. Each
 * field is a plain reference that stays null until its setter runs, and the getters return the
 * stored lists themselves, so changes a caller makes to a returned list show up in this object.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.EdtionCatTabEntity;
import com.selritix.jollychic.data.entity.serial.EdtionInfoEntity;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.entity.serial.PageInfoEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

@SuppressWarnings("all")
public class SpecialEntity extends ServerResponseEntity {

    private ArrayList<EdtionCatTabEntity> edtionCatTabList;

    private EdtionInfoEntity editionInfo;

    private ArrayList<GoodsGeneralEntity> edtionGoodsList;

    private PageInfoEntity pageInfo;

    public ArrayList<EdtionCatTabEntity> getEdtionCatTabList() {
        return edtionCatTabList;
    }

    public void setEdtionCatTabList(ArrayList<EdtionCatTabEntity> edtionCatTabList) {
        this.edtionCatTabList = edtionCatTabList;
    }

    public EdtionInfoEntity getEditionInfo() {
        return editionInfo;
    }

    public void setEditionInfo(EdtionInfoEntity editionInfo) {
        this.editionInfo = editionInfo;
    }

    public ArrayList<GoodsGeneralEntity> getEdtionGoodsList() {
        return edtionGoodsList;
    }

    public void setEdtionGoodsList(ArrayList<GoodsGeneralEntity> edtionGoodsList) {
        this.edtionGoodsList = edtionGoodsList;
    }

    public PageInfoEntity getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoEntity pageInfo) {
        this.pageInfo = pageInfo;
    }

}
