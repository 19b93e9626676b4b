package com.selritix.jollychic.ui.sale.tetris.model.module;

/**
 * One module of a native edition (campaign) page as the server sends it: the module code picks
 * the kind, the fields below are shared by every kind. Subclasses add their own data and say
 * which view type shows them.
 */
public abstract class BaseNativeEdtionModule {

    private String code;
    private int id;
    private int moduleId;
    private int edtionId;
    private String currency;
    private int marginTop;
    private int marginBottom;
    private int topBorder;
    private boolean showSplitLine;

    /**
     * The adapter view type that shows this module.
     */
    public abstract int getViewType();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public int getTopBorder() {
        return topBorder;
    }

    public void setTopBorder(int topBorder) {
        this.topBorder = topBorder;
    }

    /**
     * A topBorder of 1 draws a line over the module's top edge.
     */
    public boolean hasTopBorder() {
        return topBorder == 1;
    }

    /**
     * Whether the division modules draw lines between their images.
     */
    public boolean isShowSplitLine() {
        return showSplitLine;
    }

    public void setShowSplitLine(boolean showSplitLine) {
        this.showSplitLine = showSplitLine;
    }
}
