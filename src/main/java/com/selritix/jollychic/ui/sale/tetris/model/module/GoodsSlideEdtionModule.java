/*
 * Models a sliding goods module: a goods list, an optional ad image, links, colours and several
 * int flags that control what is shown. Its view type is built as a digit string from showType
 * and, for show type 1 only, the star-info flag. That string is then handed to
 * ConvertUtils.toViewType.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.ui.sale.common.entity.goods.HomeGoodsGeneralModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;

import java.util.ArrayList;

public class GoodsSlideEdtionModule extends BaseNativeEdtionModule {

    /**
     * contentType value that isNewUserFreeGifts checks for.
     */
    private static final int TYPE_NEW_USER_GOODS = 2;

    private ArrayList<HomeGoodsGeneralModel> goodsList;
    private EdtionImageDataModel adInfo;

    private String foregroundImgLink;
    private String bgColor;
    private String bgImgLink;
    private int showType;
    /**
     * landType, contentFromBi and contentType are plain ints stored as set; only contentType is
     * interpreted in this class.
     */
    private int landType;
    private int contentFromBi;
    private int contentType;
    /**
     * showGoodsTitle, showTopLabel and showGoodsStarInfo are int flags, not booleans, so any int
     * value is accepted.
     */
    private int showGoodsTitle;
    private int showTopLabel;
    private String discountLabelBottomColor;
    private String discountLabelFontColor;
    private String topLabelBgColor;
    private String topLabelFontColor;
    private int styleType;
    private int showGoodsStarInfo;

    public ArrayList<HomeGoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<HomeGoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    public EdtionImageDataModel getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(EdtionImageDataModel adInfo) {
        this.adInfo = adInfo;
    }

    public String getForegroundImgLink() {
        return foregroundImgLink;
    }

    public void setForegroundImgLink(String foregroundImgLink) {
        this.foregroundImgLink = foregroundImgLink;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgImgLink() {
        return bgImgLink;
    }

    public void setBgImgLink(String bgImgLink) {
        this.bgImgLink = bgImgLink;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getLandType() {
        return landType;
    }

    public void setLandType(int landType) {
        this.landType = landType;
    }

    public int getContentFromBi() {
        return contentFromBi;
    }

    public void setContentFromBi(int contentFromBi) {
        this.contentFromBi = contentFromBi;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * True only when contentType equals 2; every other value, including the default 0, is false.
     */
    public boolean isNewUserFreeGifts() {
        return contentType == TYPE_NEW_USER_GOODS;
    }

    public int getShowGoodsTitle() {
        return showGoodsTitle;
    }

    public void setShowGoodsTitle(int showGoodsTitle) {
        this.showGoodsTitle = showGoodsTitle;
    }

    public int getShowTopLabel() {
        return showTopLabel;
    }

    public void setShowTopLabel(int showTopLabel) {
        this.showTopLabel = showTopLabel;
    }

    public String getDiscountLabelBottomColor() {
        return discountLabelBottomColor;
    }

    public void setDiscountLabelBottomColor(String discountLabelBottomColor) {
        this.discountLabelBottomColor = discountLabelBottomColor;
    }

    public String getDiscountLabelFontColor() {
        return discountLabelFontColor;
    }

    public void setDiscountLabelFontColor(String discountLabelFontColor) {
        this.discountLabelFontColor = discountLabelFontColor;
    }

    public String getTopLabelBgColor() {
        return topLabelBgColor;
    }

    public void setTopLabelBgColor(String topLabelBgColor) {
        this.topLabelBgColor = topLabelBgColor;
    }

    public String getTopLabelFontColor() {
        return topLabelFontColor;
    }

    public void setTopLabelFontColor(String topLabelFontColor) {
        this.topLabelFontColor = topLabelFontColor;
    }

    public int getShowGoodsStarInfo() {
        return showGoodsStarInfo;
    }

    public void setShowGoodsStarInfo(int showGoodsStarInfo) {
        this.showGoodsStarInfo = showGoodsStarInfo;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    /**
     * Changing showType or, when showType is 1, showGoodsStarInfo changes the returned view type,
     * so a cached view type goes stale after either setter.
     */
    @Override
    public int getViewType() {
        if (showType == 1) {
            // The empty string turns 13 into text before the ints are appended, so the pieces are
            // joined as digits rather than added. For example, showType 1 and showGoodsStarInfo 0
            // give "1310".
            return ConvertUtils.toViewType((Object) (13 + "" + showType + showGoodsStarInfo));
        } else {
            // Star info is left out here, so for showType 2 the code is "132" whatever
            // showGoodsStarInfo holds.
            return ConvertUtils.toViewType((Object) (13 + "" + showType));
        }
    }

}
