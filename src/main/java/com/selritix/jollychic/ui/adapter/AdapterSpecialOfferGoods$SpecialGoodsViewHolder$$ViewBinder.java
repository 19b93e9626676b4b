/*
 * Binds the eleven view fields of a special-offer goods row holder by finding each view by
 * resource id in the source and casting it into the matching holder field. It returns an unbinder
 * that later sets the same eleven fields back to null. bind must run before the holder's fields
 * are read, and the returned unbinder can clear them exactly once.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

public class AdapterSpecialOfferGoods$SpecialGoodsViewHolder$$ViewBinder<T extends AdapterSpecialOfferGoods.SpecialGoodsViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and keeps a reference to the target until
        // unbind() is called.
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);
        View view;
        // Each field takes two steps: findRequiredView locates the view by id, and castView
        // converts it to the field's declared type; the quoted text names the field in the error
        // raised when a view is missing.
        view = finder.findRequiredView(source, R.id.niv_special_offer_img, "field 'nivGoodsImg'");
        target.nivGoodsImg = finder.castView(view, R.id.niv_special_offer_img, "field 'nivGoodsImg'");
        view = finder.findRequiredView(source, R.id.tv_special_offer_goods_intro, "field 'tvGoodsIntro'");
        target.tvGoodsIntro = finder.castView(view, R.id.tv_special_offer_goods_intro, "field 'tvGoodsIntro'");
        view = finder.findRequiredView(source, R.id.tv_special_offer_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tv_special_offer_goods_price, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.pb_special_sold, "field 'pbSold'");
        target.pbSold = finder.castView(view, R.id.pb_special_sold, "field 'pbSold'");
        view = finder.findRequiredView(source, R.id.tv_special_sold_num, "field 'tvSoldNum'");
        target.tvSoldNum = finder.castView(view, R.id.tv_special_sold_num, "field 'tvSoldNum'");
        view = finder.findRequiredView(source, R.id.ll_special_offer_off_num, "field 'llSpecialOffNum'");
        target.llSpecialOffNum = finder.castView(view, R.id.ll_special_offer_off_num, "field 'llSpecialOffNum'");
        view = finder.findRequiredView(source, R.id.tv_special_offer_off_num, "field 'tvOffNum'");
        target.tvOffNum = finder.castView(view, R.id.tv_special_offer_off_num, "field 'tvOffNum'");
        view = finder.findRequiredView(source, R.id.iv_special_offer_label, "field 'ivLabel'");
        target.ivLabel = finder.castView(view, R.id.iv_special_offer_label, "field 'ivLabel'");
        view = finder.findRequiredView(source, R.id.fl_special_offer_off_num, "field 'flSpecialOffNum'");
        target.flSpecialOffNum = finder.castView(view, R.id.fl_special_offer_off_num, "field 'flSpecialOffNum'");
        view = finder.findRequiredView(source, R.id.rl_special_offer_sold_out, "field 'rlSoldOut'");
        target.rlSoldOut = finder.castView(view, R.id.rl_special_offer_sold_out, "field 'rlSoldOut'");
        view = finder.findRequiredView(source, R.id.btn_special_offer_goods_buy, "field 'btnBuy'");
        target.btnBuy = finder.castView(view, R.id.btn_special_offer_goods_buy, "field 'btnBuy'");
        // The caller keeps this unbinder so it can later drop the holder's references to these
        // views.
        return innerUnbinder;
    }

    /**
     * Subclasses can override this hook to return their own InnerUnbinder subtype, for example one
     * that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound target until unbind() runs, then forgets it, so the unbinder is single-use.
     */
    protected static class InnerUnbinder<T extends AdapterSpecialOfferGoods.SpecialGoodsViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind() already ran, because the line below nulls it, so a
            // second call fails fast instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls every field that bind assigned, in the same order, so the holder no longer
         * references views from the old layout.
         */
        protected void unbind(T target) {
            target.nivGoodsImg = null;
            target.tvGoodsIntro = null;
            target.tvGoodsPrice = null;
            target.pbSold = null;
            target.tvSoldNum = null;
            target.llSpecialOffNum = null;
            target.tvOffNum = null;
            target.ivLabel = null;
            target.flSpecialOffNum = null;
            target.rlSoldOut = null;
            target.btnBuy = null;
        }
    }
}
