/*
 * Butter Knife binding that fills ActivityPicGallery's three view fields from the layout and
 * clears them again on unbind.
 */
package com.selritix.jollychic.ui.goods.bigimage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class ActivityPicGallery_ViewBinding implements Unbinder {
  private ActivityPicGallery activity;

  @UiThread
  public ActivityPicGallery_ViewBinding(ActivityPicGallery activity, View source) {
    this.activity = activity;

    // Each lookup is required, so a missing or wrongly typed view in the layout fails here instead
    // of showing up later as a null.
    activity.llGallery = Utils.findRequiredViewAsType(source, R.id.ll_gallery, "field 'llGallery'", LinearLayout.class);
    activity.vpGoodsGallery = Utils.findRequiredViewAsType(source, R.id.vp_goods_gallery, "field 'vpGoodsGallery'", RtlViewPager.class);
    activity.llGalleryNum = Utils.findRequiredViewAsType(source, R.id.ll_gallery_num, "field 'llGalleryNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPicGallery target = activity;
    // A second unbind throws, because the first call clears the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.llGallery = null;
    target.vpGoodsGallery = null;
    target.llGalleryNum = null;
  }
}
