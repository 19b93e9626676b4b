/*
 * Fills the four views shared by every message row (card, unread dot, title and time) into a
 * MessageViewHolder and returns an Unbinder that nulls them again. The daily and order-image
 * binders call this bind first and override createUnbinder and unbind(T) to add their own fields.
 * bind builds its unbinder through createUnbinder for that reason.
 */
package com.selritix.jollychic.ui.adapter;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class AdapterMessage$MessageViewHolder$$ViewBinder<T extends AdapterMessage.MessageViewHolder> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    // findRequiredView throws if the id is missing from the inflated row, and the quoted field
    // name is used in that error message.
    view = finder.findRequiredView(source, R.id.cardView_message_goods, "field 'cvMessage'");
    target.cvMessage = finder.castView(view, R.id.cardView_message_goods, "field 'cvMessage'");
    view = finder.findRequiredView(source, R.id.iv_message_item_list_new_icon, "field 'ivNewTipImg'");
    target.ivNewTipImg = finder.castView(view, R.id.iv_message_item_list_new_icon, "field 'ivNewTipImg'");
    view = finder.findRequiredView(source, R.id.tv_message_item_list_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_message_item_list_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_message_time, "field 'tvMessageTime'");
    target.tvMessageTime = finder.castView(view, R.id.tv_message_time, "field 'tvMessageTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AdapterMessage.MessageViewHolder>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag: a second unbind call finds it null and throws
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.cvMessage = null;
      target.ivNewTipImg = null;
      target.tvTitleName = null;
      target.tvMessageTime = null;
    }
  }
}
