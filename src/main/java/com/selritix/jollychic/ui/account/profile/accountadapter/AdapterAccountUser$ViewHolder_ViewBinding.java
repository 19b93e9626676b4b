/*
 * Butter Knife view binding for the account header holder: the constructor looks up twelve views
 * of the header layout and stores each on the holder, and unbind nulls every one of them. These
 * are the head container, the avatar, the name, message and settings texts, the notice row with
 * its icon and name, the register tip, the separator, tvEnvironment and ivExtreme. Between the two
 * calls the holder's fields are non-null, since each lookup throws instead of returning null.
 */
package com.selritix.jollychic.ui.account.profile.accountadapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of AdapterAccountUser.ViewHolder; unbind clears them and may be called only once.
 */
public final class AdapterAccountUser$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAccountUser.ViewHolder target;

  /**
   * Runs on the UI thread with source being the header row's root view; every id must be present
   * in that row or construction fails.
   */
  @UiThread
  public AdapterAccountUser$ViewHolder_ViewBinding(AdapterAccountUser.ViewHolder target, View source) {
    this.target = target;

    target.clHeadContainer = Utils.findRequiredViewAsType(source, R.id.cl_my_account_header_top, "field 'clHeadContainer'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_account_message, "field 'tvMessage'", android.widget.TextView.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_account_login_header_icon, "field 'ivHeadIcon'", android.widget.ImageView.class);
    target.tvSettings = Utils.findRequiredViewAsType(source, R.id.tv_account_settings, "field 'tvSettings'", android.widget.TextView.class);
    target.tvEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_environment, "field 'tvEnvironment'", android.widget.TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_account_user_name, "field 'tvUserName'", android.widget.TextView.class);
    target.ivExtreme = Utils.findRequiredViewAsType(source, R.id.iv_extreme, "field 'ivExtreme'", android.widget.ImageView.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", android.widget.RelativeLayout.class);
    target.ivNoticeIcon = Utils.findRequiredViewAsType(source, R.id.iv_notice_icon, "field 'ivNoticeIcon'", android.widget.ImageView.class);
    target.tvNoticeName = Utils.findRequiredViewAsType(source, R.id.tv_notice_name, "field 'tvNoticeName'", android.widget.TextView.class);
    target.tvRegisterTip = Utils.findRequiredViewAsType(source, R.id.tv_register_tip, "field 'tvRegisterTip'", android.widget.TextView.class);
    // vUserSeparate is bound as a plain View, so any view type under that id is accepted.
    target.vUserSeparate = Utils.findRequiredViewAsType(source, R.id.v_user_separate, "field 'vUserSeparate'", android.view.View.class);
  }

  @Override
  public void unbind() {
    AdapterAccountUser.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call stops at the check above.
    this.target = null;

    // Fields are cleared in the order they were bound, so adding a view means adding a line to
    // both methods.
    target.clHeadContainer = null;
    target.tvMessage = null;
    target.ivHeadIcon = null;
    target.tvSettings = null;
    target.tvEnvironment = null;
    target.tvUserName = null;
    target.ivExtreme = null;
    target.rlNotice = null;
    target.ivNoticeIcon = null;
    target.tvNoticeName = null;
    target.tvRegisterTip = null;
    target.vUserSeparate = null;
  }
}
