/*
 * Converts a server bean of recommended goods for a layout into its UI model. It copies the
 * last-page flag, maps the goods list through HomeGoodsGeneralMapper, builds a position-info model
 * only when the bean carries one, and finally hands the mapped goods to
 * HomeRouteHelper.syncWishState.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.tetris.EdtionRecommendGoodsListBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.HomeGoodsGeneralMapper;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;

/**
 * This class is the layer of the data adapter of the tetris
 * 版式推荐商品数据mapper
 */

public class EdtionRecommendGoodsMapper
        extends BaseServerMapper<EdtionRecommendGoodsListBean, EdtionRecommendGoodsListModel> {

    @NonNull
    @Override
    protected EdtionRecommendGoodsListModel createModel() {
        return new EdtionRecommendGoodsListModel();
    }

    @Override
    protected void transformSelf(@NonNull EdtionRecommendGoodsListBean srcClass,
                                 @NonNull EdtionRecommendGoodsListModel targetClass) {
        targetClass.setIsLastPage(srcClass.getIsLastPage());
        targetClass.setGoodsList(new HomeGoodsGeneralMapper().transform(srcClass.getGoodsList()));

        // When the bean has no position info, the target's field is left as the fresh model from
        // createModel has it, rather than being set to an empty object.
        if(srcClass.getRecommendPositionInfo() != null){
            RecommendPositionInfoModel positionInfoModel = new RecommendPositionInfoModel();
            positionInfoModel.setMsg(srcClass.getRecommendPositionInfo().getMsg());
            positionInfoModel.setWholeImgLink(srcClass.getRecommendPositionInfo().getWholeImgLink());
            targetClass.setRecommendPositionInfo(positionInfoModel);
        }

        // Must stay after setGoodsList, since it reads the mapped list back from the target model.
        HomeRouteHelper.syncWishState(targetClass.getGoodsList());
    }

}
