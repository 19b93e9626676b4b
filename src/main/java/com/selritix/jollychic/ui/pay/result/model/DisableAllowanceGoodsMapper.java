/*
 * Converts allowance-goods beans into parcelable models. The list overload filters the input and
 * loops over it, handing each element to the single-bean overload, which copies the goods id,
 * count and image link.
 */
package com.selritix.jollychic.ui.pay.result.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.pay.result.DisableAllowanceGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *       desc    : List<DisableAllowanceGoodsBean>->ArrayList<DisableAllowanceGoodsModel>
 * </pre>
 */
public class DisableAllowanceGoodsMapper {

	@NonNull
	public ArrayList<DisableAllowanceGoodsModel> transform(List<DisableAllowanceGoodsBean> list){
	    // Null or empty input returns the list from createEmptyArrayList rather than null, which
	    // keeps the @NonNull contract.
	    if (CollectionUtil.isEmpty(list)) {
		    return ToolListExt.createEmptyArrayList();
	    }

		ArrayList<DisableAllowanceGoodsModel> modelList = new ArrayList<>(list.size());
		for (DisableAllowanceGoodsBean goodsBean : list) {
			// Null entries are dropped, so three beans with one null give a two-element list,
			// while the capacity stays at the input size.
			if (goodsBean != null) {
				modelList.add(transform(goodsBean));
			}
		}
		return modelList;
	}

	@NonNull
	public DisableAllowanceGoodsModel transform(@NonNull DisableAllowanceGoodsBean source){
		DisableAllowanceGoodsModel goodsModel = new DisableAllowanceGoodsModel();
		goodsModel.setGoodsId(source.getGoodsId());
		goodsModel.setGoodsNumber(source.getGoodsNumber());
		goodsModel.setWholeImgLink(source.getWholeImgLink());

		return goodsModel;
	}
}
