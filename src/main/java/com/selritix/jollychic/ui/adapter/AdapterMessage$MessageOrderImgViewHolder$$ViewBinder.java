/*
 * Binds the single goods image of an order message row with a picture, after the parent binder has
 * bound the base row views, and clears it on unbind after the parent's fields. The parent's bind
 * creates the unbinder through the createUnbinder override here, which is why casting its result
 * to this InnerUnbinder holds.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

public class AdapterMessage$MessageOrderImgViewHolder$$ViewBinder<T extends AdapterMessage.MessageOrderImgViewHolder> extends AdapterMessage$MessageViewHolder$$ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.niv_goods_img, "field 'nivGoodsImg'");
    target.nivGoodsImg = finder.castView(view, R.id.niv_goods_img, "field 'nivGoodsImg'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AdapterMessage.MessageOrderImgViewHolder> extends AdapterMessage$MessageViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.nivGoodsImg = null;
    }
  }
}
