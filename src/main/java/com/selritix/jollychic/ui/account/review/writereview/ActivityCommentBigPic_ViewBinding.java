/*
 * Binds ActivityCommentBigPic's vpPicGallery field to the R.id.vp_pic_gallery view, and on unbind
 * nulls the field so the activity stops holding the view.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class ActivityCommentBigPic_ViewBinding implements Unbinder {
  private ActivityCommentBigPic target;

  @UiThread
  public ActivityCommentBigPic_ViewBinding(ActivityCommentBigPic target, View source) {
    this.target = target;

    target.vpPicGallery = Utils.findRequiredViewAsType(source, R.id.vp_pic_gallery, "field 'vpPicGallery'", RtlViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCommentBigPic target = this.target;
    // Guards against unbinding twice: target is cleared on the first call, so any later call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPicGallery = null;
  }
}
