/*
 * Describes a flash sale module: the flash sale container plus images, colours, display counts and
 * style flags. Derived checks read the container's type and the numeric show fields, and it always
 * reports view type 9. The countdown flag is plain mutable state that callers set and read.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.EdtionFsContainerModel;

public class FlashSaleEdtionModule extends BaseNativeEdtionModule {

    /**
     * showType value that isDoubleLine treats as the two-row layout.
     */
    private static final int TYPE_DOUBLE_LINE = 2;

    private EdtionFsContainerModel homeFlashSaleInfo;
    private String topImg;
    private String titleImg;
    /**
     * Colour strings are stored unparsed; any format checking happens wherever they are consumed.
     */
    private String fontColor1;
    private String fontColor2;
    private String fontColor3;
    private String bgColor3;
    private String bgImg;
    private String titleBgColor;
    private int showType;
    private int showGoodsNum;
    private int styleType;
    private String countDownBorderColor;
    private String discountBgColor;
    private String discountTextColor;
    private boolean showBpg;
    private String bpgBgColor;
    private String bpgTextColor;
    /**
     * Set only through setStartCountDownTime; the "is" prefix means the accessor pair is
     * isStartCountDownTime and setStartCountDownTime.
     */
    private boolean isStartCountDownTime;

    /**
     * True when there is no container or its type is 2. A null container counts as "no info",
     * while isFlashSaleRunning returns false for it. A container of type 1 makes both checks
     * false.
     */
    public boolean isNoFlashSaleInfo() {
        return ((homeFlashSaleInfo == null) || (homeFlashSaleInfo.getType() == 2));
    }

    /**
     * Compares against the constant 2; any other showType, including the default 0, counts as not
     * double line.
     */
    public boolean isDoubleLine() {
        return (showType == TYPE_DOUBLE_LINE);
    }

    /**
     * Null-guarded first so a missing container yields false instead of throwing; only type 0
     * counts as running.
     */
    public boolean isFlashSaleRunning() {
        return ((homeFlashSaleInfo != null) && (homeFlashSaleInfo.getType() == 0));
    }

    /**
     * A literal 2 in showGoodsNum selects the new style; 0, 1 or 3 all fall back to the old one.
     */
    public boolean isNewFlashStyle() {
        return showGoodsNum == 2;
    }

    public boolean isStartCountDownTime() {
        return isStartCountDownTime;
    }

    public void setStartCountDownTime(boolean startCountDownTime) {
        isStartCountDownTime = startCountDownTime;
    }

    public String getTopImg() {
        return topImg;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    public String getFontColor1() {
        return fontColor1;
    }

    public void setFontColor1(String fontColor1) {
        this.fontColor1 = fontColor1;
    }

    public String getFontColor2() {
        return fontColor2;
    }

    public void setFontColor2(String fontColor2) {
        this.fontColor2 = fontColor2;
    }

    public String getFontColor3() {
        return fontColor3;
    }

    public void setFontColor3(String fontColor3) {
        this.fontColor3 = fontColor3;
    }

    public String getBgColor3() {
        return bgColor3;
    }

    public void setBgColor3(String bgColor3) {
        this.bgColor3 = bgColor3;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getTitleBgColor() {
        return titleBgColor;
    }

    public void setTitleBgColor(String titleBgColor) {
        this.titleBgColor = titleBgColor;
    }

    public EdtionFsContainerModel getHomeFlashSaleInfo() {
        return homeFlashSaleInfo;
    }

    public void setHomeFlashSaleInfo(EdtionFsContainerModel homeFlashSaleInfo) {
        this.homeFlashSaleInfo = homeFlashSaleInfo;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getCountDownBorderColor() {
        return countDownBorderColor;
    }

    public void setCountDownBorderColor(String countDownBorderColor) {
        this.countDownBorderColor = countDownBorderColor;
    }

    public String getDiscountBgColor() {
        return discountBgColor;
    }

    public void setDiscountBgColor(String discountBgColor) {
        this.discountBgColor = discountBgColor;
    }

    public String getDiscountTextColor() {
        return discountTextColor;
    }

    public void setDiscountTextColor(String discountTextColor) {
        this.discountTextColor = discountTextColor;
    }

    public boolean isShowBpg() {
        return showBpg;
    }

    public void setShowBpg(boolean showBpg) {
        this.showBpg = showBpg;
    }

    public String getBpgBgColor() {
        return bpgBgColor;
    }

    public void setBpgBgColor(String bpgBgColor) {
        this.bpgBgColor = bpgBgColor;
    }

    public String getBpgTextColor() {
        return bpgTextColor;
    }

    public void setBpgTextColor(String bpgTextColor) {
        this.bpgTextColor = bpgTextColor;
    }

    public int getShowGoodsNum() {
        return showGoodsNum;
    }

    public void setShowGoodsNum(int showGoodsNum) {
        this.showGoodsNum = showGoodsNum;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    /**
     * Fixed view type 9, independent of showType or styleType.
     */
    @Override
    public int getViewType() {
        return 9;
    }

}
