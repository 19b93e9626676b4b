/*
 * Converts a server bean for a brand-recommendation block into GoodsBrandRecommendRemoteModel. The
 * base mapper obtains a fresh model from createModel and then calls transformSelf. transformSelf
 * copies brand fields into a new GoodsBrandRecommendModel, maps any goods through
 * GoodsGeneralMapper, and attaches the result with the image show type.
 */
package com.selritix.jollychic.ui.goods.detail.model.brand;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.goods.detail.GoodsBrandRecommendBean;
import com.selritix.jollychic.data.entity.goods.detail.GoodsBrandRecommendRemoteBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralMapper;

import java.util.List;

public class GoodsBrandRecommendMapper extends BaseServerMapper<GoodsBrandRecommendRemoteBean, GoodsBrandRecommendRemoteModel> {

    @NonNull
    @Override
    protected GoodsBrandRecommendRemoteModel createModel() {
        return new GoodsBrandRecommendRemoteModel();
    }

    @Override
    protected void transformSelf(@NonNull GoodsBrandRecommendRemoteBean bean, @NonNull GoodsBrandRecommendRemoteModel model) {
        GoodsBrandRecommendBean recommendBrandGoods = bean.getRecommendBrandGoods();
        // With no nested brand bean, the method returns before anything is set, so
        // recommendBrandGoods stays unset and imgeShowType is not copied either, even if the outer
        // bean carries one.
        if (recommendBrandGoods == null) {
            return;
        }
        GoodsBrandRecommendModel brandModel = new GoodsBrandRecommendModel();

        brandModel.setBrandId(recommendBrandGoods.getBrandId());
        brandModel.setBrandName(recommendBrandGoods.getBrandName());
        brandModel.setBrandLogo(recommendBrandGoods.getBrandLogo());
        brandModel.setBrandGoodsCount(recommendBrandGoods.getBrandGoodsCount());

        List<GoodsGeneralBean> goodsList = recommendBrandGoods.getGoodsList();
        // Goods are mapped only when the list has at least one item; for an empty or absent list
        // goodsList stays unset instead of becoming an empty list.
        if (CollectionUtil.getSize(goodsList) > 0) {
            GoodsGeneralMapper generalMapper = new GoodsGeneralMapper();
            brandModel.setGoodsList(generalMapper.transform(goodsList));
        }

        brandModel.setLandPageType(recommendBrandGoods.getLandPageType());
        brandModel.setLandPageLink(recommendBrandGoods.getLandPageLink());

        model.setRecommendBrandGoods(brandModel);
        // Copied only on the non-null path above, after the brand model is attached.
        model.setImgeShowType(bean.getImgeShowType());
    }
}
