/*
 * Converts a RecommendGoodListBean into a RecommendGoodsListModel. The goods beans go through
 * GoodsGeneralMapper, and the last-page marker and image show type are copied over unchanged.
 */
package com.selritix.jollychic.ui.account.profile.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.profile.RecommendGoodListBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralMapper;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.ArrayList;
import java.util.List;

public class RecommendGoodsListMapper extends BaseServerMapper<RecommendGoodListBean, RecommendGoodsListModel> {
    @NonNull
    @Override
    protected RecommendGoodsListModel createModel() {
        return new RecommendGoodsListModel();
    }

    @Override
    protected void transformSelf(@NonNull RecommendGoodListBean bean, @NonNull RecommendGoodsListModel model) {
        //-----------------商品属性
        ArrayList<GoodsGeneralBean> recommendGoodsList = bean.getGoods();
        // A new GoodsGeneralMapper is created on each call. Whatever it returns for a null or
        // empty goods list is stored in the model as is.
        List<GoodsGeneralModel> recommendGoodsModel = new GoodsGeneralMapper().transform(recommendGoodsList);
        // isLastPage stays an int, so the model keeps the server's encoding instead of turning it
        // into a boolean.
        model.setIsLastPage(bean.getIsLastPage());
        model.setGoodsList( recommendGoodsModel );
        model.setImgeShowType( bean.getImgeShowType() );
    }
}
