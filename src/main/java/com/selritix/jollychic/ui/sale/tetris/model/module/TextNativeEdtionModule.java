/*
 * Holds the settings of one text module as plain fields and reports view type 1. It turns the
 * align code into two booleans, so for any value at most one of alignLeft and alignRight is true.
 * Colours and URLs are kept as strings with no parsing or checks.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;

/**
 * Text module: one line of text with its font, colours, alignment, icons and an optional link.
 */
public class TextNativeEdtionModule extends BaseNativeEdtionModule {

    private String textContent;
    /**
     * A plain number with no range check; 0 when never set.
     */
    private int fontSize;
    private String fontColor;
    private String bgColor;
    private String bgImg;
    private boolean bold;
    private boolean italic;
    private int align;
    private String icon1Url;
    private String icon2Url;
    /**
     * Null until set, so readers must check it before using it as a link.
     */
    private EdtionImageDataModel adInfo;

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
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

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }


    public String getIcon1Url() {
        return icon1Url;
    }

    public void setIcon1Url(String icon1Url) {
        this.icon1Url = icon1Url;
    }

    public String getIcon2Url() {
        return icon2Url;
    }

    public void setIcon2Url(String icon2Url) {
        this.icon2Url = icon2Url;
    }

    public EdtionImageDataModel getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(EdtionImageDataModel adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * align 1 is the start side, 3 the end side; anything else centres the text.
     */
    public boolean alignLeft() {
        // With align 0, the default when never set, both helpers return false, so an unset value
        // falls to the centred case.
        return align == 1;
    }

    public boolean alignRight() {
        return align == 3;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
