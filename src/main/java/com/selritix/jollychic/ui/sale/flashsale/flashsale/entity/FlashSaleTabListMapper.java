/*
 * Turns a FlashSaleTabListBean into a FlashSaleTabListModel through two BaseServerMapper
 * overrides: createModel supplies a new, empty model, and transformSelf fills its tab list by
 * copying each bean tab into a FlashSaleTabModel.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale.entity;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;

import java.util.ArrayList;
import java.util.List;

public class FlashSaleTabListMapper extends BaseServerMapper<FlashSaleTabListBean, FlashSaleTabListModel> {

    @NonNull
    @Override
    protected FlashSaleTabListModel createModel() {
        return new FlashSaleTabListModel();
    }

    @Override
    protected void transformSelf(@NonNull FlashSaleTabListBean bean, @NonNull FlashSaleTabListModel model) {
        model.setTabList(transform(bean.getTabList()));
    }

    /**
     * Builds a new list in the input's order and copies five fields per tab. For example, three
     * bean tabs give three models with matching tabTime, countdown, isSelect, isStart and groupId.
     * When CollectionUtil reports a size of zero or less, the empty list is returned, so
     * transformSelf always sets a non-null list.
     */
    private List<FlashSaleTabModel> transform(List<FlashSaleTabBean> list) {
        List<FlashSaleTabModel> transformList = new ArrayList<>();
        if (CollectionUtil.getSize(list) <= 0) {
            return transformList;
        }
        for (FlashSaleTabBean flashSaleTabBean : list) {
            FlashSaleTabModel tabModel = new FlashSaleTabModel();
            tabModel.setTabTime(flashSaleTabBean.getTabTime());
            tabModel.setCountdown(flashSaleTabBean.getCountdown());
            tabModel.setIsSelect(flashSaleTabBean.getIsSelect());
            tabModel.setIsStart(flashSaleTabBean.getIsStart());
            tabModel.setGroupId(flashSaleTabBean.getGroupId());
            transformList.add(tabModel);
        }
        return transformList;
    }
}
