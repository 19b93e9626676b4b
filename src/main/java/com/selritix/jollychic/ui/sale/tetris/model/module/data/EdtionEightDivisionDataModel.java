/*
 * Holds one cell of the eight-division module as plain fields with getters and setters and no
 * logic. Every field is null or 0 until set.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module.data;

/**
 * One cell of the eight-division module: image, title and the page it opens.
 */
public class EdtionEightDivisionDataModel {

    private String imgUrl;
    private String title;
    private String landPageUrl;
    private int modelId;
    /**
     * Stored as given; nothing here keeps it in step with the cell's index in any list.
     */
    private int position;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLandPageUrl() {
        return landPageUrl;
    }

    public void setLandPageUrl(String landPageUrl) {
        this.landPageUrl = landPageUrl;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
