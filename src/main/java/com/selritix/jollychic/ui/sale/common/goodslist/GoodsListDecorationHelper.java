/*
 * Lazily creates one GoodsListDecorationNew and adds it to a RecyclerView. beginIndex is used only
 * when the decoration is first created; setBeginIndex changes it later and does nothing before the
 * first attach.
 */
package com.selritix.jollychic.ui.sale.common.goodslist;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.ui.widget.decoration.GoodsListDecorationNew;

public class GoodsListDecorationHelper {

    private GoodsListDecorationNew decoration;

    public void attachDecoration(RecyclerView recyclerView, int beginIndex) {
        if (decoration == null) {
            decoration = new GoodsListDecorationNew(recyclerView.getContext(), beginIndex);
        }
        recyclerView.addItemDecoration(decoration);
    }

    public void setBeginIndex(int beginIndex) {
        if (decoration == null) {
            return;
        }
        decoration.setGoodsBeginIndex(beginIndex);
    }
}
