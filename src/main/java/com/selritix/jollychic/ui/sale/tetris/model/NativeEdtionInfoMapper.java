/*
 * Copies the five base-info fields of a layout from the server bean into a new
 * NativeEdtionInfoModel.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import com.selritix.jollychic.data.entity.sale.tetris.NativeEdtionInfoBean;

/**
 * This class is the layer of the data adapter of the tetris
 * 版式实体基本信息mapper
 */

public class NativeEdtionInfoMapper {

    public NativeEdtionInfoModel transform(NativeEdtionInfoBean srcClass) {
        NativeEdtionInfoModel targetClass = new NativeEdtionInfoModel();
        // A null source yields a model with zero numbers and null strings instead of null, so
        // callers need no null check.
        if (srcClass == null) {
            return targetClass;
        }

        targetClass.setBgColor(srcClass.getBgColor());
        targetClass.setAdCode(srcClass.getAdCode());
        targetClass.setCount(srcClass.getCount());
        targetClass.setEdtionId(srcClass.getEdtionId());
        targetClass.setLiveChatStatus(srcClass.getLiveChatStatus());

        return targetClass;
    }

}
