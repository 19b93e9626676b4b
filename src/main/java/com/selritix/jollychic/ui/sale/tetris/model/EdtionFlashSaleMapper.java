/*
 * Turns server flash-sale beans into UI models: the list transform maps each goods bean to an
 * EdtionFlashSaleGoodsModel carrying the container's group id and currency, and the module
 * transform attaches a finished container model to a floor module.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.sale.tetris.EdtionFlashSaleGoodsBean;
import com.selritix.jollychic.data.entity.sale.tetris.EdtionFsContainerBean;
import com.selritix.jollychic.ui.sale.tetris.model.module.FlashSaleEdtionModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页原生楼层：原生类型Fs模块
 * Home page native floor：Native type Fs module
 */
public class EdtionFlashSaleMapper {

    /**
     * An empty goods list returns the list from ToolListExt.createEmptyArrayList; otherwise the
     * result keeps input order, one model per bean, so three beans give three models sharing one
     * group id and currency.
     */
    public List<EdtionFlashSaleGoodsModel> transform(EdtionFsContainerBean bean) {
        if (CollectionUtil.isEmpty(bean.getFlashSaleGoodsList())) {
            return ToolListExt.createEmptyArrayList();
        }

        List<EdtionFlashSaleGoodsModel> modelList = new ArrayList<>();
        for (EdtionFlashSaleGoodsBean goodsBean : bean.getFlashSaleGoodsList()) {
            modelList.add(transform(goodsBean, bean.getGroupId(), bean.getCurrency()));
        }
        return modelList;
    }

    /**
     * Mutates and returns the same module instance: the countdown-start flag is reset to false on
     * every call, then the currency and the container are copied over.
     */
    public FlashSaleEdtionModule transform(FlashSaleEdtionModule module, EdtionFsContainerModel containerModel) {
        module.setStartCountDownTime(false);
        module.setCurrency(containerModel.getCurrency());
        module.setHomeFlashSaleInfo(containerModel);
        return module;
    }

    /**
     * Field-by-field copy; notBeginTabTime and trackingCode are not set here and keep their
     * defaults.
     */
    private EdtionFlashSaleGoodsModel transform(EdtionFlashSaleGoodsBean flashSaleGoodsBean, int groupId, String currency) {
        EdtionFlashSaleGoodsModel model = new EdtionFlashSaleGoodsModel();
        model.setFlashSalePrice(flashSaleGoodsBean.getFlashSalePrice());
                model.setGoodsId(flashSaleGoodsBean.getGoodsId());
        model.setGoodsPrice(flashSaleGoodsBean.getGoodsPrice());
        model.setWholeImgUrl(flashSaleGoodsBean.getWholeImgUrl());
        model.setCountdown(flashSaleGoodsBean.getCountdown());
        model.setWholeImgLink(flashSaleGoodsBean.getWholeImgLink());
        model.setGroupId(groupId);
        model.setTrackCode(flashSaleGoodsBean.getTrackCode());
        model.setCurrency(currency);
        model.setDiscountShow(flashSaleGoodsBean.getDiscountShow());
        //设置促销标签
        model.setBpgText(flashSaleGoodsBean.getBpgText());
        model.setGoodsName(flashSaleGoodsBean.getGoodsName());
        return model;
    }

}
