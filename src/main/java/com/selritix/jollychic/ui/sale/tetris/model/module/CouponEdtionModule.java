/*
 * Carries the settings of a coupon module: colour strings, a coupon style number, alignment,
 * translated text, a background colour and an ArrayList of coupon items. It overrides the base
 * module's id accessors to keep the id in its own field, and always reports view type 21.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.module.data.EditionCouponItemModel;

import java.util.ArrayList;

public class CouponEdtionModule extends BaseNativeEdtionModule {

    /**
     * Intended values for alignStyle; nothing in this class compares alignStyle against them, so
     * setAlignStyle accepts any int.
     */
    public static int ALIGN_STYLE_ONE = 1;
    public static int ALIGN_STYLE_TWO = 2;

    private int moduleId;
    private int couponStyle;
    private String couponBgColor;
    private String couponTextColor;
    private String translateText;
    private int alignStyle;
    private ArrayList<EditionCouponItemModel> couponList;
    private String bgColor;

    /**
     * The id is kept in this class's own field, so reads and writes through these overrides never
     * touch any id storage in BaseNativeEdtionModule.
     */
    @Override
    public int getModuleId() {
        return moduleId;
    }

    @Override
    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getCouponStyle() {
        return couponStyle;
    }

    public void setCouponStyle(int couponStyle) {
        this.couponStyle = couponStyle;
    }

    public String getCouponBgColor() {
        return couponBgColor;
    }

    public void setCouponBgColor(String couponBgColor) {
        this.couponBgColor = couponBgColor;
    }

    public String getCouponTextColor() {
        return couponTextColor;
    }

    public void setCouponTextColor(String couponTextColor) {
        this.couponTextColor = couponTextColor;
    }

    public String getTranslateText() {
        return translateText;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    public int getAlignStyle() {
        return alignStyle;
    }

    public void setAlignStyle(int alignStyle) {
        this.alignStyle = alignStyle;
    }

    public ArrayList<EditionCouponItemModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<EditionCouponItemModel> couponList) {
        this.couponList = couponList;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Constant view type: every coupon module maps to 21, whatever its style or alignment fields
     * hold.
     */
    @Override
    public int getViewType() {
        return 21;
    }

}
