/*
 * Drops goods whose id has already been shown, sharing one list of seen ids across every
 * filterNewGoods call through a singleton until clear() empties it.
 */
package com.selritix.jollychic.ui.sale.tetris.help;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.ui.sale.common.entity.goods.HomeGoodsGeneralModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 按商品 id 过滤已出现过的商品
 */

public class GoodsIdFilter {

    /**
     * Ids recorded by filterNewGoods; created on first use, and may hold repeats because page 0
     * adds ids without checking.
     */
    private List<Integer> goodsIds;

    public static GoodsIdFilter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private List<Integer> getGoodsIds() {
        if (goodsIds == null) {
            goodsIds = new ArrayList<>();
        }
        return goodsIds;
    }

    public void clear() {
        if (goodsIds != null) {
            goodsIds.clear();
        }
    }

    @NonNull
    public List<HomeGoodsGeneralModel> filterNewGoods(@Nullable List<HomeGoodsGeneralModel> goodsList, int pageIndex) {
        if (CollectionUtil.isNotEmpty(goodsList)) {
            List<HomeGoodsGeneralModel> list = new ArrayList<>();

            for (HomeGoodsGeneralModel model : goodsList) {
                if (model.getItemType() == 1) {
                    // Type 1 goods on page 0 are always kept; on later pages only unseen ids pass,
                    // and each kept id is recorded. Example: page 0 with ids 5 and 7 keeps both,
                    // then page 1 with 7 and 9 keeps only 9.
                    if (pageIndex == 0 || !getGoodsIds().contains(model.getGoodsId())) {
                        list.add(model);
                        getGoodsIds().add(model.getGoodsId());
                    }
                } else if (model.getItemType() == 2) {
                    // Type 2 items pass without an id check, and items of any other type are
                    // dropped.
                    list.add(model);
                }
            }

            return list;
        }

        return new ArrayList<>();
    }

    /**
     * INSTANCE is built once, when getInstance first loads this holder class.
     */
    private static class SingletonHolder {
        private static final GoodsIdFilter INSTANCE = new GoodsIdFilter();
    }
}
