/*
 * Binds the five views of a home-tab goods grid item onto an AdapterNewIn.GoodsViewHolder and
 * returns an Unbinder that nulls them again. It uses the same lookup-then-cast pattern:
 * findRequiredView fails on an absent id and castView on a type mismatch. The unbinder throws if
 * unbind is called a second time.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

public class AdapterNewIn$GoodsViewHolder$$ViewBinder<T extends AdapterNewIn.GoodsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder =  createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.niv_item_home_tab_img, "field 'nivImg'");
    target.nivImg = finder.castView(view, R.id.niv_item_home_tab_img, "field 'nivImg'");
    view = finder.findRequiredView(source, R.id.tv_item_home_tab_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_item_home_tab_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_item_home_tab_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_item_home_tab_like, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.v_item_home_tab_space, "field 'vSpace'");
    // vSpace is declared as a plain View, so the found view is assigned without castView.
    target.vSpace = view;
    view = finder.findRequiredView(source, R.id.ll_home_tab_goods_container, "field 'llGoodsContainer'");
    target.llGoodsContainer = finder.castView(view, R.id.ll_home_tab_goods_container, "field 'llGoodsContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdapterNewIn.GoodsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, which is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.nivImg = null;
      target.tvPrice = null;
      target.tvLike = null;
      target.vSpace = null;
      target.llGoodsContainer = null;
    }
  }
}
