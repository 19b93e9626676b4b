/*
 * Turns a SimilarGoodsListBean into a SimilarGoodsListModel. createModel supplies an empty target,
 * and transformSelf fills it by passing the goods through GoodsGeneralMapper and copying the
 * integers unchanged.
 */
package com.selritix.jollychic.ui.sale.similar.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralMapper;

public class SimilarGoodsListMapper extends BaseServerMapper<SimilarGoodsListBean, SimilarGoodsListModel>{

	@NonNull
	@Override
	protected SimilarGoodsListModel createModel() {
		return new SimilarGoodsListModel();
	}

	@Override
	protected void transformSelf(@NonNull SimilarGoodsListBean srcField,
			@NonNull SimilarGoodsListModel tarModel) {
		// A new GoodsGeneralMapper is made for each of the two calls, one for the list and one for
		// the single root item.
		tarModel.setGoodsList(new GoodsGeneralMapper().transform(srcField.getGoodsList()));
		tarModel.setRootGoodsDetail(new GoodsGeneralMapper().transform(srcField.getRootGoodsDetail()));
		tarModel.setSize(srcField.getSize());
		tarModel.setDataType(srcField.getDataType());
		tarModel.setImgeShowType(srcField.getImgeShowType());
	}
}
