/*
 * Converts a search response bean into a list of SearchResultGoodModel items. The public transForm
 * walks the goods list and hands each non-null bean to transSearchResultGood. That method copies
 * the type, delegates the general goods fields to GoodsGeneralMapper and converts the optional
 * alternate navigation property; the property's list goes through the list overload and then the
 * single-property overload. Which private transForm runs is chosen at compile time from the
 * argument's declared type.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.sale.search.SearchAlternateNavPropBean;
import com.selritix.jollychic.data.entity.sale.search.SearchPropertyBean;
import com.selritix.jollychic.data.entity.sale.search.SearchResultBean;
import com.selritix.jollychic.data.entity.sale.search.SearchResultGoodBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralMapper;
import com.selritix.jollychic.ui.sale.search.model.SearchPropertyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * SearchResultGoodBean映射类
 */

public class SearchResultGoodMapper {

    /**
     * 将搜索结果对象的SearchResultGoodBean商品集合，转换为SearchResultGoodModel集合
     */
    @NonNull
    public ArrayList<SearchResultGoodModel> transForm(SearchResultBean bean) {
        ArrayList<SearchResultGoodModel> goodModelList = new ArrayList<>();

        // A null bean or an empty goods list returns the freshly created empty list, never null.
        if ((bean == null) || CollectionUtil.isEmpty(bean.getGoodsList())) {
            return goodModelList;
        }

        for (int i = 0; i < CollectionUtil.getSize(bean.getGoodsList()); i++) {
            SearchResultGoodBean goodBean = bean.getGoodsList().get(i);
            // Null goods are skipped and order is kept: beans [A, null, B] give two models, A then
            // B.
            if (goodBean == null) {
                continue;
            }

            goodModelList.add(transSearchResultGood(goodBean));
        }

        return goodModelList;
    }

    /**
     * 转换为搜索结果商品
     *
     * @param bean 数据源
     */
    @NonNull
    private SearchResultGoodModel transSearchResultGood(SearchResultGoodBean bean) {
        SearchResultGoodModel model = new SearchResultGoodModel();

        model.setType(bean.getType());
        model.setGoodsGeneralModel(new GoodsGeneralMapper().transform(bean));
        // Resolves to the SearchAlternateNavPropBean overload, which returns null when the bean
        // has none, so alternateNavProperty can be null.
        model.setAlternateNavProperty(transForm(bean.getAlternateNavProperty()));

        return model;
    }

    /**
     * 转换SearchAlternateNavPropBean为SearchAlternateNavPropModel辅助筛选属性
     *
     * @param bean 数据源
     */
    @Nullable
    private SearchAlternateNavPropModel transForm(@Nullable SearchAlternateNavPropBean bean) {
        if (bean == null) {
            return null;
        }

        SearchAlternateNavPropModel model = new SearchAlternateNavPropModel();

        model.setPropertyList(transForm(bean.getPropertyList()));

        return model;
    }

    /**
     * 转换SearchPropertyBean为SearchPropertyModel列表
     *
     * @param list 数据源
     */
    @NonNull
    private List<SearchPropertyModel> transForm(@Nullable List<SearchPropertyBean> list) {
        // A null or empty list returns an empty list instead of null, so the property list set on
        // the model is not null.
        if (CollectionUtil.isEmpty(list)) {
            return ToolListExt.createEmptyArrayList();
        }
        List<SearchPropertyModel> propertyList = new ArrayList<>();

        for (SearchPropertyBean bean : list) {
            // Each element goes to the single-bean overload, which reads it without a null check.
            // The list must therefore hold no null entries.
            propertyList.add(transForm(bean));
        }

        return propertyList;
    }

    /**
     * 转换SearchPropertyBean为SearchPropertyModel
     *
     * @param bean 数据源
     */
    @NonNull
    private SearchPropertyModel transForm(@NonNull SearchPropertyBean bean) {
        SearchPropertyModel model = new SearchPropertyModel();

        model.setId(bean.getId());
        model.setText(bean.getText());

        return model;
    }

}
