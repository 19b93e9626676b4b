/*
 * Describes an image division module: a division type string, a width/height ratio and a list of
 * image items. Its view type is a digit string made of 4 followed by each span size that
 * BusinessUtils.parseSpanSizes reads from divType, converted by ConvertUtils.toViewType.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;

import java.util.List;

public class ImageDivisionEdtionModule extends BaseNativeEdtionModule {

    private String divType;
    private String whRatio;
    private List<EdtionImageDataModel> dataList;

    public String getDivType() {
        return divType;
    }

    public void setDivType(String divType) {
        this.divType = divType;
    }

    public String getWhRatio() {
        return whRatio;
    }

    public void setWhRatio(String whRatio) {
        this.whRatio = whRatio;
    }

    public List<EdtionImageDataModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<EdtionImageDataModel> dataList) {
        this.dataList = dataList;
    }

    /**
     * divType drives the view type, so two modules with the same division layout share one view
     * type whatever their images. If parseSpanSizes returns {1, 2}, the code is "412". With an
     * empty array it is just "4".
     */
    @Override
    public int getViewType() {
        int[] sizes = BusinessUtils.parseSpanSizes(divType);

        StringBuilder codeBuilder = new StringBuilder();

        codeBuilder.append(4);

        // Sizes are appended with no separator, so each one adds its decimal digits directly after
        // the previous one.
        for(int size : sizes) {
            codeBuilder.append(size);
        }

        return ConvertUtils.toViewType((Object) codeBuilder.toString());
    }

}
