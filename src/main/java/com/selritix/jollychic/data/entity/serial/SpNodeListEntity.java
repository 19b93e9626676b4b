/*
 * Describes one navigation node: its picture, display names in the default language and in
 * English, a target, a list type that selects the UI, a tracking code and a landing page name.
 * Fields are filled through setters and read through getters, and toString builds a one-line debug
 * string.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * 概念：节点列表
 */
public class SpNodeListEntity extends BaseEntity {

    /** 页面图片,没有上传图片可能为空 */
    private String nodePic;
    /** 页面菜名称 */
    private String nodeShowName;
    /** 页面菜英文名称 */
    private String nodeShowNameEn;
    /** 页面跳转目标，不同的跳转规则会有不同返回值 */
    private String nodeTarget;
    /** 页面列表类型，不同的列表类型UI不一样 */
    private int nodeType;
    /** 导航中埋点传的nodeCode */
    private String traceCode;
    private String nodeLandPageName;

    public void setNodePic(String nodePic) {
        this.nodePic = nodePic;
    }

    public void setNodeShowName(String nodeShowName) {
        this.nodeShowName = nodeShowName;
    }

    public void setNodeTarget(String nodeTarget) {
        this.nodeTarget = nodeTarget;
    }

    /**
     * Any int is accepted, and this class attaches no meaning to particular values.
     */
    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public void setTraceCode(String traceCode) {
        this.traceCode = traceCode;
    }

    public void setNodeShowNameEn(String nodeShowNameEn) {
        this.nodeShowNameEn = nodeShowNameEn;
    }

    public String getNodeShowNameEn() {
        return nodeShowNameEn;
    }

    public String getTraceCode() {
        return traceCode;
    }

    public String getNodePic() {
        return nodePic;
    }

    public String getNodeShowName() {
        return nodeShowName;
    }

    public String getNodeTarget() {
        return nodeTarget;
    }

    public int getNodeType() {
        return nodeType;
    }

    public String getNodeLandPageName() {
        return nodeLandPageName;
    }

    public void setNodeLandPageName(String nodeLandPageName) {
        this.nodeLandPageName = nodeLandPageName;
    }

    @Override
    public String toString() {
        // String fields appear inside single quotes and nodeType without them. A null field prints
        // as 'null' (for example nodePic='null'), so the output cannot tell null from the text
        // "null".
        return "SpNodeListEntity{" +
                "nodePic='" + nodePic + '\'' +
                ", nodeShowName='" + nodeShowName + '\'' +
                ", nodeShowNameEn='" + nodeShowNameEn + '\'' +
                ", nodeTarget='" + nodeTarget + '\'' +
                ", nodeType=" + nodeType +
                ", traceCode='" + traceCode + '\'' +
                '}';
    }

}
