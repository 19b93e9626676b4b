/*
 * Builds a flash-sale goods list model from its response bean. The goods beans are mapped through
 * GoodsFlashSaleMapper. The last-page flag, countdown, overdue and start values are then carried
 * across one by one. createModel supplies the empty model that receives them.
 */
package com.selritix.jollychic.presentation.model.mapper.server;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.parce.GoodsFlashSaleBean;
import com.selritix.jollychic.data.entity.remote.GoodsFlashSaleListBean;
import com.selritix.jollychic.presentation.model.mapper.GoodsFlashSaleMapper;
import com.selritix.jollychic.presentation.model.mapper.server.base.BaseServerMapper;
import com.selritix.jollychic.presentation.model.parce.GoodsFlashSaleModel;
import com.selritix.jollychic.presentation.model.remote.GoodsFlashSaleListModel;

import java.util.List;

public class GoodsFlashSaleListMapper extends BaseServerMapper<GoodsFlashSaleListBean, GoodsFlashSaleListModel> {

    @NonNull
    @Override
    protected GoodsFlashSaleListModel createModel() {
        return new GoodsFlashSaleListModel();
    }

	@Override
	protected void transformSelf(@NonNull GoodsFlashSaleListBean originBean, @NonNull GoodsFlashSaleListModel targetModel) {
        List<GoodsFlashSaleBean> listBeanEntity = originBean.getGoodsList();
		// A new GoodsFlashSaleMapper converts the bean list into GoodsFlashSaleModel objects
		// before it is set on the target.
		List<GoodsFlashSaleModel> listModelEntity = new GoodsFlashSaleMapper().transform(listBeanEntity);

        targetModel.setGoodsList(listModelEntity);
        // These four scalar values are read straight from the bean, and none of them is derived
        // from the mapped goods list.
        targetModel.setIsLastPage(originBean.getIsLastPage());
        targetModel.setCountdown(originBean.getCountdown());
        targetModel.setOverdue(originBean.getOverdue());
        targetModel.setIsStart(originBean.getIsStart());
	}

}
