/*
 * Converts a history-goods list response into its model. Goods beans become HistoryGoodsModel
 * objects through HistoryGoodsMapper, and the paging data is copied alongside them: last-page
 * flag, page number and total. createModel supplies the target.
 */
package com.selritix.jollychic.presentation.model.mapper.server;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.parce.HistoryGoodsBean;
import com.selritix.jollychic.data.entity.remote.HistoryGoodsListBean;
import com.selritix.jollychic.presentation.model.mapper.HistoryGoodsMapper;
import com.selritix.jollychic.presentation.model.mapper.server.base.BaseServerMapper;
import com.selritix.jollychic.presentation.model.parce.HistoryGoodsModel;
import com.selritix.jollychic.presentation.model.remote.HistoryGoodsListModel;

import java.util.ArrayList;

public class HistoryGoodsListMapper extends BaseServerMapper<HistoryGoodsListBean, HistoryGoodsListModel> {

	@Override
	protected void transformSelf(@NonNull HistoryGoodsListBean originBean, @NonNull HistoryGoodsListModel targetModel) {
        // Both lists are typed as ArrayList rather than List, so HistoryGoodsMapper.transform must
        // return an ArrayList for this assignment to compile.
        ArrayList<HistoryGoodsBean> listBeanEntity = originBean.getGoodsList();
		ArrayList<HistoryGoodsModel> listModelEntity = new HistoryGoodsMapper().transform(listBeanEntity);

        // The bean's goods list ends up under a differently named model field,
        // historyGoodsModelList.
        targetModel.setHistoryGoodsModelList(listModelEntity);
        // The paging fields are copied independently of the list and are not computed from its
        // size.
        targetModel.setIsLastPage(originBean.getIsLastPage());
        targetModel.setPageNum(originBean.getPageNum());
        targetModel.setTotal(originBean.getTotal());

	}

    @NonNull
    @Override
    protected HistoryGoodsListModel createModel() {
        return new HistoryGoodsListModel();
    }

}
