/*
 * Butter Knife view binder for the address list holder: bind looks up eight views in the source,
 * namely the name, phone, address and default labels, the select, edit and delete icons and the
 * bottom action bar, casts each to its field type and stores it on the holder. The returned
 * unbinder clears those same fields, and because each lookup is a required one, a layout lacking
 * one of these ids fails during bind rather than later.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

@SuppressWarnings("all;")
public class AdapterAddressManage$AddressViewHolder$$ViewBinder<T extends AdapterAddressManage.AddressViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string argument names the holder field and is used only in the error message when the
    // view is missing or of the wrong type.
    view = (View) finder.findRequiredView(source, R.id.tv_item_address_manage_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_item_address_manage_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.iv_item_address_manage_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_item_address_manage_select, "field 'ivSelect'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_address_manage_default, "field 'tvDefault'");
    target.tvDefault = finder.castView(view, R.id.tv_item_address_manage_default, "field 'tvDefault'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_address_manage_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_item_address_manage_address, "field 'tvAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_address_manage_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_item_address_manage_phone, "field 'tvPhone'");
    view = (View) finder.findRequiredView(source, R.id.iv_item_address_edit, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.iv_item_address_edit, "field 'ivEdit'");
    view = (View) finder.findRequiredView(source, R.id.iv_item_address_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_item_address_delete, "field 'ivDelete'");
    view = (View) finder.findRequiredView(source, R.id.rl_item_address_bottom_opt, "field 'rlBottomOpt'");
    target.rlBottomOpt = finder.castView(view, R.id.rl_item_address_bottom_opt, "field 'rlBottomOpt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterAddressManage.AddressViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since the first call nulls the target after clearing its fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each field set in bind is nulled here, so the holder stops referencing its item views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.tvName = null;
      target.ivSelect = null;
      target.tvDefault = null;
      target.tvAddress = null;
      target.tvPhone = null;
      target.ivEdit = null;
      target.ivDelete = null;
      target.rlBottomOpt = null;
    }
  }
}
