/*
 * Looks up each required child view of the address add/edit layout by resource id, casts it to its
 * field's type and stores it on the fragment, then returns an unbinder that later clears those
 * same fields. bind and InnerUnbinder.unbind must cover the same fields. A field set in bind but
 * not cleared in unbind keeps a reference to views of a destroyed layout. The unbinder holds the
 * fragment only until its first unbind call, and a second call throws.
 */
package com.selritix.jollychic.ui.fragment.address;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItem;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItemIdNumber;

/**
 * The type bound lets this binder also serve subclasses of the fragment, which inherit all of
 * these fields.
 */
public class FragmentAddressAddAndEdit$$ViewBinder<T extends FragmentAddressAddAndEdit> implements ViewBinder<T> {
  /**
   * findRequiredView throws, naming the quoted field, when the id is absent from source. So a
   * layout missing any one of these ids stops binding there instead of leaving a null field.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it holds the target for clearing later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The one local view is reused for every lookup. castView checks the view against the field's
    // type, so llIdNumber must be a LinearLayoutAddressItemIdNumber and scAddressSwitch a
    // SwitchCompat, or binding fails.
    view = finder.findRequiredView(source, R.id.ll_adr_add_edit_first_name, "field 'llFirstName'");
    target.llFirstName = finder.castView(view, R.id.ll_adr_add_edit_first_name, "field 'llFirstName'");
    view = finder.findRequiredView(source, R.id.ll_adr_add_edit_last_name, "field 'llLastName'");
    target.llLastName = finder.castView(view, R.id.ll_adr_add_edit_last_name, "field 'llLastName'");
    view = finder.findRequiredView(source, R.id.ll_adr_add_edit_country, "field 'llCountry'");
    target.llCountry = finder.castView(view, R.id.ll_adr_add_edit_country, "field 'llCountry'");
    view = finder.findRequiredView(source, R.id.ll_adr_add_edit_line1, "field 'llLine1'");
    target.llLine1 = finder.castView(view, R.id.ll_adr_add_edit_line1, "field 'llLine1'");
    view = finder.findRequiredView(source, R.id.ll_adr_add_edit_line2, "field 'llLine2'");
    target.llLine2 = finder.castView(view, R.id.ll_adr_add_edit_line2, "field 'llLine2'");
    view = finder.findRequiredView(source, R.id.ll_adr_add_edit_nearest, "field 'llNearest'");
    target.llNearest = finder.castView(view, R.id.ll_adr_add_edit_nearest, "field 'llNearest'");
    view = finder.findRequiredView(source, R.id.ll_adr_add_edit_zip, "field 'llZip'");
    target.llZip = finder.castView(view, R.id.ll_adr_add_edit_zip, "field 'llZip'");
    view = finder.findRequiredView(source, R.id.ll_adr_add_edit_location, "field 'llLocation'");
    target.llLocation = finder.castView(view, R.id.ll_adr_add_edit_location, "field 'llLocation'");
    view = finder.findRequiredView(source, R.id.ll_adr_add_edit_shipping, "field 'llShipping'");
    target.llShipping = finder.castView(view, R.id.ll_adr_add_edit_shipping, "field 'llShipping'");
    view = finder.findRequiredView(source, R.id.ll_adr_add_edit_id_number, "field 'llIdNumber'");
    target.llIdNumber = finder.castView(view, R.id.ll_adr_add_edit_id_number, "field 'llIdNumber'");
    view = finder.findRequiredView(source, R.id.ll_adr_add_edit_phone, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.ll_adr_add_edit_phone, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.ll_adr_add_edit_phone_area, "field 'llPhoneArea'");
    target.llPhoneArea = finder.castView(view, R.id.ll_adr_add_edit_phone_area, "field 'llPhoneArea'");
    view = finder.findRequiredView(source, R.id.ll_adr_add_edit_alternate_phone, "field 'llAlternatePhone'");
    target.llAlternatePhone = finder.castView(view, R.id.ll_adr_add_edit_alternate_phone, "field 'llAlternatePhone'");
    view = finder.findRequiredView(source, R.id.ll_adr_add_edit_alternate_phone_area, "field 'llAlternatePhoneArea'");
    target.llAlternatePhoneArea = finder.castView(view, R.id.ll_adr_add_edit_alternate_phone_area, "field 'llAlternatePhoneArea'");
    view = finder.findRequiredView(source, R.id.sc_adr_add_edit_switch, "field 'scAddressSwitch'");
    target.scAddressSwitch = finder.castView(view, R.id.sc_adr_add_edit_switch, "field 'scAddressSwitch'");
    view = finder.findRequiredView(source, R.id.tv_adr_add_edit_default_address, "field 'tvDefaultAddress'");
    target.tvDefaultAddress = finder.castView(view, R.id.tv_adr_add_edit_default_address, "field 'tvDefaultAddress'");
    view = finder.findRequiredView(source, R.id.sv_adr_add_edit, "field 'svContainer'");
    target.svContainer = finder.castView(view, R.id.sv_adr_add_edit, "field 'svContainer'");
    return unbinder;
  }

  /**
   * This is a protected factory so a subclass binder can return an unbinder that also clears its
   * own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Being static, it holds only the target and not the enclosing binder.
   */
  protected static class InnerUnbinder<T extends FragmentAddressAddAndEdit> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method is final so the once-only guard always runs. Nulling target after the reset
     * makes a repeat call throw and drops the reference to the fragment.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets all 17 fields assigned in bind. Subclasses can override this to clear more.
     */
    protected void unbind(T target) {
      target.llFirstName = null;
      target.llLastName = null;
      target.llCountry = null;
      target.llLine1 = null;
      target.llLine2 = null;
      target.llNearest = null;
      target.llZip = null;
      target.llLocation = null;
      target.llShipping = null;
      target.llIdNumber = null;
      target.llPhone = null;
      target.llPhoneArea = null;
      target.llAlternatePhone = null;
      target.llAlternatePhoneArea = null;
      target.scAddressSwitch = null;
      target.tvDefaultAddress = null;
      target.svContainer = null;
    }
  }
}
