/*
 * Turns a HistoryGoodsListBean into a HistoryGoodsListModel by supplying the two hooks of
 * BaseServerMapper: createModel makes an empty model and transformSelf fills it from the bean.
 */
package com.selritix.jollychic.ui.account.history.entity;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.history.HistoryGoodsBean;
import com.selritix.jollychic.data.entity.account.history.HistoryGoodsListBean;

import java.util.ArrayList;

public class HistoryGoodsListMapper extends BaseServerMapper<HistoryGoodsListBean, HistoryGoodsListModel> {

    @NonNull
    @Override
    protected HistoryGoodsListModel createModel() {
        return new HistoryGoodsListModel();
    }

    @Override
    protected void transformSelf(@NonNull HistoryGoodsListBean from, @NonNull HistoryGoodsListModel model) {
        ArrayList<HistoryGoodsBean> historyGoodsBeanList = from.getGoodsList();
        // Each goods bean is mapped by a new HistoryGoodsMapper, which skips null entries, so the
        // model list can be shorter than the bean list.
        model.setHistoryGoodsModelList(new HistoryGoodsMapper().transform(historyGoodsBeanList));
        model.setIsLastPage(from.getIsLastPage());
        model.setPageNum(from.getPageNum());
        model.setTotal(from.getTotal());
    }

}
