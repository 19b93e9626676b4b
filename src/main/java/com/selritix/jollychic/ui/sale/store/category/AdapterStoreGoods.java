/*
 * Shows a store's goods in a grid of goods holders. The goods-list methods replace, extend or
 * clear the held list. bindHolder reads each goods through getItem, then sets its image ratio from
 * imageShowType and its tracking value from spm or from the store and tab. setImageShowType,
 * setStoreId, setTabCode and setSpm must run before rows are bound to affect them.
 */
package com.selritix.jollychic.ui.sale.store.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A store's goods, two or more to a row as the image show type says. Item clicks go to the goods
 * click listener; like clicks go to the page's click listener.
 */
public class AdapterStoreGoods extends AdapterBase4DA<BaseViewHolder, GoodsGeneralModel> {

    private final View.OnClickListener clickListener;
    private int imageShowType;
    private int storeId;
    private String tabCode;
    private String spm;

    public AdapterStoreGoods(Context context, List<GoodsGeneralModel> list, View.OnClickListener clickListener) {
        // Copies the given list, so later changes to the caller's own list do not change what the
        // adapter starts with. A null list throws here.
        super(context, new ArrayList<>(list));
        this.clickListener = clickListener;
    }

    public void setImageShowType(int imageShowType) {
        this.imageShowType = imageShowType;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public void setOnGoodsItemClickListener(AdapterRecyclerBase.OnRecyclerItemClickListener listener) {
        setOnRecyclerItemClickListener(listener);
    }

    /** Replaces the goods shown. */
    public void setGoodsList(List<GoodsGeneralModel> list) {
        // Clearing before addAll makes the new list replace the old goods rather than follow them.
        clear();
        addAll(list);
    }

    /** Appends a page of goods. */
    public void addGoodsList(List<GoodsGeneralModel> list) {
        addAll(list);
    }

    public void clearGoodsList() {
        clear();
    }

    /** The goods at this position, or null when there is none. */
    public GoodsGeneralModel getItem(int position) {
        List<GoodsGeneralModel> list = getDataList();
        // Returns null for a negative position or one past the end: position 5 in a five-item list
        // gives null.
        return list != null && position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets a grid holder from the factory, wired to the page's click listener.
        return GoodsListViewHolderFactory.createGridViewHolder(parent, clickListener, false);
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        // The base binding runs first; a position with no goods then skips the rest.
        super.bindHolder(holder, position);
        GoodsGeneralModel goods = getItem(position);
        if (goods == null) {
            return;
        }
        // Assumes the holder came from createGridViewHolder; a holder of any other type would
        // throw ClassCastException here.
        GoodsGridListViewHolder goodsHolder = (GoodsGridListViewHolder) holder;
        goodsHolder.setImageRatio(imageShowType);
        goodsHolder.bind(goods, position);
        // An explicit spm wins. Otherwise one is built from the store and tab: storeId 12 with
        // tabCode "new" gives the parts "STR12" and "Pnew", and a store id never set gives "STR0".
        goodsHolder.setSpm(spm != null ? spm
                : BusinessSpm.createSpmItemValue("STR" + storeId, "P" + tabCode, null, null));
    }
}
