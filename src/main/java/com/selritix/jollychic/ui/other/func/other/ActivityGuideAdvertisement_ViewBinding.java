/*
 * Binds three views of ActivityGuideAdvertisement, looked up by id and type in the given source
 * view, onto its fields, and clears those fields again on unbind.
 */
package com.selritix.jollychic.ui.other.func.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class ActivityGuideAdvertisement_ViewBinding implements Unbinder {
	private ActivityGuideAdvertisement target;

	@UiThread
	public ActivityGuideAdvertisement_ViewBinding(ActivityGuideAdvertisement target, View source) {
		this.target = target;

		target.ivGuideAdvertise = Utils.findRequiredViewAsType(source, R.id.iv_guide_advertise, "field 'ivGuideAdvertise'", ImageView.class);
		target.tvSkipTime = Utils.findRequiredViewAsType(source, R.id.tv_guide_advertise_time, "field 'tvSkipTime'", TextView.class);
		target.rlSkip = Utils.findRequiredViewAsType(source, R.id.rl_guide_advertise_skip, "field 'rlSkip'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		ActivityGuideAdvertisement target = this.target;
		// The target is nulled before its fields, so a second unbind reaches this check and
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivGuideAdvertise = null;
		target.tvSkipTime = null;
		target.rlSkip = null;
	}
}
