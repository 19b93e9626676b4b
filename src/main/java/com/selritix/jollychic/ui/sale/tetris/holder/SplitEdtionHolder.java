/*
 * Binds a plain divider whose whole item view is painted, with its height taken from the module in
 * dp and its background colour from the module; other module types are ignored.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.SplitNativeEdtionModule;

/**
 * <p>Description：分割线模块holder<br>
 */
public class SplitEdtionHolder extends BaseNativeEdtionHolder {

    private View divider;

    public SplitEdtionHolder(Context context, View view) {
        super(context, view);
        this.divider = view;
    }

    @Override
    public void bindModule(BaseNativeEdtionModule operationModel) {
        if(operationModel instanceof SplitNativeEdtionModule){
            SplitNativeEdtionModule splitNativeEdtionModuleModel = (SplitNativeEdtionModule) operationModel;
            // The module height is in dp and is converted to pixels; for example, 8 becomes 8dp in
            // pixels for the device density.
            setHeight(divider, DensityUtil.dpToPx(getContext(), (float) splitNativeEdtionModuleModel.getHeight()));
            divider.setBackgroundColor(ToolViewExt.parseColor(splitNativeEdtionModuleModel.getBgColor()));
        }
    }

}
