/*
 * Converts history goods beans into HistoryGoodsModel objects, one at a time or as a list. The
 * list method filters out nulls and hands each bean to the single-item method, which copies fields
 * across, turns the last-view time into a date-only string and derives the on-sale flag.
 */
package com.selritix.jollychic.ui.account.history.entity;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.data.entity.account.history.HistoryGoodsBean;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;

import java.util.ArrayList;

public class HistoryGoodsMapper {
    /**
     * Created once per mapper and reused for every bean it converts.
     */
    private DateFormatter calendarHelper;

    public HistoryGoodsMapper() {
        this.calendarHelper = new DateFormatter();
    }

    @NonNull
    public ArrayList<HistoryGoodsModel> transform(ArrayList<HistoryGoodsBean> historyGoodsBeanList) {
        // The cast holds only because the stream's toList builds an ArrayList; a list of two beans
        // with one null gives a one-element result.
        return (ArrayList<HistoryGoodsModel>) Stream.of(historyGoodsBeanList).withoutNulls()
                .map((Function<HistoryGoodsBean, HistoryGoodsModel>) this::transform).toList();
    }

    @NonNull
    public HistoryGoodsModel transform(@NonNull HistoryGoodsBean historyGoodsBean) {
        HistoryGoodsModel historyGoodsModel = new HistoryGoodsModel();
        historyGoodsModel.setGoodsId(historyGoodsBean.getGoodsId());
        historyGoodsModel.setGoodsName(historyGoodsBean.getGoodsName());
        historyGoodsModel.setImgUrl(historyGoodsBean.getImgUrl());
        // The raw time goes through ConvertUtils.toLong before formatting, and only the formatted
        // date string is kept, so the model cannot recover the time of day.
        String lastViewTime = calendarHelper.formatDateOnly(ConvertUtils.toLong(Long.valueOf(historyGoodsBean.getLastViewTime())));
        historyGoodsModel.setLastViewTime(lastViewTime);
        historyGoodsModel.setShopPrice(historyGoodsBean.getShopPrice());
        historyGoodsModel.setPromotePrice(historyGoodsBean.getPromotePrice());
        historyGoodsModel.setWarnStockNum(historyGoodsBean.getWarnStockNum());
        historyGoodsModel.setWholeImgLink(historyGoodsBean.getWholeImgLink());
        historyGoodsModel.setSiteId(historyGoodsBean.getSiteId());
        // Only the value 1 counts as on sale; 0 or any other number gives false.
        historyGoodsModel.setOnSale(historyGoodsBean.getIsOnSale() == 1);
        return historyGoodsModel;
    }

}
