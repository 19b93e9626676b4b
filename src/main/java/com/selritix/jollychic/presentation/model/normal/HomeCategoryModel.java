/*
 * Holds one home category entry as a flat set of mutable fields: ids, display names, image urls, a
 * node target and type, a trace code and a list index. Each field has a getter and a setter, and
 * nothing is computed or checked. toString prints every field except index, so log output does not
 * show an entry's position.
 */
package com.selritix.jollychic.presentation.model.normal;

/**
 * 功能描述：首页分类Model
 */
public class HomeCategoryModel {

    /**
     * This field name starts with a capital letter, so setCategoryType assigns it without "this".
     * If the parameter were renamed to CategoryType, the assignment would only write the parameter
     * to itself and the field would never change.
     */
    private byte CategoryType;
    //父级类目Id
    private int parentId;
    private String contentCode;
    private int id;
    //分类名
    private String showName;
    private int type;
    //是否为“全部”分类
    private int isAll;
    private String categoryName;
    private int catId;
    private String catName;
    private String catNameOrigin;
    //分类图片url
    private String appImg;
    //分类自定义图片
    private String nodePic;
    //分类显示名称
    private String nodeShowName;
    private String nodeTarget;
    //类目类型
    private int nodeType;
    private String traceCode;
    private String nodeLandPageName;
    /**
     * No constructor sets this, so it stays 0 until setIndex is called, and toString leaves it
     * out.
     */
    private int index;

    /**
     * Returns the capitalised CategoryType field; the default is 0 until the setter runs.
     */
    public byte getCategoryType() {
        return CategoryType;
    }

    public void setCategoryType(byte categoryType) {
        CategoryType = categoryType;
    }

    public String getNodeLandPageName() {
        return nodeLandPageName;
    }

    public void setNodeLandPageName(String nodeLandPageName) {
        this.nodeLandPageName = nodeLandPageName;
    }

    public String getTraceCode() {
        return traceCode;
    }

    public void setTraceCode(String traceCode) {
        this.traceCode = traceCode;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public String getNodeTarget() {
        return nodeTarget;
    }

    public void setNodeTarget(String nodeTarget) {
        this.nodeTarget = nodeTarget;
    }

    public String getNodeShowName() {
        return nodeShowName;
    }

    public void setNodeShowName(String nodeShowName) {
        this.nodeShowName = nodeShowName;
    }

    public String getAppImg() {
        return appImg;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public String getNodePic() {
        return nodePic;
    }

    public void setNodePic(String nodePic) {
        this.nodePic = nodePic;
    }

    public String getCatNameOrigin() {
        return catNameOrigin;
    }

    public void setCatNameOrigin(String catNameOrigin) {
        this.catNameOrigin = catNameOrigin;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getIsAll() {
        return isAll;
    }

    public void setIsAll(int isAll) {
        this.isAll = isAll;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getContentCode() {
        return contentCode;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // String fields are printed in single quotes and numbers without quotes, so a null string
        // shows as 'null'. The byte CategoryType prints as a decimal number, for example 3 and not
        // a character.
        return "HomeCategoryModel{" +
                "CategoryType=" + CategoryType +
                ", parentId=" + parentId +
                ", contentCode='" + contentCode + '\'' +
                ", id=" + id +
                ", showName='" + showName + '\'' +
                ", type=" + type +
                ", isAll=" + isAll +
                ", categoryName='" + categoryName + '\'' +
                ", catId=" + catId +
                ", catName='" + catName + '\'' +
                ", catNameOrigin='" + catNameOrigin + '\'' +
                ", appImg='" + appImg + '\'' +
                ", nodePic='" + nodePic + '\'' +
                ", nodeShowName='" + nodeShowName + '\'' +
                ", nodeTarget='" + nodeTarget + '\'' +
                ", nodeType=" + nodeType +
                ", traceCode='" + traceCode + '\'' +
                ", nodeLandPageName='" + nodeLandPageName + '\'' +
                '}';
    }

    /**
     * Defined after toString and not included in its output.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
