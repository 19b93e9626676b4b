/*
 * Converts a server SearchResultBean into a SearchResultModel for the search result screen.
 * createModel supplies a fresh empty model, and transformSelf fills it field by field, handing
 * goods, page info, filters, suggestions and top recommendations to their own mappers. The checked
 * filters are then gathered from the filter groups already mapped into the model. Ad and activity
 * data are copied by two private helpers that treat missing input differently.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.search.ActiveInfoBean;
import com.selritix.jollychic.data.entity.sale.search.AdInfoBean;
import com.selritix.jollychic.data.entity.sale.search.SearchResultBean;
import com.selritix.jollychic.ui.other.func.model.mapper.PageInfoMapper;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoMapper;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoMapper;

import java.util.ArrayList;

public class SearchResultMapper extends BaseServerMapper<SearchResultBean, SearchResultModel> {

    @NonNull
    @Override
    protected SearchResultModel createModel() {
        return new SearchResultModel();
    }

    @Override
    protected void transformSelf(@NonNull SearchResultBean bean, @NonNull SearchResultModel model) {
        model.setDeepLink(bean.getDeepLink());
        model.setIsLastPage(bean.getIsLastPage());
        model.setPageInfo(new PageInfoMapper().transform(bean.getPageInfo()));
        model.setGoodsList(new SearchResultGoodMapper().transForm(bean));
        // An empty source list stores a new empty ArrayList instead of running FilterInfoMapper.
        // The suggestion list below follows the same rule.
        model.setFilterInfoList(CollectionUtil.isEmpty(bean.getFilterInfoList()) ?
                new ArrayList<>() : new FilterInfoMapper().transForm(bean.getFilterInfoList()));
        model.setSuggestInfoList(CollectionUtil.isEmpty(bean.getSuggestInfoList()) ?
                new ArrayList<>() : new SuggestFilterInfoMapper().transForm(bean.getSuggestInfoList()));
        // This must run after setFilterInfoList, because it reads the mapped filter groups back
        // from the model rather than from the bean.
        model.setSelectFilterList(getSelectFilterModels(model.getFilterInfoList()));
        model.setIsCatViewMore(bean.getIsCatViewMore());
        model.setCatViewMoreNum(bean.getCatViewMoreNum());
        model.setTopRecommendInfoList(new TopRecommendInfoMapper().transform(bean.getTopRecommendInfos()));
        // Unlike activeInfo, the ad info is never null here: a bean without ad data yields an
        // empty AdInfoModel.
        model.setSearchAdInfo(transFormAdInfo(bean));
        model.setImgeShowType(bean.getImgeShowType());
        model.setCorrectedKeyword(bean.getCorrectedKeyword());
        model.setActiveInfo(transformActiveInfo(bean.getActiveInfo()));
        model.setCommonInfo(bean.getCommonInfo());
        model.setSubtractWords(bean.getSubtractWords());
        model.setPromoteInfo(bean.getPromoteInfo());
    }

    /**
     * Collects every checked sub-filter across all groups, in group order and then entry order,
     * skipping null groups and null entries. For groups A with entries x (checked) and y, then
     * null, then B with z (checked), the result is [x, z].
     */
    private ArrayList<SubFilterInfoModel> getSelectFilterModels(ArrayList<FilterInfoModel> filterInfoModels) {
        ArrayList<SubFilterInfoModel> subFilterInfoBeanList = new ArrayList<>();

        for (int i = 0; i < CollectionUtil.getSize(filterInfoModels); i++) {
            FilterInfoModel filterInfoBean = filterInfoModels.get(i);

            // The null check on the group sits in the loop condition, so a null group runs zero
            // iterations and getSubFilterInfoList is never called on it.
            for (int j = 0; filterInfoBean != null && j < CollectionUtil.getSize(filterInfoBean.getSubFilterInfoList()); j++) {
                // The cast throws ClassCastException if an entry is not a SubFilterInfoModel.
                SubFilterInfoModel subFilterInfoBean = (SubFilterInfoModel) filterInfoBean.getSubFilterInfoList().get(j);

                if (subFilterInfoBean != null && subFilterInfoBean.isChecked()) {
                    subFilterInfoBeanList.add(subFilterInfoBean);
                }
            }
        }
        return subFilterInfoBeanList;
    }

    /**
     * Copies five ad fields. When the bean has no ad info, the returned model keeps its default
     * field values.
     */
    private AdInfoModel transFormAdInfo(SearchResultBean bean){
        AdInfoModel model = new AdInfoModel();
        AdInfoBean searchAdInfo = bean.getSearchAdInfo();
        if (searchAdInfo == null){
            return model;
        }
        model.setAdCode(searchAdInfo.getAdCode());
        model.setAdUrl(searchAdInfo.getAdUrl());
        model.setImgUrl(searchAdInfo.getImgUrl());
        model.setTitle(searchAdInfo.getTitle());
        model.setModuleCode(searchAdInfo.getModuleCode());
        return model;
    }

    /**
     * Null input returns null, so the model's activeInfo stays null when the server sends no
     * activity.
     */
    private ActiveInfoModel transformActiveInfo(ActiveInfoBean bean){
        if(bean == null){
            return null;
        }
        ActiveInfoModel model=new ActiveInfoModel();
        model.setChecked(bean.getChecked());
        model.setId(bean.getId());
        model.setName(bean.getName());
        model.setTagImageUrl(bean.getTagImageUrl());
        model.setType(bean.getType());
        return model;
    }
}
