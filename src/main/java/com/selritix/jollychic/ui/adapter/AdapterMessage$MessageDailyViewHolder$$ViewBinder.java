/*
 * Binds the two goods-image views of a daily-recommendation message row on top of the four base
 * row views, and nulls them again on unbind. bind hands off to the parent binder first, which
 * fills the shared fields and builds its unbinder through createUnbinder. Overriding
 * createUnbinder is what makes the returned unbinder clear these two fields as well as the
 * parent's.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

public class AdapterMessage$MessageDailyViewHolder$$ViewBinder<T extends AdapterMessage.MessageDailyViewHolder> extends AdapterMessage$MessageViewHolder$$ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because the parent's bind obtains its unbinder from the createUnbinder
    // override below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.sdView_message_item_list_goods_img1, "field 'sdViewGoodsImg1'");
    target.sdViewGoodsImg1 = finder.castView(view, R.id.sdView_message_item_list_goods_img1, "field 'sdViewGoodsImg1'");
    view = finder.findRequiredView(source, R.id.sdView_message_item_list_goods_img2, "field 'sdViewGoodsImg2'");
    target.sdViewGoodsImg2 = finder.castView(view, R.id.sdView_message_item_list_goods_img2, "field 'sdViewGoodsImg2'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AdapterMessage.MessageDailyViewHolder> extends AdapterMessage$MessageViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.sdViewGoodsImg1 = null;
      target.sdViewGoodsImg2 = null;
    }
  }
}
