/*
 * Regroups the flat goods list of a RelRecommendGoodsModel into pages of at most six items for a
 * GoodsRecommendModel, and copies the image show type across unchanged.
 */
package com.selritix.jollychic.ui.goods.detail.model.mapper;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.goods.detail.goodsrecommend.model.GoodsRecommendModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsRecommendMapper {

    /**
     * Never returns null: a null or empty goods list yields a model whose goods is an empty outer
     * list.
     */
    @NonNull
    public GoodsRecommendModel transform(@NonNull RelRecommendGoodsModel remoteModel) {
        GoodsRecommendModel model = new GoodsRecommendModel();
        List<List<GoodsGeneralModel>> doubleList = new ArrayList<>();
        List<GoodsGeneralModel> sourceList = remoteModel.getGoods();
        if (CollectionUtil.isNotEmpty(sourceList)) {
            // split the goods into pages of 6
            for (int i = 0; i < sourceList.size(); i += 6) {
                // Each page is a subList view over the source list, so 14 goods give pages [0,6),
                // [6,12) and [12,14).
                doubleList.add(sourceList.subList(i, Math.min(sourceList.size(), i + 6)));
            }
        }

        model.setGoods(doubleList);
        model.setImageShowType(remoteModel.getImgeShowType());

        return model;
    }

}
