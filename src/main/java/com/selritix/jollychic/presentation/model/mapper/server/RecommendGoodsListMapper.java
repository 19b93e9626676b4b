/*
 * Converts a recommended-goods list response into its model: the bean's goods list goes through
 * GoodsGeneralMapper and is stored together with the last-page flag, and createModel returns the
 * new empty target.
 */
package com.selritix.jollychic.presentation.model.mapper.server;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.parce.GoodsGeneralBean;
import com.selritix.jollychic.data.entity.remote.RecommendGoodListBean;
import com.selritix.jollychic.presentation.model.mapper.GoodsGeneralMapper;
import com.selritix.jollychic.presentation.model.mapper.server.base.BaseServerMapper;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.presentation.model.remote.RecommendGoodsListModel;

import java.util.List;

public class RecommendGoodsListMapper extends BaseServerMapper<RecommendGoodListBean, RecommendGoodsListModel> {

    @NonNull
    @Override
    protected RecommendGoodsListModel createModel() {
        return new RecommendGoodsListModel();
    }

    @Override
    protected void transformSelf(@NonNull RecommendGoodListBean originBean, @NonNull RecommendGoodsListModel targetModel) {
        List<GoodsGeneralBean> listBeanEntity = originBean.getGoods();
        // The bean getter is getGoods while the model setter is setGoodsList; the names differ,
        // but after mapping they carry the same goods list.
        List<GoodsGeneralModel> listModelEntity = new GoodsGeneralMapper().transform(listBeanEntity);

        targetModel.setIsLastPage(originBean.getIsLastPage());
        targetModel.setGoodsList(listModelEntity);
    }

}
