/*
 * Shows a grid of similar goods cards, either on its own or through a wrapping adapter that calls
 * createGoodsViewHolder and bindGoodsViewHolder directly with indexes into this adapter's list.
 * Each card's image is sized from itemWidth, which setItemWidth must set before binding. Each card
 * also carries tracking params built from its position.
 */
package com.selritix.jollychic.ui.account.wishlist;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory;

import java.util.ArrayList;
import java.util.Map;

public class AdapterSimilar extends AdapterRecyclerBase<RecyclerView.ViewHolder, GoodsGeneralModel> {

    /**
     * Holds the fragment, which is passed to every grid view holder as its click listener.
     */
    private View.OnClickListener fragment;
    /**
     * Stays 0 until setItemWidth is called, and every bind passes it to the holder to size the
     * image.
     */
    private int itemWidth;

    AdapterSimilar(FragmentMvpBase fragment) {
        super(fragment.getActivityCtx(), new ArrayList<GoodsGeneralModel>());
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    @NonNull
    public GoodsGridListViewHolder createGoodsViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not looked at, so every item gets the same kind of grid holder.
        return GoodsListViewHolderFactory.createGridViewHolder(parent, fragment, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindGoodsViewHolder((GoodsGridListViewHolder) holder, position);
    }

    public void bindGoodsViewHolder(@NonNull GoodsGridListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // position must index this adapter's own list; a null entry leaves the holder as the base
        // bind left it.
        GoodsGeneralModel goodsModel = (GoodsGeneralModel) getList().get(position);
        if (goodsModel == null) {
            return;
        }

        holder.setImageRatio(itemWidth);
        holder.bindItem(goodsModel, position);
        // The callback fills the tracking map with the same spm value that createSpmItemValue
        // returns, so position 3 gives the item part "L3".
        holder.bindTrackParams(this, position, goodsModel, spmM -> putTrackingParams(position, spmM));
    }

    private static void putTrackingParams(int position, Map spmM) {
        spmM.put("are", "1");
        spmM.put("spm", BusinessSpm.createSpmItemValue("WISH", "REC", "L" + position));
    }

    @Override
    public String createSpmItemValue(int position) {
        return BusinessSpm.createSpmItemValue("WISH", "REC", "L" + position);
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }
}
