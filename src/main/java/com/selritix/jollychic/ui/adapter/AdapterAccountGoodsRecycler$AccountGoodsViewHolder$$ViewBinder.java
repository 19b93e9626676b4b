/*
 * Butter Knife view binder for the account goods item holder: bind looks up the item image and
 * price views in the source by resource id, casts them and writes them into the holder's fields,
 * then returns an unbinder tied to that holder. The unbinder's unbind clears the same fields and
 * then drops its holder reference, so a second call throws.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

@SuppressWarnings("all;")
public class AdapterAccountGoodsRecycler$AccountGoodsViewHolder$$ViewBinder<T extends AdapterAccountGoodsRecycler.AccountGoodsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.nivAccountGVItem, "field 'nivRecommend'");
    target.nivRecommend = finder.castView(view, R.id.nivAccountGVItem, "field 'nivRecommend'");
    view = (View) finder.findRequiredView(source, R.id.tvAccountGVItemValue, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tvAccountGVItemValue, "field 'tvValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterAccountGoodsRecycler.AccountGoodsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; the reference is dropped only after the fields are
      // cleared, so bindings can be cleared just once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.nivRecommend = null;
      target.tvValue = null;
    }
  }
}
