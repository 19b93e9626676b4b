/*
 * Fills the image-filter ViewHolder's ImageView and TextView fields from the item view by id, and
 * nulls them on unbind. findRequiredViewAsType throws if a view is missing or has the wrong type.
 * Calling unbind a second time throws IllegalStateException, since the stored target has already
 * been cleared.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSearchImgFilter$MyViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchImgFilter.MyViewHolder target;

  @UiThread
  public AdapterSearchImgFilter$MyViewHolder_ViewBinding(AdapterSearchImgFilter.MyViewHolder target, View source) {
    this.target = target;

    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_item_search_img_filter, "field 'ivRecommend'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_search_img_filter, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearchImgFilter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRecommend = null;
    target.tvName = null;
  }
}
