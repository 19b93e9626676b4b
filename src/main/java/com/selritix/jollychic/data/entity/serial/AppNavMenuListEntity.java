/*
 * Plain data holder for one entry of the left-side category menu. Besides scalar fields it carries
 * two nested lists, spNodeList and subCategoryList, whose getters and setters are bound by
 * JSONField to JSON keys of the same names. There is no logic: every value is stored and returned
 * as given, and the lists stay null until set.
 */
package com.selritix.jollychic.data.entity.serial;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

import java.util.ArrayList;

/**
 * Encapsulation left side category data object class
 */

public class AppNavMenuListEntity extends BaseEntity {

    private int type;
    private String categoryName;
    private int id;
    private String showName;
    private String contentCode;
    private int parentId;
    /**
     * isLeaf and isAll are int flags, not booleans. Because their accessors are getIsLeaf and
     * getIsAll, the bean property names keep the "is" prefix.
     */
    private int isLeaf;
    private int sort;
    private int isAll;
    /**
     * Both lists keep the ArrayList passed to the setter, not a copy, so changes made through the
     * getter show up in this entity.
     */
    private ArrayList<SpNodeListEntity> spNodeList;
    private ArrayList<SubCategoryList> subCategoryList;

    public AppNavMenuListEntity() {
    }

    @JSONField(name = "subCategoryList")
    public ArrayList<SubCategoryList> getSubCategoryList() {
        return subCategoryList;
    }

    @JSONField(name = "subCategoryList")
    public void setSubCategoryList(ArrayList<SubCategoryList> subCategoryList) {
        this.subCategoryList = subCategoryList;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContentCode() {
        return contentCode;
    }

    public int getId() {
        return id;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public int getParentId() {
        return parentId;
    }

    public String getShowName() {
        return showName;
    }

    public int getType() {
        return type;
    }

    /**
     * sort is only stored; this class does no ordering of entries.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsAll() {
        return isAll;
    }

    public void setIsAll(int isAll) {
        this.isAll = isAll;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @JSONField(name = "spNodeList")
    public ArrayList<SpNodeListEntity> getSpNodeList() {
        return spNodeList;
    }

    @JSONField(name = "spNodeList")
    public void setSpNodeList(ArrayList<SpNodeListEntity> spNodeList) {
        this.spNodeList = spNodeList;
    }


}
