/*
 * Turns a category-recommend server bean into a CategoryGoodsRemoteModel. createModel supplies an
 * empty model through newRemoteModel. transformSelf casts both objects and copies over the goods
 * list, image show type and last-page flag.
 */
package com.selritix.jollychic.ui.goods.detail.categoryrecommend;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.ui.goods.detail.categoryrecommend.model.CategoryRecommendRemoteBean;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralMapper;

import java.util.List;

/**
 * Category recommend mapper.
 * <p>
 */

public class CategoryRecommendMapper extends BaseServerMapper {

    /**
     * Create model.
     *
     * @return entity model
     */
    @NonNull
    @Override
    protected BaseRemoteModel createModel() {
        // Builds the model through the protected newRemoteModel, so a subclass can return its own
        // model type.
        return newRemoteModel();
    }

    /**
     * Transform remote object.
     *
     * @param remoteBean  bean
     * @param remoteModel model
     */
    @Override
    protected void transformSelf(@NonNull BaseRemoteBean remoteBean, @NonNull BaseRemoteModel remoteModel) {
        // Both casts hold only if the bean is a CategoryRecommendRemoteBean and the model came
        // from newRemoteModel; any other pair throws ClassCastException.
        transformRecommendModel((CategoryRecommendRemoteBean)remoteBean, (CategoryGoodsRemoteModel)remoteModel);
    }

    //================================Transform strategy========================================

    @NonNull
    protected CategoryGoodsRemoteModel newRemoteModel() {
        return new CategoryGoodsRemoteModel();
    }

    /**
     * Transform remote object.
     *
     * @param remoteBean  bean
     * @param remoteModel model
     */
    protected void transformRecommendModel(@NonNull CategoryRecommendRemoteBean remoteBean, @NonNull CategoryGoodsRemoteModel remoteModel) {
        List<GoodsGeneralBean> goodsList = remoteBean.getGoodsList();
        // A null or empty goods list is skipped, so the model keeps whatever goods list it started
        // with and GoodsGeneralMapper never runs on it.
        if (CollectionUtil.isNotEmpty(goodsList)) {
            remoteModel.setGoodsList(new GoodsGeneralMapper().transform(goodsList));
        }
        // These two fields are copied every time, even when there are no goods.
        remoteModel.setImgeShowType(remoteBean.getImgeShowType());
        remoteModel.setIsLastPage(remoteBean.getIsLastPage());
    }
}
