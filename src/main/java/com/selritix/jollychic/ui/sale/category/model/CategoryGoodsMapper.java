/*
 * Turns a server response bean for a page of category goods into its UI model. createModel
 * supplies an empty CategoryGoodsRemoteModel, and transformSelf fills it from the bean. The goods,
 * filter and suggestion lists are converted by their own mappers, while the int codes and the page
 * info are copied directly.
 */
package com.selritix.jollychic.ui.sale.category.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.search.FilterInfoBean;
import com.selritix.jollychic.data.entity.sale.search.SuggestFilterInfoBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralMapper;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoMapper;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoMapper;

import java.util.ArrayList;
import java.util.List;

public class CategoryGoodsMapper extends BaseServerMapper<CategoryGoodsRemoteBean, CategoryGoodsRemoteModel> {

    @Override
    protected void transformSelf(@NonNull CategoryGoodsRemoteBean bean, @NonNull CategoryGoodsRemoteModel model) {
        List<GoodsGeneralBean> goodsList = bean.getGoodsList();
        // The goods mapper runs only when there are entries. Otherwise the model's goodsList keeps
        // its default, which is null for a fresh model, not an empty list.
        if (CollectionUtil.isNotEmpty(goodsList)) {
            model.setGoodsList(new GoodsGeneralMapper().transform(goodsList));
        }

        ArrayList<FilterInfoBean> filterInfoList = bean.getFilterInfoList();
        // Only a list with at least one entry is mapped. With no entries, the model's filter list
        // and suggestion list keep their defaults.
        if (CollectionUtil.getSize(filterInfoList) > 0) {
            model.setFilterInfoList(new FilterInfoMapper().transForm(filterInfoList));
        }

        ArrayList<SuggestFilterInfoBean> suggestInfoList = bean.getSuggestInfoList();
        if (CollectionUtil.getSize(suggestInfoList) > 0) {
            model.setSuggestInfoList(new SuggestFilterInfoMapper().transForm(suggestInfoList));
        }

        model.setIsLastPage(bean.getIsLastPage());
        model.setImgeShowType(bean.getImgeShowType());
        model.setShowType(bean.getShowType());
        model.setRowsCount(bean.getRowsCount());
        // The same PageInfoModel reference is stored in the model, so the bean and the model share
        // one object.
        model.setPageInfo(bean.getPageInfo());
        model.setShowTitle(bean.getShowTitle());
    }

    @NonNull
    @Override
    protected CategoryGoodsRemoteModel createModel() {
        // The no-argument constructor leaves the lists and pageInfo null and the ints at 0 until
        // transformSelf fills them.
        return new CategoryGoodsRemoteModel();
    }
}
