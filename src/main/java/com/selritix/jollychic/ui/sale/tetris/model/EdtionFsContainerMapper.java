/*
 * Maps a flash-sale container bean to its model by creating an empty model and copying the bean's
 * flags, timing values, codes and group id into it, with the goods list built by
 * EdtionFlashSaleMapper.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.tetris.EdtionFsContainerBean;

/**
 * 首页原生楼层：原生类型Fs模块楼层容器
 * Home page native floor：原生Fs模块楼层容器
 */
public class EdtionFsContainerMapper extends BaseServerMapper<EdtionFsContainerBean, EdtionFsContainerModel> {

    @NonNull
    @Override
    protected EdtionFsContainerModel createModel() {
        return new EdtionFsContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull EdtionFsContainerBean bean, @NonNull EdtionFsContainerModel model) {
        model.setFlashOff(bean.getFlashOff());
        // Each goods model receives the container's group id and currency, so those two values
        // match this container.
        model.setFlashSaleGoodsList(new EdtionFlashSaleMapper().transform(bean));
        model.setType(bean.getType());
        model.setTrackingCode(bean.getTrackingCode());//活动追踪码

        model.setNotBeginCountDown(bean.getNotBeginCountDown());//未开启活动倒计时
        model.setNotBeginTabTime(bean.getNotBeginTabTime());//设置未开始
        model.setGroupId(bean.getGroupId());
    }
}
