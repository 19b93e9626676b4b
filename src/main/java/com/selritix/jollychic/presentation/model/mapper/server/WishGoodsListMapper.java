/*
 * Converts a wish-goods list response into its model. The wish-goods beans go through
 * WishGoodsMapper. The paging values are copied alongside them: last-page flag, page count and
 * total. createModel supplies the new model.
 */
package com.selritix.jollychic.presentation.model.mapper.server;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.parce.WishGoodsBean;
import com.selritix.jollychic.data.entity.remote.WishGoodsListBean;
import com.selritix.jollychic.presentation.model.mapper.WishGoodsMapper;
import com.selritix.jollychic.presentation.model.mapper.server.base.BaseServerMapper;
import com.selritix.jollychic.presentation.model.parce.WishGoodsModel;
import com.selritix.jollychic.presentation.model.remote.WishGoodsListModel;

import java.util.List;

public class WishGoodsListMapper extends BaseServerMapper<WishGoodsListBean, WishGoodsListModel> {

	@Override
	protected void transformSelf(@NonNull WishGoodsListBean beanList, @NonNull WishGoodsListModel modelList) {
        List<WishGoodsBean> listBean = beanList.getWishGoodsList();
		List<WishGoodsModel> listModel = new WishGoodsMapper().transform(listBean);

        modelList.setWishGoodsList(listModel);
        // This mapper copies pageCount, whereas the history list mapper copies pageNum, so the two
        // list models carry different paging fields.
        modelList.setIsLastPage(beanList.getIsLastPage());
        modelList.setPageCount(beanList.getPageCount());
        modelList.setTotal(beanList.getTotal());
	}

    @NonNull
    @Override
    protected WishGoodsListModel createModel() {
        return new WishGoodsListModel();
    }

}
