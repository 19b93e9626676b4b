/*
 * Converts a server StoreGoodsRemoteBean into a StoreGoodsRemoteModel. createModel supplies the
 * empty model and transformSelf fills it with the mapped goods, the sort options, the last-page
 * flag and the image show type.
 */
package com.selritix.jollychic.ui.sale.store.category.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.store.StoreGoodsRemoteBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralMapper;

import java.util.List;

public class StoreGoodsMapper extends BaseServerMapper<StoreGoodsRemoteBean, StoreGoodsRemoteModel> {

    @NonNull
    @Override
    protected StoreGoodsRemoteModel createModel() {
        return new StoreGoodsRemoteModel();
    }

    @Override
    protected void transformSelf(@NonNull StoreGoodsRemoteBean bean, @NonNull StoreGoodsRemoteModel model) {
        List<GoodsGeneralBean> goodsListBean = bean.getGoodsList();
        // A null or empty goods list is skipped, so the model's goods list then stays null rather
        // than empty.
        if(CollectionUtil.isNotEmpty(goodsListBean)){
            model.setGoodsList(new GoodsGeneralMapper().transform(goodsListBean));
        }

        // Sort entries are already StoreSortModel objects, so the same list is stored as is,
        // without mapping.
        List<StoreSortModel> sortTypeList = bean.getSortTypeList();
        if(CollectionUtil.isNotEmpty(sortTypeList)){
            model.setSortTypeList(sortTypeList);
        }
        model.setIsLastPage(bean.getIsLastPage());
        model.setImgeShowType(bean.getImgeShowType());
    }
}
