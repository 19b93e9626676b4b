/*
 * Connects the fields of a history goods row holder to the views of its row layout, and later
 * disconnects them. bind looks up each of the five views by id in source, casts it to the field's
 * type and stores it on the target. It then returns an InnerUnbinder that holds the same target.
 * Calling unbind on that object nulls all five fields and forgets the target, so it works once and
 * throws on a second call.
 */
package com.selritix.jollychic.ui.adapter;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

public class AdapterHistory$HistoryGoodsViewHolder$$ViewBinder<T extends AdapterHistory.HistoryGoodsViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;

        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source, and castView fails when the view's class does not match the field, so a layout
        // change that drops or retypes a view shows up here on bind.
        view = finder.findRequiredView(source, R.id.cb_item_list_history, "field 'cbDelete'");
        target.cbDelete = finder.castView(view, R.id.cb_item_list_history, "field 'cbDelete'");

        view = finder.findRequiredView(source, R.id.list_item_history_goods_container, "field 'llItemGoodsContainer'");
        target.llItemGoodsContainer = finder.castView(view, R.id.list_item_history_goods_container, "field 'llItemGoodsContainer'");

        view = finder.findRequiredView(source, R.id.nivGoodsImg, "field 'nivGoods'");
        target.nivGoods = finder.castView(view, R.id.nivGoodsImg, "field 'nivGoods'");

        view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvPrice'");

        view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AdapterHistory.HistoryGoodsViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.cbDelete = null;
            target.llItemGoodsContainer = null;
            target.nivGoods = null;
            target.tvPrice = null;
            target.tvGoodsName = null;
        }

    }

}
