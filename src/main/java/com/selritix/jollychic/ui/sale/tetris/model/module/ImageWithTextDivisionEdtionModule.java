/*
 * Holds an image-with-text division module: a ratio string, a list of image-with-text items and a
 * background image. Its view type comes from "5" joined with the last character of the module code
 * from getCode, converted by ConvertUtils.toViewType.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageWithTextDataModel;

import java.util.List;

public class ImageWithTextDivisionEdtionModule extends BaseNativeEdtionModule {

    private String whRatio;
    private List<EdtionImageWithTextDataModel> dataList;
    private String bgImg;

    public String getWhRatio() {
        return whRatio;
    }

    public void setWhRatio(String whRatio) {
        this.whRatio = whRatio;
    }

    public List<EdtionImageWithTextDataModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<EdtionImageWithTextDataModel> dataList) {
        this.dataList = dataList;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    @Override
    public int getViewType() {
        // The code must be non-null and non-empty: null throws NullPointerException on length(),
        // and an empty string makes charAt(-1) throw StringIndexOutOfBoundsException.
        String moduleCode = getCode();

        // view type is "5" followed by the last character of the module code
        String viewStyle = "5" + moduleCode.charAt(moduleCode.length() - 1);

        // A code ending in "3" gives the string "53"; only the final character matters, so codes
        // differing elsewhere map to the same view type.
        return ConvertUtils.toViewType((Object) viewStyle);
    }

}
