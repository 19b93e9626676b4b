/*
 * Turns a layout container bean into its model by mapping the base info through
 * NativeEdtionInfoMapper and passing the module list across unchanged.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.tetris.NativeEdtionContainerBean;

/**
 * This class is the layer of the data adapter of the tetris
 * 版式实体mapper
 */

public class NativeEdtionContainerMapper
        extends BaseServerMapper<NativeEdtionContainerBean, NativeEdtionContainerModel> {

    @NonNull
    @Override
    protected NativeEdtionContainerModel createModel() {
        return new NativeEdtionContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull NativeEdtionContainerBean srcClass,
                                 @NonNull NativeEdtionContainerModel targetClass) {
        // NativeEdtionInfoMapper returns an empty info model for a null source, so baseInfo on the
        // target is never null after this call.
        targetClass.setBaseInfo(new NativeEdtionInfoMapper().transform(srcClass.getBaseInfo()));
        targetClass.setModules(srcClass.getModules());
    }

}
