/*
 * Wires the start-up advertisement screen's image, countdown text and skip area to their layout
 * views, and clears them on unbind. bind looks up, casts and assigns each view and returns an
 * unbinder holding the target. That unbinder may be used only once.
 */
package com.selritix.jollychic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class ActivityGuideAdvertisement$$ViewBinder<T extends ActivityGuideAdvertisement> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created up front, and it holds only the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id fails the bind instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_guide_advertise, "field 'ivGuideAdvertise'");
    target.ivGuideAdvertise = (ImageView) finder.castView(view, R.id.iv_guide_advertise, "field 'ivGuideAdvertise'");
    view = finder.findRequiredView(source, R.id.tv_guide_advertise_time, "field 'tvSkipTime'");
    target.tvSkipTime = (TextView) finder.castView(view, R.id.tv_guide_advertise_time, "field 'tvSkipTime'");
    view = finder.findRequiredView(source, R.id.rl_guide_advertise_skip, "field 'rlSkip'");
    target.rlSkip = (RelativeLayout) finder.castView(view, R.id.rl_guide_advertise_skip, "field 'rlSkip'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ActivityGuideAdvertisement> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding a second time is reported as an error, not ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same three fields that bind sets.
     */
    protected void unbind(T target) {
      target.ivGuideAdvertise = null;
      target.tvSkipTime = null;
      target.rlSkip = null;
    }
  }
}
