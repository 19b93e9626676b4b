/*
 * Maps a RelRecommendGoodsBean to a RelRecommendGoodsModel. The goods beans are converted with
 * GoodsGeneralMapper, and the tag id, tag name, last-page marker and image show type are copied
 * across unchanged.
 */
package com.selritix.jollychic.ui.account.profile.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.profile.RelRecommendGoodsBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralMapper;

import java.util.List;

public class RelRecommendGoodsMapper extends BaseServerMapper<RelRecommendGoodsBean, RelRecommendGoodsModel> {
    @NonNull
    @Override
    protected RelRecommendGoodsModel createModel() {
        return new RelRecommendGoodsModel();
    }

    @Override
    protected void transformSelf(@NonNull RelRecommendGoodsBean bean, @NonNull RelRecommendGoodsModel model) {
        List<GoodsGeneralBean>releoateBeans=bean.getGoods();
        // A new GoodsGeneralMapper converts the whole goods list in one call, the same way
        // RecommendGoodsListMapper does.
        model.setGoods( new GoodsGeneralMapper().transform( releoateBeans ) );
        model.setTagId( bean.getTagId());
        model.setTagName( bean.getTagName() );
        model.setIsLastPage( bean.getIsLastPage() );
        model.setImgeShowType( bean.getImgeShowType() );
    }
}
