/*
 * Converts a server container bean into an EdtionContainerModel by giving BaseServerMapper a way
 * to create the model and fill its fields. Only base info, image show type and status are copied
 * here. The modules list is not set, so it stays null until something else sets it.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.tetris.NativeEdtionContainerBean;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionInfoMapper;

public class EdtionContainerMapper extends BaseServerMapper<NativeEdtionContainerBean, EdtionContainerModel> {

    public EdtionContainerMapper() {}

    @Override
    @NonNull
    protected EdtionContainerModel createModel(){
        return new EdtionContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull NativeEdtionContainerBean bean, @NonNull EdtionContainerModel model){

        // The nested base info goes through its own mapper, and a new mapper is created on every
        // call.
        model.setBaseInfo(new NativeEdtionInfoMapper().transform(bean.getBaseInfo()));
        model.setImgeShowType(bean.getImgeShowType());
        model.setStatus(bean.getStatus());
    }

}
