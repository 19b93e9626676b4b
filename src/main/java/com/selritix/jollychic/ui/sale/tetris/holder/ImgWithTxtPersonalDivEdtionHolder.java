/*
 * Binds a personal-division module of images with text into one custom module view, and fills
 * impression records for its items. The holder uses the item view itself as a
 * BasePersonalDivisionModuleView and reads its outer and inner paddings once, at construction.
 * bindModule sizes the container first, from the screen width, those paddings and the module's
 * division type and width-height ratio. It then hands the model, fragment and page id to the view
 * and assigns positions to the data list. Impression reporting walks the same data list, and
 * fillImpressParams fills goods fields only for items that carry a goods id string.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.ToolNumber;
import com.selritix.jollychic.base.base.adapter.IViewHolder4Impress;
import com.selritix.jollychic.base.common.analytics.model.ImpressParamsModel;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImgWithTxtPersonalDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.widget.edtion.base.BasePersonalDivisionModuleView;

import java.util.List;

public class ImgWithTxtPersonalDivEdtionHolder extends BaseNativeEdtionHolder implements IViewHolder4Impress {
    private BasePersonalDivisionModuleView divisionView;
    private int inSidePadding;//内部填充宽度
    private int outSidePadding;//外部填充宽度

    public ImgWithTxtPersonalDivEdtionHolder(Context context, View itemView) {
        super(context, itemView);
        // The item view must be a BasePersonalDivisionModuleView, or this cast throws; the
        // paddings below are read once and reused for every later bind.
        divisionView = (BasePersonalDivisionModuleView) itemView;
        outSidePadding = divisionView.getOutSidePadding();
        inSidePadding = divisionView.getInSidePadding();
    }

    @Override
    public void bindModule(BaseNativeEdtionModule module) {
        if (!(module instanceof ImgWithTxtPersonalDivisionEdtionModule)) {
            return;
        }

        ImgWithTxtPersonalDivisionEdtionModule model = (ImgWithTxtPersonalDivisionEdtionModule) module;
        // The height is set on the container before the view binds, so the view lays out inside a
        // box already sized from the division type and ratio.
        setHeight(getContainerView(), calcImageHeight(model));

        divisionView.bindViews(model, getFragment(), getPageId());
        assignPositions(model.getDataList(), model);
    }

    @Override
    public void onImpressionReady(@NonNull List<ImpressParamsModel> impressParamsList, BaseNativeEdtionModule module) {
        if (!(module instanceof ImgWithTxtPersonalDivisionEdtionModule)) {
            return;
        }

        ImgWithTxtPersonalDivisionEdtionModule model = (ImgWithTxtPersonalDivisionEdtionModule) module;
        List<? extends EdtionImageDataModel> dataModels = model.getDataList();

        fillImpressList(dataModels, impressParamsList);
    }

    @Override
    protected void fillImpressParams(ImpressParamsModel impressParamsModel, EdtionImageDataModel dataModel) {
        // Items without a goods id string keep the base holder's impression fields; the branch
        // below reports the item as a goods cover impression instead.
        if (TextUtils.isEmpty(dataModel.getGoodsIdStr())) {
            super.fillImpressParams(impressParamsModel, dataModel);
        } else {
            impressParamsModel.setGoodsId(ToolNumber.toInt((Object) dataModel.getGoodsIdStr()));
            impressParamsModel.setFeatureCode(dataModel.getAdCode());
            impressParamsModel.setAlgorithm(dataModel.getBiTrackingCode());
            impressParamsModel.setPosition(dataModel.getDataPosition());
            impressParamsModel.setCategoryId(String.valueOf(dataModel.getModuleId()));
            impressParamsModel.setLabel(dataModel.getSpmValue(getPageId()));

            //clear value
            impressParamsModel.setSpm("");
            impressParamsModel.setScm("");
            impressParamsModel.setPrice("");

            impressParamsModel.setEventName("goods_cover_impression");
        }
    }

    private int calcImageHeight(ImgWithTxtPersonalDivisionEdtionModule model) {
        int[] spanSizes = BusinessUtils.parseSpanSizes(model.getDivType());
        if (spanSizes.length == 0) {
            return 0;
        }

        // Each column gets an equal share of the screen width, after the outer padding on both
        // sides is removed. Example: a 1080 px screen, outSidePadding 20 and two span sizes give
        // (1080 - 40) / 2 = 520, and inSidePadding 10 then gives itemWidth 500.
        int conWidth = (ScreenManager.getInstance().getScreenWidth() - 2 * outSidePadding) / spanSizes.length;
        int itemWidth = conWidth - 2 * inSidePadding;

        int[] whRatios = BusinessUtils.parseSpanSizes(model.getDivWhRatio());
        int itemHeight = 0;
        // The height comes from the second ratio value over the first, with the multiplication
        // done before the integer division. Example: a ratio of 3 and 4 with width 500 gives 500 *
        // 4 / 3 = 666; with fewer than two ratio values the height stays 0.
        if (whRatios.length >= 2) {
            itemHeight = itemWidth * whRatios[1] / whRatios[0];
        }

        return itemHeight;
    }
}
