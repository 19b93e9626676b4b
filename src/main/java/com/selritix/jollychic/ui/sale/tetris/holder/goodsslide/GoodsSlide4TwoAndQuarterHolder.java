/*
 * Supplies the variant of the horizontal goods slide floor that uses
 * AdapterGoodsSlide4TwoAndQuarter; the base holder sets up the list and calls bindAdapter on each
 * bind whose module has goods, creating a fresh adapter each time.
 */
package com.selritix.jollychic.ui.sale.tetris.holder.goodsslide;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.ui.sale.tetris.data.AdapterGoodsSlide4TwoAndQuarter;
import com.selritix.jollychic.ui.sale.tetris.model.module.GoodsSlideEdtionModule;
import com.selritix.jollychic.ui.widget.decoration.SlideOutSideDataItemDecoration;

/**
 * 首页原生楼层：横向滑动商品
 * Home page native floor：Horizontal sliding goods
 */
public class GoodsSlide4TwoAndQuarterHolder extends GoodsSlideHolder {

    public GoodsSlide4TwoAndQuarterHolder(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindAdapter(GoodsSlideEdtionModule module) {
        AdapterGoodsSlide4TwoAndQuarter adapter = new AdapterGoodsSlide4TwoAndQuarter(getFragment(), module);
        rvGoodsSlide.setAdapter(adapter);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Passes 16 and 10, the largest first value of the three slide variants here (10, 12 and
        // 16).
        return new SlideOutSideDataItemDecoration(getContext(), 16, 10);
    }
}
