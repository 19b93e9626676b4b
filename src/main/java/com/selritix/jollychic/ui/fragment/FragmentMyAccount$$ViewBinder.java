/*
 * Connects the account screen's layout views to FragmentMyAccount's fields, and later clears them
 * again. bind looks up each required view by resource id in the given source, casts it to the
 * field's declared type and stores it on the target. It then returns an InnerUnbinder that holds
 * that target. Calling unbind on that object nulls the same fields and drops the reference. So
 * bind must run before unbind, and each bind supports one unbind.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CircleNetworkImageView;

/**
 * T is bounded by FragmentMyAccount because every assignment below writes that class's
 * package-visible fields directly, so the binder must live in the same package as the fragment.
 */
public class FragmentMyAccount$$ViewBinder<T extends FragmentMyAccount> implements ViewBinder<T> {

@Override
public Unbinder bind(Finder finder, final T target, Object source) {
  // The unbinder is created before any lookup but returned only after every field below has been
  // assigned, so a caller never receives an unbinder for a half-bound target.
  InnerUnbinder<T> viewBinding = createUnbinder(target);
  View view;
  // Each pair looks the view up with findRequiredView and then converts it with castView. The
  // description string names the field, so a failure reports which binding broke. The one local
  // view is reused for every pair, so a failure part-way leaves earlier fields set and later ones
  // untouched.
  view = finder.findRequiredView(source, R.id.tvTitleRight, "field 'tvTitleRight'");
  target.tvTitleRight = finder.castView(view, R.id.tvTitleRight, "field 'tvTitleRight'");
  view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
  target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
  view = finder.findRequiredView(source, R.id.ll_my_account_header_no_login, "field 'llHeaderWithLogout'");
  target.llHeaderWithLogout = finder.castView(view, R.id.ll_my_account_header_no_login, "field 'llHeaderWithLogout'");
  view = finder.findRequiredView(source, R.id.tv_my_account_login_register, "field 'tvLoginOrRegister'");
  target.tvLoginOrRegister = finder.castView(view, R.id.tv_my_account_login_register, "field 'tvLoginOrRegister'");
  view = finder.findRequiredView(source, R.id.rl_my_account_header_login, "field 'rlHeaderWithLogin'");
  target.rlHeaderWithLogin = finder.castView(view, R.id.rl_my_account_header_login, "field 'rlHeaderWithLogin'");
  view = finder.findRequiredView(source, R.id.tv_my_account_user_name, "field 'tvUserName'");
  target.tvUserName = finder.castView(view, R.id.tv_my_account_user_name, "field 'tvUserName'");
  view = finder.findRequiredView(source, R.id.tv_my_account_user_edit, "field 'tvUserEdit'");
  target.tvUserEdit = finder.castView(view, R.id.tv_my_account_user_edit, "field 'tvUserEdit'");
  // castView must produce a CircleNetworkImageView here, so the view with this id in the layout
  // has to be of that widget type.
  view = finder.findRequiredView(source, R.id.sdv_my_account_login_header_icon, "field 'sdvUserIcon'");
  target.sdvUserIcon = finder.castView(view, R.id.sdv_my_account_login_header_icon, "field 'sdvUserIcon'");
  view = finder.findRequiredView(source, R.id.tv_my_account_balance, "field 'tvBalance'");
  target.tvBalance = finder.castView(view, R.id.tv_my_account_balance, "field 'tvBalance'");
  view = finder.findRequiredView(source, R.id.ll_my_account_orders_un_paid, "field 'llUnPaid'");
  target.llUnPaid = finder.castView(view, R.id.ll_my_account_orders_un_paid, "field 'llUnPaid'");
  view = finder.findRequiredView(source, R.id.rl_my_account_all_orders, "field 'rlAllOrders'");
  target.rlAllOrders = finder.castView(view, R.id.rl_my_account_all_orders, "field 'rlAllOrders'");
  view = finder.findRequiredView(source, R.id.tv_my_account_un_paid_num, "field 'tvUnpaidNum'");
  target.tvUnpaidNum = finder.castView(view, R.id.tv_my_account_un_paid_num, "field 'tvUnpaidNum'");
  view = finder.findRequiredView(source, R.id.tv_my_account_orders_un_shipped, "field 'tvUnShipped'");
  target.tvUnShipped = finder.castView(view, R.id.tv_my_account_orders_un_shipped, "field 'tvUnShipped'");
  view = finder.findRequiredView(source, R.id.tv_my_account_un_shipped_num, "field 'tvUnShippedNum'");
  target.tvUnShippedNum = finder.castView(view, R.id.tv_my_account_un_shipped_num, "field 'tvUnShippedNum'");
  view = finder.findRequiredView(source, R.id.tv_my_account_shipped, "field 'tvShipped'");
  target.tvShipped = finder.castView(view, R.id.tv_my_account_shipped, "field 'tvShipped'");
  view = finder.findRequiredView(source, R.id.rlBorder_my_account_help_center, "field 'rlBorderHelpCenter'");
  target.rlBorderHelpCenter = finder.castView(view, R.id.rlBorder_my_account_help_center, "field 'rlBorderHelpCenter'");
  view = finder.findRequiredView(source, R.id.tv_my_account_support, "field 'tvSupport'");
  target.tvSupport = finder.castView(view, R.id.tv_my_account_support, "field 'tvSupport'");
  // The recommendation list is bound as a RecyclerView; the fragment later gives it its layout
  // manager and adapter.
  view = finder.findRequiredView(source, R.id.rlv_recommend_goods, "field 'recommendRecycleView'");
  target.recommendRecycleView = finder.castView(view, R.id.rlv_recommend_goods, "field 'recommendRecycleView'");
  view = finder.findRequiredView(source, R.id.tv_my_account_wish_list, "field 'tvWishList'");
  target.tvWishList = finder.castView(view, R.id.tv_my_account_wish_list, "field 'tvWishList'");
  view = finder.findRequiredView(source, R.id.tv_my_account_history, "field 'tvHistory'");
  target.tvHistory = finder.castView(view, R.id.tv_my_account_history, "field 'tvHistory'");
  view = finder.findRequiredView(source, R.id.ll_my_account_bonus, "field 'llBonus'");
  target.llBonus = finder.castView(view, R.id.ll_my_account_bonus, "field 'llBonus'");
  view = finder.findRequiredView(source, R.id.tv_my_account_bonus_num, "field 'tvBonusNum'");
  target.tvBonusNum = finder.castView(view, R.id.tv_my_account_bonus_num, "field 'tvBonusNum'");
  view = finder.findRequiredView(source, R.id.rlBorder_my_account_balance, "field 'rlBalance'");
  target.rlBalance = finder.castView(view, R.id.rlBorder_my_account_balance, "field 'rlBalance'");
  view = finder.findRequiredView(source, R.id.rlBorder_my_account_integral, "field 'rlIntegral'");
  target.rlIntegral = finder.castView(view, R.id.rlBorder_my_account_integral, "field 'rlIntegral'");
  view = finder.findRequiredView(source, R.id.tv_my_account_integral, "field 'tvIntegral'");
  target.tvIntegral = finder.castView(view, R.id.tv_my_account_integral, "field 'tvIntegral'");
  view = finder.findRequiredView(source, R.id.tv_my_account_invite_friends, "field 'tvInvite'");
  target.tvInvite = finder.castView(view, R.id.tv_my_account_invite_friends, "field 'tvInvite'");
  // The fields stay set on the target until the caller invokes unbind on this returned object.
  return viewBinding;
}

/**
 * Protected factory hook: a subclass binder can return an InnerUnbinder subclass whose unbind(T)
 * clears extra fields.
 */
protected InnerUnbinder<T> createUnbinder(T target) {
  return new InnerUnbinder<>(target);
}

/**
 * Holds the bound target until unbinding; a null target doubles as the "already unbound" flag.
 */
protected static class InnerUnbinder<T extends FragmentMyAccount> implements Unbinder {
  private T target;

  protected InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    // unbind() is final, so this check and the reset below always wrap the overridable unbind(T).
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    // Dropping the reference lets the fragment be released even if this unbinder object is kept.
    target = null;
  }

  /**
   * Clears exactly the fields that bind assigns, in the same order. A field added to bind must
   * also be added here, or it keeps its view after unbind.
   */
  protected void unbind(T target) {
    target.tvTitleRight = null;
    target.pbLoading = null;
    target.llHeaderWithLogout = null;
    target.tvLoginOrRegister = null;
    target.rlHeaderWithLogin = null;
    target.tvUserName = null;
    target.tvUserEdit = null;
    target.sdvUserIcon = null;
    target.tvBalance = null;
    target.llUnPaid = null;
    target.rlAllOrders = null;
    target.tvUnpaidNum = null;
    target.tvUnShipped = null;
    target.tvUnShippedNum = null;
    target.tvShipped = null;
    target.rlBorderHelpCenter = null;
    target.tvSupport = null;
    target.recommendRecycleView = null;
    target.tvWishList = null;
    target.tvHistory = null;
    target.llBonus = null;
    target.tvBonusNum = null;
    target.rlBalance = null;
    target.rlIntegral = null;
    target.tvIntegral = null;
    target.tvInvite = null;
  }
}
}
