/*
 * Holds everything a time-limited module needs as plain fields: display flags, remaining time with
 * the time it was analysed, two position numbers, colours, text and an image list, plus the fixed
 * view type 15. Nothing here links the flags to one another or counts time down. The fields change
 * only through their setters, so any countdown or switch between text and images happens wherever
 * this model is read.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import java.util.List;

/**
 * Time-limited module: a countdown text, or an advert image while showAdModel is set, swapped for the second image when time runs out.
 */
public class TimeLimitEdtionModule extends BaseNativeEdtionModule {

    /**
     * Kept as a string; splitting it into width and height is left to the reader.
     */
    private String whRatio;
    private boolean showAdModel;
    private boolean hideModel;
    private boolean timeOn;
    /**
     * Stored as given. Nothing subtracts elapsed time, so leftTime keeps its value until
     * setLeftTime is called again, and analysisTime is only stored beside it.
     */
    private long leftTime;
    private long analysisTime;
    private int horizontal;
    private int vertical;
    /**
     * All colour fields are unvalidated strings, null when never set.
     */
    private String showColor;
    private String fontColor;
    private String bgColor;
    private String text;
    private String textColor;
    /**
     * Null when never set, and its size is not checked here, so readers must check the bounds
     * before indexing.
     */
    private List<EdtionImageDataModel> dataList;

    public String getWhRatio() {
        return whRatio;
    }

    public void setWhRatio(String whRatio) {
        this.whRatio = whRatio;
    }

    public boolean isShowAdModel() {
        return showAdModel;
    }

    public void setShowAdModel(boolean showAdModel) {
        this.showAdModel = showAdModel;
    }

    public boolean isHideModel() {
        return hideModel;
    }

    public void setHideModel(boolean hideModel) {
        this.hideModel = hideModel;
    }

    public boolean isTimeOn() {
        return timeOn;
    }

    public void setTimeOn(boolean timeOn) {
        this.timeOn = timeOn;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public long getAnalysisTime() {
        return analysisTime;
    }

    public void setAnalysisTime(long analysisTime) {
        this.analysisTime = analysisTime;
    }

    public int getHorizontal() {
        return horizontal;
    }

    public void setHorizontal(int horizontal) {
        this.horizontal = horizontal;
    }

    public int getVertical() {
        return vertical;
    }

    public void setVertical(int vertical) {
        this.vertical = vertical;
    }

    public String getShowColor() {
        return showColor;
    }

    public void setShowColor(String showColor) {
        this.showColor = showColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public List<EdtionImageDataModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<EdtionImageDataModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getViewType() {
        return 15;
    }
}
